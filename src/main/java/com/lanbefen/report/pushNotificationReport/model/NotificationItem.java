/*
 * Gson model for one notification record, mapping the DOC and Message JSON keys; both getters
 * return an empty string instead of null.
 */
package com.lanbefen.report.pushNotificationReport.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NotificationItem {

    @Expose
    @SerializedName("DOC")
    private String doc;
    @Expose
    @SerializedName("Message")
    private String message;

    public String getDoc() {
        return doc == null ? "" : doc;
    }

    public String getMessage() {
        return message == null ? "" : message;
    }
}
