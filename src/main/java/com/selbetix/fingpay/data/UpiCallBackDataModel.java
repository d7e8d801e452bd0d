/*
 * Carries the fields of one UPI callback as a mutable bean with fourteen fields, filled through
 * the full constructor or through setters and read back through getters. Every value except id is
 * text, including the payer amount and both transaction dates, so no parsing or checking happens
 * on the way in or out. Several fields are named with a leading capital while their accessors use
 * lower-case forms, which matters to any code that maps this class by field name rather than by
 * accessor.
 */
package com.selbetix.fingpay.data;

public class UpiCallBackDataModel {
    private  int id;
    /**
     * The field is spelled BankRRN but its accessors are getBankRrn and setBankRrn, so bean
     * introspection reports a property named bankRrn while field-based mapping uses BankRRN.
     */
    private String BankRRN;
    private String merchantId;
    private String merchantTranId;
    /**
     * The amount is held as a String, so a value such as 100.50 keeps its exact text and any
     * arithmetic needs the caller to parse it first.
     */
    private String PayerAmount;
    private String PayerMobile;
    private String PayerName;
    private String PayerVA;
    private String remarks;
    private String subMerchantId;
    private String terminalId;
    /**
     * Both dates are stored as raw text in whatever format they arrive in; nothing here orders,
     * compares or validates them.
     */
    private String TxnCompletionDate;
    private String TxnInitDate;
    private String TxnStatus;

    public UpiCallBackDataModel(){

    }
    /**
     * Parameters are positional and all thirteen after id are Strings, so swapping
     * txnCompletionDate with txnInitDate compiles and silently stores each date in the other
     * field.
     */
    public UpiCallBackDataModel(int id, String bankRRN, String merchantId, String merchantTranId, String payerAmount, String payerMobile, String payerName, String payerVA, String remarks, String subMerchantId, String terminalId, String txnCompletionDate, String txnInitDate, String txnStatus) {
        this.id = id;
        BankRRN = bankRRN;
        this.merchantId = merchantId;
        this.merchantTranId = merchantTranId;
        PayerAmount = payerAmount;
        PayerMobile = payerMobile;
        PayerName = payerName;
        PayerVA = payerVA;
        this.remarks = remarks;
        this.subMerchantId = subMerchantId;
        this.terminalId = terminalId;
        TxnCompletionDate = txnCompletionDate;
        TxnInitDate = txnInitDate;
        TxnStatus = txnStatus;
    }

    public String getBankRrn() {
        return BankRRN;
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

    public String getPayerAmount() {
        return PayerAmount;
    }

    public String getPayerMobile() {
        return PayerMobile;
    }

    public String getPayerName() {
        return PayerName;
    }

    /**
     * Returns PayerVA; as with getBankRrn, the case of the accessor name differs from the case of
     * the field name.
     */
    public String getPayerVa() {
        return PayerVA;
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

    public String getTxnCompletionDate() {
        return TxnCompletionDate;
    }

    public String getTxnInitDate() {
        return TxnInitDate;
    }

    public String getTxnStatus() {
        return TxnStatus;
    }

    public void setBankRrn(String bankRrn) {
        BankRRN = bankRrn;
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

    public void setPayerAmount(String payerAmount) {
        PayerAmount = payerAmount;
    }

    public void setPayerMobile(String payerMobile) {
        PayerMobile = payerMobile;
    }

    public void setPayerName(String payerName) {
        PayerName = payerName;
    }

    public void setPayerVa(String payerVa) {
        PayerVA = payerVa;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setSubMerchantId(String subMerchantId) {
        this.subMerchantId = subMerchantId;
    }

    public void setTerminalId(String terminalId) {
        this.terminalId = terminalId;
    }

    public void setTxnCompletionDate(String txnCompletionDate) {
        TxnCompletionDate = txnCompletionDate;
    }

    public void setTxnInitDate(String txnInitDate) {
        TxnInitDate = txnInitDate;
    }

    public void setTxnStatus(String txnStatus) {
        TxnStatus = txnStatus;
    }

    @Override
    public String toString() {
        // Labels use the field names with their capitals, such as BankRRN and PayerVA, not the
        // accessor names; null fields print as 'null' inside the quotes.
        return "UpiCallBackDataModel{" +
                "id=" + id +
                ", BankRRN='" + BankRRN + '\'' +
                ", merchantId='" + merchantId + '\'' +
                ", merchantTranId='" + merchantTranId + '\'' +
                ", PayerAmount='" + PayerAmount + '\'' +
                ", PayerMobile='" + PayerMobile + '\'' +
                ", PayerName='" + PayerName + '\'' +
                ", PayerVA='" + PayerVA + '\'' +
                ", remarks='" + remarks + '\'' +
                ", subMerchantId='" + subMerchantId + '\'' +
                ", terminalId='" + terminalId + '\'' +
                ", TxnCompletionDate='" + TxnCompletionDate + '\'' +
                ", TxnInitDate='" + TxnInitDate + '\'' +
                ", TxnStatus='" + TxnStatus + '\'' +
                '}';
    }
}
