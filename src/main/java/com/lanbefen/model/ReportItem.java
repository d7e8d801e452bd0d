/*
 * Gson fills each field from the key named in its SerializedName, and every getter returns the
 * stored value as it is, so a key missing from a row comes back as null.
 */
package com.lanbefen.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One row of the purchase report (balance received or transferred): when, with whom, which wallet,
 * how much, and the balance before and after.
 */
public class ReportItem {

    @Expose
    @SerializedName("Date")
    private String date;
    @Expose
    @SerializedName("Name")
    private String name;
    @Expose
    @SerializedName("BalanceType")
    private String balanceType;
    /**
     * The three money fields are boxed Double, so a missing value is null, and unboxing it into a
     * double throws NullPointerException.
     */
    @Expose
    @SerializedName("Amount")
    private Double amount;
    @Expose
    @SerializedName("OpeningBalance")
    private Double openingBalance;
    @Expose
    @SerializedName("ClosingBalance")
    private Double closingBalance;
    @Expose
    @SerializedName("Remark")
    private String remark;

    public String getDate() {
        return date;
    }

    public String getName() {
        return name;
    }

    public String getBalanceType() {
        return balanceType;
    }

    public Double getAmount() {
        return amount;
    }

    public Double getOpeningBalance() {
        return openingBalance;
    }

    public Double getClosingBalance() {
        return closingBalance;
    }

    public String getRemark() {
        return remark;
    }
}
