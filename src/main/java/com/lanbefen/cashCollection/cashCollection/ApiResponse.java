/*
 * Holds a server reply decoded by Gson, mapping the JSON keys Message and Status onto two fields
 * that only have getters.
 */
package com.lanbefen.cashCollection.cashCollection;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ApiResponse {
    @Expose
    @SerializedName("Message")
    private String message;

    @Expose
    @SerializedName("Status")
    private String status;

    public String getMessage() {
        return message;
    }

    public String getStatus() {
        return status;
    }
}
