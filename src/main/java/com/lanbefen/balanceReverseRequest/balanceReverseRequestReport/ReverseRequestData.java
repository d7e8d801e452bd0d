package com.lanbefen.balanceReverseRequest.balanceReverseRequestReport;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One row of the balance reverse request report (a JSON array). The sender asked for the reverse;
 * the receiver holds the balance to be taken back. Accepting sends the row back as a reverse
 * ("RE"); rejecting sends RequestID, Reason and ReceiverID.
 */
public class ReverseRequestData {
    @Expose
    @SerializedName("RequestID")
    private String requestId;
    @Expose
    @SerializedName("Date")
    private String date;
    @Expose
    @SerializedName("SenderID")
    private String senderId;
    @Expose
    @SerializedName("SenderName")
    private String senderName;
    @Expose
    @SerializedName("ReceiverID")
    private String receiverId;
    @Expose
    @SerializedName("ReceiverName")
    private String receiverName;
    @Expose
    @SerializedName("Amount")
    private String amount;
    @Expose
    @SerializedName("BalanceType")
    private String balanceType;
    @Expose
    @SerializedName("SenderOpeningBalance")
    private String senderOpeningBalance;
    @Expose
    @SerializedName("Reason")
    private String reason;
    @Expose
    @SerializedName("Status")
    private String status;

    public String getRequestId() {
        return requestId;
    }

    public String getDate() {
        return date;
    }

    public String getSenderId() {
        return senderId;
    }

    public String getSenderName() {
        return senderName;
    }

    public String getReceiverId() {
        return receiverId;
    }

    public String getReceiverName() {
        return receiverName;
    }

    public String getAmount() {
        return amount;
    }

    public String getBalanceType() {
        return balanceType;
    }

    public String getSenderOpeningBalance() {
        return senderOpeningBalance;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getStatus() {
        return status;
    }
}
