package com.lanbefen.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One R-offer of the operator for a number: the recharge amount and what it gives. A failure reply
 * is an array whose first item carries only the message in Details.
 */
public class OfferItem {

    @Expose
    @SerializedName("Amount")
    private String amount;
    @Expose
    @SerializedName("Details")
    private String details;

    public String getAmount() {
        return amount;
    }

    public String getDetails() {
        return details;
    }
}
