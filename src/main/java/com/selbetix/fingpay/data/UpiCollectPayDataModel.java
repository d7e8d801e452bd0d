/*
 * Describes one UPI collect-pay request as a mutable bean of twenty-seven fields, each with its
 * own getter and setter. The first group of fields holds request values such as amount, payerVa,
 * merchantTranId and the requested remarks and timestamp. A second group carries the prefix
 * response and has its own merchant, sub-merchant and terminal ids. Nothing in the class copies,
 * compares or reconciles the two groups, so whatever code fills the response side decides how it
 * relates to the request side. toString renders all twenty-seven fields for logging.
 */
package com.selbetix.fingpay.data;

public class UpiCollectPayDataModel {

    /**
     * id and the other int fields default to 0, so after the no-argument constructor an unset id
     * cannot be told apart from a real 0.
     */
    private  int   id                       ;
    /**
     * Held as a binary double, so a value like 0.10 is stored as its nearest binary fraction and
     * exact decimal handling has to happen elsewhere.
     */
    private  double amount                   ;
    private  String billNumber               ;
    /**
     * The date is kept as text; there is no parsing here and no check against requestedTimestamp.
     */
    private  String collectByDate            ;
    /**
     * Merchant, sub-merchant and terminal ids are ints while merchantName and subMerchantName are
     * Strings; an id above 2147483647 cannot be held and has to be rejected or converted before it
     * reaches this field.
     */
    private  int    merchantId               ;
    private  String merchantName             ;
    private  String merchantTranId           ;
    private  String note                     ;
    private  String payerVa                  ;
    private  String requestedRemarks         ;
    private  String requestedTimestamp       ;
    /**
     * response is text held alongside the separate responseMessage and responseSuccess fields;
     * nothing here derives one from another.
     */
    private  String response                     ;
    private  String responseBankRrn              ;
    private  int    responseMerchantId           ;
    private  String responseMerchantTranId       ;
    private  String responseMessage              ;
    private  String responseRemarks              ;
    private  int    responseSubMerchantId        ;
    /**
     * Success is kept as a String rather than a boolean, so callers compare its text, and a null
     * here stays distinct from any value that was actually set.
     */
    private  String responseSuccess              ;
    private  int    responseTerminalId           ;
    private  String responseTimestamp            ;
    private  int    subMerchantId                ;
    private  String subMerchantName              ;
    private  int    terminalId                   ;
    /**
     * webStatus and languageCode are free text, with no fixed set of values enforced here.
     */
    private  String webStatus                    ;
    private  String languageCode     ;

    /**
     * Filled from the constructor parameter named mobile, or through setMobileNumber.
     */
    private  String mobileNumber     ;

    /**
     * Leaves all Strings null and all numbers 0, so each field needed later must be set afterwards
     * through its setter.
     */
    public UpiCollectPayDataModel(){

    }
    /**
     * Takes all twenty-seven fields in declaration order. The run of four Strings from
     * requestedRemarks through responseBankRrn means a misplaced argument of the same type still
     * compiles and lands in the wrong field.
     */
    public UpiCollectPayDataModel(int id, double amount, String billNumber, String collectByDate, int merchantId, String merchantName, String merchantTranId, String note, String payerVa, String requestedRemarks, String requestedTimestamp, String response, String responseBankRrn, int responseMerchantId, String responseMerchantTranId, String responseMessage, String responseRemarks, int responseSubMerchantId, String responseSuccess, int responseTerminalId, String responseTimestamp, int subMerchantId, String subMerchantName, int terminalId, String webStatus, String languageCode,String mobile) {
        this.id = id;
        this.amount = amount;
        this.billNumber = billNumber;
        this.collectByDate = collectByDate;
        this.merchantId = merchantId;
        this.merchantName = merchantName;
        this.merchantTranId = merchantTranId;
        this.note = note;
        this.payerVa = payerVa;
        this.requestedRemarks = requestedRemarks;
        this.requestedTimestamp = requestedTimestamp;
        this.response = response;
        this.responseBankRrn = responseBankRrn;
        this.responseMerchantId = responseMerchantId;
        this.responseMerchantTranId = responseMerchantTranId;
        this.responseMessage = responseMessage;
        this.responseRemarks = responseRemarks;
        this.responseSubMerchantId = responseSubMerchantId;
        this.responseSuccess = responseSuccess;
        this.responseTerminalId = responseTerminalId;
        this.responseTimestamp = responseTimestamp;
        this.subMerchantId = subMerchantId;
        this.subMerchantName = subMerchantName;
        this.terminalId = terminalId;
        this.webStatus = webStatus;
        this.languageCode = languageCode;
        this.mobileNumber = mobile;
    }

