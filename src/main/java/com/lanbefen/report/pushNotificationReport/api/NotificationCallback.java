/*
 * Receives the result of a notification history request: the data, the server's failure text, or
 * an error message.
 */
package com.lanbefen.report.pushNotificationReport.api;

public interface NotificationCallback {
    void onSuccess(String notificationList);
    void onFailure(String message);
    void onError(String message);
}
