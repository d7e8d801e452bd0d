package com.selbetix.fingpay.data;

import java.util.List;

/**
 * Server reply to the UPI history request. Gson fills data with an ArrayList.
 */
public class UpiHistoryResponse {

    private boolean status;
    private String message;
    private List<UPITransactionHistoryData> data;

    public List<UPITransactionHistoryData> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public boolean isStatus() {
        return status;
    }
}
