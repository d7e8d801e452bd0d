/*
 * Drives the notification inbox screen: it validates the chosen dates, sends an encrypted date
 * range to the notification history API and turns the reply into view updates. The flow runs
 * submitRequest, then the view's loadNotifications, which calls back into fetchReport. The API
 * then reports to this object through the NotificationCallback methods. Success replies are
 * decrypted and parsed into NotificationItem lists, failure replies are decrypted and shown as
 * text, and errors are shown unchanged.
 */
package com.lanbefen.report.pushNotificationReport;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import com.lanbefen.crypto.AesCipher;
import com.lanbefen.crypto.UserDataEncryptor;
import com.lanbefen.report.pushNotificationReport.api.NotificationCallback;
import com.lanbefen.report.pushNotificationReport.api.NotificationHistoryApi;
import com.lanbefen.report.pushNotificationReport.model.NotificationItem;
import com.lanbefen.userContent.Validator;

import java.util.ArrayList;

import org.json.JSONObject;

public class NotificationReportPresenterImpl implements NotificationPresenter,NotificationCallback {

    private NotificationReportView view;
    private Validator validator;
    private com.lanbefen.logging.Validator logger;

    public NotificationReportPresenterImpl(NotificationReportView view) {
        this.view = view;
        logger = new com.lanbefen.logging.Validator();
        validator = new Validator();
    }


    @Override
    public void submitRequest() {

        // Validation messages go through onError, so they reach the view's showResult rather than
        // showError.
        if(!validator.isNonEmpty(view.getFromDate())){
            onError("Please select valid from date");
            return;
        }

        if(!validator.isNonEmpty(view.getToDate())){
            onError("Please select valid to date");
            return;
        }

        // The view checks connectivity and shows progress before it calls fetchReport.
        view.loadNotifications();
    }


    @Override
    public void onError(String data) {
        view.showResult(data);
    }

    @Override
    public void onFailure(String data) {
        try {
            logger.validate("push notification response",data);
            String decryptedResponse = new AesCipher().decrypt(data);
            logger.validate("push notification response",decryptedResponse);

            if(!validator.isNonEmpty(decryptedResponse)){
                view.showError("Unable to receive data");
                return;
            }


            // Decrypted failure text goes to showResult, where the activity turns a "Data not
            // available" message into its empty-list state.
            view.showResult(decryptedResponse);
        }catch (Exception exception){
            exception.printStackTrace();
            view.showError("Unable to receive data");
        }
    }

    @Override
    public void onSuccess(String data) {
        try {
            logger.validate("push notification response",data);
            String decryptedResponse = new AesCipher().decrypt(data);
            logger.validate("push notification response",decryptedResponse);


            if(!validator.isNonEmpty(decryptedResponse)){
                view.showError("Unable to receive data");
                return;
            }

            //parse data
            Gson gson = new Gson();
            // The TypeToken subclass keeps the generic element type, so Gson builds
            // NotificationItem objects instead of maps.
            java.lang.reflect.Type type = new TypeToken<ArrayList<NotificationItem>>(){}.getType();
            ArrayList<NotificationItem> entries = gson.fromJson(decryptedResponse,type);

            // Gson returns null for a JSON null literal, and a "[]" reply gives an empty list.
            // Both end in the same message as a decryption problem.
            if(entries == null){
                view.showError("Unable to receive data");
                return;
            }

            if (entries.isEmpty()) {
                view.showError("Unable to receive data");
                return;
            }

            view.showNotifications(entries);
        }catch (Exception exception){
            exception.printStackTrace();
            view.showError("Unable to receive data");
        }
    }

    @Override
    public void fetchReport() {

        try{
            JSONObject object = new JSONObject();
            // The request body is a JSON object whose FromDate and ToDate hold the field texts as
            // entered, such as dd/MM/yyyy strings.
            object.put("FromDate",view.getFromDate());
            object.put("ToDate",view.getToDate());

            String userJSON = object.toString();
            logger.validate("notificationReportRequest",userJSON);

            //get encrypted data
            String encrypted = new AesCipher().encrypt(userJSON);
            logger.validate("notificationReportRequest",encrypted);

            if(!validator.isNonEmpty(encrypted)){
                view.showError("Unable to fetch data");
                return;
            }

            NotificationHistoryApi api = new NotificationHistoryApi();
            // The presenter registers itself before the call, so the reply comes back to
            // onSuccess, onFailure or onError here.
            api.callback = this;
            api.fetchHistory(encrypted,new UserDataEncryptor().getEncryptedUserData().trim());
        }catch (Exception exception){
            exception.printStackTrace();
            view.showError("Unable to fetch data");

        }
    }
}
