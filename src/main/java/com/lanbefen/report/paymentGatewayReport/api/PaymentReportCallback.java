/*
 * Receives the three outcomes of a payment report request, each as a string.
 */
package com.lanbefen.report.paymentGatewayReport.api;

public interface PaymentReportCallback {

    void onSuccess(String data);

    void onFailure(String data);

    void onError(String data);
}
