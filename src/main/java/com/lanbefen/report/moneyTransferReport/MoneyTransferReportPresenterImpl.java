/*
 * Validates the report dates, then fetches and decodes the money transfer report for the view.
 * validateAndFetch checks that both trimmed date texts are non-empty and hands control back
 * through onDatesValid, after which the view calls fetchReport. fetchReport encrypts a FromDate
 * and ToDate JSON request and sends it through TransferApi with this presenter registered as
 * reportListener. parseReport decrypts a response into MoneyTransferItem objects for showReport,
 * and parseFailure shows decrypted failure text as a message.
 */
package com.lanbefen.report.moneyTransferReport;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import com.lanbefen.allEDMT.aMoneyTransfer.remote.TransferApi;
import com.lanbefen.crypto.AesCipher;
import com.lanbefen.crypto.UserDataEncryptor;
import com.lanbefen.userContent.Validator;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class MoneyTransferReportPresenterImpl implements MoneyTransferReportPresenter {
    MoneyTransferReportView view;
    /**
     * Fully qualified because the imported Validator from userContent has the same simple name.
     */
    com.lanbefen.logging.Validator logger = new com.lanbefen.logging.Validator();
    public MoneyTransferReportPresenterImpl(MoneyTransferReportView view) {
        this.view = view;
    }
    @Override
    public void validateAndFetch() {

        String toDate,fromDate;
        Validator validator = new Validator();
        fromDate = view.getFromDate().trim();
        toDate =  view.getToDate().trim();
        // The from date is checked first, so when both are empty only the From prompt appears.
        if(!validator.isNonEmpty(fromDate)){
            view.showInvalidFromDate();
            return;
        }
        if(!validator.isNonEmpty(toDate)){
            view.showInvalidToDate();
            return;
        }
        view.onDatesValid();

    }

    public void forwardMessage(String message) {

        view.showMessage(message);
    }
    @Override
    public void fetchReport() {

        String mersData = new UserDataEncryptor().getEncryptedUserData();

        AesCipher cipher = new AesCipher();
         JSONObject jsonObject = new JSONObject();
           try {
               // Dates go out as the untrimmed field text, normally dd/MM/yyyy.
               jsonObject.put("FromDate", view.getFromDate());
               jsonObject.put("ToDate", view.getToDate());
               String info = jsonObject.toString();

                logger.validate("JsonRequest", info);

               info = cipher.encrypt(info);

               // An empty cipher result stops here with a "data." error and no request is sent.
               if(info.equals("")){
                   view.showFetchError("data.");
                   return;
               }
               TransferApi apiCaller = new TransferApi();
               // Set before fetchTxReport, since the API object has no other reference to this
               // presenter.
               apiCaller.reportListener=this;
               apiCaller.fetchTxReport(info,mersData);
           }catch (JSONException e){
                e.printStackTrace();
                view.showFetchError("data.");
            }catch (Exception ex){
               ex.printStackTrace();
               view.showFetchError("data.");
           }

    }

    /**
     * Empty decrypted text shows a "report." fetch error. An empty array or a null parse shows
     * "Data not available.". Exceptions are printed and shown as a "report." fetch error.
     */
    public void parseReport(String encryptedReport) {
        AesCipher cipher = new AesCipher();
        String txReport;
        try {

            txReport = cipher.decrypt(encryptedReport);
            logger.validate("getMoneyTransferReport", txReport);
            if(txReport == null || txReport.isEmpty() || txReport.equals("")) {
                view.showFetchError("report.");
                return;
            }
            Gson gson = new Gson();
            // The TypeToken subclass keeps the element type so Gson builds MoneyTransferItem
            // objects.
            java.lang.reflect.Type itmtype = new TypeToken<ArrayList<MoneyTransferItem>>() {
            }.getType();
            ArrayList<MoneyTransferItem> txItems = gson.fromJson(txReport, itmtype);

            if (txItems == null || txItems.isEmpty() || txItems.equals(""))  {
                view.showMessage("Data not available.");
                return;
            }

            view.showReport(txItems);


        } catch (Exception ex) {

            ex.printStackTrace();
            view.showFetchError("report.");
        }

    }


    public void parseFailure(String encryptedReport) {
        AesCipher cipher = new AesCipher();
        String txReport;
        try {
            txReport = cipher.decrypt(encryptedReport);
            logger.validate("getReportFail", txReport);

            if(txReport == null || txReport.isEmpty() || txReport.equals("")) {
                view.showFetchError("data.");
                return;
            }

            // Decrypted failure text is shown to the user verbatim; a decrypt exception is only
            // printed, with nothing sent to the view.
            view.showMessage(txReport);
        }  catch (Exception ex) {
            ex.printStackTrace();
        }

    }


}
