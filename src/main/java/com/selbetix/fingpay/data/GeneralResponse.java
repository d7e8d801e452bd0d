package com.selbetix.fingpay.data;

/**
 * Reply that carries only a success flag and a message, as the session check sends it.
 */
public class GeneralResponse {

    private boolean status;
    private String message;

    public String getMessage() {
        return message;
    }

    public boolean isStatus() {
        return status;
    }
}
