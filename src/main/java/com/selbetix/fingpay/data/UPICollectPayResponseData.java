/*
 * Carries the fields of one UPI collect reply as eight plain strings, with no parsing or checks.
 * They are filled by the constructor or the setters and read back unchanged.
 */
package com.selbetix.fingpay.data;

public class UPICollectPayResponseData {
    private String response;
    /**
     * The field is spelled BankRRN with a capital B, while its accessors are named getBankRrn and
     * setBankRrn. Tools that derive property names from accessors will therefore see bankRrn, not
     * the field name.
     */
    private String BankRRN;
    private String merchantId;
    private String merchantTranId;
    private String message;
    private String subMerchantId;
    /**
     * Success is kept as text, not as a boolean, so callers must compare the string themselves.
     * With the no-arg constructor it is null.
     */
    private String success;
    private String terminalId;

    public UPICollectPayResponseData() {
    }

    /**
     * Arguments put response first and bankRRN second, which differs from the declaration of the
     * other fields. Callers must match this order, because every argument is a String and a swap
     * still compiles.
     */
    public UPICollectPayResponseData(String response, String bankRRN, String merchantId, String merchantTranId, String message, String subMerchantId, String success, String terminalId) {
        this.response = response;
        // This assignment needs no this qualifier because the parameter bankRRN differs in case
        // from the field BankRRN, so the name resolves to the field.
        BankRRN = bankRRN;
        this.merchantId = merchantId;
        this.merchantTranId = merchantTranId;
        this.message = message;
        this.subMerchantId = subMerchantId;
        this.success = success;
        this.terminalId = terminalId;
    }

    /**
     * Returns the capitalised BankRRN field under the lower-case accessor name.
     */
    public String getBankRrn() {
        return BankRRN;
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

    public String getResponse() {
        return response;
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

    /**
     * Assigns to the capitalised field. The parameter name differs in case, so no qualifier is
     * needed.
     */
    public void setBankRrn(String bankRRN) {
        BankRRN = bankRRN;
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

    public void setResponse(String response) {
        this.response = response;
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

    /**
     * Labels the reference as BankRRN, the field name rather than the accessor name, and prints
     * every value in single quotes, so nulls show as 'null'.
     */
    @Override
    public String toString() {
        return "UPICollectPayResponseData{" +
                "response='" + response + '\'' +
                ", BankRRN='" + BankRRN + '\'' +
                ", merchantId='" + merchantId + '\'' +
                ", merchantTranId='" + merchantTranId + '\'' +
                ", message='" + message + '\'' +
                ", subMerchantId='" + subMerchantId + '\'' +
                ", success='" + success + '\'' +
                ", terminalId='" + terminalId + '\'' +
                '}';
    }
}
