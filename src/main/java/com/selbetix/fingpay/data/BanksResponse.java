package com.selbetix.fingpay.data;

import java.util.List;

/**
 * Server reply to the bank list request. Gson fills data with an ArrayList.
 */
public class BanksResponse {

    private boolean status;
    private String message;
    private List<BankDetailsMasterDataModel> data;
    private long statusCode;

    public List<BankDetailsMasterDataModel> getData() {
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
        return "BanksResponse{" + "status=" + status + ", message='" + message +
                '\'' + ", data=" + data + ", statusCode=" + statusCode + '}';
    }
}
