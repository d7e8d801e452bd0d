package com.selbetix.fingpay.data;

/**
 * Server reply to the merchant login: a success flag, a message and the merchant's master and permission data.
 */
public class MerchantRegistrationResponse {

    private boolean status;
    private String message;
    private MerchantLoginData data;

    public MerchantLoginData getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public boolean isStatus() {
        return status;
    }
}
