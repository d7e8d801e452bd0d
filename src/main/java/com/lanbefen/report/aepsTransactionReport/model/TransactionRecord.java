/*
 * Holds one row of a transaction report as read by Gson, with each field filled from the JSON key
 * in its annotation and read back through plain getters. Status is matched under "STATUS",
 * "Status" or "status". The money fields are boxed Double, so a key missing from the JSON leaves
 * the field null rather than zero, and callers must handle that.
 */
package com.lanbefen.report.aepsTransactionReport.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TransactionRecord {

    @Expose
    @SerializedName("TransactionID")
    private String transactionId;

    @Expose
    @SerializedName("UserName")
    private String userName;
    @Expose
    @SerializedName("DOC")
    private String doc;
    @Expose
    @SerializedName(value = "STATUS", alternate = {"Status", "status"})
    private String status;

    @Expose
    @SerializedName("OpeningBalance")
    private Double openingBalance;
    @Expose
    @SerializedName("Amount")
    private Double amount;
    @Expose
    @SerializedName("NetAmount")
    private Double netAmount;
    @Expose
    @SerializedName("ClosingBalance")
    private Double closingBalance;
    @Expose
    @SerializedName("RetailerCommission")
    private Double retailerCommission;

    public Double getAmount() {
        return amount;
    }

    public Double getClosingBalance() {
        return closingBalance;
    }

    public String getDoc() {
        return doc;
    }

    public Double getNetAmount() {
        return netAmount;
    }

    public Double getOpeningBalance() {
        return openingBalance;
    }

    public Double getRetailerCommission() {
        return retailerCommission;
    }

    public String getStatus() {
        return status;
    }

    /**
     * When the JSON has no TransactionID, the getter returns "0" instead of null, so callers
     * always get a string.
     */
    public String getTransactionId() {
        return transactionId == null ? "0" : transactionId;
    }

    public String getUserName() {
        return userName;
    }
}
