/*
 * Holds the fields of a payment request, read from JSON by Gson; there are no setters or
 * constructor arguments, so values arrive only through deserialization. Each @SerializedName lists
 * alternate spellings that Gson accepts when reading, while writing always uses the first name,
 * for example "orderid" rather than "OrderID".
 */
package com.lanbefen.paytmUPI.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PaymentRequest {

    public String getAmount() {
        return amount;
    }

    public String getCallbackUrl() {
        return callbackUrl;
    }

    public String getMid() {
        return mid;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getTxnToken() {
        return txnToken;
    }

    @Expose
    @SerializedName(value = "amount", alternate = "Amount")
    private String amount;

    @Expose
    @SerializedName(value = "callbackurl", alternate = "CallbackUrl")
    private String callbackUrl;

    @Expose
    @SerializedName(value = "mid",alternate = {"MID","Mid"})
    private String mid;

    @Expose
    @SerializedName(value = "orderid",alternate = {"OrderID","OrderId","ORDERID"})
    private String orderId;

    @Expose
    @SerializedName(value = "txnToken" ,alternate = {"TxnToken","TXNTOKEN"})
    private String txnToken;
}
