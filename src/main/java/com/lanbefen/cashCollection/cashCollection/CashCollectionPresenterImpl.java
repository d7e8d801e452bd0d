/*
 * Runs the cash collection form logic for the view it is given. It requests the member list,
 * checks the form fields in a fixed order, and sends the collection as an encrypted JSON payload.
 * Each request takes this object as its ApiRequest callback, so replies return through
 * onDownlineLoaded, handleBalanceResponse, onMessage, handleSimpleResponse or onDownlineError.
 * Each of these turns the reply into one call on the view. When decryption or parsing throws
 * inside a callback, the exception is only printed and the view gets no call.
 */
package com.lanbefen.cashCollection.cashCollection;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import com.lanbefen.crypto.AesCipher;
import com.lanbefen.crypto.UserDataEncryptor;
import com.lanbefen.model.Member;
import com.lanbefen.collection.request.ApiCallback;
import com.lanbefen.collection.request.ApiRequest;
import com.lanbefen.userContent.AppState;
import com.lanbefen.userContent.Validator;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every server reply arrives through the ApiCallback methods and, except in onDownlineError, is decrypted
 * before being shown.
 */
public class CashCollectionPresenterImpl implements CashCollectionPresenter, ApiCallback {

    /**
     * This view is set once in the constructor and receives every validation result and reply.
     */
    CashCollectionView view;

    public CashCollectionPresenterImpl(CashCollectionView view) {
        this.view = view;
    }

    @Override
    public void loadMembers() {

        // Only the encrypted user data is sent with this request.
        UserDataEncryptor encryptor = new UserDataEncryptor();
        String payload = encryptor.getEncryptedUserData();

        ApiRequest request = new ApiRequest();
        request.callback = this;
        // The reply comes back in onDownlineLoaded because this object is the callback.
        request.get("", payload);
    }

    @Override
    public void validateAndConfirm() {
        Validator validator = new Validator();

        // The checks run in order: name, name against the placeholder, ID, amount, remark. The
        // first one that fails shows its error and stops, so only one error appears at a time.
        if (!validator.isNonEmpty(view.getMemberName())) {
            view.showMemberError();
            return;
        } else if (view.getMemberName().toLowerCase().equals("Select User".toLowerCase())) {
            view.showMemberError();
            return;
        } else if (!validator.isNonEmpty(view.getMemberId())) {
            view.showMemberError();
            return;
        } else if (!validator.isNonEmpty(view.getAmount())) {
            view.showAmountError();
            return;
        } else if (!validator.isNonEmpty(view.getRemark())) {
            view.showRemarkError();
            return;
        }

        view.showConfirmDialog();
    }

    @Override
    public void submitCollection() {

        UserDataEncryptor encryptor = new UserDataEncryptor();
        String userData = encryptor.getEncryptedUserData();

        AesCipher cipher = new AesCipher();
        JSONObject object = new JSONObject();
        try {
            // Assuming the field values shown, the JSON becomes
            // {"SenderID":…,"ReceiverID":"42","Amount":"150","Remark":"cash"}. Amount and
            // ReceiverID are the view's trimmed strings.
            object.put("SenderID", AppState.currentUserId);
            object.put("ReceiverID", view.getMemberId());
            object.put("Amount", view.getAmount());
            object.put("Remark", view.getRemark());

            String payload = cipher.encrypt(object.toString());

            // An empty encrypt result is reported with a toast, and no request is sent.
            if (payload.equals("")) {
                view.showToast("Unable to fetch/receive data");
                return;
            }

            ApiRequest request = new ApiRequest();
            request.callback = this;
            request.send(payload, userData);
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onMessage(String message) {
        AesCipher cipher = new AesCipher();
        try {
            // The reply is decrypted before the toast. If decryption fails, nothing is shown.
            message = cipher.decrypt(message);
            view.showToast(message);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDownlineLoaded(String response) {
        AesCipher cipher = new AesCipher();
        Gson gson        = new Gson();
        try {
            response = cipher.decrypt(response);
            // The decrypted text is read as a JSON array of Member. Text that is not such an array
            // throws and is only printed.
            ArrayList members = gson.fromJson(response, new TypeToken<ArrayList<Member>>() {
            }.getType());
            // When Gson yields null, the decrypted text itself is shown as a toast instead of the
            // suggestions.
            if(members != null) {
                view.showMembers(members);
            }
            else{
                view.showToast(response);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void handleBalanceResponse(String status) {
        AesCipher cipher = new AesCipher();
        try {
            status = cipher.decrypt(status);
            // Plain-text replies are shown as they are; JSON replies carry Message and Status
            if(!status.toLowerCase().contains("{\"Message\":\"".toLowerCase())) {
                view.showSuccess(status);
            }
            else {
                ApiResponse response = new Gson().fromJson(status, ApiResponse.class);

                // If Status is missing, getStatus returns null and this call throws. The catch
                // below prints the exception, and the view gets no call.
                if(response.getStatus().equalsIgnoreCase("SUCCESS")) {
                    view.showSuccess(response.getMessage());
                }
                else {
                    // A JSON reply whose status is not SUCCESS is shown as an error, leaving
                    // the form as it is.
                    view.showError(response.getMessage());
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void handleSimpleResponse(String message) {
        AesCipher cipher = new AesCipher();
        try {
            message = cipher.decrypt(message);
            // The decrypted text is always shown as an error, which also hides the loader.
            view.showError(message);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDownlineError(String errorMessage) {
        // The view's showError also hides the loader if it was shown.
        view.showError(errorMessage);
    }

}
