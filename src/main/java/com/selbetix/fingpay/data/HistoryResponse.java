package com.selbetix.fingpay.data;

import java.util.List;

/**
 * Server reply to the Aadhaar Pay and AEPS history requests. Gson fills data with an ArrayList.
 */
public class HistoryResponse {

    private boolean status;
    private String message;
    private List<TransactionInfoHistory> data;
    private long statusCode;

    public List<TransactionInfoHistory> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public boolean isStatus() {
        return status;
    }

    @Override
    public String toString() {
        return "HistoryResponse{" + "status=" + status + ", message='" + message +
                '\'' + ", data=" + data + ", statusCode=" + statusCode + '}';
    }
}
