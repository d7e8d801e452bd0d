/*
 * Turns the report form into an encrypted request and the encrypted reply into rows or messages.
 * validateInputs checks the view's fields and calls view.loadReport, which calls back into
 * sendReportRequest. The reply returns through the three callback methods, which this class
 * implements and registers on the fetcher. Each reply path decrypts with a new AesCipher and
 * reports to the same view.
 */
package com.lanbefen.report.aepsBankSettlementReport;

import android.annotation.SuppressLint;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import com.lanbefen.crypto.AesCipher;
import com.lanbefen.crypto.UserDataEncryptor;
import com.lanbefen.logging.Validator;
import com.lanbefen.report.aepsBankSettlementReport.model.SettlementRecord;
import com.lanbefen.report.aepsBankSettlementReport.network.SettlementFetcher;
import com.lanbefen.userContent.Messages;

import java.util.ArrayList;

import org.json.JSONObject;

public class BankSettlementPresenter implements BankSettlementCallback {

    private BankSettlementView view;
    private Validator logger = new Validator();

    public BankSettlementPresenter(final BankSettlementView view) {
        this.view = view;
    }

    /**
     * Sends Date, ToDate and Status as one JSON object, encrypted, together with the encrypted
     * user data with surrounding whitespace trimmed. A null cipher result goes to onError before
     * any fetch starts. An exception in these steps is printed and the view is not told.
     */
    public void sendReportRequest() {
        AesCipher cipher = new AesCipher();
        JSONObject reqBody = new JSONObject();
        try {
            reqBody.put("Date", view.getFromDate());
            reqBody.put("ToDate", view.getToDate());
            reqBody.put("Status", view.getStatus());

            String plainText = reqBody.toString();
            logger.validate("SETTLEMENT Report Request", plainText);

            String encText = cipher.encrypt(plainText);
            logger.validate("Encrypted String", encText);

            if(encText == null) {
                onError(Messages.somethingWrong);
                return;
            }

            SettlementFetcher settlementFetcher = new SettlementFetcher();
            // Registering this presenter before the fetch starts is what routes the reply to
            // onSuccess, onFailure or onError.
            settlementFetcher.listener = this;
            settlementFetcher.fetchSettlement(encText, new UserDataEncryptor().getEncryptedUserData().trim());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(String message) {
        view.showError(message);
    }

    /**
     * Checks run in the order from date, to date, status, and only the first empty one is
     * reported. loadReport runs only when all three hold text.
     */
    public void validateInputs() {
        if(view.getFromDate().equals("") || view.getFromDate().isEmpty()) {
            view.showFromDateRequired();
            return;
        }

        if(view.getToDate().equals("") || view.getToDate().isEmpty()) {
            view.showToDateRequired();
            return;
        }

        if(view.getStatus().isEmpty() || view.getStatus().equalsIgnoreCase("")) {
            view.showReportTypeError();
            return;
        }

        view.loadReport();
    }

    @SuppressLint("LongLogTag")
    @Override
    public void onSuccess(String response) {
        view.hideProgress();

        AesCipher cipher = new AesCipher();
        Gson gson = new Gson();
        try {
            // A null decryption and a parse error get different messages: somethingWrong for the
            // first, unableToReceive for the second or for a null list.
            String plainResponse = cipher.decrypt(response);
            if(plainResponse == null) {
                view.showError(Messages.somethingWrong);
                return;
            }
            ArrayList<SettlementRecord> settlementArrayList = gson.fromJson(plainResponse, new TypeToken<ArrayList<SettlementRecord>>(){}.getType());

            if(settlementArrayList == null) {
                view.showError(Messages.unableToReceive);
                return;
            }
            view.showSettlements(settlementArrayList);
        } catch (Exception e) {
            e.printStackTrace();
            view.showError(Messages.unableToReceive);
        }
    }

    @Override
    public void onFailure(String response) {
        view.hideProgress();

        AesCipher cipher = new AesCipher();

        try {
            // A reply containing the quoted text "Unknown Error" maps to the generic message
            // without decrypting. Any other reply is decrypted and its plain text goes to the view
            // as the error, and showError may treat it as an empty result.
            if(response.contains("\"" + "Unknown Error" + "\"")) {
                onError(Messages.unableToReceive);
                return;
            }

            String plainResponse = cipher.decrypt(response);
            if(plainResponse == null) {
                view.showError(Messages.somethingWrong);
                return;
            }
            onError(plainResponse);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
