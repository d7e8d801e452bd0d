/*
 * Validates the chosen dates, sends an encrypted report request for the selected type, and turns
 * encrypted replies into alerts or a report list on the view. A request is built as JSON with the
 * keys Date and ToDate and encrypted with AesCipher. It is then passed to ServiceCaller together
 * with the encrypted user data and a service name. handleResponse and parseReport each decrypt a
 * reply, then either show its text or parse it into ReportItem objects. All screen changes go
 * through the PurchaseReportView given to the constructor.
 */
package com.lanbefen.purchaseReport;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import com.lanbefen.crypto.AesCipher;
import com.lanbefen.crypto.UserDataEncryptor;
import com.lanbefen.api.ServiceCaller;
import com.lanbefen.logging.Validator;
import com.lanbefen.model.ReportItem;
import com.lanbefen.userContent.Messages;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class PurchaseReportPresenterImpl implements PurchaseReportPresenter {

    PurchaseReportView view;
    Validator logger = new Validator();

    public PurchaseReportPresenterImpl(PurchaseReportView _view) {
        view = _view;
    }

    @Override
    public void hideLoader(){
        view.hideLoader();
    }

    @Override
    public void showMessage(String message) {
        view.showMessage(message);
    }

    @Override
    public void validate() {

        // The from date is checked first, so when both dates are missing only the from-date error
        // appears.
        if (view.getFromDate().isEmpty() || view.getFromDate().equals(""))
            view.showFromDateError();
        else if (view.getToDate().isEmpty() || view.getToDate().equals(""))
            view.showToDateError();
        else{

            // Only the exact text "Credit" selects the credit service; "Debit" and every other
            // string send the debit request.
            if (view.getTransactionType().equals("Debit"))
                requestDebitReport();
            else if (view.getTransactionType().equals("Credit"))
                requestCreditReport();
            else
                requestDebitReport();

        }
    }

    public void requestCreditReport() {

        UserDataEncryptor registrationData = new UserDataEncryptor();
        String userData = registrationData.getEncryptedUserData();
        AesCipher encryptor = new AesCipher();
        JSONObject jsonObject = new JSONObject();

        try {

            // The dates go out in the dd/MM/yyyy form that the activity stores.
            jsonObject.put("Date", view.getFromDate());
            jsonObject.put("ToDate", view.getToDate());

            String jsonObjectUserInfo = jsonObject.toString();

            logger.log("Report Request", jsonObjectUserInfo);
            String encryptedString = encryptor.encrypt(jsonObjectUserInfo);

            logger.log("encrypted String", encryptedString);
            // An empty encryption result stops the request silently, with no call, no loader and
            // no message.
            if (!encryptedString.equals("")) {
                ServiceCaller callService = new ServiceCaller();
                // The caller holds this presenter as purchaseReportService before callApi runs.
                callService.purchaseReportService = this;

                callService.callApi(encryptedString, userData, "PurchaseReportCredit");
                // The loader appears only after callApi returns, and only when a request was sent.
                showLoader();
            }

        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the same request as requestCreditReport, except for the service name
     * "PurchaseReport".
     */
    public void requestDebitReport() {

        UserDataEncryptor registrationData = new UserDataEncryptor();
        String userData = registrationData.getEncryptedUserData();
        AesCipher encryptor = new AesCipher();
        JSONObject jsonObject = new JSONObject();

        try {

            jsonObject.put("Date", view.getFromDate());
            jsonObject.put("ToDate", view.getToDate());

            String jsonObjectUserInfo = jsonObject.toString();

            logger.log("Report Request", jsonObjectUserInfo);
            String encryptedString = encryptor.encrypt(jsonObjectUserInfo);

            logger.log("encrypted String", encryptedString);
            if (!encryptedString.equals("")) {
                ServiceCaller callService = new ServiceCaller();
                callService.purchaseReportService = this;

                callService.callApi(encryptedString, userData, "PurchaseReport");
                showLoader();
            }

        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void handleResponse(String response) {
        // The reply is logged while still encrypted, before it is decrypted.
        logger.log("Report response",response);
        AesCipher cipher = new AesCipher();
        Gson gson = new Gson();
        try {
            // The decrypted reply text is shown as a message. If decryption throws, a generic
            // receive error is shown.
            showMessage(cipher.decrypt(response));

        } catch (Exception e) {
            e.printStackTrace();
            showMessage(Messages.unableToReceive);
        }
    }

    public void showLoader(){
        view.showLoader();
    }

    @Override
    public void parseReport(String response) {

        AesCipher cipher = new AesCipher();
        Gson gson = new Gson();

        try {
            // A decryption failure goes to the catch below and gives the same generic message as
            // malformed JSON.
            String s = cipher.decrypt(response);
            logger.log("Report body response", s);

            // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
            // ReportItem objects instead of plain maps.
            java.lang.reflect.Type listType = new TypeToken<ArrayList<ReportItem>>() {
            }.getType();
            // Gson returns null for empty input, so the null check leaves the current list in
            // place. Malformed JSON throws and shows a generic receive error.
            ArrayList<ReportItem> reportItems = (ArrayList<ReportItem>) gson.fromJson(s, listType);
            if (reportItems != null)
                view.showReport(reportItems);
        } catch (Exception e) {
            e.printStackTrace();
            showMessage(Messages.unableToReceive);
        }

    }
}
