package com.lanbefen.report.searchMobile;

/**
 * Listener of the "SearchNumber" call of ServiceCaller (number search). handleSuccess gets the encrypted SUCCESS
 * body, handleFailure the encrypted FAILURE body, showMessage plain text, and onRequestFinished
 * runs when the call has ended, before any of the others.
 */
public interface SearchMobileService {
    void handleSuccess(String encryptedResponse);

    void handleFailure(String encryptedResponse);

    void onRequestFinished();

    void showMessage(String message);
}
