/*
 * Holds one beneficiary record as read by Gson, with each field filled from the capitalized JSON
 * key named in its SerializedName. The class has getters only, so values come solely from
 * deserialization, and a key absent from the JSON leaves its field null.
 */
package com.lanbefen.transfer.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Beneficiary
{
    @SerializedName("AccountNumber")
    @Expose
    private String accountNumber;
    @SerializedName("Bank")
    @Expose
    private String bank;
    @SerializedName("BeneficiaryId")
    @Expose
    private String beneficiaryId;
    @SerializedName("FirstName")
    @Expose
    private String firstName;
    @SerializedName("IFSC")
    @Expose
    private String ifsc;
    /**
     * This is a boxed Boolean, so getIsVerified returns null, not false, when IsVerified is
     * missing.
     */
    @SerializedName("IsVerified")
    @Expose
    private Boolean isVerified;

    public String getAccountNumber() {
        return accountNumber;
    }

    public String getBank() {
        return bank;
    }

    public String getBeneficiaryId() {
        return beneficiaryId;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getIfsc() {
        return ifsc;
    }

    public Boolean getIsVerified() {
        return isVerified;
    }
}
