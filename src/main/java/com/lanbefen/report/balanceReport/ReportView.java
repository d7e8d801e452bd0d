package com.lanbefen.report.balanceReport;

import com.lanbefen.report.aepsWalletSettlementReport.model.SettlementRecord;

import java.util.ArrayList;

/**
 * Implemented by both report screens. The presenter calls isEmpty on both date getters, so they
 * must never return null.
 */
public interface ReportView {
    String getReportType(); //gets the type of report requested by the user
    void hideProgress();
    void showReportList(ArrayList<SettlementRecord> data); //shows the reports pulled from service
    void showError(String error); //shows error messages
    void showProgress();
    String getToDate(); // gets to date
    void showFromDateError(); // shows from date error
    String getFromDate(); // gets from date
    void showToDateError(); // shows to date error
}
