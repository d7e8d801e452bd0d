/*
 * Holds one bank account's details as five strings that Gson maps to the JSON keys AccountName,
 * AccountNo, BankName, BranchName and IFSCCode. The @Expose marks matter only when Gson is built
 * with excludeFieldsWithoutExposeAnnotation; otherwise every field is read and written anyway.
 * Each setter stores its argument as given, with no checks, so null or empty values pass straight
 * through.
 */
package com.lanbefen.bankDetails.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BankDetailsRecord {
    @Expose
    @SerializedName("AccountName")
    private String accountName;
    @Expose
    @SerializedName("AccountNo")
    private String accountNo;
    @Expose
    @SerializedName("BankName")
    private String bankName;
    @Expose
    @SerializedName("BranchName")
    private String branchName;
    /**
     * The JSON key is the all-caps IFSCCode, while the Java field uses camel case.
     */
    @Expose
    @SerializedName("IFSCCode")
    private String ifscCode;

    public String getAccountName() {
        return accountName;
    }

    // Accepts a value but stores nothing.
    public void setIntegerIgnored(Integer obj) {
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public String getAccountNo() {
        return this.accountNo;
    }

    public void setAccountNo(String accountNo) {
        this.accountNo = accountNo;
    }

    public String getBankName() {
        return this.bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getBranchName() {
        return this.branchName;
    }

    public void setBranchName(String branchName) {
        this.branchName = branchName;
    }

    public String getIfscCode() {
        return this.ifscCode;
    }

    public void setIfscCode(String ifscCode) {
        this.ifscCode = ifscCode;
    }
}
