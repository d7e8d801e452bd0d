/*
 * Callbacks that ReportPresenter implements to receive a report loader's replies.
 */
package com.lanbefen.report.aepsTransactionReport;

public interface ReportResultListener {
    void onMessage(String message);

    void onSuccess(String message);

    void onResultList(String message);
}
