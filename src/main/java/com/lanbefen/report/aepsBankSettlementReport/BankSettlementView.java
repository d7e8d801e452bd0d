/*
 * Screen operations the presenter drives: reading the date and status inputs, prompting for
 * missing ones, and showing progress, errors or settlement rows.
 */
package com.lanbefen.report.aepsBankSettlementReport;

import com.lanbefen.report.aepsBankSettlementReport.model.SettlementRecord;

import java.util.ArrayList;

public interface BankSettlementView {
    void showReportTypeError();
    void hideProgress();
    void showError(String message);
    String getFromDate();
    void showToDateRequired();
    void showFromDateRequired();
    String getToDate();
    void showSettlements(ArrayList<SettlementRecord> settlementArrayList);
    void loadReport();
    String getStatus();
}
