/*
 * Presenter for the change-mobile-number screen: it checks the view's inputs, asks for
 * confirmation, then sends the new number as a JSON request encrypted with AesCipher and passes
 * the decrypted reply back to the view. validateAndSubmit runs first and opens the confirm dialog
 * only when isInputValid passes; the dialog's Yes then triggers submitChange. onSuccessResponse
 * and onFailureResponse each decrypt the server reply with a new AesCipher and hand the text to
 * view.showSuccess or view.showError.
 */
package com.lanbefen.changeMobileNumber;

import com.google.gson.Gson;

import com.lanbefen.api.ServiceCaller;
import com.lanbefen.crypto.AesCipher;
import com.lanbefen.crypto.UserDataEncryptor;
import com.lanbefen.logging.Validator;

import org.json.JSONException;
import org.json.JSONObject;

public class ChangeMobileNumberPresenterImpl implements ChangeMobileNumberPresenter {
    Validator logger = new Validator();
    ChangeMobileNumberView view;

    /**
     * constructor of ChangeMobileNumberPresenterImpl(view)
     *
     * @param view-->variable of ChangeMobileNumberView
     */
    public ChangeMobileNumberPresenterImpl(ChangeMobileNumberView view) {
        this.view = view;
    }

    /**
     * submitChange()-->submit a new mobile number
     */
    @Override
    public void submitChange() {
        // User data is encrypted separately and sent to callApi alongside the encrypted request
        // body.
        UserDataEncryptor userDataEncryptor = new UserDataEncryptor();
        String encryptedUserData = userDataEncryptor.getEncryptedUserData();
        AesCipher cipher = new AesCipher();

        JSONObject input = new JSONObject();

        try {
            // The body carries a single MobileNo key holding the trimmed new number; the old
            // number is not sent.
            input.put("MobileNo", view.getNewNumber());
            String requesJson = cipher.encrypt(input.toString());

            logger.validate("encrypted String", requesJson);

            ServiceCaller serviceCaller = new ServiceCaller();
            // The caller is given this presenter on its changeMobileNumberService field before
            // callApi runs; ChangeMobileNo names the operation.
            serviceCaller.changeMobileNumberService = this;
            serviceCaller.callApi(requesJson, encryptedUserData, "ChangeMobileNo");
            // The loader is shown only after callApi returns without throwing; if any step throws,
            // the exception is printed and the loader is not shown.
            showLoading();

        } catch (JSONException e) {
            e.printStackTrace();
        }catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * hideLoading()-->hide loading screen
     */
    @Override
    public void hideLoading() {
        view.hideLoading();
    }

    /**
     * showError()-->show error message
     */
    @Override
    public void showError(String errorMessage) {
        view.showError(errorMessage);

    }

    /**
     * validateAndSubmit()-->validate input and ask for confirmation
     */
    @Override
    public void validateAndSubmit() {
        if (isInputValid()) {
            view.showConfirmDialog();
        }
    }

    /**
     * onFailureResponse()-->receive the error response
     */
    @Override
    public void onFailureResponse(String response) {
        AesCipher cipher = new AesCipher();
        String decryptedString = "";
        try {
            // The reply is decrypted first. If decrypt throws, the catch shows decryptedString
            // with the value it had before the try, since the assignment never completed.
            decryptedString = cipher.decrypt(response);

            view.showError(decryptedString);
            logger.validate("ChangePasswordFailureResponse", decryptedString.toString());
        } catch (Exception e) {
            view.showError(decryptedString.toString());
        }
    }

    /**
     * showLoading()-->show loading screen
     */
    public void showLoading() {
        view.showLoading();
    }

    /**
     * onSuccessResponse()-->receive the success response
     */
    @Override
    public void onSuccessResponse(String encryptedResponse) {
        AesCipher cipher = new AesCipher();

        String decryptedString = "";
        new Gson();
        try {
            decryptedString = cipher.decrypt(encryptedResponse);

            view.showSuccess(decryptedString);

        } catch (Exception e) {
            view.showError(decryptedString.toString());
        }

    }

    /**
     * isInputValid()-->validate inputs
     */
    public boolean isInputValid() {
        // Checks run in order and stop at the first failure: old number present, new number at
        // least 10 characters, confirm number at least 10 characters, then exact equality. For
        // example, new 9876543210 with confirm 987654321 fails at the confirm length check before
        // equality is tried.
        if (view.getOldNumber().isEmpty()) {
            logger.validate("old no", view.getOldNumber());
            view.showOldNumberError();
            return false;
        }else if (view.getNewNumber().isEmpty()||view.getNewNumber().length()<10) {
            view.showNewNumberError();
            return false;

        } else if (view.getConfirmNumber().isEmpty()||view.getConfirmNumber().length()<10) {
            view.showConfirmNumberError();
            return false;

        }
        else if (!view.getConfirmNumber().equals(view.getNewNumber())) {
            view.showError("New and confirm mobile number should be same");
            return false;

        }

        return true;
    }
}
