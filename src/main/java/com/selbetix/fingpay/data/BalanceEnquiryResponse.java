package com.selbetix.fingpay.data;

/**
 * Server reply to a balance enquiry: a success flag, a message, the balance and RRN, and a status code (10006 means the session has expired).
 */
public class BalanceEnquiryResponse {

    private boolean status;
    private String message;
    private BalanceInquiryResponseModel data;
    private long statusCode;

    public BalanceInquiryResponseModel getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public long getStatusCode() {
        return statusCode;
    }

    public boolean isStatus() {
        return status;
    }

    @Override
    public String toString() {
        return "BalanceEnquiryResponse{" + "status=" + status + ", message='" + message +
                '\'' + ", data=" + data + ", statusCode=" + statusCode + '}';
    }
}
