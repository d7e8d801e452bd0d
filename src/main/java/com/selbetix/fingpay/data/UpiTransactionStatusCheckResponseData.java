/*
 * Holds the reply to a transaction status check as nine String fields: the raw response, merchant,
 * sub-merchant and terminal ids, success, message, merchantTranId, OriginalBankRRN and status.
 * Values are stored and returned unchanged with no parsing or validation, and a field left unset
 * stays null.
 */
package com.selbetix.fingpay.data;

public class UpiTransactionStatusCheckResponseData {

    private String response;
    private String merchantId;
    private String subMerchantId;
    private String terminalId;
    private String success;
    private String message;
    private String merchantTranId;
    /**
     * The field is spelled with a capital O, unlike its constructor parameter and setter argument,
     * while the accessors are named getOriginalBankRRN and setOriginalBankRRN.
     */
    private String OriginalBankRRN;
    private String status;

    public UpiTransactionStatusCheckResponseData() {
    }

    /**
     * response comes first here, while UpiRefundResponseData takes the same names in another
     * order, so arguments cannot be copied between the two calls as they stand.
     */
    public UpiTransactionStatusCheckResponseData(String response, String merchantId, String subMerchantId, String terminalId,
                                                 String success, String message, String merchantTranId, String originalBankRRN, String status) {
        this.response = response;
        this.merchantId = merchantId;
        this.subMerchantId = subMerchantId;
        this.terminalId = terminalId;
        this.success = success;
        this.message = message;
        this.merchantTranId = merchantTranId;
        // No this. is needed because the parameter originalBankRRN differs in case from the field
        // OriginalBankRRN, so there is no shadowing; renaming either to match would make this line
        // assign the parameter to itself.
        OriginalBankRRN = originalBankRRN;
        this.status = status;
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
        return OriginalBankRRN;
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
        // Uses the same unqualified assignment as the constructor, which relies on the two names
        // differing in case.
        OriginalBankRRN = originalBankRRN;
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
        // The label printed for the bank reference keeps the capital O of the field name.
        return "UpiTransactionStatusCheckResponseData{" +
                "response='" + response + '\'' +
                ", merchantId='" + merchantId + '\'' +
                ", subMerchantId='" + subMerchantId + '\'' +
                ", terminalId='" + terminalId + '\'' +
                ", success='" + success + '\'' +
                ", message='" + message + '\'' +
                ", merchantTranId='" + merchantTranId + '\'' +
                ", OriginalBankRRN='" + OriginalBankRRN + '\'' +
                ", status='" + status + '\'' +
                '}';
    }
}
