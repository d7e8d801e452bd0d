package com.lanbefen.freeUserRegistration;

/**
 * The listener of the FreeUserRegistration action in ServiceCaller. handleResponse gets the
 * encrypted body of both SUCCESS and FAILURE replies.
 */
public interface FreeUserRegistrationService {
    void onRequestFinished();

    void showMessage(String message);

    void handleResponse(String response);
}
