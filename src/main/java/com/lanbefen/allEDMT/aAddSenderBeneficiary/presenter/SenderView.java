/*
 * Callbacks AddSenderBeneficiaryPresenter uses for sender lookup and for adding, OTP-verifying and
 * removing beneficiaries; each one receives the server's Message or an error string.
 */
package com.lanbefen.allEDMT.aAddSenderBeneficiary.presenter;

public interface SenderView {
    void showError(String errorMessage);

    void showSenderFound(String message);

    void showAddSuccess(String message);

    void showAddFailure(String errorMessage);

    void showVerifyFailure(String errorMessage);

    void showVerifySuccess(String OTPmessage);

    void showRemoveSuccess(String errorMessage);

    void showRemoveFailure(String errorMessage);
}
