/*
 * Gson model for a reply carrying only a Body and a Status string; it has no setters, and a field
 * stays null when its JSON key is absent.
 */
package com.lanbefen.api;

public class StatusResponse {

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("Body")
    private String body;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("Status")
    private String status;

    public String getBody() {
        return body;
    }

    public String getStatus() {
        return status;
    }

}
