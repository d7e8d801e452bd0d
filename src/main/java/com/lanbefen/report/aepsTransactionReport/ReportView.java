/*
 * The screen side that ReportPresenter drives: it supplies the dates and the selected user id, and
 * shows the loader, messages, missing-date prompts and the transaction list.
 */
package com.lanbefen.report.aepsTransactionReport;

import com.lanbefen.report.aepsTransactionReport.model.TransactionRecord;

import java.util.ArrayList;

public interface ReportView {
    void showTransactions(ArrayList<TransactionRecord> transactions);

    void hideLoader();

    void showMessage(String message);

    void showLoader();

    String getFromDate();
    void onToDateMissing();

    void onFromDateMissing();

    String getToDate();

    String getSelectedUserId();
}
