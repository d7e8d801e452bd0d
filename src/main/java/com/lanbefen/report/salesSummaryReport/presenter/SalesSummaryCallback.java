package com.lanbefen.report.salesSummaryReport.presenter;

/**
 * Outcome of SalesSummaryRequester.request. parseSummaryList gets the encrypted SUCCESS payload,
 * handleResponse the encrypted FAILURE payload, and showError readable text.
 */
public interface SalesSummaryCallback {
    void showError(String error);

    void parseSummaryList(String encryptedData);

    void handleResponse(String encryptedData);
}
