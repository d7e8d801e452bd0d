/*
 * Carries the fields of one UPI QR collect reply as eight plain strings. They include a reference
 * id and the QR content string. Values are set through the constructor or setters and read back
 * unchanged, with no parsing, decoding or checks.
 */
package com.selbetix.fingpay.data;

public class UPICollectQrPayResponseData {
    private String merchantId;
    private String terminalId;
    /**
     * Success is held as text rather than as a boolean, and callers decide what values count as
     * success.
     */
    private String success;
    private String response;
    private String message;
    private String refId;
    private String merchantTranId;
    /**
     * The QR content is kept exactly as supplied. This class never decodes it or checks its
     * length.
     */
    private String qrString;

    /**
     * All eight strings stay null until they are set.
     */
    public UPICollectQrPayResponseData() {
    }

    /**
     * The argument order differs from UPICollectPayResponseData: merchantId, terminalId and
     * success come first. Because every argument is a String, a caller mixing up the two orders
     * still compiles and stores values in the wrong fields.
     */
    public UPICollectQrPayResponseData(String merchantId, String terminalId, String success, String response, String message, String refId, String merchantTranId, String qrString) {
        this.merchantId = merchantId;
        this.terminalId = terminalId;
        this.success = success;
        this.response = response;
        this.message = message;
        this.refId = refId;
        this.merchantTranId = merchantTranId;
        this.qrString = qrString;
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

    public String getQrString() {
        return qrString;
    }

    public String getRefId() {
        return refId;
    }

    public String getResponse() {
        return response;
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

    public void setQrString(String qrString) {
        this.qrString = qrString;
    }

    public void setRefId(String refId) {
        this.refId = refId;
    }

    public void setResponse(String response) {
        this.response = response;
    }

    public void setSuccess(String success) {
        this.success = success;
    }

    public void setTerminalId(String terminalId) {
        this.terminalId = terminalId;
    }

    /**
     * Prints every field in single quotes, including the full QR string, in field declaration
     * order.
     */
    @Override
    public String toString() {
        return "UPICollectQrPayResponseData{" +
                "merchantId='" + merchantId + '\'' +
                ", terminalId='" + terminalId + '\'' +
                ", success='" + success + '\'' +
                ", response='" + response + '\'' +
                ", message='" + message + '\'' +
                ", refId='" + refId + '\'' +
                ", merchantTranId='" + merchantTranId + '\'' +
                ", qrString='" + qrString + '\'' +
                '}';
    }
}
