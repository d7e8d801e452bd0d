/*
 * Receives a settlement request's outcome: success, failure, or an error message.
 */
package com.lanbefen.aepsSettlement.walletSettlement.d;

public interface SettlementCallback {
    void onSuccess(String successMsg);
    void onFailure(String failMsg);
    void showError(String errMsg);
}
