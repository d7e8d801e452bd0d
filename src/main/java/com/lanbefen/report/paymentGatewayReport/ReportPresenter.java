/*
 * Presenter between the report screen and the payment report API. It validates the two date
 * fields, sends them as AES-encrypted JSON through PaymentReportRequester with itself as the
 * callback, and decrypts replies before passing them to the view. Success replies are parsed into
 * a list of entries; errors and failures become alerts or the empty-state view.
 */
package com.lanbefen.report.paymentGatewayReport;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import com.lanbefen.crypto.AesCipher;
import com.lanbefen.crypto.UserDataEncryptor;
import com.lanbefen.report.paymentGatewayReport.api.PaymentReportCallback;
import com.lanbefen.report.paymentGatewayReport.api.PaymentReportRequester;
import com.lanbefen.report.paymentGatewayReport.model.PaymentGatewayEntry;
import com.lanbefen.userContent.Validator;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.json.JSONObject;

public class ReportPresenter implements ReportListener, PaymentReportCallback {

    com.lanbefen.logging.Validator logger =new com.lanbefen.logging.Validator();

    private ReportView view;

    public ReportPresenter(ReportView view){
        this.view=view;
    }


    /**
     * Builds {"Date": getToDate(), "ToDate": getFromDate()}, encrypts it, and sends it along with
     * the encrypted user data. Exceptions here are only printed.
     */
    public void fetchReport() {
        try {
            AesCipher cipher = new AesCipher();
            JSONObject object = new JSONObject();
            object.put("Date", view.getToDate());
            object.put("ToDate", view.getFromDate());
            String encryptedBody = cipher.encrypt(object.toString());
            if(encryptedBody.equals("")){
                view.showDateError("dates.");
            }
            PaymentReportRequester loginRequester = new PaymentReportRequester();
            // Set before fetchReport so that onError, onSuccess and onFailure all come back to
            // this presenter.
            loginRequester.callback = this;
            loginRequester.fetchReport(encryptedBody,new UserDataEncryptor().getEncryptedUserData());


        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onError(String message) {
        // Passes the message through unchanged, so a "Data not avaialble" text reaches the
        // activity's empty-state check.
        view.showMessage(message);
    }

    @Override
    public void onSuccess(String encryptedMessage) {
        try {
            AesCipher cipher = new AesCipher();
            String response = cipher.decrypt(encryptedMessage);
            logger.log("Paytm Response",response);
            Validator validator = new Validator();
            // A non-empty reply is parsed as a JSON array of entries. Decrypt or parse errors show
            // a generic fetch error.
            if(validator.isNonEmpty(response)) {
                Gson gson = new Gson();
                Type listType = new TypeToken<ArrayList<PaymentGatewayEntry>>(){}.getType();
                ArrayList<PaymentGatewayEntry> reportList = gson.fromJson(response, listType);
                view.showReport(reportList);
            }else{
                // A blank decrypted reply goes to showMessage, which hides progress and shows an
                // alert with that blank text.
                view.showMessage(response);
            }




        } catch (Exception ex) {
            ex.printStackTrace();
            view.showFetchError("Unable to fetch/receive data");
        }
    }

    @Override
    public void onFailure(String message) {
        // Failure payloads are decrypted like success replies; if decryption throws, the generic
        // fetch error is shown instead.
        try{
            logger.log("Account stmt report", message);
            AesCipher cipher = new AesCipher();

            String response = cipher.decrypt(message);
            logger.log("Account stmt report", response);

            view.showMessage(response);
        }catch (Exception e){
            e.printStackTrace();
            view.showFetchError("Unable to fetch/receive data");
        }
    }

    /**
     * Checks getToDate before getFromDate and stops at the first blank one; only when both are
     * non-empty does the view start the fetch and show progress.
     */
    public void validateAndSubmit() {
        Validator validator = new Validator();
        if (!validator.isNonEmpty(view.getToDate().trim())) {
            view.showFromDateMissing();
            return;
        }
        if (!validator.isNonEmpty(view.getFromDate().trim())) {
            view.showFromDateRequired();
            return;
        }
        view.fetchReport();
    }
}
