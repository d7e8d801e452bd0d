/*
 * Drives the activation screen. It validates the values read from the view, builds and encrypts a
 * JSON payload, and sends it, or a state-list request, through ServiceCaller with itself
 * registered to receive the reply. Replies are decrypted with AesCipher. The state list is parsed
 * by Gson into StateItem objects for the view's dropdown, and the activation reply text is handed
 * to showFailureMessage. Exceptions are printed, and only a failure to decrypt the activation
 * reply is also reported to the view.
 */
package com.lanbefen.activation;

import android.text.TextUtils;
import android.util.Patterns;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import com.lanbefen.api.ServiceCaller;
import com.lanbefen.crypto.AesCipher;
import com.lanbefen.crypto.UserDataEncryptor;
import com.lanbefen.logging.Validator;
import com.lanbefen.model.StateItem;
import com.lanbefen.userContent.Messages;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class ActivationPresenter implements ActivationPresenterContract {

    ActivationView view;
    Validator logger = new Validator();
    public ActivationPresenter(ActivationView activationView) {
        view = activationView;
    }

    @Override
    public void onViewHidden() {
        view.hideLoading();
    }

    @Override
    public void onActivationError(String s) {
        view.showErrorMessage(s);
    }

    @Override
    public void submitActivation(String nameRaw, String mobileNo, String address, String parentId, String services, String name) {
        String jsonString = "";
        AesCipher cipher = new AesCipher();
        JSONObject payload = new JSONObject();
        try {
            payload.put("Name", nameRaw);
            payload.put("ShopeName", view.getShopName());
            payload.put("MobileNo", mobileNo);
            payload.put("Address", address);
            payload.put("EmailId", view.getEmail());
            payload.put("PanNo", "");
            payload.put("Adhar", "");
            payload.put("Gst", "0000");
            payload.put("ParentID", parentId);
            payload.put("StateID", String.valueOf(view.getStateId()));
            payload.put("Services",services);
            payload.put("UserName", name);
            payload.put("DateOfBirth", "");
            payload.put("RechargePin", "1234");
            payload.put("UserTypeID", view.getUserType());
            jsonString = cipher.encrypt(payload.toString());
            // An empty encryption result means nothing is sent.
            if (!jsonString.equals("")){
                ServiceCaller caller = new ServiceCaller();
                // Registers this presenter so that ServiceCaller can deliver the reply to it.
                caller.userActivationService = this;

                UserDataEncryptor userDataEncryptor = new UserDataEncryptor();
                caller.callApi(jsonString, userDataEncryptor.getEncryptedUserData(), "UserActivation");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void fetchStates() {
        UserDataEncryptor userDataEncryptor = new UserDataEncryptor();
        String encryptedUserData = userDataEncryptor.getEncryptedUserData();
        ServiceCaller caller = new ServiceCaller();
        caller.userActivationService = this;

        // The state list request sends an empty body with only the encrypted user data.
        caller.callApi("", encryptedUserData,"StateList");
    }

    @Override
    public void logStateResponse(String response) {
        AesCipher cipher = new AesCipher();
        String decryptedString = "";
        try {
            logger.validate("State List Response", response);
            decryptedString = cipher.decrypt(response);
            logger.validate("State List Response", decryptedString);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The confirm dialog appears only when validateInputs passes, and the submission itself starts
     * from that dialog.
     */
    @Override
    public void confirmSubmit() {
        if (!validateInputs()){
            return;
        }

        view.showConfirmDialog();
    }

    @Override
    public void onActivationResponse(String body) {
        AesCipher cipher = new AesCipher();
        logger.validate("bodyText : ", body);
        try {
            String string = cipher.decrypt(body);
            logger.validate("Decrypted body", string);
            view.showFailureMessage(string);
        } catch (Exception e) {
            e.printStackTrace();
            view.hideLoading();
            view.showErrorMessage(Messages.unableToReceive);
        }

    }

    @Override
    public void onStateListResponse(String response) {
        AesCipher cipher = new AesCipher();
        try {
            logger.validate("State List Response", response);
            String str = cipher.decrypt(response);
            logger.validate("State List Response", str);
            // A null or empty decrypted list leaves the dropdown unchanged.
            if(str == null || str.isEmpty()){
                return;
            }
            ArrayList<StateItem> states = new Gson().fromJson(str, new TypeToken<ArrayList<StateItem>>(){}.getType());
            view.showStateList(states);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Checks the fields in a fixed order: name, shop name, address, mobile, state, email. It stops
     * at the first failure, so only one field error shows at a time. The mobile number only has to
     * be exactly 10 characters after trimming, with no digit check. For example, "98765 4321"
     * passes.
     */
    public boolean validateInputs() {
        if (view.getName().trim().isEmpty() || view.getName().trim().length() <= 0){
            view.showNameError();
            return false;
        }else if(view.getShopName().trim().isEmpty() || view.getShopName().trim().length() <= 0){
            view.showShopNameError();
            return false;
        }else if (view.getAddress().trim().isEmpty() || view.getAddress().trim().length() <= 0){
           view.showAddressError();
            return false;
        }else if (view.getMobileNo().trim().isEmpty() || view.getMobileNo().trim().length() <= 0){
            view.showMobileError();
            return false;
        }else if (view.getMobileNo().length() != 10){
            view.showMobileError();
            return false;

        }else if (view.getStateId() <= 0){
            view.showStateError();
            return false;
        }else if(view.getEmail().trim().isEmpty() || view.getEmail().trim().length() <= 0){
            view.showEmailError();
            return false;
        }else if (!isValidEmail(view.getEmail().trim())){
            view.showInvalidEmailError();
            return false;
        }

        return true;
    }
    /**
     * Valid means non-empty and fully matching Android's Patterns.EMAIL_ADDRESS.
     */
    boolean isValidEmail(String target) {
        return (!TextUtils.isEmpty(target) && Patterns.EMAIL_ADDRESS.matcher(target).matches());
    }
}
