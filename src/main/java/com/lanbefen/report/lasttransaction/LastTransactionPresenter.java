/*
 * Operations the transaction screen expects from its presenter: load, decode, log and report
 * errors.
 */
package com.lanbefen.report.lasttransaction;

public interface LastTransactionPresenter {
    void detach();

    void showError(String message);

    void loadTransactions();

    void parseTransactions(String response);

    void logRequest(String response);
}
