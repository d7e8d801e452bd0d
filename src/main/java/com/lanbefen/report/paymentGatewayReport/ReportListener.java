/*
 * Marker interface with no methods; ReportPresenter implements it.
 */
package com.lanbefen.report.paymentGatewayReport;

public interface ReportListener {

}
