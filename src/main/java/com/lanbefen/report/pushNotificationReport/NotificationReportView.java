/*
 * Lets the presenter read the date fields and push results, errors and notification lists back to
 * the screen.
 */
package com.lanbefen.report.pushNotificationReport;

import com.lanbefen.report.pushNotificationReport.model.NotificationItem;

import java.util.ArrayList;

public interface NotificationReportView {
    String  getToDate();
    String getFromDate();
    void showResult(String message);
    void showError(String message);
    void loadNotifications();
    void showNotifications(ArrayList<NotificationItem> data);
}
