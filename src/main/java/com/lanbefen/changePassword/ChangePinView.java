package com.lanbefen.changePassword;

/**
 * Screen side of a password or PIN change (ChangePasswordActivity, ChangeInitialPassword,
 * ChangePinActivity). As in ServiceCaller, showLoader() is called when the reply arrives and hides
 * the spinner, and hideLoader() is called when the request starts and shows it.
 */
public interface ChangePinView {
    String getOldPin();

    String getNewPin();

    String getConfirmPin();

    /** The user name for the initial password change (null on the other screens). */
    String getMobileNumber();

    void showOldPinRequired();

    void showNewPinRequired();

    void showPasswordFormatError();

    void showConfirmPinRequired();

    /** All fields are valid: the screen asks the user to confirm. */
    void onValidationPassed();

    void showLoader();

    void hideLoader();

    void showMessage(String message);

    void onChangeSuccess(String message);

    void onChangeCompleted();
}
