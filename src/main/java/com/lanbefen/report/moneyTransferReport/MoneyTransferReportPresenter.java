package com.lanbefen.report.moneyTransferReport;

/**
 * Presenter of the money transfer report: validateAndFetch checks the dates, fetchReport sends the
 * request.
 */
public interface MoneyTransferReportPresenter {
    void validateAndFetch();

    void fetchReport();
}
