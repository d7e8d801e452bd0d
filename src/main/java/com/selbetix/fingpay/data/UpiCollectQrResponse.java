/*
 * Wraps one reply as a status flag, a message, a numeric status code and a data payload, built
 * either through the full constructor or through setters. Nothing ties the boolean status to
 * statusCode, so each must be set on its own. A no-argument instance starts with false, null, null
 * and 0.
 */
package com.selbetix.fingpay.data;

public class UpiCollectQrResponse {
    private  boolean status         ;
    private  String  message        ;
    private  UPICollectQrPayResponseData data           ;
    /**
     * A long, so any numeric code fits; no set of allowed codes is enforced here.
     */
    private  long    statusCode     ;

    public UpiCollectQrResponse(){

    }
    public UpiCollectQrResponse(boolean status, String message, UPICollectQrPayResponseData data, long statusCode) {
        this.status = status;
        this.message = message;
        this.data = data;
        this.statusCode = statusCode;
    }

    public UPICollectQrPayResponseData getData() {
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

    public void setData(UPICollectQrPayResponseData data) {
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
        // data is concatenated through its own toString, and a null payload prints as data=null.
        return "UpiCollectQrResponse{" +
                "status=" + status +
                ", message='" + message + '\'' +
                ", data=" + data +
                ", statusCode=" + statusCode +
                '}';
    }
}
