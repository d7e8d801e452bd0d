package com.lanbefen.api.reverse;

/**
 * Outcomes of the reverse request calls that reach a listener without their own routing method:
 * a transport or status error as text, the encrypted accept reply, and an encrypted error.
 */
public interface ApiResponseCallback {
    void onRequestFailure(String message);

    void onReportResponse(String response);

    void onResponseError(String response);
}
