/*
 * Records one UPI status check as a flat set of twenty fields. Request-side ids, merchantTranId,
 * remarks and a timestamp sit beside response-prefixed twins, plus response, webStatus and
 * languageCode. Numeric ids are ints; everything else is text, including timestamps, success and
 * status. The class only stores and returns values through the full constructor or the setters,
 * and it keeps no link between a request field and its response twin.
 */
package com.selbetix.fingpay.data;

public class UpiTransactionStatusCheckModel {

    /**
     * id is an int that defaults to 0 under the no-arg constructor; nothing here assigns or checks
     * it, so 0 cannot be told apart from an unset value.
     */
    private int id;
    /**
     * The merchant, sub-merchant and terminal ids are ints, while UpiRefundRequestData holds the
     * same ids as Strings. Moving a value between the two needs an explicit conversion, and
     * non-numeric text will not fit.
     */
    private int merchantId;
    /**
     * The transaction id stays a String on both sides, unlike the int ids, so leading zeros or
     * letters are kept as given.
     */
    private String merchantTranId;
    private String requestRemarks;
    /**
     * Timestamps are plain Strings with no parsing, so the request and response timestamps can
     * only be ordered or compared after the caller parses them in a known format.
     */
    private String requestTimestamp;
    /**
     * response is a single String, separate from the response-prefixed fields, and nothing keeps
     * it in step with them.
     */
    private String response;
    /**
     * responseMerchantId mirrors merchantId as an int; it defaults to 0, and no code here checks
     * that the two match.
     */
    private int responseMerchantId;
    private String responseMerchantTranId;
    private String responseMessage;
    private String responseOriginalBankRrn;
    private String responseRemarks;
    private String responseStatus;
    private int responseSubMerchantId;
    /**
     * responseSuccess and responseStatus stay text, so no true or false, or status value, is
     * interpreted here.
     */
    private String responseSuccess;
    private int responseTerminalId;
    private String responseTimestamp;
    private int subMerchantId;
    private int terminalId;
    /**
     * webStatus is a String set only through the constructor or its setter, with no fixed set of
     * allowed values.
     */
    private String webStatus;
    /**
     * languageCode is the last constructor argument; it stays null unless it is passed in or set.
     */
    private String languageCode;

    public UpiTransactionStatusCheckModel() {
    }

    /**
     * Takes twenty positional arguments in field order, with subMerchantId and terminalId near the
     * end rather than next to merchantId. Adjacent ints or adjacent Strings can be swapped without
     * a compile error, so callers must match this order exactly.
     */
    public UpiTransactionStatusCheckModel(int id, int merchantId, String merchantTranId, String requestRemarks,
                                          String requestTimestamp, String response, int responseMerchantId, String responseMerchantTranId,
                                          String responseMessage, String responseOriginalBankRrn, String responseRemarks,
                                          String responseStatus, int responseSubMerchantId, String responseSuccess,
                                          int responseTerminalId, String responseTimestamp, int subMerchantId, int terminalId,
                                          String webStatus, String languageCode) {
        this.id = id;
        this.merchantId = merchantId;
        this.merchantTranId = merchantTranId;
        this.requestRemarks = requestRemarks;
        this.requestTimestamp = requestTimestamp;
        this.response = response;
        this.responseMerchantId = responseMerchantId;
        this.responseMerchantTranId = responseMerchantTranId;
        this.responseMessage = responseMessage;
        this.responseOriginalBankRrn = responseOriginalBankRrn;
        this.responseRemarks = responseRemarks;
        this.responseStatus = responseStatus;
        this.responseSubMerchantId = responseSubMerchantId;
        this.responseSuccess = responseSuccess;
        this.responseTerminalId = responseTerminalId;
        this.responseTimestamp = responseTimestamp;
        this.subMerchantId = subMerchantId;
        this.terminalId = terminalId;
        this.webStatus = webStatus;
        this.languageCode = languageCode;
    }

    public int getId() {
        return id;
    }

    public String getLanguageCode() {
        return languageCode;
    }

    public int getMerchantId() {
        return merchantId;
    }

    public String getMerchantTranId() {
        return merchantTranId;
    }

    public String getRequestRemarks() {
        return requestRemarks;
    }

    public String getRequestTimestamp() {
        return requestTimestamp;
    }

