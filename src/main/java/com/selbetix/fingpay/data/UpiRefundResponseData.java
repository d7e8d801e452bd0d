/*
 * Holds the reply to a refund as nine String fields: the merchant, sub-merchant and terminal
 * identifiers, the transaction references, and success, response, status and message. Values are
 * stored as given. Success and status are not parsed into booleans or codes, so readers must
 * compare the raw text themselves.
 */
package com.selbetix.fingpay.data;

public class UpiRefundResponseData {

    private String merchantId;
    private String subMerchantId;
    private String terminalId;
    /**
     * success, response and status are independent strings; nothing here checks that they agree,
     * and each is null until set.
     */
    private String success;
    private String response;
    private String status;
    private String message;
    /**
     * These carry the same names as in UpiRefundRequestData, but no code here links them to a
     * request or checks them against one.
     */
    private String originalBankRRN;
    private String merchantTranId;

    public UpiRefundResponseData() {
    }

    /**
     * UpiTransactionStatusCheckResponseData holds the same nine names in a different parameter
     * order, so a call copied between the two with the same arguments would misplace values
     * without a compile error.
     */
    public UpiRefundResponseData(String merchantId, String subMerchantId, String terminalId, String success,
                                 String response, String status, String message, String originalBankRRN,
                                 String merchantTranId) {
        this.merchantId = merchantId;
        this.subMerchantId = subMerchantId;
        this.terminalId = terminalId;
        this.success = success;
        this.response = response;
        this.status = status;
        this.message = message;
        this.originalBankRRN = originalBankRRN;
        this.merchantTranId = merchantTranId;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public String getMerchantTranId() {
        return merchantTranId;
    }

    public String getMessage() {
        return message;
    }

    public String getOriginalBankRRN() {
        return originalBankRRN;
    }

    public String getResponse() {
        return response;
    }

    public String getStatus() {
        return status;
    }

    public String getSubMerchantId() {
        return subMerchantId;
    }

    public String getSuccess() {
        return success;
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

    public void setMessage(String message) {
        this.message = message;
    }

    public void setOriginalBankRRN(String originalBankRRN) {
        this.originalBankRRN = originalBankRRN;
    }

    public void setResponse(String response) {
        this.response = response;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setSubMerchantId(String subMerchantId) {
        this.subMerchantId = subMerchantId;
    }

    public void setSuccess(String success) {
        this.success = success;
    }

    public void setTerminalId(String terminalId) {
        this.terminalId = terminalId;
    }

    @Override
    public String toString() {
        // A null field prints as 'null' inside quotes, which reads the same as the text null.
        return "UpiRefundResponseData{" +
                "merchantId='" + merchantId + '\'' +
                ", subMerchantId='" + subMerchantId + '\'' +
                ", terminalId='" + terminalId + '\'' +
                ", success='" + success + '\'' +
                ", response='" + response + '\'' +
                ", status='" + status + '\'' +
                ", message='" + message + '\'' +
                ", originalBankRRN='" + originalBankRRN + '\'' +
                ", merchantTranId='" + merchantTranId + '\'' +
                '}';
    }
}
