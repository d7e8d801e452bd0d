/*
 * Gson model of one operator's recharge totals, as shown row by row by StatusWiseRechargeAdapter.
 * Getters replace missing fields: the amount becomes 0.0 and the name becomes empty, but the count
 * and the operator id become -1.
 */
package com.lanbefen.dashBoard.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OperatorSummary {
    @Expose
    @SerializedName("OperatorID")
    private Integer operatorId;
    @Expose
    @SerializedName("OperatorName")
    private String operatorName;
    @Expose
    @SerializedName("Amount")
    private Double amount;
    @Expose
    @SerializedName("Count")
    private Integer count;

    public Double getAmount() {
        if (amount==null)
            return 0.0;
        return amount;
    }

    /**
     * Unlike the amount, a missing count is -1 rather than 0, so it can be told apart from a real
     * zero.
     */
    public Integer getCount() {
        if (count==null)
            return -1;
        return count;
    }

    public Integer getOperatorId() {
        if (operatorId==null)
            return -1;
        return operatorId;
    }

    public String getOperatorName() {
        if (operatorName==null)
            return "";
        return operatorName;
    }
}
