/*
 * Screen side of the money transfer report: supplies the date field text and shows prompts, fetch
 * errors, messages and the report list.
 */
package com.lanbefen.report.moneyTransferReport;

import java.util.ArrayList;

public interface MoneyTransferReportView {


    String getToDate();
    String getFromDate();

    void showMessage(String message);
    void showInvalidToDate();
    void showFetchError(String message);
    void showInvalidFromDate();

    void onDatesValid();

    void showReport(ArrayList<MoneyTransferItem> items);

}
