/*
 * Gson model of a discount total and how many recharges got a discount. Each getter turns a
 * missing JSON field into zero, so callers never receive null.
 */
package com.lanbefen.dashBoard.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DiscountSummary {
    @Expose
    @SerializedName("DiscountAmount")
    private Double discountAmount;
    @Expose
    @SerializedName("DiscountRechargeCount")
    private Integer discountRechargeCount;

    public Double getDiscountAmount() {
        if (discountAmount==null)
            return 0.0;
        return discountAmount;
    }

    public Integer getDiscountRechargeCount() {
        if (discountRechargeCount==null)
            return 0;
        return discountRechargeCount;
    }
}
