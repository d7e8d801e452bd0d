/*
 * Receives the outcome of a bank-details request as one string.
 */
package com.lanbefen.bankDetails.request;

public interface BankDetailsCallback {
    void onError(String str);

    void onFailureResponse(String str);

    void onSuccess(String str);
}
