/*
 * Builds JSON requests to accept a balance reverse, raise one, or fetch a report, encrypts each
 * with AesCipher, and posts it with a key from UserDataEncryptor. The presenter sets itself as the
 * callback on each API object it creates. Replies arrive encrypted; each handler decrypts them
 * before passing the text to the view it was given at construction. A decrypt or parse failure is
 * printed and replaced by Messages.unableToReceive through onRequestFailure. The loader is shown
 * after a reverse or report post and hidden by most reply handlers.
 */
package com.lanbefen.balanceReverseRequest.balanceReverseRequestReport;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import com.lanbefen.api.request.AcceptRequestApi;
import com.lanbefen.api.reverse.ApiResponseCallback;
import com.lanbefen.api.reverse.BalanceReverseApi;
import com.lanbefen.crypto.AesCipher;
import com.lanbefen.crypto.UserDataEncryptor;
import com.lanbefen.userContent.Messages;
import com.lanbefen.userContent.Validator;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the callback object for each AcceptRequestApi and BalanceReverseApi it creates, so their
 * replies reach the handlers below.
 */
public class BalanceReverseRequestPresenter implements BalanceReverseRequestContract, ApiResponseCallback {
    BalanceReverseRequestView view;
    /**
     * Fully qualified because the imported userContent Validator is a different class, used here
     * only for the empty-response check.
     */
    com.lanbefen.logging.Validator logger=new com.lanbefen.logging.Validator();
    public BalanceReverseRequestPresenter(BalanceReverseRequestView view) {
        this.view = view;
    }

    /**
     * Has the same effect as showBusy: both only turn on the view's progress indicator.
     */
    public void showLoader() {
        view.showProgress();
    }

