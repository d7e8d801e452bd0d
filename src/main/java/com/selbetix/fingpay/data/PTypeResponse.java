/*
 * Wraps one reply as a boolean status, a message, a DeviceConstantDataModel payload and a numeric
 * statusCode. The class does not keep the boolean and the numeric code consistent, so either can
 * be set without the other.
 */
package com.selbetix.fingpay.data;

public class PTypeResponse {
    private boolean status;
    private String message;
    private DeviceConstantDataModel data;
    /**
     * The code is held as a long. After the no-arg constructor it is 0.
     */
    private long statusCode;

    /**
     * With this constructor, status is false, statusCode is 0, and message and data are null.
     */
    public PTypeResponse() {
    }

    public PTypeResponse(boolean status, String message, DeviceConstantDataModel data, long statusCode) {
        this.status = status;
        this.message = message;
        this.data = data;
        this.statusCode = statusCode;
    }

    public DeviceConstantDataModel getData() {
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

    public void setData(DeviceConstantDataModel data) {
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

    /**
     * The payload is printed through its own toString, and a null payload prints as null without
     * quotes.
     */
    @Override
    public String toString() {
        return "PTypeResponse{" +
                "status=" + status +
                ", message='" + message + '\'' +
                ", data=" + data +
                ", statusCode=" + statusCode +
                '}';
    }
}
