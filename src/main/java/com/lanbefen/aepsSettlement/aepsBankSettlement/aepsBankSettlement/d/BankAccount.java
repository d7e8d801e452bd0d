package com.lanbefen.aepsSettlement.aepsBankSettlement.aepsBankSettlement.d;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model for one bank-list entry. Gson fills the private fields directly, matching the
 * SerializedName keys. Renaming the Java fields does not change parsing, but changing those key
 * strings does.
 */
public class BankAccount {

    @SerializedName("AccountName")
    @Expose
    private String accountName;
    @SerializedName("AccountNo")
    @Expose
    private String accountNo;
    @SerializedName("BankName")
    @Expose
    private String bankName;
    @SerializedName("IFSCCode")
    @Expose
    private String ifscCode;

    /**
     * 
     * @return
     *     The accountName
     */
    public String getAccountName() {
        return accountName;
    }

    /**
     * 
     * @param accountName
     *     The AccountName
     */
    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    /**
     * 
     * @return
     *     The accountNo
     */
    public String getAccountNo() {
        return accountNo;
    }

    /**
     * 
     * @param accountNo
     *     The AccountNo
     */
    public void setAccountNo(String accountNo) {
        this.accountNo = accountNo;
    }

    /**
     * 
     * @return
     *     The bankName
     */
    public String getBankName() {
        return bankName;
    }

    /**
     * 
     * @param bankName
     *     The BankName
     */
    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    /**
     * 
     * @return
     *     The ifscCode
     */
    public String getIfscCode() {
        return ifscCode;
    }

    /**
     * 
     * @param ifscCode
     *     The IFSCCode
     */
    public void setIfscCode(String ifscCode) {
        this.ifscCode = ifscCode;
    }

    /**
     * Accepts the value and discards it; no field or getter holds it.
     */
    public void setGateway(String gateway) {
        // value is not stored
    }

    /**
     * Accepts the value and discards it; no field or getter holds it.
     */
    public void setStatus(String status) {
        // value is not stored
    }

    /**
     * Accepts the value and discards it; no field or getter holds it.
     */
    public void setRemark(String remark) {
        // value is not stored
    }

}