    public double getAmount() {
        return amount;
    }

    public String getBillNumber() {
        return billNumber;
    }

    public String getCollectByDate() {
        return collectByDate;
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

    public String getMerchantName() {
        return merchantName;
    }

    public String getMerchantTranId() {
        return merchantTranId;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public String getNote() {
        return note;
    }

    public String getPayerVa() {
        return payerVa;
    }

    public String getRequestedRemarks() {
        return requestedRemarks;
    }

    public String getRequestedTimestamp() {
        return requestedTimestamp;
    }

    public String getResponse() {
        return response;
    }

    public String getResponseBankRrn() {
        return responseBankRrn;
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

    public String getResponseRemarks() {
        return responseRemarks;
    }

    public int getResponseSubMerchantId() {
        return responseSubMerchantId;
    }

    /**
     * Returns the raw String as stored, not a parsed boolean.
     */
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

    public String getSubMerchantName() {
        return subMerchantName;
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

    public void setBillNumber(String billNumber) {
        this.billNumber = billNumber;
    }

    public void setCollectByDate(String collectByDate) {
        this.collectByDate = collectByDate;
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

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public void setMerchantTranId(String merchantTranId) {
        this.merchantTranId = merchantTranId;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setPayerVa(String payerVa) {
        this.payerVa = payerVa;
    }

    public void setRequestedRemarks(String requestedRemarks) {
        this.requestedRemarks = requestedRemarks;
    }

    public void setRequestedTimestamp(String requestedTimestamp) {
        this.requestedTimestamp = requestedTimestamp;
    }

    public void setResponse(String response) {
        this.response = response;
    }

    public void setResponseBankRrn(String responseBankRrn) {
        this.responseBankRrn = responseBankRrn;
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

    public void setResponseRemarks(String responseRemarks) {
        this.responseRemarks = responseRemarks;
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

    public void setSubMerchantName(String subMerchantName) {
        this.subMerchantName = subMerchantName;
    }

    public void setTerminalId(int terminalId) {
        this.terminalId = terminalId;
    }

    public void setWebStatus(String webStatus) {
        this.webStatus = webStatus;
    }

    @Override
    public String toString() {
        // Numeric fields print unquoted and Strings in single quotes. amount uses Double.toString,
        // so 99.5 prints as 99.5 and 20000000 as 2.0E7. The value passed as mobile is labelled
        // mobileNumber.
        return "UpiCollectPayDataModel{" +
                "id=" + id +
                ", amount=" + amount +
                ", billNumber='" + billNumber + '\'' +
                ", collectByDate='" + collectByDate + '\'' +
                ", merchantId=" + merchantId +
                ", merchantName='" + merchantName + '\'' +
                ", merchantTranId='" + merchantTranId + '\'' +
                ", note='" + note + '\'' +
                ", payerVa='" + payerVa + '\'' +
                ", requestedRemarks='" + requestedRemarks + '\'' +
                ", requestedTimestamp='" + requestedTimestamp + '\'' +
                ", response='" + response + '\'' +
                ", responseBankRrn='" + responseBankRrn + '\'' +
                ", responseMerchantId=" + responseMerchantId +
                ", responseMerchantTranId='" + responseMerchantTranId + '\'' +
                ", responseMessage='" + responseMessage + '\'' +
                ", responseRemarks='" + responseRemarks + '\'' +
                ", responseSubMerchantId=" + responseSubMerchantId +
                ", responseSuccess='" + responseSuccess + '\'' +
                ", responseTerminalId=" + responseTerminalId +
                ", responseTimestamp='" + responseTimestamp + '\'' +
                ", subMerchantId=" + subMerchantId +
                ", subMerchantName='" + subMerchantName + '\'' +
                ", terminalId=" + terminalId +
                ", webStatus='" + webStatus + '\'' +
                ", languageCode='" + languageCode + '\'' +
                ", mobileNumber='" + mobileNumber + '\'' +
                '}';
    }
}
