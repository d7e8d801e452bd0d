/*
 * Mutable holder for a request that carries no transaction amount but adds a sub-merchant id
 * alongside the capture, merchant, device, language, payment, remarks, retry, timestamp and
 * location fields. Every field has a getter and setter pair that only reads or assigns it, with no
 * validation or copying. The class declares no constructor, so new instances start from Java
 * defaults.
 */
package com.selbetix.fingpay.data;

public class BalanceInquiryDataModel {

    /**
     * Reference fields start null, subMerchantId included. Each stays null unless its setter is
     * called.
     */
    private P2CardnumberORUID cardnumberORUID = null;
    private CaptureResponse captureResponse = null;
    private String deviceTransactionId = null;
    /**
     * Stored as an int, so an id fits only within the int range, up to 2147483647.
     */
    private int marchantId;
    private String languageCode = null;
    private String merchantTransactionId = null;
    private String mobileNumber = null;
    private String paymentType = null;
    private String requestRemarks = null;
    /**
     * An int flag that reads 0 until set, so callers cannot tell "not set" from an explicit 0.
     */
    private int retryFlag;
    private String timestamp = null;
    private String transactionType = null;
    private String subMerchantId = null;

    /**
     * Location defaults to 0.0, 0.0 when the setters are never called.
     */
    private double latitude;
    private double longitude;

    public CaptureResponse getCaptureResponse() {
        return this.captureResponse;
    }

    public P2CardnumberORUID getCardnumberORUID() {
        return this.cardnumberORUID;
    }

    public String getDeviceTransactionId() {
        return this.deviceTransactionId;
    }

    public String getLanguageCode() {
        return this.languageCode;
    }

    public double getLatitude() {
        return this.latitude;
    }

    public double getLongitude() {
        return this.longitude;
    }

    public int getMarchantId() {
        return this.marchantId;
    }

    public String getMerchantTransactionId() {
        return this.merchantTransactionId;
    }

    public String getMobileNumber() {
        return this.mobileNumber;
    }

    public String getPaymentType() {
        return this.paymentType;
    }

    public String getRequestRemarks() {
        return this.requestRemarks;
    }

    public int getRetryFlag() {
        return this.retryFlag;
    }

    public String getSubMerchantId() {
        return this.subMerchantId;
    }

    public String getTimestamp() {
        return this.timestamp;
    }

    public String getTransactionType() {
        return this.transactionType;
    }

    /**
     * Assigns the reference, so the model and the caller share one CaptureResponse object.
     */
    public void setCaptureResponse(CaptureResponse captureResponse) {
        this.captureResponse = captureResponse;
    }

    public void setCardnumberORUID(P2CardnumberORUID p2CardnumberORUID) {
        this.cardnumberORUID = p2CardnumberORUID;
    }

    public void setDeviceTransactionId(String deviceTransactionId) {
        this.deviceTransactionId = deviceTransactionId;
    }

    public void setLanguageCode(String languageCode) {
        this.languageCode = languageCode;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setMarchantId(int marchantId) {
        this.marchantId = marchantId;
    }

    public void setMerchantTransactionId(String merchantTransactionId) {
        this.merchantTransactionId = merchantTransactionId;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }

    public void setRequestRemarks(String requestRemarks) {
        this.requestRemarks = requestRemarks;
    }

    public void setRetryFlag(int retryFlag) {
        this.retryFlag = retryFlag;
    }

    /**
     * Stored exactly as passed, with no trimming or checks.
     */
    public void setSubMerchantId(String subMerchantId) {
        this.subMerchantId = subMerchantId;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    /**
     * The transaction type is free text, and this setter accepts any value, null included.
     */
    public void setTransactionType(String transactionType) {
        this.transactionType = transactionType;
    }
}
