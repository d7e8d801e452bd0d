/*
 * Callbacks a report screen gives the presenter: getters for the date range and status, entry
 * points for the two load paths, and display methods for parsed results, errors and messages.
 */
package com.lanbefen.dashBoard;

import com.lanbefen.dashBoard.model.DiscountSummary;
import com.lanbefen.dashBoard.model.OperatorSummary;
import com.lanbefen.dashBoard.model.RechargeStatusSummary;

import java.util.ArrayList;

public interface ReportView {
    void showDateError(String field);

    void fetchReport();

    void showReports(ArrayList<OperatorSummary> reports);

    String getFromDate();

    String getRechargeStatus();

    String getToDate();

    void loadSummaries();

    void showDashboardSummary(RechargeStatusSummary summary);

    void showCommissionSummary(DiscountSummary commission);

    void showError(String message);

    void showToast(String message);
}
