/*
 * Callbacks that deliver an encrypted success or failure reply, or an error message ready to show.
 */
package com.lanbefen.report.aepsWalletSettlementReport;

public interface WalletSettlementResponseListener {
    void onSuccess(String response);

    void onFailure(String response);

    void onError(String error);
}
