/*
 * The screen contract the presenter drives: it reads the dates and report type, reports missing
 * fields, triggers submission, and shows records or an error.
 */
package com.lanbefen.report.aepsWalletSettlementReport;

import com.lanbefen.report.aepsWalletSettlementReport.model.SettlementRecord;

import java.util.ArrayList;

public interface WalletSettlementView {
    String getFromDate();
    String getToDate();
    String getReportType();
    void showFromDateRequired();
    void showToDateRequired();
    void showReportTypeRequired();
    void submitReport();
    void showReport(ArrayList<SettlementRecord> records);

    void showError(String message);

}
