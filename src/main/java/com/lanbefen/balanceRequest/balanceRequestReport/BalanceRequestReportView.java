package com.lanbefen.balanceRequest.balanceRequestReport;

import com.lanbefen.model.BalanceRequestData;

import java.util.ArrayList;

/**
 * The balance request report screen as its presenter sees it. Dates are "dd/MM/yyyy"; the status
 * filter is a label of R.array.StatusForStockReport (null before the first selection).
 */
public interface BalanceRequestReportView {
    String getFromDate();

    String getToDate();

    String getStatusFilter();

    void showProgress();

    void hideProgress();

    void showFetchError(String field);

    void showError(String error);

    void showResultDialog(String message);

    void showReports(ArrayList<BalanceRequestData> reports);
}
