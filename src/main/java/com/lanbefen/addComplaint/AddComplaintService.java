package com.lanbefen.addComplaint;

/**
 * Listener of the "AddComplaint" call of ServiceCaller (complaint form). handleSuccess gets the encrypted SUCCESS
 * body, handleFailure the encrypted FAILURE body, showMessage plain text, and onRequestFinished
 * runs when the call has ended, before any of the others.
 */
public interface AddComplaintService {
    void handleSuccess(String encryptedResponse);

    void handleFailure(String encryptedResponse);

    void onRequestFinished();

    void showMessage(String message);
}
