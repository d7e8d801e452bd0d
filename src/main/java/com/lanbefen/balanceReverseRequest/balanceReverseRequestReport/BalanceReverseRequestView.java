/*
 * Screen callbacks the reverse-request presenter drives: progress on and off, errors, no-data
 * notices, status, report text and request lists, plus the date range it reads.
 */
package com.lanbefen.balanceReverseRequest.balanceReverseRequestReport;

import java.util.ArrayList;

public interface BalanceReverseRequestView {
    void showProgress();

    void showError(String message);

    void showNoData(String message);

    void showStatus(String outlet);

    void hideProgress();

    void showReport(String orderId);

    void showRequests(ArrayList<ReverseRequestData> list);

    void showFromDateError();

    void showToDateError();

    String getFromDate();

    String getToDate();
}
