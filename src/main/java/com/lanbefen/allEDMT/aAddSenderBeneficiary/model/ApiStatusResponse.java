package com.lanbefen.allEDMT.aAddSenderBeneficiary.model;

import c.a.a.x.a_2;

/**
 * Holds Status and Message only; each is null until set.
 */
public class ApiStatusResponse {

    @c.a.a.x.c_2("Status")
    @a_2
    private String status;

    @c.a.a.x.c_2("Message")
    @a_2
    private String message;

    public String getMessage() {
        return message;
    }

    public String getStatus() {
        return status;
    }
}
