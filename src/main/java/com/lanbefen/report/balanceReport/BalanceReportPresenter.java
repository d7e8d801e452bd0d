/*
 * Validates the dates and report type a ReportView exposes, then sends an encrypted report request
 * and passes the decrypted reply back to the same view. validate picks a service name from the
 * type. The request builders put both dates in a JSON object, encrypt it with AesCipher, and hand
 * it with the encrypted user data to a ServiceCaller that holds this presenter.
 * handleReportResponse and handleErrorResponse decrypt what comes back and end in showReportList
 * or showError.
 */
package com.lanbefen.report.balanceReport;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import com.lanbefen.api.ServiceCaller;
import com.lanbefen.crypto.AesCipher;
import com.lanbefen.crypto.UserDataEncryptor;
import com.lanbefen.logging.Validator;
import com.lanbefen.report.aepsWalletSettlementReport.model.SettlementRecord;
import com.lanbefen.userContent.Messages;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class BalanceReportPresenter implements ReportPresenter {

    ReportView view;
    Validator logger = new Validator();

    public BalanceReportPresenter(ReportView view) //constructor. accepts view to be attached with presenter.
    {
        this.view = view;
    }

    /**
     * Stops at the first empty date, checking from before to, so only one date error is shown per
     * attempt.
     */
    @Override
    public void validate() {

        //validations
        if (view.getFromDate().isEmpty() || view.getFromDate().equals("")) {
            view.showFromDateError();
            return;
        }

        if (view.getToDate().isEmpty() || view.getToDate().equals("")) {
            view.showToDateError();
            return;
        }

        // Matching is case-sensitive. Any type other than "Transfer", "Receive" or "Wallet Report"
        // returns without a request or a message.
        if (view.getReportType().equals("Transfer"))
            requestTransferReport();

        else if (view.getReportType().equals("Receive")) //receive only
            requestReceiveReport();

        else if (view.getReportType().equals("Wallet Report"))
            requestReport("WalletTranReport");
    }

    @Override
    public void hideProgress() {
        view.hideProgress();
    }

    @Override
    public void showError(String error) {
        view.showError(error);
    }

    public void requestReceiveReport()
    {
        // User data is encrypted separately from the request body and passed to callApi beside it.
        String encryptedUserData = new UserDataEncryptor().getEncryptedUserData(); //gets encrypted user data

        AesCipher cipher = new AesCipher(); //init cipher
        JSONObject reportRequest = new JSONObject();

        try {
            // The view's date strings go in unchanged under the keys Date and ToDate.
            reportRequest.put("Date", view.getFromDate()); //add from date
            reportRequest.put("ToDate", view.getToDate()); //add to date

            String reportRequestString = reportRequest.toString(); //get string from json

            logger.log("Report Request", reportRequestString);

            String encryptedRequest = cipher.encrypt(reportRequestString); //encrypt the request

            logger.log("encrypted String", encryptedRequest);

            // An empty cipher result sends nothing and shows no progress or message.
            if (!encryptedRequest.equals("")) {
                ServiceCaller service = new ServiceCaller();
                // Registers this presenter on the caller before callApi is made.
                service.balanceReportService = this;
                service.callApi(encryptedRequest, encryptedUserData, "BalanceReceiveReport");
                // Progress is shown only once the call has been handed off. A JSON or cipher
                // exception skips it and reaches the user as nothing more than a printed stack
                // trace.
                showProgress();
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void handleErrorResponse(String errorBody) {

        logger.log("Report response", errorBody);

        AesCipher cipher = new AesCipher();
        try {
            // The error body is decrypted and its plain text shown. If decryption fails, the
            // exception is printed and a general error is shown.
            String decBody = cipher.decrypt(errorBody);
            showError(decBody);
        } catch (Exception e) {
            e.printStackTrace();
            showError(Messages.somethingWrong);
        }
    }

    public void showProgress() {
        view.showProgress();
    }

    @Override
    public void handleReportResponse(String body) {
        AesCipher cipher = new AesCipher();

        try {
            // The reply is encrypted like the request and must decrypt to a JSON array of records.
            String decBody = cipher.decrypt(body);
            logger.log("Report body response", decBody);

            Gson gson = new Gson();

            // TypeToken keeps the generic element type, so Gson builds SettlementRecord objects
            // rather than maps.
            Type type = new TypeToken<ArrayList<SettlementRecord>>(){}.getType();
            ArrayList<SettlementRecord> resList = gson.fromJson(decBody, type);
            // Gson returns null for an empty decrypted body, which leaves the screen unchanged
            // rather than showing an error.
            if(resList != null)
                view.showReportList(resList);
        } catch (Exception e) {
            e.printStackTrace();
            // Any decrypt or parse failure, including a JSON object where an array is expected,
            // becomes the unableToReceive message.
            showError(Messages.unableToReceive);
        }
    }

    public void requestTransferReport() {
        // Shares requestReport with the Wallet Report branch of validate and differs only in the
        // service name.
        requestReport("BalanceTransReport");
    }

    /** Same steps as requestReceiveReport, for the named service. */
    private void requestReport(String serviceName) {

        String encryptedUserData = new UserDataEncryptor().getEncryptedUserData();

        AesCipher cipher = new AesCipher();
        JSONObject reportRequest = new JSONObject();

        try {
            reportRequest.put("Date", view.getFromDate());
            reportRequest.put("ToDate", view.getToDate());

            String reportRequestString = reportRequest.toString();

            logger.log("Report Request", reportRequestString);

            String encryptedRequest = cipher.encrypt(reportRequestString);

            logger.log("encrypted String", encryptedRequest);

            if (!encryptedRequest.equals("")) {
                ServiceCaller service = new ServiceCaller();
                service.balanceReportService = this;
                service.callApi(encryptedRequest, encryptedUserData, serviceName);
                showProgress();
            }

        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
