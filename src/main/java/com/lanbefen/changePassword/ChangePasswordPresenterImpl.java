package com.lanbefen.changePassword;

import com.lanbefen.api.ServiceCaller;
import com.lanbefen.crypto.AesCipher;
import com.lanbefen.crypto.UserDataEncryptor;
import com.lanbefen.logging.Validator;

import org.json.JSONObject;

/**
 * Validates the three fields of a password (or PIN) change and sends it through ServiceCaller.
 * Requests, AES-encrypted JSON with the encrypted user data as Keydata:
 * "ChangePassword" {"OldPassword","NewPassword"}, "ChangeInitialPassword"
 * {"UserName","OldPassword","NewPassword"} and "ChangePin" {"OldPin","NewPin"}.
 * The reply text (encrypted) is shown as success or as an error.
 */
public class ChangePasswordPresenterImpl implements ChangePasswordPresenter {
    /** 8 to 20 characters with at least one letter and one digit. */
    static final String PASSWORD_PATTERN = "^(?=.*[A-Za-z])(?=.*\\d).{8,20}$";
    static final String MISMATCH = "New and confirm password should be same";
    static final String PIN_MISMATCH = "New and confirm PIN should be same";

    Validator logger = new Validator();
    ChangePinView view;
    /** When true (ChangePinActivity) the new value is a PIN and the password pattern is not checked. */
    boolean pin;

    public ChangePasswordPresenterImpl(ChangePinView view) {
        this(view, false);
    }

    public ChangePasswordPresenterImpl(ChangePinView view, boolean pin) {
        this.view = view;
        this.pin = pin;
    }

    /**
     * Stops at the first failing check: old value empty, new value empty, new password not
     * matching PASSWORD_PATTERN, confirm value empty, confirm value different from the new one.
     */
    @Override
    public void validateAndSubmit() {
        if (view.getOldPin().trim().isEmpty()) {
            view.showOldPinRequired();
        } else if (view.getNewPin().isEmpty()) {
            view.showNewPinRequired();
        } else if (!pin && !view.getNewPin().matches(PASSWORD_PATTERN)) {
            view.showPasswordFormatError();
        } else if (view.getConfirmPin().trim().isEmpty()) {
            view.showConfirmPinRequired();
        } else if (!view.getConfirmPin().trim().equals(view.getNewPin())) {
            view.showMessage(pin ? PIN_MISMATCH : MISMATCH);
        } else {
            view.onValidationPassed();
        }
    }

    @Override
    public void changePassword() {
        send("ChangePassword", "OldPassword", "NewPassword", null);
    }

    @Override
    public void changeInitialPassword() {
        send("ChangeInitialPassword", "OldPassword", "NewPassword", view.getMobileNumber());
    }

    @Override
    public void changePin() {
        send("ChangePin", "OldPin", "NewPin", null);
    }

    private void send(String action, String oldKey, String newKey, String userName) {
        AesCipher cipher = new AesCipher();
        JSONObject input = new JSONObject();
        try {
            if (userName != null) {
                input.put("UserName", userName);
            }
            input.put(oldKey, view.getOldPin());
            input.put(newKey, view.getNewPin());
            String request = cipher.encrypt(input.toString());
            view.hideLoader();
            ServiceCaller serviceCaller = new ServiceCaller();
            serviceCaller.changePasswordService = this;
            serviceCaller.callApi(request, new UserDataEncryptor().getEncryptedUserData(), action);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void notifyChangeCompleted() {
        view.onChangeCompleted();
    }

    @Override
    public void showLoader() {
        view.showLoader();
    }

    @Override
    public void showMessage(String message) {
        view.showMessage(message);
    }

    @Override
    public void handleChangeResponse(String response) {
        try {
            String message = new AesCipher().decrypt(response);
            logger.validate("Change response", message);
            view.onChangeSuccess(message);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void handleChangeFailure(String response) {
        try {
            view.showMessage(new AesCipher().decrypt(response));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
