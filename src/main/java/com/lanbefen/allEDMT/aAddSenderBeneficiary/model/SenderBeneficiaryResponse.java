/*
 * Gson model for a reply naming a sender and a beneficiary ID; fields stay null when their keys
 * are absent.
 */
package com.lanbefen.allEDMT.aAddSenderBeneficiary.model;

import com.google.gson.annotations.Expose;

public class SenderBeneficiaryResponse {

    @com.google.gson.annotations.SerializedName("Status")
    @Expose
    private String status;

    @com.google.gson.annotations.SerializedName("Message")
    @Expose
    private String message;

    /**
     * Accepts SenderId, SenderID or senderID; the trailing comma inside the array is legal Java.
     */
    @com.google.gson.annotations.SerializedName(value = "SenderId", alternate = {"SenderID", "senderID",})
    @Expose
    private String senderId;

    /**
     * The key is matched exactly as BenficiaryID, so a reply spelling it any other way leaves
     * beneficiaryId null.
     */
    @com.google.gson.annotations.SerializedName("BenficiaryID")
    @Expose
    private String beneficiaryId;

    public String getBeneficiaryId() {
        return beneficiaryId;
    }

    public String getMessage() {
        return message;
    }

    public String getSenderId() {
        return senderId;
    }

    public String getStatus() {
        return status;
    }
}
