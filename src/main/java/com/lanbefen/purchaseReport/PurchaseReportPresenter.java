/*
 * Operations the report presenter offers: validation, messages, the loader and reply handling.
 */
package com.lanbefen.purchaseReport;

public interface PurchaseReportPresenter{

    void validate();
    void hideLoader();
    void showMessage(String msg);
    void parseReport(String response);
    void handleResponse(String response);

}
