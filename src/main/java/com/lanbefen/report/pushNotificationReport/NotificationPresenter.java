/*
 * Splits the report flow into date validation and the actual fetch.
 */
package com.lanbefen.report.pushNotificationReport;

public interface NotificationPresenter {
    void submitRequest();
    void fetchReport();
}
