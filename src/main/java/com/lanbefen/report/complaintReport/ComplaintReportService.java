package com.lanbefen.report.complaintReport;

/**
 * Listener of the "ViewComplaint" call of ServiceCaller (complaint report). handleSuccess gets the encrypted SUCCESS
 * body, handleFailure the encrypted FAILURE body, showMessage plain text, and onRequestFinished
 * runs when the call has ended, before any of the others.
 */
public interface ComplaintReportService {
    void handleSuccess(String encryptedResponse);

    void handleFailure(String encryptedResponse);

    void onRequestFinished();

    void showMessage(String message);
}
