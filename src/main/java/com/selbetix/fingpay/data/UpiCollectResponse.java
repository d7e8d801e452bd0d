/*
 * Bundles the result of a UPI collect call as a boolean flag, a message, a nested
 * UPICollectPayResponseData payload and a numeric code, with accessors and a text form.
 */
package com.selbetix.fingpay.data;

public class UpiCollectResponse {

    private boolean status;
    private String message;
    private UPICollectPayResponseData data;
    /**
     * Kept apart from status, and nothing here keeps the two consistent; the no-arg constructor
     * leaves this 0 and status false.
     */
    private long statusCode;

    public UpiCollectResponse() {
    }

    public UpiCollectResponse(boolean status, String message, UPICollectPayResponseData data, long statusCode) {
        this.status = status;
        this.message = message;
        this.data = data;
        this.statusCode = statusCode;
    }

    public UPICollectPayResponseData getData() {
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

    public void setData(UPICollectPayResponseData data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public void setStatusCode(long statusCode) {
        this.statusCode = statusCode;
    }

    @Override
    public String toString() {
        // The data part is rendered through its own toString, or as null, and is not quoted,
        // unlike message.
        return "UpiCollectResponse{" + "status=" + status + ", message='" + message +
                '\'' + ", data=" + data + ", statusCode=" + statusCode + '}';
    }
}
