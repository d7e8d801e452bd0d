/*
 * Fetches the transaction list and passes the decoded result to the view. loadTransactions
 * encrypts the user data, registers this presenter on a new ServiceCaller as
 * lastTransactionService and calls the "LastTransaction" service. parseTransactions decrypts an
 * encrypted response, reads it as a JSON list and hands it to the view, while showError routes
 * messages to the view's alert.
 */
package com.lanbefen.report.lasttransaction;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import com.lanbefen.api.ServiceCaller;
import com.lanbefen.crypto.AesCipher;
import com.lanbefen.crypto.UserDataEncryptor;
import com.lanbefen.model.TransactionItem;
import com.lanbefen.userContent.Messages;

import java.util.ArrayList;

public class LastTransactionPresenterImpl implements LastTransactionPresenter {

    LastTransactionView view;
    public LastTransactionPresenterImpl (LastTransactionView view){
        // The view is held for the presenter's whole lifetime; detach does nothing.
        this.view = view;
    }
    @Override
    public void detach() {

    }

    @Override
    public void showError(String message) {
        view.showMessage(message);
    }

    @Override
    public void loadTransactions() {
        String mersData = new UserDataEncryptor().getEncryptedUserData();
        ServiceCaller apiCaller = new ServiceCaller();
        // Assigned before callApi, since the caller has no other reference to this presenter.
        apiCaller.lastTransactionService=this;
        apiCaller.callApi("", mersData,"LastTransaction");
        onRequestFinished();
    }


    public void onRequestFinished (){

    }
    /**
     * Expects the decrypted text to be a JSON array of TransactionItem. If Gson returns null, for
     * example on empty text, nothing reaches the view. Decrypt and parse exceptions are printed
     * and reported to the view as a message.
     */
    @Override
    public void parseTransactions(String encryptedResponse) {
        AesCipher cipher = new AesCipher();
        Gson gson = new Gson();

        try {
            String resData = cipher.decrypt(encryptedResponse);
            // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
            // TransactionItem objects instead of untyped maps.
            java.lang.reflect.Type itmtype = new TypeToken<ArrayList<TransactionItem>>() {}.getType();
            ArrayList<TransactionItem> items = gson.fromJson(resData,itmtype);
            if(items == null){
                return;
            }

            view.showRechargeRecords(items);
        } catch (Exception e) {
            e.printStackTrace();
            showError(Messages.unableToReceive);
        }
    }

    @Override
    public void logRequest(String response) {
        AesCipher cipher = new AesCipher();
        try {
            String resData = cipher.decrypt(response);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
