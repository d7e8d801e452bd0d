/*
 * Gson model for one sales report row: only fields marked @Expose with the listed JSON names are
 * filled. Each getter replaces a missing value with a fixed default, so callers never receive
 * null.
 */
package com.lanbefen.report.salesReport.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SalesReportItem {

    @Expose
    @SerializedName("Amount")
    private Integer amount;
    @Expose
    @SerializedName("CommissionGivenToRet")
    private Double commission;
    @Expose
    @SerializedName("DOC")
    private String document;
    @Expose
    @SerializedName("RechargeCount")
    private Integer rechargeCount;
    @Expose
    @SerializedName("ServiceName")
    private String serviceName;
    @Expose
    @SerializedName("UserName")
    private String userName;

    /**
     * A missing amount reads as -1, the same default the recharge count uses.
     */
    public Integer getAmount() {
        return amount == null ? -1 : amount;
    }

    /**
     * A missing commission reads as 0.0, which the adapter shows as "0.00".
     */
    public Double getCommission() {
        return commission == null ? 0.0 : commission;
    }

    public String getDocument() {
        return document == null ? "" : document;
    }

    public Integer getRechargeCount() {
        return rechargeCount == null ? -1 : rechargeCount;
    }

    public String getServiceName() {
        return serviceName == null ? "" : serviceName;
    }

    public String getUserName() {
        return userName == null ? "" : userName;
    }
}
