/*
 * Defines what the presenter needs from the screen: the chosen dates and balance type, progress,
 * alerts for bad input or failed fetches, and display of the fetched list.
 */
package com.lanbefen.report.salesSummaryReport;

import com.lanbefen.report.salesSummaryReport.model.SalesSummaryItem;

import java.util.ArrayList;

public interface SalesSummaryReportView {
  String getBalanceType();

  void showError(String error);

  void showProgress();

  String getFromDate();

  void showToDateError();

  void showFetchError(String support_id);

  void showFromDateError();

  String getToDate();

  void showSalesSummary(ArrayList<SalesSummaryItem> salesSummaryList);
}
