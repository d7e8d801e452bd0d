package com.lanbefen.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model for one day-report row: a recharge with its service type ("Mobile", "DTH" or
 * another service), operator, number, amount, status and date.
 */
public class RechargeTransaction {

    @Expose
    @SerializedName("RechargeID")
    private Integer rechargeId;
    @Expose
    @SerializedName("OperatorID")
    private Integer operatorId;
    @Expose
    @SerializedName("OperatorName")
    private String operatorName;
    @Expose
    @SerializedName("ServiceType")
    private String serviceType;
    @Expose
    @SerializedName("CustomerNumber")
    private String customerNumber;
    @Expose
    @SerializedName("Amount")
    private Double amount;
    @Expose
    @SerializedName("Status")
    private String status;
    @Expose
    @SerializedName("DOC")
    private String doc;

    public Integer getRechargeId() {
        return rechargeId;
    }

    public Integer getOperatorId() {
        return operatorId;
    }

    public String getOperatorName() {
        return operatorName;
    }

    /**
     * Never null, because the day report splits its rows by comparing it.
     */
    public String getServiceType() {
        return serviceType == null ? "" : serviceType;
    }

    public String getCustomerNumber() {
        return customerNumber;
    }

    public Double getAmount() {
        return amount;
    }

    public String getStatus() {
        return status == null ? "" : status;
    }

    public String getDoc() {
        return doc;
    }
}
