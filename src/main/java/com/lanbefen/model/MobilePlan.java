package com.lanbefen.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One prepaid plan of the plan browser: amount, what it gives and how long it lasts.
 */
public class MobilePlan {

    @Expose
    @SerializedName("Amount")
    private String amount;
    @Expose
    @SerializedName("Description")
    private String description;
    @Expose
    @SerializedName("Validity")
    private String validity;

    public String getAmount() {
        return amount;
    }

    public String getDescription() {
        return description;
    }

    public String getValidity() {
        return validity;
    }
}
