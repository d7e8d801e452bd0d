/*
 * Carries the inputs of a UPI refund as ten text fields: merchant, sub-merchant and terminal
 * identifiers, references to the original transaction, merchantTranId, payeeVA, refundAmount, note
 * and onlineRefund. Each field is a String that is set through the full constructor or a setter
 * and read back unchanged. Nothing is parsed, checked or defaulted, so callers must supply every
 * value in the exact form the receiver expects.
 */
package com.selbetix.fingpay.data;

public class UpiRefundRequestData {

    private String merchantId;
    private String subMerchantId;
    private String terminalId;
    private String originalBankRRN;
    /**
     * Two transaction ids sit side by side, merchantTranId and originalmerchantTranId (with a
     * lowercase m); nothing compares them, so equal or swapped values pass through unchanged.
     */
    private String merchantTranId;
    private String originalmerchantTranId;
    private String payeeVA;
    /**
     * The amount is stored as text, so a value such as 10.50 keeps its exact digits and no
     * rounding or range check happens here; an empty or non-numeric string is kept too.
     */
    private String refundAmount;
    private String note;
    /**
     * onlineRefund is a String, not a boolean, so any text, including null, is accepted.
     */
    private String onlineRefund;

    public UpiRefundRequestData() {
    }

    /**
     * Arguments are positional and all of type String, so swapping two of them compiles without
     * error; the order matches the field declarations.
     */
    public UpiRefundRequestData(String merchantId, String subMerchantId, String terminalId, String originalBankRRN,
                                String merchantTranId, String originalmerchantTranId, String payeeVA, String refundAmount,
                                String note, String onlineRefund) {
        this.merchantId = merchantId;
        this.subMerchantId = subMerchantId;
        this.terminalId = terminalId;
        this.originalBankRRN = originalBankRRN;
        this.merchantTranId = merchantTranId;
        this.originalmerchantTranId = originalmerchantTranId;
        this.payeeVA = payeeVA;
        this.refundAmount = refundAmount;
        this.note = note;
        this.onlineRefund = onlineRefund;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public String getMerchantTranId() {
        return merchantTranId;
    }

    public String getNote() {
        return note;
    }

    public String getOnlineRefund() {
        return onlineRefund;
    }

    public String getOriginalBankRRN() {
        return originalBankRRN;
    }

    public String getOriginalmerchantTranId() {
        return originalmerchantTranId;
    }

    public String getPayeeVA() {
        return payeeVA;
    }

    public String getRefundAmount() {
        return refundAmount;
    }

    public String getSubMerchantId() {
        return subMerchantId;
    }

    public String getTerminalId() {
        return terminalId;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public void setMerchantTranId(String merchantTranId) {
        this.merchantTranId = merchantTranId;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setOnlineRefund(String onlineRefund) {
        this.onlineRefund = onlineRefund;
    }

    public void setOriginalBankRRN(String originalBankRRN) {
        this.originalBankRRN = originalBankRRN;
    }

    public void setOriginalmerchantTranId(String originalmerchantTranId) {
        this.originalmerchantTranId = originalmerchantTranId;
    }

    public void setPayeeVA(String payeeVA) {
        this.payeeVA = payeeVA;
    }

    public void setRefundAmount(String refundAmount) {
        this.refundAmount = refundAmount;
    }

    public void setSubMerchantId(String subMerchantId) {
        this.subMerchantId = subMerchantId;
    }

    public void setTerminalId(String terminalId) {
        this.terminalId = terminalId;
    }

    @Override
    public String toString() {
        // Every field is printed in declaration order inside single quotes; a null field shows as
        // 'null'.
        return "UpiRefundRequestData{" +
                "merchantId='" + merchantId + '\'' +
                ", subMerchantId='" + subMerchantId + '\'' +
                ", terminalId='" + terminalId + '\'' +
                ", originalBankRRN='" + originalBankRRN + '\'' +
                ", merchantTranId='" + merchantTranId + '\'' +
                ", originalmerchantTranId='" + originalmerchantTranId + '\'' +
                ", payeeVA='" + payeeVA + '\'' +
                ", refundAmount='" + refundAmount + '\'' +
                ", note='" + note + '\'' +
                ", onlineRefund='" + onlineRefund + '\'' +
                '}';
    }
}
