/*
 * Receives a statement fetch's outcome: success payload, failure payload, or error text.
 */
package com.lanbefen.report.accountStatement.network;

public interface AccountStatementListener {
    void onSuccess(String response);
    void onFailure(String response);
    void onError(String message);
}
