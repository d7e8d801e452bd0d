/*
 * Holds a transaction status reply that Gson reads from upper-case keys such as TXNDATE and
 * RESPMSG. With getters only, each value comes from deserialization and stays null when the reply
 * lacks its key.
 */
package com.lanbefen.paytmUPI.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TransactionStatus {

    public String getBankTxnId() {
        return bankTxnId;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    public String getStatus() {
        return status;
    }

    public String getTxnAmount() {
        return txnAmount;
    }

    public String getTxnDate() {
        return txnDate;
    }

    @Expose
    @SerializedName(value = "TXNDATE")
    private String txnDate;

    /**
     * Only this field also accepts "Status" or "status"; every other key must match its single
     * name exactly.
     */
    @Expose
    @SerializedName(alternate = {"Status","status"}, value ="STATUS")
    private String status;

    @Expose
    @SerializedName(value ="RESPMSG")
    private String responseMessage;

    @Expose
    @SerializedName(value ="BANKTXNID")
    private String bankTxnId;

    @Expose
    @SerializedName(value ="TXNAMOUNT")
    private String txnAmount;

    @Expose
    @SerializedName(value ="ORDERID")
    private String orderId;

}
