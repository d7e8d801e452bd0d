/*
 * Holds one row of the sales summary reply as Gson fills it, with no setters. Each field is bound
 * to a server key by SerializedName, and each getter returns that field exactly as it was parsed.
 * The six identity fields are strings, and the nine amounts are boxed Double values.
 */
package com.lanbefen.report.salesSummaryReport.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model for one sales summary row: the user and the parent, then the amounts of the period.
 * The amounts are read as numbers; the adapter shows each with two decimals.
 */
public class SalesSummaryItem {

    /**
     * The SerializedName keys must match the server's JSON keys exactly, including case; a key
     * that does not match leaves its field unset.
     */
    @Expose
    @SerializedName("UserName")
    private String userName;

    @Expose
    @SerializedName("UserMobile")
    private String userMobile;

    @Expose
    @SerializedName("Role")
    private String role;

    /**
     * UserID is read as a string, so its value is kept as the server wrote it.
     */
    @Expose
    @SerializedName("UserID")
    private String userId;

    @Expose
    @SerializedName("ParentName")
    private String parentName;

    @Expose
    @SerializedName("ParentMobile")
    private String parentMobile;

    /**
     * The amounts are boxed Double values: a missing key or a JSON null leaves the field null, not
     * 0.0.
     */
    @Expose
    @SerializedName("Commission")
    private Double commission;

    @Expose
    @SerializedName("OpeningBalance")
    private Double openingBalance;

    @Expose
    @SerializedName("ClosingBalance")
    private Double closingBalance;

    @Expose
    @SerializedName("ReceiveAmount")
    private Double receiveAmount;

    @Expose
    @SerializedName("RefundAmount")
    private Double refundAmount;

    @Expose
    @SerializedName("ReverseAmount")
    private Double reverseAmount;

    @Expose
    @SerializedName("TransferAmount")
    private Double transferAmount;

    @Expose
    @SerializedName("SalesAmount")
    private Double salesAmount;

    @Expose
    @SerializedName("Difference")
    private Double difference;

    /**
     * The getters return null for any key the reply lacked, and for the amounts as well as the
     * strings.
     */
    public String getUserName() {
        return userName;
    }

    public String getUserMobile() {
        return userMobile;
    }

    public String getRole() {
        return role;
    }

    public String getUserId() {
        return userId;
    }

    public String getParentName() {
        return parentName;
    }

    public String getParentMobile() {
        return parentMobile;
    }

    public Double getCommission() {
        return commission;
    }

    public Double getOpeningBalance() {
        return openingBalance;
    }

    public Double getClosingBalance() {
        return closingBalance;
    }

    public Double getReceiveAmount() {
        return receiveAmount;
    }

    public Double getRefundAmount() {
        return refundAmount;
    }

    public Double getReverseAmount() {
        return reverseAmount;
    }

    public Double getTransferAmount() {
        return transferAmount;
    }

    public Double getSalesAmount() {
        return salesAmount;
    }

    public Double getDifference() {
        return difference;
    }
}
