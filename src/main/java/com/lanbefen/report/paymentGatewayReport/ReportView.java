/*
 * Contract the presenter uses to read both date fields and report progress, alerts and results
 * back; PGReportActivity implements it.
 */
package com.lanbefen.report.paymentGatewayReport;

import com.lanbefen.report.paymentGatewayReport.model.PaymentGatewayEntry;

import java.util.ArrayList;

public interface ReportView {

    /**
     * Called only after both dates pass validation; the implementation starts the request.
     */
    void fetchReport();

    void showMessage(String message);

    String getToDate();

    void showFromDateRequired();

    void showDateError(String message);

    void showFromDateMissing();

    void showFetchError(String message);

    String getFromDate();

    void showReport(ArrayList<PaymentGatewayEntry> reportList);
}
