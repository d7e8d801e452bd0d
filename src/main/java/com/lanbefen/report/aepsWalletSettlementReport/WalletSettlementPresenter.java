/*
 * Drives the wallet settlement report between the screen and the network layer. validateInputs
 * checks the view's fields and, if all are filled, calls view.submitReport, which in turn calls
 * requestReport. requestReport builds a JSON request, encrypts it and hands it to a
 * SettlementPresenter with this object as its listener. The reply comes back through onSuccess,
 * onFailure or onError, which decrypt it where needed and end in view.showReport or
 * view.showError.
 */
package com.lanbefen.report.aepsWalletSettlementReport;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lanbefen.crypto.AesCipher;
import com.lanbefen.crypto.UserDataEncryptor;
import com.lanbefen.report.aepsWalletSettlementReport.model.SettlementRecord;
import com.lanbefen.report.aepsWalletSettlementReport.presenter.SettlementPresenter;
import com.lanbefen.userContent.AppState;
import com.lanbefen.userContent.Messages;
import com.lanbefen.userContent.Validator;

import java.util.ArrayList;

import org.json.JSONObject;

public class WalletSettlementPresenter implements WalletSettlementResponseListener {


    private Validator validator;
    private com.lanbefen.logging.Validator logger;
    public WalletSettlementView view;

    WalletSettlementPresenter(WalletSettlementView view) {
        validator = new Validator();
        logger = new com.lanbefen.logging.Validator();
        this.view = view;
    }

    public void validateInputs() {

        // Fields are checked in the order from date, to date, report type, and only the first
        // empty one is reported.
        if (!validator.isNonEmpty(view.getFromDate())) {
            view.showFromDateRequired();

        } else if (!validator.isNonEmpty(view.getToDate())) {
            view.showToDateRequired();

        } else if (!validator.isNonEmpty(view.getReportType())) {
            view.showReportTypeRequired();

        } else {
            view.submitReport();


        }
    }

    public void requestReport() {


        AesCipher cipher = new AesCipher();
        JSONObject o = new JSONObject();
        try {
            o.put("Date", view.getFromDate());
            o.put("ToDate", view.getToDate());
            o.put("SenderID", AppState.currentUserId);
            o.put("Type", view.getReportType());




            String report = o.toString();

            logger.log("SETTLEMENT Report Request", report);
            // A null result from encrypt is reported as somethingWrong and nothing is sent. Any
            // exception in this block is only printed, and no view method is called.
            String token = cipher.encrypt(report);
            logger.log("Encrypted String", token);

            if (token == null) {
                onError(Messages.somethingWrong);
                return;
            }
            SettlementPresenter presenter = new SettlementPresenter();

            presenter.view = this;
            // The request carries the encrypted body plus the encrypted user data with surrounding
            // whitespace trimmed.
            presenter.fetchSettlement(token, new UserDataEncryptor().getEncryptedUserData().trim());


        } catch (Exception e) {
            e.printStackTrace();
        }


    }


    @Override
    public void onError(String error) {
        view.showError(error);
    }

    @Override
    public void onSuccess(String response) {

        AesCipher cipher = new AesCipher();
        Gson gson = new Gson();
        try {
            String decryptedString = cipher.decrypt(response);


            if (decryptedString == null) {
                view.showError(Messages.somethingWrong);
                return;
            }
            logger.log("WalletSettlementReportResponse", decryptedString);

            // Gson reads the decrypted text as a JSON array of records. It returns null for empty
            // input, which is shown as unableToReceive, while malformed JSON throws and reaches
            // the catch with the same message.
            ArrayList<SettlementRecord> records = gson.fromJson(decryptedString, new TypeToken<ArrayList<SettlementRecord>>() {
            }.getType());

            if (records == null) {
                view.showError(Messages.unableToReceive);
                return;
            }

            view.showReport(records);




        } catch (Exception e) {
            e.printStackTrace();
            view.showError(Messages.unableToReceive);
        }

    }


    @Override
    public void onFailure(String response) {

        AesCipher cipher = new AesCipher();

        try {
            // A reply containing the quoted text "Unknown Error" is rejected before decryption is
            // tried.
            if (response.contains("\"Unknown Error\"")) {
                onError(Messages.unableToReceive);
                return;
            }
            String decryptedString = cipher.decrypt(response);

            if (decryptedString == null) {
                view.showError(Messages.somethingWrong);
                return;
            }
            logger.log("WalletSettlementReportFailureResponse", decryptedString);
            // The decrypted failure text is shown as the error message itself.
            view.showError(decryptedString);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }



}
