/*
 * Sends the two requests behind the commission screen and routes their replies to the view.
 * loadCommissions fetches the member list through CommissionRequest, whose callbacks land in
 * onMembersResponse, onFailureResponse or showMessage. requestCommissions encrypts the chosen
 * member ID and hands it to ServiceCaller with this object set as its commission-structure
 * presenter. loadOrPromptMember sits between a member pick and that fetch.
 */
package com.lanbefen.report.commissionStructure;

import com.google.gson.Gson;

import com.lanbefen.api.ServiceCaller;
import com.lanbefen.crypto.AesCipher;
import com.lanbefen.crypto.UserDataEncryptor;
import com.lanbefen.model.Member;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds encrypted requests for the commission screen and turns decrypted replies into view calls.
 * Exceptions thrown while decrypting or parsing are only printed, and the view gets no call,
 * except for commission replies, where the view is shown an error.
 */
public class CommissionPresenterImpl implements CommissionPresenter {

    /**
     * The only state; every outcome is reported through this view.
     */
    CommissionView view;
    public CommissionPresenterImpl(CommissionView view){
        this.view = view;
    }


    @Override
    public void loadCommissions() {
        UserDataEncryptor encryptor = new UserDataEncryptor();
        // Both requests send the encrypted user data as their second argument, built fresh for
        // each call.
        String userData = encryptor.getEncryptedUserData();

        CommissionRequest request = new CommissionRequest();
        // The presenter must be set before send, since the request's callbacks call it directly.
        request.presenter = this;
        request.send("",userData);
    }

    public void onMembersResponse(String responseBody) {

        AesCipher aesCipher = new AesCipher();
        Gson g = new Gson();

        try {
            String decryptedData =  aesCipher.decrypt(responseBody);
            // A null or empty decrypted reply is passed to showError as it is, so the toast has no
            // text; a JSON null decodes to a null list and also goes to showError.
            if(decryptedData == null || decryptedData.isEmpty() || decryptedData.length() <= 0 || decryptedData.equals("")){
                view.showError(decryptedData);
            } else {
                ArrayList<Member> memberArrayList =
                        g.fromJson(decryptedData, new com.google.gson.reflect.TypeToken<ArrayList<Member>>() {}.getType());
                if(memberArrayList != null) {
                    view.showMemberSuggestions(memberArrayList);
                }else{
                    view.showError(decryptedData);
                }
            }


        } catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void showMessage(String message) {
        view.showMessage(message);
    }

    @Override
    public void hideLoader() {
        view.hideLoader();
    }

    @Override
    public void requestCommissions() {
        UserDataEncryptor encryptor = new UserDataEncryptor();
        String userData = encryptor.getEncryptedUserData();

        AesCipher aesCipher = new AesCipher();

        JSONObject msgBody = new JSONObject();
        try {
            // Before encryption the body is {"UserID": <member ID>, "ServiceID": "0"}; an empty
            // member ID is stopped only in loadOrPromptMember, not here.
            msgBody.put("UserID",view.getMemberId());
            msgBody.put("ServiceID","0");



            String encryptedString = aesCipher.encrypt(msgBody.toString());
            // An empty encryption result ends the request with an error, which also hides the
            // loader shown by fetchCommissions.
            if(encryptedString.equals("")){
                view.showError("Unable to Fetch/Data");
                return;
            }

            ServiceCaller apiService = new ServiceCaller();
            // This object is the one ServiceCaller is given for the commission-structure call.
            apiService.commissionStructureService = this;
            apiService.callApi(encryptedString,userData,"CommmissionStructure");
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void loadOrPromptMember() {
        // Prompts instead of fetching when no member has been chosen.
        if(view.getMemberId() == null || view.getMemberId().isEmpty() || view.getMemberId().equals("")){
            view.showMemberIdRequired();
        }else{
            view.fetchCommissions();
        }
    }


    public void onFailureResponse(String responseBody) {
        AesCipher aesCipher = new AesCipher();

        try {
            String decryptedData =  aesCipher.decrypt(responseBody);
            // The decrypted failure text becomes the error toast.
            view.showError(decryptedData);
        } catch (Exception e){
            e.printStackTrace();
        }
    }


    @Override
    public void onCommissionsResponse(String responseBody) {
        AesCipher aesCipher = new AesCipher();
        Gson g = new Gson();

        try {
            String decryptedData =  aesCipher.decrypt(responseBody);

            ArrayList<CommissionItem>  commissionItems =  g.fromJson(decryptedData,
                    new com.google.gson.reflect.TypeToken<ArrayList<CommissionItem>>() {}.getType());

            // A null list, such as one decoded from a JSON null, makes no view call.
            if(commissionItems != null) {
                view.showCommissions(commissionItems);
            }


        } catch (Exception e){
            e.printStackTrace();
            // Any decrypt or parse failure shows a fixed error text and hides the loader.
            view.showError("Unable to Fetch/Data");
        }
    }

    @Override
    public void onMessageResponse(String responseBody) {



        AesCipher aesCipher = new AesCipher();

        try {
            String decryptedData =  aesCipher.decrypt(responseBody);
            // Decrypted text goes to the dialog rather than to a toast.
            view.showMessage(decryptedData);


        } catch (Exception e){
            e.printStackTrace();
        }
    }

}
