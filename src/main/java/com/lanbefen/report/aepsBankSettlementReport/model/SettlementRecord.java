/*
 * Holds one bank settlement entry read from JSON by Gson. Each field is bound to a capitalized
 * JSON key through @SerializedName. With no setters and no constructor, the fields are filled only
 * by reflection during deserialization and are then read through the getters.
 */
package com.lanbefen.report.aepsBankSettlementReport.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SettlementRecord {

    @SerializedName("Amount")
    @Expose
    private Integer amount;

    @SerializedName("DOC")
    @Expose
    private String doc;

    @SerializedName("ReceiverMobileNumber")
    @Expose
    private String receiverMobileNumber;

    @SerializedName("ReceiverName")
    @Expose
    private String receiverName;

    @SerializedName("Remark")
    @Expose
    private String remark;

    @SerializedName("RequestID")
    @Expose
    private String requestId;

    @SerializedName("SenderMobileNumber")
    @Expose
    private String senderMobileNumber;

    @SerializedName("SenderName")
    @Expose
    private String senderName;

    @SerializedName("Status")
    @Expose
    private String status;

    public Integer getAmount() { return amount; }
    public String getDoc() { return doc; }
    public String getReceiverMobileNumber() { return receiverMobileNumber; }
    public String getReceiverName() { return receiverName; }
    public String getRemark() { return remark; }
    public String getRequestId() { return requestId; }
    public String getSenderMobileNumber() { return senderMobileNumber; }
    public String getSenderName() { return senderName; }
    public String getStatus() { return status; }
}
