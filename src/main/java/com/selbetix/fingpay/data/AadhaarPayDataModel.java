/*
 * Mutable holder for one request's inputs: the P2CardnumberORUID and CaptureResponse objects,
 * merchant and transaction identifiers, amount, mobile number, remarks, retry flag, timestamp and
 * location. Each field is read and written only through a plain getter and setter pair, with no
 * checks, copying or derived values. Whatever a caller stores is what later readers get.
 */
package com.selbetix.fingpay.data;

public class AadhaarPayDataModel {

    /**
     * Object and String fields start as null and stay null until set; nothing in this class fills
     * them.
     */
    private P2CardnumberORUID cardnumberORUID = null;
    private CaptureResponse captureResponse = null;
    private String deviceTransactionId = null;
    /**
     * Primitive int, so it reads as 0 until setMarchantId is called. An unset id cannot be told
     * apart from a stored 0.
     */
    private int marchantId;
    private String languageCode = null;
    private String merchantTransactionId = null;
    private String mobileNumber = null;
    private String paymentType = null;
    private String requestRemarks = null;
    private int retryFlag;
    private String timestamp = null;
    /**
     * The amount is kept as a double. The setter stores the value passed in, with no rounding to
     * currency units.
     */
    private double transactionAmount;
    private String transactionType = null;

    /**
     * Coordinates default to 0.0 and are only as precise as the doubles handed to the setters.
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

    public String getTimestamp() {
        return this.timestamp;
    }

    public double getTransactionAmount() {
        return this.transactionAmount;
    }

    public String getTransactionType() {
        return this.transactionType;
    }

    /**
     * Stores the reference itself, so later changes to that CaptureResponse are seen through this
     * model.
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

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public void setTransactionAmount(double transactionAmount) {
        this.transactionAmount = transactionAmount;
    }

    public void setTransactionType(String transactionType) {
        this.transactionType = transactionType;
    }
}
