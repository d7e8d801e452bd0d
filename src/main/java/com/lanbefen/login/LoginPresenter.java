package com.lanbefen.login;

/**
 * The listener of the Login, LoginWithOTP, ForgotPassword and ForgotPasswordSubmitOTP actions.
 * ServiceCaller routes each outcome to one method; the bodies are AES/Base64 text.
 */
public interface LoginPresenter {
    /** A login or forgot-password request has finished: hide the progress. */
    void detach();

    /** A plain message: a status text, Messages.serverError or Messages.internetUnavailable. */
    void requestOtp(String message);

    /** Login SUCCESS: the encrypted user details. */
    void fetchUserDetails(String response);

    /** Login FAILURE: the encrypted reason. */
    void loadAccounts(String response);

    /** ForgotPassword SUCCESS: the OTP was sent; the encrypted text says so. */
    void changePasswordRequest(String response);

    /** ForgotPassword FAILURE: the encrypted reason. */
    void logoutUser(String response);

    /** ForgotPasswordSubmitOTP SUCCESS: the password was reset; the encrypted text says so. */
    void checkVersion(String response);

    /** ForgotPasswordSubmitOTP FAILURE: the encrypted reason. */
    void saveAccounts(String response);
}
