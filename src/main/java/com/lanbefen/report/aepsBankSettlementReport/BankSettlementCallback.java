/*
 * Outcome callbacks the settlement fetch reports into; BankSettlementPresenter implements them.
 */
package com.lanbefen.report.aepsBankSettlementReport;

public interface BankSettlementCallback {
    void onError(String message);
    void onSuccess(String response);
    void onFailure(String response);
}
