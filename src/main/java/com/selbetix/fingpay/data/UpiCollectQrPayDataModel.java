/*
 * Holds the request and reply data of one UPI collect QR payment as a mutable bean of twenty-three
 * fields, each with a getter and setter. Request values such as amount, billNumber, deviceImei,
 * merchantTranId and the requested remarks and timestamp sit beside a set of fields prefixed with
 * response, while bankRrn is kept without that prefix. Compared with UpiCollectPayDataModel it has
 * no sub-merchant, payer or note fields, but it adds deviceImei, responseRefId and a second
 * merchant id field. No method converts, checks or links any values.
 */
package com.selbetix.fingpay.data;

public class UpiCollectQrPayDataModel {

    /**
     * Int fields default to 0 after the no-argument constructor, so 0 also means not yet set.
     */
    private   int    id                       ;
    /**
     * A binary double, so decimal amounts are stored as their nearest binary fraction and any
     * rounding happens outside this class.
     */
    private   double amount                   ;
    private   String bankRrn                  ;
    private   String billNumber               ;
    /**
     * The device identifier is kept as text, so leading zeros survive; nothing checks its length
     * or digits.
     */
    private   String deviceImei               ;
    /**
     * Two separate int merchant ids sit next to each other here and in the constructor, so passing
     * them in the wrong order compiles and stores each in the other field.
     */
    private   int    fingpayMerchantId        ;
    private   int    merchantId               ;
    private   String merchantTranId           ;
    private   String requestedRemarks         ;
    private   String requestedTimestamp       ;
    private   int    responseMerchantId        ;
    private   String responseMerchantTranId    ;
    private   String responseMessage           ;
    private   String responseRefId             ;
    private   String responseRemarks           ;
    /**
     * responseResponse is one more free-text field beside responseMessage and responseRemarks;
     * each is set and read on its own.
     */
    private   String responseResponse          ;
    /**
     * Success is text rather than a boolean, so a null value stays distinct from any value that
     * was actually set.
     */
    private   String responseSuccess           ;
    private   int    responseTerminalId        ;
    private   String responseTimestamp         ;
    private   int    terminalId                ;
    private   String webStatus                 ;
    private   String languageCode          ;
    /**
     * Set from the constructor parameter named mobile, or through setMobileNumber.
     */
    private   String mobileNumber;

    public UpiCollectQrPayDataModel(){

    }
    /**
     * Takes all twenty-three fields in declaration order. Besides the two adjacent merchant ids,
     * the run of six Strings from responseMerchantTranId to responseSuccess lets a misplaced
     * argument compile unnoticed.
     */
    public UpiCollectQrPayDataModel(int id, double amount, String bankRrn, String billNumber, String deviceImei, int fingpayMerchantId, int merchantId, String merchantTranId, String requestedRemarks, String requestedTimestamp, int responseMerchantId, String responseMerchantTranId, String responseMessage, String responseRefId, String responseRemarks, String responseResponse, String responseSuccess, int responseTerminalId, String responseTimestamp, int terminalId, String webStatus, String languageCode,String mobile) {
        this.id = id;
        this.amount = amount;
        this.bankRrn = bankRrn;
        this.billNumber = billNumber;
        this.deviceImei = deviceImei;
        this.fingpayMerchantId = fingpayMerchantId;
        this.merchantId = merchantId;
        this.merchantTranId = merchantTranId;
        this.requestedRemarks = requestedRemarks;
        this.requestedTimestamp = requestedTimestamp;
        this.responseMerchantId = responseMerchantId;
        this.responseMerchantTranId = responseMerchantTranId;
        this.responseMessage = responseMessage;
        this.responseRefId = responseRefId;
        this.responseRemarks = responseRemarks;
        this.responseResponse = responseResponse;
        this.responseSuccess = responseSuccess;
        this.responseTerminalId = responseTerminalId;
        this.responseTimestamp = responseTimestamp;
        this.terminalId = terminalId;
        this.webStatus = webStatus;
        this.languageCode = languageCode;
        this.mobileNumber = mobile;
    }

    public double getAmount() {
        return amount;
    }

    public String getBankRrn() {
        return bankRrn;
    }

    public String getBillNumber() {
        return billNumber;
    }

    public String getDeviceImei() {
        return deviceImei;
    }

    public int getFingpayMerchantId() {
        return fingpayMerchantId;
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

    public String getMobileNumber() {
        return mobileNumber;
    }

    public String getRequestedRemarks() {
        return requestedRemarks;
    }

    public String getRequestedTimestamp() {
        return requestedTimestamp;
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

    public String getResponseRefId() {
        return responseRefId;
    }

    public String getResponseRemarks() {
        return responseRemarks;
    }

    /**
     * Returns responseResponse exactly as stored, with no parsing of its content.
     */
    public String getResponseResponse() {
        return responseResponse;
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

    public int getTerminalId() {
        return terminalId;
    }

    public String getWebStatus() {
        return webStatus;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setBankRrn(String bankRrn) {
        this.bankRrn = bankRrn;
    }

    public void setBillNumber(String billNumber) {
        this.billNumber = billNumber;
    }

    public void setDeviceImei(String deviceImei) {
        this.deviceImei = deviceImei;
    }

    public void setFingpayMerchantId(int fingpayMerchantId) {
        this.fingpayMerchantId = fingpayMerchantId;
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

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public void setRequestedRemarks(String requestedRemarks) {
        this.requestedRemarks = requestedRemarks;
    }

    public void setRequestedTimestamp(String requestedTimestamp) {
        this.requestedTimestamp = requestedTimestamp;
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

    public void setResponseRefId(String responseRefId) {
        this.responseRefId = responseRefId;
    }

    public void setResponseRemarks(String responseRemarks) {
        this.responseRemarks = responseRemarks;
    }

    public void setResponseResponse(String responseResponse) {
        this.responseResponse = responseResponse;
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

    public void setTerminalId(int terminalId) {
        this.terminalId = terminalId;
    }

    public void setWebStatus(String webStatus) {
        this.webStatus = webStatus;
    }

    @Override
    public String toString() {
        // Labels match the field names and Strings are single-quoted, with null printed as 'null'.
        // amount uses Double.toString, so 1500 prints as 1500.0.
        return "UpiCollectQrPayDataModel{" +
                "id=" + id +
                ", amount=" + amount +
                ", bankRrn='" + bankRrn + '\'' +
                ", billNumber='" + billNumber + '\'' +
                ", deviceImei='" + deviceImei + '\'' +
                ", fingpayMerchantId=" + fingpayMerchantId +
                ", merchantId=" + merchantId +
                ", merchantTranId='" + merchantTranId + '\'' +
                ", requestedRemarks='" + requestedRemarks + '\'' +
                ", requestedTimestamp='" + requestedTimestamp + '\'' +
                ", responseMerchantId=" + responseMerchantId +
                ", responseMerchantTranId='" + responseMerchantTranId + '\'' +
                ", responseMessage='" + responseMessage + '\'' +
                ", responseRefId='" + responseRefId + '\'' +
                ", responseRemarks='" + responseRemarks + '\'' +
                ", responseResponse='" + responseResponse + '\'' +
                ", responseSuccess='" + responseSuccess + '\'' +
                ", responseTerminalId=" + responseTerminalId +
                ", responseTimestamp='" + responseTimestamp + '\'' +
                ", terminalId=" + terminalId +
                ", webStatus='" + webStatus + '\'' +
                ", languageCode='" + languageCode + '\'' +
                ", mobileNumber='" + mobileNumber + '\'' +
                '}';
    }
}
