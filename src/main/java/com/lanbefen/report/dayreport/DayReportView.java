/*
 * Screen contract DayReportPresenter uses to read the date range and member id, and to report
 * progress, validation errors, alerts and loaded transactions.
 */
package com.lanbefen.report.dayreport;

import com.lanbefen.model.RechargeTransaction;

import java.util.ArrayList;

public interface DayReportView {
    void hideProgress();
    void showAlert(String message);
    void showProgress();
    String getFromDate();
    void showInvalidToDate();
    void showInvalidFromDate();
    String getToDate();
    void showMemberError();
    void onTransactionsLoaded (ArrayList<RechargeTransaction> data);
    String getDownlineId();

}
