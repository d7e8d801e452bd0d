package com.selbetix.fingpay.data;

/**
 * Server reply to an Aadhaar Pay, cash withdrawal or cash deposit: a success flag, a message, the transaction details and a status code (10006 means the session has expired).
 */
public class TransactionResponse {

    private boolean status;
    private String message;
    private TransactionPrintModel data;
    private long statusCode;

    public TransactionPrintModel getData() {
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
        return "TransactionResponse{" + "status=" + status + ", message='" + message +
                '\'' + ", data=" + data + ", statusCode=" + statusCode + '}';
    }
}
