/*
 * Builds the report filter and the accept or reject answer as JSON, AES-encrypts each, sends it
 * with the encrypted user data in the second slot, and turns the replies into view calls. The
 * report's outcomes come back through the BalanceRequestReportService methods that ServiceCaller
 * invokes. Accept and reject are enqueued here and answered in sendAnswer, which hides progress
 * before showing anything. A decrypt failure in any handler falls back to the unableToReceive
 * text.
 */
package com.lanbefen.balanceRequest.balanceRequestReport;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import com.lanbefen.api.ApiService;
import com.lanbefen.api.ServiceCaller;
import com.lanbefen.crypto.AesCipher;
import com.lanbefen.crypto.UserDataEncryptor;
import com.lanbefen.model.ApiResponse;
import com.lanbefen.model.BalanceRequestData;
import com.lanbefen.userContent.AppState;
import com.lanbefen.userContent.Messages;

import java.util.ArrayList;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Presenter of the balance request report. The report goes through ServiceCaller's
 * "BalanceRequestReport" action; ServiceCaller has no action for accept and reject, so those two
 * call BalanceRequest.asmx/RequestAccept and RequestReject directly. Requests are AES-encrypted
 * JSON and replies are decrypted here before they reach the screen.
 */
public class BalanceRequestReportPresenter implements BalanceRequestReportService {
    /**
     * Every outcome, errors included, is reported through this screen.
     */
    BalanceRequestReportView view;
    /**
     * Used here only to log the outgoing JSON.
     */
    com.lanbefen.logging.Validator logger = new com.lanbefen.logging.Validator();

    public BalanceRequestReportPresenter(BalanceRequestReportView view) {
        this.view = view;
    }

    @Override
    public void fetchReports() {
        String userdata = new UserDataEncryptor().getEncryptedUserData();
        JSONObject jsonObject = new JSONObject();
        try {
            // Dates go in as the view's dd/MM/yyyy text; a null status filter makes JSONObject.put
            // drop the Status key, so the request is sent without it.
            jsonObject.put("Date", view.getFromDate());
            jsonObject.put("ToDate", view.getToDate());
            jsonObject.put("Status", view.getStatusFilter());
            logger.log("Balance request report", jsonObject.toString());
            String encryptedString = new AesCipher().encrypt(jsonObject.toString());
            // An empty result from encrypt is treated as a failure: the view is told the part that
            // failed, here "data", and nothing is sent.
            if (encryptedString.equals("")) {
                view.showFetchError("data");
                return;
            }
            // Progress is shown only once the request is ready, so the early return above leaves
            // no spinner behind; onRequestFinished hides it.
            view.showProgress();
            ServiceCaller caller = new ServiceCaller();
            caller.balanceRequestReportService = this;
            caller.callApi(encryptedString, userdata, "BalanceRequestReport");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * SenderID is the operator who answers the request, ReceiverID the member who asked for the
     * balance.
     */
    private String buildAnswer(BalanceRequestData request, String mpin) throws Exception {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("RequestID", request.getRequestId());
        jsonObject.put("SenderID", AppState.currentUserId);
        jsonObject.put("ReceiverID", request.getRequestFromId());
        jsonObject.put("Amount", request.getAmount());
        jsonObject.put("BalanceType", request.getBalanceType());
        jsonObject.put("Remark", request.getRemark());
        logger.log("Balance request answer", jsonObject.toString());
        // The PIN is added after the log call, so the logged JSON never contains it.
        jsonObject.put("RechargePin", mpin);
        return new AesCipher().encrypt(jsonObject.toString());
    }

    @Override
    public void acceptRequest(BalanceRequestData request, String mpin) {
        try {
            String userdata = new UserDataEncryptor().getEncryptedUserData();
            ApiService service = ApiService.primaryRetrofit.create(ApiService.class);
            // buildAnswer runs before the call is created, so a JSON or encryption exception skips
            // the network call and lands in the catch.
            sendAnswer(service.acceptBalanceRequest(buildAnswer(request, mpin), userdata));
        } catch (Exception e) {
            e.printStackTrace();
            view.hideProgress();
        }
    }

    @Override
    public void rejectRequest(BalanceRequestData request, String mpin) {
        try {
            String userdata = new UserDataEncryptor().getEncryptedUserData();
            ApiService service = ApiService.primaryRetrofit.create(ApiService.class);
            // Same payload as accept; only the endpoint differs.
            sendAnswer(service.rejectBalanceRequest(buildAnswer(request, mpin), userdata));
        } catch (Exception e) {
            e.printStackTrace();
            view.hideProgress();
        }
    }

    /**
     * SUCCESS and FAILURE both carry an encrypted text that the result dialog shows; any other
     * status is shown as the message itself.
     */
    private void sendAnswer(Call<ApiResponse> call) {
        call.enqueue(new Callback<ApiResponse>() {
            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                // Hidden before any branch, so every server reply clears the spinner, even when
                // decoding fails below.
                view.hideProgress();
                try {
                    if (response.code() != 200 || response.body() == null) {
                        view.showError(Messages.unableToReceive);
                    } else if (response.body().getStatus().equalsIgnoreCase("SUCCESS")
                            || response.body().getStatus().equalsIgnoreCase("FAILURE")) {
                        // Decryption runs inside the try, so a body that cannot be decrypted shows
                        // unableToReceive instead.
                        view.showResultDialog(new AesCipher().decrypt(response.body().getBody()));
                    } else {
                        view.showError(response.body().getStatus());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    view.showError(Messages.unableToReceive);
                }
            }

            @Override
            public void onFailure(Call<ApiResponse> call, Throwable t) {
                view.hideProgress();
                view.showError(Messages.internetUnavailable);
            }
        });
    }

    @Override
    public void handleSuccess(String response) {
        try {
            String listJson = new AesCipher().decrypt(response);
            ArrayList<BalanceRequestData> reports = new Gson().fromJson(listJson, new TypeToken<ArrayList<BalanceRequestData>>() {}.getType());
            // A null list, which Gson returns for an empty string, leaves whatever the screen
            // already shows.
            if (reports != null) {
                view.showReports(reports);
            }
        } catch (Exception e) {
            e.printStackTrace();
            view.showError(Messages.unableToReceive);
        }
    }

    @Override
    public void handleFailure(String response) {
        try {
            // The FAILURE body is the server's message text, shown after decryption.
            view.showError(new AesCipher().decrypt(response));
        } catch (Exception e) {
            e.printStackTrace();
            view.showError(Messages.unableToReceive);
        }
    }

    @Override
    public void onRequestFinished() {
        // Hides the spinner that fetchReports showed.
        view.hideProgress();
    }

    @Override
    public void showMessage(String message) {
        // Plain text from ServiceCaller, shown as an error.
        view.showError(message);
    }
}