    public String getResponse() {
        return response;
    }

    public int getResponseMerchantId() {
        return responseMerchantId;
    }

    public String getResponseMerchantTranId() {
        return responseMerchantTranId;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    public String getResponseOriginalBankRrn() {
        return responseOriginalBankRrn;
    }

    public String getResponseRemarks() {
        return responseRemarks;
    }

    public String getResponseStatus() {
        return responseStatus;
    }

    public int getResponseSubMerchantId() {
        return responseSubMerchantId;
    }

    public String getResponseSuccess() {
        return responseSuccess;
    }

    public int getResponseTerminalId() {
        return responseTerminalId;
    }

    public String getResponseTimestamp() {
        return responseTimestamp;
    }

    public int getSubMerchantId() {
        return subMerchantId;
    }

    public int getTerminalId() {
        return terminalId;
    }

    public String getWebStatus() {
        return webStatus;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLanguageCode(String languageCode) {
        this.languageCode = languageCode;
    }

    public void setMerchantId(int merchantId) {
        this.merchantId = merchantId;
    }

    public void setMerchantTranId(String merchantTranId) {
        this.merchantTranId = merchantTranId;
    }

    public void setRequestRemarks(String requestRemarks) {
        this.requestRemarks = requestRemarks;
    }

    public void setRequestTimestamp(String requestTimestamp) {
        this.requestTimestamp = requestTimestamp;
    }

    public void setResponse(String response) {
        this.response = response;
    }

    public void setResponseMerchantId(int responseMerchantId) {
        this.responseMerchantId = responseMerchantId;
    }

    public void setResponseMerchantTranId(String responseMerchantTranId) {
        this.responseMerchantTranId = responseMerchantTranId;
    }

    public void setResponseMessage(String responseMessage) {
        this.responseMessage = responseMessage;
    }

    public void setResponseOriginalBankRrn(String responseOriginalBankRrn) {
        this.responseOriginalBankRrn = responseOriginalBankRrn;
    }

    public void setResponseRemarks(String responseRemarks) {
        this.responseRemarks = responseRemarks;
    }

    public void setResponseStatus(String responseStatus) {
        this.responseStatus = responseStatus;
    }

    public void setResponseSubMerchantId(int responseSubMerchantId) {
        this.responseSubMerchantId = responseSubMerchantId;
    }

    public void setResponseSuccess(String responseSuccess) {
        this.responseSuccess = responseSuccess;
    }

    public void setResponseTerminalId(int responseTerminalId) {
        this.responseTerminalId = responseTerminalId;
    }

    public void setResponseTimestamp(String responseTimestamp) {
        this.responseTimestamp = responseTimestamp;
    }

    public void setSubMerchantId(int subMerchantId) {
        this.subMerchantId = subMerchantId;
    }

    public void setTerminalId(int terminalId) {
        this.terminalId = terminalId;
    }

    public void setWebStatus(String webStatus) {
        this.webStatus = webStatus;
    }

    @Override
    public String toString() {
        // Ints print bare and Strings print in single quotes, so an unset int shows 0 and an unset
        // String shows 'null'.
        return "UpiTransactionStatusCheckModel{" +
                "id=" + id +
                ", merchantId=" + merchantId +
                ", merchantTranId='" + merchantTranId + '\'' +
                ", requestRemarks='" + requestRemarks + '\'' +
                ", requestTimestamp='" + requestTimestamp + '\'' +
                ", response='" + response + '\'' +
                ", responseMerchantId=" + responseMerchantId +
                ", responseMerchantTranId='" + responseMerchantTranId + '\'' +
                ", responseMessage='" + responseMessage + '\'' +
                ", responseOriginalBankRrn='" + responseOriginalBankRrn + '\'' +
                ", responseRemarks='" + responseRemarks + '\'' +
                ", responseStatus='" + responseStatus + '\'' +
                ", responseSubMerchantId=" + responseSubMerchantId +
                ", responseSuccess='" + responseSuccess + '\'' +
                ", responseTerminalId=" + responseTerminalId +
                ", responseTimestamp='" + responseTimestamp + '\'' +
                ", subMerchantId=" + subMerchantId +
                ", terminalId=" + terminalId +
                ", webStatus='" + webStatus + '\'' +
                ", languageCode='" + languageCode + '\'' +
                '}';
    }
}
