/*
 * Builds and sends the encrypted AEPS report request for a ReportView and turns the replies into
 * screen calls. loadReport checks the dates, packs them with the user id into JSON, encrypts the
 * JSON with AesCipher and hands it to a TransactionReportLoader, with this presenter as the
 * listener. onSuccess, onResultList and onMessage then decrypt the reply or forward it to the
 * view.
 */
package com.lanbefen.report.aepsTransactionReport;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import com.lanbefen.crypto.AesCipher;
import com.lanbefen.crypto.UserDataEncryptor;
import com.lanbefen.logging.Validator;
import com.lanbefen.report.aepsTransactionReport.model.TransactionRecord;
import com.lanbefen.report.aepsTransactionReport.network.TransactionReportLoader;
import com.lanbefen.userContent.Messages;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class ReportPresenter implements ReportResultListener {


    private Validator logger = new Validator();
    ReportView view;

    public ReportPresenter(ReportView view) {
        this.view = view;
    }

    public void showLoader() {
        view.showLoader();
    }


    @Override
    public void onMessage(String message) {
        view.showMessage(message);
    }

    public void loadReport() {

        // The from date is checked before the to date, so when both are empty only the from-date
        // prompt appears.
        if (view.getFromDate().equals("") || view.getFromDate().isEmpty()) {
            view.onFromDateMissing();
        } else if (view.getToDate().equals("") || view.getToDate().isEmpty()) {
            view.onToDateMissing();
        } else {
            UserDataEncryptor dataEncryptor=new UserDataEncryptor();
            String userInput = dataEncryptor.getEncryptedUserData();
            AesCipher cipher = new AesCipher();
            JSONObject transactionReport = new JSONObject();

            try {
                // The request JSON has three string keys, SelectedUserID, Date and ToDate, with
                // the dates in the view's dd/MM/yyyy form.
                transactionReport.put("SelectedUserID", view.getSelectedUserId());
                transactionReport.put("Date", view.getFromDate());
                transactionReport.put("ToDate", view.getToDate());
                String reportRequest = transactionReport.toString();
                logger.log("Report Request", reportRequest);

                String encryptedString = cipher.encrypt(reportRequest);
                logger.log("encrypted String", encryptedString);

                // An empty cipher result sends nothing and shows no loader or message.
                if (!encryptedString.equals("")) {
                    TransactionReportLoader loader = new TransactionReportLoader();
                    loader.listener = this;
                    loader.fetchTransactions(encryptedString, userInput);
                    showLoader();
                }



            } catch (JSONException je) {
                je.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onSuccess(String message) {
        view.hideLoader();
        AesCipher cipher = new AesCipher();
        try {
            // The decrypted text goes to showMessage, so a no-data reply shows the empty-state
            // image rather than an alert.
            String decryptedString = cipher.decrypt(message);
            view.showMessage(decryptedString);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onResultList(String encryptedString) {
        view.hideLoader();
        AesCipher cipher = new AesCipher();
        Gson gson = new Gson();
        try {
            String decryptedString = cipher.decrypt(encryptedString);
            // The TypeToken keeps the element type, which a plain ArrayList.class would lose to
            // erasure, so Gson builds TransactionRecord objects and not maps.
            ArrayList<TransactionRecord> list = gson.fromJson(decryptedString, new TypeToken<ArrayList<TransactionRecord>>() {
            }.getType());
            // Gson returns null for empty input, and the view is then left unchanged.
            if (list != null)
                view.showTransactions(list);

        } catch (Exception e) {
            e.printStackTrace();
            view.showMessage(Messages.unableToReceive);
        }
    }
}
