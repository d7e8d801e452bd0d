/*
 * Carries a merchant identifier and a PIN as two plain strings. They are set through the
 * constructor or the setters and read back unchanged.
 */
package com.selbetix.fingpay.data;

public class MerchantRegistrationData {
    private String merchantId;
    private String merchantPin;

    /**
     * Both fields stay null until they are set.
     */
    public MerchantRegistrationData() {
    }

    public MerchantRegistrationData(String merchantId, String merchantPin) {
        this.merchantId = merchantId;
        this.merchantPin = merchantPin;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public String getMerchantPin() {
        return merchantPin;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public void setMerchantPin(String merchantPin) {
        this.merchantPin = merchantPin;
    }

    /**
     * Prints both fields in single quotes, so a missing value shows as 'null'.
     */
    @Override
    public String toString() {
        return "MerchantRegistrationData{" +
                "merchantId='" + merchantId + '\'' +
                ", merchantPin='" + merchantPin + '\'' +
                '}';
    }
}
