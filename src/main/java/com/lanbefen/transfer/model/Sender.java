/*
 * Holds one sender's details as read by Gson from capitalized JSON keys, readable only through
 * getters. RemainingFund and UtilisedFund are kept as the strings received, so any arithmetic on
 * them needs parsing first, and missing keys leave fields null.
 */
package com.lanbefen.transfer.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Sender
{
    @SerializedName("FirstName")
    @Expose
    private String firstName;
    @SerializedName("MobileNumber")
    @Expose
    private String mobileNumber;
    @SerializedName("RemainingFund")
    @Expose
    private String remainingFund;
    @SerializedName("SenderId")
    @Expose
    private String senderId;
    @SerializedName("UtilisedFund")
    @Expose
    private String utilisedFund;

    public String getFirstName() {
        return firstName;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public String getRemainingFund() {
        return remainingFund;
    }

    public String getSenderId() {
        return senderId;
    }

    public String getUtilisedFund() {
        return utilisedFund;
    }
}