    /**
     * Builds the accept payload with Type "RE". ParentID repeats the receiver id and RequestID
     * is the request's own id. If any step throws, the trace is printed, nothing is posted and the
     * view is not told.
     */
    public void submitAcceptRequest(ReverseRequestData reverseRequestData, String text) {
        // The key is fetched fresh on each call and sent beside the encrypted body rather than
        // inside it.
        String key = new UserDataEncryptor().getEncryptedUserData();
        AesCipher aesCipher = new AesCipher();
        String rawString = "";
        try {
            JSONObject obj = new JSONObject();
            obj.put("SenderID", reverseRequestData.getSenderId());
            obj.put("ReceiverID", reverseRequestData.getReceiverId());
            obj.put("Amount", reverseRequestData.getAmount());
            obj.put("Type","RE");
            obj.put("BalanceType", reverseRequestData.getBalanceType());
            obj.put("SenderOpeningBalance", reverseRequestData.getSenderOpeningBalance());
            obj.put("RechargePin", text);
            obj.put("ParentID",reverseRequestData.getReceiverId());
            obj.put("RequestID",reverseRequestData.getRequestId());
            // This plain JSON string is the source of the pin-free log copy and also the text that
            // gets encrypted.
            rawString = obj.toString();
            // The recharge pin is kept out of the log
            JSONObject loggedObj = new JSONObject(rawString);
            loggedObj.remove("RechargePin");
            logger.log("Reverse Accept Req", loggedObj.toString());
            String finalData= aesCipher.encrypt(rawString);
            logger.log("encrypted Request",finalData);
            AcceptRequestApi acceptRequestApi=new AcceptRequestApi();
            // Must be assigned before posting so that the reply comes back to this presenter.
            acceptRequestApi.callback=this;
            acceptRequestApi.postAccept(finalData,key);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onRequestFailure(String message) {
        // Common route for error text: the other handlers pass decrypted or fallback messages
        // through here to view.showError.
        view.showError(message);
    }

    public void showBusy() {
        view.showProgress();
    }

    /**
     * Sends Type "BalanceReverse" with the request id, reason, receiver id and recharge pin,
     * encrypted through BalanceReverseApi. Unlike the accept and report paths, it logs nothing.
     */
    public void submitReverseRequest(ReverseRequestData reverseRequestData, String rchPinTextview) {
        String key = new UserDataEncryptor().getEncryptedUserData();
        AesCipher aesCipher = new AesCipher();
        String rawString = "";
        JSONObject obj = new JSONObject();
        try {
            obj.put("RequestID", reverseRequestData.getRequestId());
            obj.put("Reason", reverseRequestData.getReason());
            obj.put("Type", "BalanceReverse");
            obj.put("ReceiverID", reverseRequestData.getReceiverId());
            obj.put("RechargePin", rchPinTextview);
            rawString = obj.toString();
            String finalData = aesCipher.encrypt(rawString);
            BalanceReverseApi apiService = new BalanceReverseApi();
            apiService.callback = this;
            apiService.post(finalData,key);
            // Runs only if building, encrypting and posting did not throw; the reply hides the
            // loader again.
            showLoader();
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    @Override
    public void onReportResponse(String response) {
        AesCipher aesCipher = new AesCipher();
        try {
            // If the decrypted body is not accepted as non-empty by the userContent Validator, the
            // view shows the no-data state tagged "report" instead of a status.
            String decryptedResponse = aesCipher.decrypt(response);
            if (!new Validator().isNonEmpty(decryptedResponse)) {
                view.showNoData("report");
                return;
            }
            view.showStatus(decryptedResponse);
        } catch (Exception e) {
            e.printStackTrace();
            onRequestFailure(Messages.unableToReceive);
        }
    }

    public void hideLoader() {
        view.hideProgress();
    }
    @Override
    public void onResponseError(String response) {
        AesCipher aesCipher = new AesCipher();
        String result="";
        try {
            // The error body is itself encrypted, and its decrypted text is shown as is. If
            // decryption throws, the loader is hidden and the generic message is shown instead.
            result = aesCipher.decrypt(response);
            view.showError(result);
        } catch (Exception e) {
            e.printStackTrace();
            hideLoader();
            view.showError(Messages.unableToReceive);
        }
    }

    /**
     * The argument is decrypted here, so it must arrive still encrypted. A decrypt failure is
     * printed and shown as an error.
     */
    public void handleAcceptFailure(String decryptedResponse) {
        // The loader is hidden before decrypting, so it clears whether or not decryption succeeds.
        hideLoader();

        AesCipher aesCipher = new AesCipher();
        try {
            String result = aesCipher.decrypt(decryptedResponse);
            onRequestFailure(result);
        } catch (Exception e) {
            e.printStackTrace();
            onRequestFailure(Messages.unableToReceive);
        }

    }

    /**
     * Expects the decrypted body to be a JSON array of ReverseRequestData. A null result from Gson
     * shows nothing; malformed JSON throws, is printed and shown as an error.
     */
    public void parseRequestList(String rawString) {
        // The loader is cleared first, so it goes away even when decryption or parsing fails.
        hideLoader();
        AesCipher aesCipher = new AesCipher();
        ArrayList<ReverseRequestData> requestDataArrayList;
        Gson gson = new Gson();
        try {
            String strResponse = aesCipher.decrypt(rawString);
            strResponse.toString();
            // The anonymous TypeToken subclass keeps the element type ReverseRequestData at
            // runtime. With a raw ArrayList class, Gson would fill the list with generic maps
            // instead.
            Type type = new TypeToken<ArrayList<ReverseRequestData>>() {
            }.getType();
            requestDataArrayList = gson.fromJson(strResponse, type);
            if (requestDataArrayList != null) {
                view.showRequests(requestDataArrayList);
            }
        } catch (Exception e) {
            e.printStackTrace();
            onRequestFailure(Messages.unableToReceive);
        }
    }

    /**
     * Hides the loader, then decrypts the failure body and shows it as an error. A decrypt failure
     * shows the generic unable-to-receive message instead.
     */
    public void handleReportFailure(String response) {
        hideLoader();

        AesCipher aesCipher = new AesCipher();
        String result = "";
        try {
            result = aesCipher.decrypt(response);
            onRequestFailure(result);

        } catch (Exception e) {
            e.printStackTrace();
            onRequestFailure(Messages.unableToReceive);
        }

    }

    /**
     * Passes the whole decrypted body to view.showReport without parsing it. A decrypt failure
     * becomes the generic error.
     */
    public void handleReportSuccess(String response) {
        hideLoader();

        AesCipher aesCipher = new AesCipher();
        String decryptedResponse;
        try {
            decryptedResponse = aesCipher.decrypt(response);
            view.showReport(decryptedResponse);
        } catch (Exception e) {
            e.printStackTrace();
            onRequestFailure(Messages.unableToReceive);
        }

    }

    /**
     * Checks the view's date range and fills in a default status, then sends Date, ToDate and
     * Status encrypted through AcceptRequestApi.postReport.
     */
    public void submitReport(String rchStatusReportnFilter) {
        // Both dates are required. The first empty one gets its own error, and nothing is sent.
        if (view.getFromDate().equals("") || view.getFromDate().isEmpty()) {
            view.showFromDateError();
            return;
        }
        if (view.getToDate().equals("") || view.getToDate().isEmpty()) {
            view.showToDateError();
            return;
        }
        // An empty filter falls back to "Pending", so "" is sent as Status "Pending"; any other
        // value is sent unchanged.
        if(rchStatusReportnFilter.equalsIgnoreCase("") || rchStatusReportnFilter.isEmpty())
        {
            rchStatusReportnFilter="Pending";
        }
        String key = new UserDataEncryptor().getEncryptedUserData();
        AesCipher aesCipher = new AesCipher();
        String rawString = "";
        JSONObject obj = new JSONObject();
        try {

            // The dates are read from the view again here, so the values sent are the ones present
            // at build time.
            obj.put("Date", view.getFromDate());
            obj.put("ToDate", view.getToDate());
            obj.put("Status",rchStatusReportnFilter);
            rawString = obj.toString();
            logger.log("Report Request", rawString);
            String finalData = aesCipher.encrypt(rawString);
            logger.log("encrypted String", finalData);
            AcceptRequestApi acceptRequestApi = new AcceptRequestApi();
            acceptRequestApi.callback = this;
            acceptRequestApi.postReport(finalData, key);
            // The loader appears only after postReport returns without throwing. A JSON or
            // encryption failure is only printed, and the screen stays idle.
            showLoader();
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
