/*
 * Receives a day report reply: encrypted data, encrypted error, or plain error.
 */
package com.lanbefen.report.dayreport;

public interface DayReportCallback {
    void hideProgress();
    void onTransactionsReceived(String encryptedData);
    void onErrorResponse(String encryptedError);
    void onError(String errorMessage);

    }
