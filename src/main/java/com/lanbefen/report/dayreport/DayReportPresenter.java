/*
 * Checks the date range and member id read from DayReportView, encrypts them as JSON with
 * AesCipher, and sends them through ServiceCaller as "DayReport" together with the encrypted user
 * data. Replies come back through the DayReportCallback methods. Transaction data is decrypted,
 * parsed with Gson and handed to the view, while error text is decrypted and shown as an alert. A
 * second path sends an auto complaint for one transaction through SenderRequestHandler, and its
 * decrypted reply reaches the view through onSuccess.
 */
package com.lanbefen.report.dayreport;

import android.annotation.SuppressLint;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import com.lanbefen.api.ServiceCaller;
import com.lanbefen.complaint.SenderRequestHandler;
import com.lanbefen.complaint.TransferCallback;
import com.lanbefen.crypto.AesCipher;
import com.lanbefen.crypto.UserDataEncryptor;
import com.lanbefen.model.RechargeTransaction;
import com.lanbefen.userContent.Messages;
import com.lanbefen.userContent.Validator;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class DayReportPresenter implements DayReportCallback, TransferCallback {

    /**
     * The only target for results and messages; it is set once in the constructor.
     */
    DayReportView view;
    /*********  Logging Validator Instance    ********/
    com.lanbefen.logging.Validator loggingValidator = new com.lanbefen.logging.Validator();

    public DayReportPresenter(DayReportView view) {
        this.view = view;
    }

    @Override
    public void hideProgress() {
        view.hideProgress();
    }

    public void raiseComplaint(RechargeTransaction rechargeTransaction, String mRemark) {
        AesCipher aesCipher = new AesCipher();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("Subject", rechargeTransaction.getServiceType());
            jsonObject.put("CustomerNumber", rechargeTransaction.getCustomerNumber());
            jsonObject.put("RechargeID", rechargeTransaction.getRechargeId());
            jsonObject.put("OperatorID", rechargeTransaction.getOperatorId());
            // intValue drops any fractional part, so an amount of 199.99 is sent as 199.
            jsonObject.put("Amount", rechargeTransaction.getAmount().intValue());
            jsonObject.put("ComplaintType", "Auto");
            jsonObject.put("Description", mRemark);
            String encryptedData = aesCipher.encrypt(jsonObject.toString());
            // When encryption yields null nothing is sent; exceptions in this method are only
            // printed.
            if (encryptedData != null) {
                SenderRequestHandler senderRequestHandler = new SenderRequestHandler();
                senderRequestHandler.callback = this;
                String encryptedUserId = null;
                UserDataEncryptor userDataEncryptor = new UserDataEncryptor();
                encryptedUserId = userDataEncryptor.getEncryptedUserData();

                senderRequestHandler.submitRequest(encryptedData,encryptedUserId);
            }

        } catch (Exception e) {
           e.printStackTrace();
        }
    }

    @Override
    public void onError(String errorMessage) {
        view.showAlert(errorMessage);
    }

    public void showProgress() {
        view.showProgress();
    }

    @Override
    public void onSuccess(String encryptedResponse) {
        AesCipher aesCipher = new AesCipher();
        String decryptedString = null;
        try {
            loggingValidator.validate("Auto complaint response",encryptedResponse);
            decryptedString = aesCipher.decrypt(encryptedResponse);
            loggingValidator.validate("Auto complaint response",decryptedString);
            // The decrypted reply is shown as it is; showAlert also hides the progress started
            // before the complaint was sent.
            view.showAlert( decryptedString);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Checks the From date, then the To date, then the member id; the first failure shows its
     * message and stops.
     */
    public void validateAndFetch() {

        Validator validator = new Validator();
        // Both tests check for an empty string, so a value made only of spaces passes.
        if (view.getFromDate().equals("") || view.getFromDate().isEmpty()) {
            view.showInvalidFromDate();
            return;
        }
        if (view.getToDate().equals("") || view.getToDate().isEmpty())
        {
            view.showInvalidToDate();
            return;
        }

        if(!validator.isNonEmpty(view.getDownlineId())){
            view.showMemberError();
            return;
        }
        UserDataEncryptor userDataEncryptor = new UserDataEncryptor();
        String encryptedUser = userDataEncryptor.getEncryptedUserData();
        AesCipher aesCipher = new AesCipher();

        JSONObject jsonObject = new JSONObject();
        try {

            // The From Date field goes out as "Date" and the To Date field as "ToDate", both in
            // the dd/MM/yyyy text the screen holds.
            jsonObject.put("Date", view.getFromDate());
            jsonObject.put("ToDate", view.getToDate());
            jsonObject.put("UserID", view.getDownlineId());
            String jsonString = jsonObject.toString();
            loggingValidator.validate("Report Request",jsonString);
            String encryptedString = aesCipher.encrypt(jsonString);
            loggingValidator.validate("encrypted String",encryptedString);
            // An empty cipher result sends no request and shows no message.
            if (!encryptedString.equals("")) {
                ServiceCaller serviceCaller = new ServiceCaller();
                // The presenter is set as ServiceCaller's dayReportService before callApi is
                // called.
                serviceCaller.dayReportService = this;
                serviceCaller.callApi(encryptedString, encryptedUser, "DayReport");
                showProgress();
            }


        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    @SuppressLint("LongLogTag")
    public void onTransactionsReceived(String encryptedData)
    {
        AesCipher aesCipher = new AesCipher();
        Gson gson = new Gson();
        try {
            String decryptedString = aesCipher.decrypt(encryptedData);
            // Expects a JSON array of transactions. If Gson returns null, as it does for empty
            // input, the view is not called.
            ArrayList<RechargeTransaction> rechargeTransactions = gson.fromJson(decryptedString, new TypeToken<ArrayList<RechargeTransaction>>() {}.getType());
            if (rechargeTransactions != null)
            {
                view.onTransactionsLoaded(rechargeTransactions);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any decryption or parse failure is reported as Messages.unableToReceive through
            // showAlert.
            onError(Messages.unableToReceive);
        }
    }

    @Override
    public void onErrorResponse(String encryptedError) {
        AesCipher aesCipher = new AesCipher();
        try {
            // The decrypted server error is shown as an alert; if decryption fails,
            // Messages.somethingWrong is shown instead.
            String decryptedError = aesCipher.decrypt(encryptedError);
            onError(decryptedError);
        } catch (Exception e) {
            e.printStackTrace();
            onError(Messages.somethingWrong);
        }
    }
}
