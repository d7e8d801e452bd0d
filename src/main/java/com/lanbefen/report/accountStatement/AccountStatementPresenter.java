/*
 * Drives the account statement request and its result. validateInputs checks the view's fields in
 * a fixed order and, when all pass, hands control back through view.fetchReport. fetchStatement
 * then builds a JSON request from the view's getters, encrypts it and passes it to a fetcher that
 * reports back to this presenter. onSuccess and onFailure decrypt the reply and route it to the
 * view. Empty or zero-entry results become "Data not available", and any exception becomes a
 * generic toast.
 */
package com.lanbefen.report.accountStatement;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import com.lanbefen.crypto.AesCipher;
import com.lanbefen.crypto.UserDataEncryptor;
import com.lanbefen.report.accountStatement.network.AccountStatementFetcher;
import com.lanbefen.report.accountStatement.network.AccountStatementListener;
import com.lanbefen.report.accountStatement.model.AccountStatementEntry;
import com.lanbefen.userContent.Validator;

import java.util.ArrayList;

import org.json.JSONObject;

public class AccountStatementPresenter implements AccountStatementContract, AccountStatementListener {
    private com.lanbefen.logging.Validator logger = new com.lanbefen.logging.Validator();
    private Validator validator = new Validator();
    private AccountStatementView view;

    AccountStatementPresenter(AccountStatementView view) {
        this.view = view;
    }

    public void fetchStatement() {
        try {
            JSONObject request = new JSONObject();
            request.put("FromDate", view.getFromDate());
            request.put("ToDate", view.getToDate());
            request.put("User", view.getSelectedUser());
            request.put("BalanceType", view.getBalanceType());
            // The record limit is sent as the string "100", not as a number.
            request.put("TopRecords", "100");

            String requestJson = request.toString();
            logger.log("Account stmt report",requestJson);

            String encryptedData = new AesCipher().encrypt(requestJson);
            logger.log("Account stmt report", requestJson);

            AccountStatementFetcher repository = new AccountStatementFetcher();
            // The listener is set before the call so the fetcher's callbacks reach this presenter.
            repository.listener = this;
            repository.fetchStatement(encryptedData, new UserDataEncryptor().getEncryptedUserData());
        } catch (Exception e) {
            e.printStackTrace();
            view.showToast("Unable to fetch/receive data");
        }
    }

    @Override
    public void onError(String errorMessage) {
        // The message goes to the view as received, without decryption, unlike onFailure.
        view.showError(errorMessage);
    }

    /**
     * Checks run from date, to date, member, then balance type. The first one that fails shows its
     * message and stops, so the loading dialog appears only after all four pass.
     */
    public void validateInputs() {
        if(!validator.isNonEmpty(view.getFromDate())) {
            view.showFromDateError();
            return;
        }
        if(!validator.isNonEmpty(view.getToDate())) {
            view.showToDateError();
            return;
        }
        if(!validator.isNonEmpty(view.getSelectedUser())) {
            view.showMemberError();
            return;
        }
        if(view.getBalanceType().trim().equalsIgnoreCase("") || view.getBalanceType().trim().isEmpty()) {
            view.showBalanceTypeError();
            return;
        }
        view.fetchReport();
    }

    @Override
    public void onFailure(String responseString) {
        try {
            logger.log("Account stmt report", responseString);
            String decryptedResponse = new AesCipher().decrypt(responseString);
            logger.log("Account stmt report", decryptedResponse);
            // The decrypted failure text goes through showError. If it contains "Data not avai",
            // the view shows its empty-state image instead of a dialog.
            view.showError(decryptedResponse);
        } catch (Exception e) {
            e.printStackTrace();
            view.showToast("Unable to fetch/receive data");
        }
    }

    @Override
    public void onSuccess(String responseString) {
        try {
            logger.log("Account stmt report", responseString);
            String decryptedResponse = new AesCipher().decrypt(responseString);
            logger.log("Account stmt report", decryptedResponse);
            if(!validator.isNonEmpty(decryptedResponse)){
                view.showError("Data not available");
                return;
            }
            // The decrypted text is parsed as a JSON array of entries.
            ArrayList<AccountStatementEntry> entries = new Gson().fromJson(decryptedResponse, new TypeToken<ArrayList<AccountStatementEntry>>(){}.getType());
            // An empty array gets the same "Data not available" handling as an empty response.
            if(entries.size() <= 0)
            {
                view.showError("Data not available");
                return;
            }
            view.showStatement(entries);
        } catch (Exception e) {
            e.printStackTrace();
            view.showToast("Unable to fetch/receive data");
        }
    }
}
