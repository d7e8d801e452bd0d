/*
 * Gson model mapping the JSON keys DefaultIFSC and BankName to fields that have getters and no
 * setters, so only deserialization fills them.
 */
package com.lanbefen.allEDMT.aAddSenderBeneficiary.model;

import com.google.gson.annotations.Expose;

public class BankDetails {
    @com.google.gson.annotations.SerializedName("DefaultIFSC")
    @Expose
    private String defaultIfsc;

    @com.google.gson.annotations.SerializedName("BankName")
    @Expose
    private String bankName;

    public String getBankName() {
        return bankName;
    }

    public String getDefaultIfsc() {
        return defaultIfsc;
    }
}
