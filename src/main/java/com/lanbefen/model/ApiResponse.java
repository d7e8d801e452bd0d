package com.lanbefen.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Envelope of every server reply: a Status text, the AES payload, and the token that the callers
 * keep in AppState.currentPage. The callers read the payload under four names (getBody,
 * getMessage, getData, getResult); they are one value, sent under "Body". ImageUploader also reads
 * "Url", and userContent.Validator reads "Error".
 */
public class ApiResponse {

    @Expose
    @SerializedName("Status")
    private String status;
    @Expose
    @SerializedName(value = "Body", alternate = {"Message", "Data", "Result"})
    private String body;
    @Expose
    @SerializedName(value = "TransactionToken", alternate = {"CurrentPage"})
    private String transactionToken;
    @Expose
    @SerializedName("Url")
    private String url;
    @Expose
    @SerializedName("Error")
    private String error;

    public String getStatus() {
        return status;
    }

    public String getBody() {
        return body;
    }

    public String getMessage() {
        return body;
    }

    public String getData() {
        return body;
    }

    public String getResult() {
        return body;
    }

    public String getTransactionToken() {
        return transactionToken;
    }

    public String getCurrentPage() {
        return transactionToken;
    }

    public String getUrl() {
        return url;
    }

    public String getError() {
        return error;
    }
}
