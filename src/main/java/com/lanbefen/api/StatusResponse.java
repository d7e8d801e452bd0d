package com.lanbefen.api;

/**
 * Pairs a Body string with a Status string; only getters are declared.
 */
public class StatusResponse {

    @c.a.a.x.a_2
    @c.a.a.x.c_2("Body")
    private String body;
    @c.a.a.x.a_2
    @c.a.a.x.c_2("Status")
    private String status;

    public String getBody() {
        return body;
    }

    public String getStatus() {
        return status;
    }

}
