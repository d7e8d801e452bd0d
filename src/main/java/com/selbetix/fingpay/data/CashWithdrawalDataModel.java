/*
 * A mutable holder for the fields of one cash-withdrawal request, with a matching getter and
 * setter for each field and no other logic. Nothing is validated or derived: whatever a caller
 * sets is returned unchanged. Fields that are never set keep Java defaults, which is null for
 * objects and 0 for the numeric ones.
 */
package com.selbetix.fingpay.data;

public class CashWithdrawalDataModel {
    private CaptureResponse captureResponse;
    private P2CardnumberORUID cardnumberORUID;
    /**
     * Device and merchant transaction ids are free strings, and no format or uniqueness is
     * enforced here.
     */
    private String deviceTransactionId;
    private String languageCode;
    /**
     * Latitude and longitude default to 0.0 when never set, and that cannot be told apart from a
     * real zero coordinate.
     */
    private double latitude;
    private double longitude;
    /**
     * Spelled marchantId in both accessors, and an unset value reads as 0.
     */
    private int marchantId;
    private String mobileNumber;
    private String subMerchantId;
    private String paymentType;
    private String requestRemarks;
    private String timestamp;
    /**
     * Stored as a double with no rounding or range check, so negative or fractional values pass
     * through as given.
     */
    private double transactionAmount;
    private String transactionType;
    /**
     * An int that reads as 0 until setRetryFlag is called.
     */
    private int retryFlag;
    private String merchantTransactionId;

    public CaptureResponse getCaptureResponse() {
        return captureResponse;
    }

    public P2CardnumberORUID getCardnumberORUID() {
        return cardnumberORUID;
    }

    public String getDeviceTransactionId() {
        return deviceTransactionId;
    }

    public String getLanguageCode() {
        return languageCode;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public int getMarchantId() {
        return marchantId;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public String getPaymentType() {
        return paymentType;
    }

    public String getRequestRemarks() {
        return requestRemarks;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public double getTransactionAmount() {
        return transactionAmount;
    }

    public String getTransactionType() {
        return transactionType;
    }

    public String getSubMerchantId() {
        return subMerchantId;
    }

    /**
     * Keeps the caller's CaptureResponse reference rather than a copy, so later changes to that
     * object are visible through getCaptureResponse.
     */
    public void setCaptureResponse(CaptureResponse captureResponse) {
        this.captureResponse = captureResponse;
    }

    /**
     * Like setCaptureResponse, this stores the given reference, and passing null clears it.
     */
    public void setCardnumberORUID(P2CardnumberORUID cardnumberORUID) {
        this.cardnumberORUID = cardnumberORUID;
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

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }

    public void setRequestRemarks(String requestRemarks) {
        this.requestRemarks = requestRemarks;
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

    public void setSubMerchantId(String subMerchantId) {
        this.subMerchantId = subMerchantId;
    }

    public int getRetryFlag() {
        return retryFlag;
    }

    public void setRetryFlag(int retryFlag) {
        this.retryFlag = retryFlag;
    }

    public String getMerchantTransactionId() {
        return merchantTransactionId;
    }

    public void setMerchantTransactionId(String merchantTransactionId) {
        this.merchantTransactionId = merchantTransactionId;
    }
}
