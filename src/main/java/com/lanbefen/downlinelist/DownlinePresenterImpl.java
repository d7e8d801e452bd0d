/*
 * Fetches the downline list through ServiceCaller and turns encrypted replies into updates on a
 * DownlineView. fetchDownlines sends the encrypted user data under the "DownLineList" name, after
 * registering this presenter on the caller. handleDownlineList and showParsedMessage take
 * encrypted text, decrypt it with AesCipher, and pass a member list or a message to the view.
 */
package com.lanbefen.downlinelist;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import com.lanbefen.api.ServiceCaller;
import com.lanbefen.crypto.AesCipher;
import com.lanbefen.crypto.UserDataEncryptor;
import com.lanbefen.model.Member;
import com.lanbefen.userContent.Messages;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class DownlinePresenterImpl implements DownlinePresenter {

    DownlineView view;

    public DownlinePresenterImpl(DownlineView view) {
        this.view = view;
    }

    @Override
    public void showProgress() {
        view.showProgress();
    }

    @Override
    public void showMessage(String msg) {
        view.showMessage(msg);
    }

    @Override
    public void fetchDownlines() {
        String userData=new UserDataEncryptor().getEncryptedUserData();
        ServiceCaller caller = new ServiceCaller();
        // Gives the caller this presenter as its downline handler before the call is made.
        caller.downlineListService = this;
        caller.callApi("", userData, "DownLineList");
        hideProgress();
    }

    @Override
    public void showParsedMessage(String msg) {
        AesCipher cipher = new AesCipher();
        try {
            // If decryption fails, the error is only printed and no message reaches the user.
            showMessage(cipher.decrypt(msg));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void hideProgress() {
        view.hideProgress();
    }

    /**
     * Decrypts the data and parses it as a JSON array of Member. A failed decrypt or parse is
     * shown as serverError; a null result leaves the view unchanged.
     */
    @Override
    public void handleDownlineList(String data) {
        AesCipher cipher = new AesCipher();
        Gson gson = new Gson();

        try {
            String response = cipher.decrypt(data);
            // The anonymous TypeToken subclass keeps the generic type ArrayList<Member> at
            // runtime, so Gson builds Member objects and not plain maps.
            Type type =  new TypeToken<ArrayList<Member>>(){}.getType();
            ArrayList<Member> memberRecordList =  gson.fromJson(response, type);

            if(memberRecordList!=null){ view.showDownlines(memberRecordList); }

        } catch (Exception e) {
            e.printStackTrace();
            showMessage(Messages.serverError);
        }

    }
}
