/*
 * Receives report and summary results, their failure messages, and user-facing errors from the
 * presenter.
 */
package com.lanbefen.report.salesReport.presenter;

public interface SalesReportCallback {
  void showReport(String data);
  void showReportFailure(String data);
  void showError(String error);
  void showSummary(String data);
  void showSummaryFailure(String data);
}
