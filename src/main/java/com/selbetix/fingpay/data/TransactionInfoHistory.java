/*
 * Records one past transaction as a mutable bean. It holds an int id, a double amount, the outcome
 * in two forms, an int type, and mobile number, timestamp, transaction id, remarks and bank
 * reference as strings. Values go in through the ten-argument constructor or the setters and come
 * back unchanged. The class does no parsing or validation, and the two outcome fields are never
 * reconciled.
 */
package com.selbetix.fingpay.data;

public class TransactionInfoHistory {
    private int id;
    /**
     * Amount is a binary double, so a value such as 0.1 is stored only approximately, and no
     * currency or scale is recorded here.
     */
    private double amount;
    private String mobileNumber;
    /**
     * The timestamp is kept as raw text. No format is enforced and nothing is parsed, so sorting
     * these strings orders them as text, not by time.
     */
    private String transactionTimestamp;
    private String transactionId;
    /**
     * The outcome is held twice: as this free-text status and as the boolean at 362. Neither
     * setter updates the other, so they can disagree.
     */
    private String transactionStatus;
    private boolean success;
    /**
     * Type is an int here but a String in TransactionPrintModel, so copying between the two
     * classes needs an explicit conversion.
     */
    private int transactionType;
    private String remarks;
    private String bankRrn;

    /**
     * Leaves id, amount and type at 0, success false and every string null.
     */
    public TransactionInfoHistory() {
    }

    /**
     * Argument order follows field declaration order, and the order of the string arguments
     * matters because several are adjacent String parameters that would compile if swapped.
     */
    public TransactionInfoHistory(int id, double amount, String mobileNumber, String transactionTimestamp, String transactionId, String transactionStatus, boolean success, int transactionType, String remarks, String bankRrn) {
        this.id = id;
        this.amount = amount;
        this.mobileNumber = mobileNumber;
        this.transactionTimestamp = transactionTimestamp;
        this.transactionId = transactionId;
        this.transactionStatus = transactionStatus;
        this.success = success;
        this.transactionType = transactionType;
        this.remarks = remarks;
        this.bankRrn = bankRrn;
    }

    public double getAmount() {
        return amount;
    }

    public String getBankRrn() {
        return bankRrn;
    }

    public int getId() {
        return id;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public String getTransactionStatus() {
        return transactionStatus;
    }

    public String getTransactionTimestamp() {
        return transactionTimestamp;
    }

    public int getTransactionType() {
        return transactionType;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setBankRrn(String bankRrn) {
        this.bankRrn = bankRrn;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    public void setTransactionStatus(String transactionStatus) {
        this.transactionStatus = transactionStatus;
    }

    public void setTransactionTimestamp(String transactionTimestamp) {
        this.transactionTimestamp = transactionTimestamp;
    }

    public void setTransactionType(int transactionType) {
        this.transactionType = transactionType;
    }

    /**
     * Prints numbers and the boolean unquoted and every string in single quotes, in field
     * declaration order.
     */
    @Override
    public String toString() {
        return "TransactionInfoHistory{" +
                "id=" + id +
                ", amount=" + amount +
                ", mobileNumber='" + mobileNumber + '\'' +
                ", transactionTimestamp='" + transactionTimestamp + '\'' +
                ", transactionId='" + transactionId + '\'' +
                ", transactionStatus='" + transactionStatus + '\'' +
                ", success=" + success +
                ", transactionType=" + transactionType +
                ", remarks='" + remarks + '\'' +
                ", bankRrn='" + bankRrn + '\'' +
                '}';
    }
}
