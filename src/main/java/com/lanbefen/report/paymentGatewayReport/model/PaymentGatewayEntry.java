/*
 * Holds one row of the payment gateway report as Gson maps it from JSON. Each field is bound to
 * the key in its @SerializedName, and the case of those keys varies, as in "Amount" but "status".
 * The fields have no setters, so only Gson reflection fills them. @Expose matters only when the
 * Gson instance excludes fields without it.
 */
package com.lanbefen.report.paymentGatewayReport.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PaymentGatewayEntry {

    @Expose
    @SerializedName("Amount")
    private Double amount;

    @Expose
    @SerializedName("UserName")
    private String userName;

    @Expose
    @SerializedName("PayMode")
    private String payMode;

    @Expose
    @SerializedName("gatewayName")
    private String gatewayName;


    @Expose
    @SerializedName("OrderId")
    private String orderId;

    @Expose
    @SerializedName("DisplayDate")
    private String displayDate;

    @Expose
    @SerializedName("TransactionID")
    private String transactionId;

    @Expose
    @SerializedName("status")
    private String status;

    public Double getAmount() {
        return amount;
    }

    public String getDisplayDate() {
        return displayDate;
    }

    public String getGatewayName() {
        return gatewayName;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getPayMode() {
        return payMode;
    }

    public String getStatus() {
        return status;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public String getUserName() {
        return userName;
    }
}
