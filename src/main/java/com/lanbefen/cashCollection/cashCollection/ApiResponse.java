package com.lanbefen.cashCollection.cashCollection;

import c.a.a.x.Expose;
import c.a.a.x.SerializedName;

/**
 * Maps the Message and Status keys of a decrypted submit reply.
 */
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
