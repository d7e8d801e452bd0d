/*
 * Loads the user's bank details and turns the encrypted reply into screen updates. loadBankDetails
 * hands the trimmed encrypted user data to a BankDetailsFetcher with this presenter as callback.
 * The answer arrives in onSuccess, onError or onFailureResponse, which decrypt where needed and
 * call the view.
 */
package com.lanbefen.bankDetails;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import com.lanbefen.bankDetails.model.BankDetailsRecord;
import com.lanbefen.bankDetails.request.BankDetailsCallback;
import com.lanbefen.bankDetails.request.BankDetailsFetcher;
import com.lanbefen.crypto.AesCipher;
import com.lanbefen.crypto.UserDataEncryptor;
import com.lanbefen.userContent.Messages;
import com.lanbefen.userContent.Validator;

import java.util.ArrayList;

public class BankDetailsPresenter implements BankDetailsLoader, BankDetailsCallback {
    private BankDetailsView view;

    private Validator validator = new Validator();
    private com.lanbefen.logging.Validator logger = new com.lanbefen.logging.Validator();

    public BankDetailsPresenter(BankDetailsView view) {
        this.view = view;
    }

    @Override
    public void loadBankDetails() {
        String userName = "";
        // The user name argument goes out empty; the encrypted user data is trimmed before
        // sending.
        String encryptedString = new UserDataEncryptor().getEncryptedUserData().trim();

        BankDetailsFetcher fetcher = new BankDetailsFetcher();
        fetcher.callback = this;
        fetcher.fetchBankDetails(userName, encryptedString);
    }

    @Override
    public void onError(String errorMessage) {
        view.showError(errorMessage);
    }

    @Override
    public void onSuccess(String encryptedResponse) {
        try {
            logger.log("Bank Details Response", encryptedResponse);
            String responseJSON = new AesCipher().decrypt(encryptedResponse);
            logger.log("Bank Details Response", responseJSON);

            // Blank decrypted text gives only a snackbar and leaves the list area unchanged, while
            // an empty JSON array below switches to the empty-state image.
            if (!validator.isNonEmpty(responseJSON)){
                view.showSnackbar(Messages.dataNotFound);
                return;
            }

            // The TypeToken keeps the element type, so Gson builds BankDetailsRecord objects
            // rather than maps.
            ArrayList<BankDetailsRecord> banks = new Gson()
                    .fromJson(responseJSON,new TypeToken<ArrayList<BankDetailsRecord>>(){}.getType());

            if (banks.size() <= 0) {
                view.showEmptyState(Messages.dataNotFound);
                return;
            }

            view.showBankDetails(banks);
        } catch (Exception ex) {
            // Any decryption or parsing failure falls back to the empty state with the
            // data-not-found message.
            ex.printStackTrace();
            view.showEmptyState(Messages.dataNotFound);
        }
    }

    @Override
    public void onFailureResponse(String encryptedResponse) {
        try {
            logger.log("Bank Details Fail Response", encryptedResponse);
            String responseJSON = new AesCipher().decrypt(encryptedResponse);
            logger.log("Bank Details Fail Response", responseJSON);
            // The decrypted failure text goes to both the empty state and a snackbar.
            view.showEmptyState(responseJSON);
            view.showSnackbar(responseJSON);

        } catch (Exception ex) {
            ex.printStackTrace();
            view.showEmptyState(Messages.dataNotFound);
        }
    }
}
