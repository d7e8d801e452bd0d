/*
 * Gson model for a reply's Status and Message; @Expose only matters when Gson is built to skip
 * fields lacking that annotation.
 */
package com.lanbefen.allEDMT.aAddSenderBeneficiary.model;

import com.google.gson.annotations.Expose;

public class ApiStatusResponse {

    @com.google.gson.annotations.SerializedName("Status")
    @Expose
    private String status;

    @com.google.gson.annotations.SerializedName("Message")
    @Expose
    private String message;

    public String getMessage() {
        return message;
    }

    public String getStatus() {
        return status;
    }
}
