package com.lanbefen.changePassword;

/**
 * Checks and sends a password or PIN change. The screens call the first five methods;
 * ServiceCaller reports the actions "ChangePassword", "ChangeInitialPassword" and "ChangePin"
 * through the last four (the bodies are encrypted).
 */
public interface ChangePasswordPresenter {
    void validateAndSubmit();

    void changePassword();

    void changeInitialPassword();

    void changePin();

    void notifyChangeCompleted();

    void showLoader();

    void showMessage(String message);

    void handleChangeResponse(String response);

    void handleChangeFailure(String response);
}
