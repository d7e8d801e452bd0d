/*
 * Operations a report view invokes, and through which report replies and errors are delivered.
 */
package com.lanbefen.report.balanceReport;

public interface ReportPresenter {
    void hideProgress();
    void showError(String error);
    void handleErrorResponse(String error);
    void handleReportResponse(String response);
    void validate();
}
