/*
 * Screen operations the report presenter drives: reading the chosen dates and type, and showing
 * errors, messages, the loader and the report list.
 */
package com.lanbefen.purchaseReport;

import com.lanbefen.model.ReportItem;

import java.util.ArrayList;

public interface PurchaseReportView {

    void hideLoader();
    void showMessage(String msg);
    void showLoader();
    String getFromDate();
    String getToDate();
    String getTransactionType();
    void showFromDateError();
    void showToDateError();
    void showReport(ArrayList<ReportItem> reportData);

}
