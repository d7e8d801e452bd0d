/*
 * Record for one bank entry, filled all at once by the seven-argument constructor or field by
 * field through setters. toString returns only the bank name, so a list or ArrayAdapter that calls
 * toString shows the name directly.
 */
package com.selbetix.fingpay.data;

public class BankDetailsMasterDataModel {

    /**
     * Kept as an int rather than a boolean, and holds whatever value the caller supplies.
     */
    private int activeFlag;
    private String bankName;
    private String details;
    private int id;
    private String iinno;
    private String remarks;
    private String timestamp;

    public BankDetailsMasterDataModel() {
        //default constructor
    }

    /**
     * The two int parameters come first, id and then activeFlag. Swapping them still compiles.
     */
    public BankDetailsMasterDataModel(int id, int activeFlag, String bankName, String details, String iinno, String remarks, String timestamp) {
        this.id = id;
        this.activeFlag = activeFlag;
        this.bankName = bankName;
        this.details = details;
        this.iinno = iinno;
        this.remarks = remarks;
        this.timestamp = timestamp;
    }

    public int getActiveFlag() {
        return this.activeFlag;
    }

    public String getBankName() {
        return this.bankName;
    }

    public String getDetails() {
        return this.details;
    }

    public int getId() {
        return this.id;
    }

    public String getIinno() {
        return this.iinno;
    }

    public String getRemarks() {
        return this.remarks;
    }

    public String getTimestamp() {
        return this.timestamp;
    }

    public void setActiveFlag(int activeFlag) {
        this.activeFlag = activeFlag;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIinno(String iinno) {
        this.iinno = iinno;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    /**
     * Returns bankName unchanged, so it returns null while no name has been set.
     */
    @Override
    public String toString() {
        return this.bankName;
    }
}
