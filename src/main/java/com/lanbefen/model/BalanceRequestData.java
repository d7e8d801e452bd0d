/*
 * Holds one balance request as Gson fills it from the report reply, each field under the JSON key
 * named in its annotation. Screens read a row through the getters, and a copy gets its changes
 * through the setters.
 */
package com.lanbefen.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One row of the balance request report (a JSON array). Status is "Pending", "Accepted" or
 * "Rejected"; the accept and reject buttons show only on pending rows addressed to the operator
 * (RequestToID). ReportAdapter copies a row through the setters before a dialog edits it.
 */
public class BalanceRequestData {
    /**
     * Kept as text like the other ID fields; Gson also reads a JSON number into a String field as
     * its string form.
     */
    @Expose
    @SerializedName("RequestID")
    private String requestId;
    @Expose
    @SerializedName("Date")
    private String date;
    @Expose
    @SerializedName("RequestFrom")
    private String requestFrom;
    @Expose
    @SerializedName("RequestFromID")
    private String requestFromId;
    @Expose
    @SerializedName("RequestTo")
    private String requestTo;
    @Expose
    @SerializedName("RequestToID")
    private String requestToId;
    @Expose
    @SerializedName("BalanceType")
    private String balanceType;
    @Expose
    @SerializedName("PayMode")
    private String payMode;
    @Expose
    @SerializedName("Remark")
    private String remark;
    /**
     * Date, PayMode and Status have only getters, so a copy built through the setters leaves them
     * null.
     */
    @Expose
    @SerializedName("Status")
    private String status;
    /**
     * A primitive double, so a missing or JSON-null Amount leaves 0.0 rather than null.
     */
    @Expose
    @SerializedName("Amount")
    private double amount;

    public String getRequestId() {
        return requestId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public String getDate() {
        return date;
    }

    public String getRequestFrom() {
        return requestFrom;
    }

    public void setRequestFrom(String requestFrom) {
        this.requestFrom = requestFrom;
    }

    public String getRequestFromId() {
        return requestFromId;
    }

    public void setRequestFromId(String requestFromId) {
        this.requestFromId = requestFromId;
    }

    public String getRequestTo() {
        return requestTo;
    }

    public void setRequestTo(String requestTo) {
        this.requestTo = requestTo;
    }

    public String getRequestToId() {
        return requestToId;
    }

    public void setRequestToId(String requestToId) {
        this.requestToId = requestToId;
    }

    public String getBalanceType() {
        return balanceType;
    }

    public void setBalanceType(String balanceType) {
        this.balanceType = balanceType;
    }

    public String getPayMode() {
        return payMode;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getStatus() {
        return status;
    }

    public double getAmount() {
        return amount;
    }

    /**
     * No range check is made: zero or a negative value is stored as given.
     */
    public void setAmount(double amount) {
        this.amount = amount;
    }
}
