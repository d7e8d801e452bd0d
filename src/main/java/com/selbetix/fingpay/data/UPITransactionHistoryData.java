/*
 * Holds one UPI transaction history record as a mutable bean of thirteen fields. The fields are
 * set either all at once through the full constructor or one by one through setters, and read back
 * through getters. No method validates, converts or derives anything, so every value comes out
 * exactly as it went in, and toString renders the whole record for logs.
 */
package com.selbetix.fingpay.data;

public class UPITransactionHistoryData {

    private int id;
    private String merchantId;
    private String subMerchantId;
    private String terminalId;
    private String bankRRN;
    private String merchantTranId;
    private String payeeVA;
    /**
     * Kept as a binary double, so a decimal amount such as 0.10 is stored as its nearest binary
     * fraction; any rounding happens outside this class.
     */
    private double amount;
    private String onlineRefund;
    /**
     * Timestamp and status are plain text; nothing here parses the timestamp or checks the status
     * against a fixed set of values.
     */
    private String transactionTimestamp;
    private String transactionStatus;
    /**
     * Stored independently of transactionStatus; no code here keeps the flag and the status text
     * consistent, so callers must set both.
     */
    private boolean success;
    private String remarks;

    /**
     * Leaves every String null, id at 0, amount at 0.0 and success false, so a record built this
     * way reads 0 or null for any field no setter has touched.
     */
    public UPITransactionHistoryData() {
    }

    /**
     * Arguments are positional and ten of them are Strings, so swapping two neighbours such as
     * bankRRN and merchantTranId still compiles and stores each value in the other field.
     */
    public UPITransactionHistoryData(int id, String merchantId, String subMerchantId, String terminalId, String bankRRN, String merchantTranId, String payeeVA, double amount, String onlineRefund, String transactionTimestamp, String transactionStatus, boolean success, String remarks) {
        this.id = id;
        this.merchantId = merchantId;
        this.subMerchantId = subMerchantId;
        this.terminalId = terminalId;
        this.bankRRN = bankRRN;
        this.merchantTranId = merchantTranId;
        this.payeeVA = payeeVA;
        this.amount = amount;
        this.onlineRefund = onlineRefund;
        this.transactionTimestamp = transactionTimestamp;
        this.transactionStatus = transactionStatus;
        this.success = success;
        this.remarks = remarks;
    }

    public double getAmount() {
        return amount;
    }

    public String getBankRRN() {
        return bankRRN;
    }

    public int getId() {
        return id;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public String getMerchantTranId() {
        return merchantTranId;
    }

    public String getOnlineRefund() {
        return onlineRefund;
    }

    public String getPayeeVA() {
        return payeeVA;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getSubMerchantId() {
        return subMerchantId;
    }

    public String getTerminalId() {
        return terminalId;
    }

    public String getTransactionStatus() {
        return transactionStatus;
    }

    public String getTransactionTimestamp() {
        return transactionTimestamp;
    }

    /**
     * The boolean getter uses the is prefix, so bean-style readers see this property as success.
     */
    public boolean isSuccess() {
        return success;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setBankRRN(String bankRRN) {
        this.bankRRN = bankRRN;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public void setMerchantTranId(String merchantTranId) {
        this.merchantTranId = merchantTranId;
    }

    public void setOnlineRefund(String onlineRefund) {
        this.onlineRefund = onlineRefund;
    }

    public void setPayeeVA(String payeeVA) {
        this.payeeVA = payeeVA;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setSubMerchantId(String subMerchantId) {
        this.subMerchantId = subMerchantId;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setTerminalId(String terminalId) {
        this.terminalId = terminalId;
    }

    public void setTransactionStatus(String transactionStatus) {
        this.transactionStatus = transactionStatus;
    }

    public void setTransactionTimestamp(String transactionTimestamp) {
        this.transactionTimestamp = transactionTimestamp;
    }

    @Override
    public String toString() {
        // Strings are wrapped in single quotes and a null field prints as 'null', while numbers
        // and the flag are unquoted; amount goes through Double.toString, so 250 prints as 250.0
        // and 12500000 prints as 1.25E7.
        return "UPITransactionHistoryData{" +
                "id=" + id +
                ", merchantId='" + merchantId + '\'' +
                ", subMerchantId='" + subMerchantId + '\'' +
                ", terminalId='" + terminalId + '\'' +
                ", bankRRN='" + bankRRN + '\'' +
                ", merchantTranId='" + merchantTranId + '\'' +
                ", payeeVA='" + payeeVA + '\'' +
                ", amount=" + amount +
                ", onlineRefund='" + onlineRefund + '\'' +
                ", transactionTimestamp='" + transactionTimestamp + '\'' +
                ", transactionStatus='" + transactionStatus + '\'' +
                ", success=" + success +
                ", remarks='" + remarks + '\'' +
                '}';
    }
}
