/*
 * Receives what the complaint layer reports back: messages to display and lists of parsed
 * notifications.
 */
package com.lanbefen.complaint2;

import com.lanbefen.report.pushNotificationReport.model.NotificationItem;

import java.util.ArrayList;

public interface ComplaintCallback
{
    public void showMessage(String message);
    
    public void onNotificationsLoaded(ArrayList<NotificationItem> notificationsList);
}
