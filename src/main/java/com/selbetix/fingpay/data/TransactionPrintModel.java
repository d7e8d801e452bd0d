/*
 * Holds the values of one transaction as a mutable bean: two double amounts, a bank reference, a
 * merchant transaction id, a request time, a terminal id, a status and a type.
 */
package com.selbetix.fingpay.data;

/**
 * Has no declared constructor, so only the implicit no-arg one exists and every value must go in
 * through its setter. The class does not override toString, so printing an instance gives Object's
 * default class-and-hash text, not the field values.
 */
public class TransactionPrintModel {
    /**
     * Until they are set, both amounts are 0.0 and every string is null.
     */
    private double balanceAmount;
    private String bankRRN;
    private String merchantTransactionId;
    /**
     * The request time is plain text with no format enforced.
     */
    private String requestTransactionTime;
    private String terminalId;
    private double transactionAmount;
    private String transactionStatus;
    /**
     * The type here is a String, unlike the int type in TransactionInfoHistory.
     */
    private String transactionType;

    public double getBalanceAmount() {
        return balanceAmount;
    }

    public String getBankRRN() {
        return bankRRN;
    }

    public String getMerchantTransactionId() {
        return merchantTransactionId;
    }

    public String getRequestTransactionTime() {
        return requestTransactionTime;
    }

    public String getTerminalId() {
        return terminalId;
    }

    public double getTransactionAmount() {
        return transactionAmount;
    }

    public String getTransactionStatus() {
        return transactionStatus;
    }

    public String getTransactionType() {
        return transactionType;
    }

    public void setBalanceAmount(double balanceAmount) {
        this.balanceAmount = balanceAmount;
    }

    public void setBankRRN(String bankRRN) {
        this.bankRRN = bankRRN;
    }

    public void setMerchantTransactionId(String merchantTransactionId) {
        this.merchantTransactionId = merchantTransactionId;
    }

    public void setRequestTransactionTime(String requestTransactionTime) {
        this.requestTransactionTime = requestTransactionTime;
    }

    public void setTerminalId(String terminalId) {
        this.terminalId = terminalId;
    }

    public void setTransactionAmount(double transactionAmount) {
        this.transactionAmount = transactionAmount;
    }

    public void setTransactionStatus(String transactionStatus) {
        this.transactionStatus = transactionStatus;
    }

    public void setTransactionType(String transactionType) {
        this.transactionType = transactionType;
    }
}
