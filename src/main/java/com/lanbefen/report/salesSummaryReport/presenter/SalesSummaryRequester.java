/*
 * Sends the encrypted sales summary request through Retrofit and turns each reply into exactly one
 * SalesSummaryCallback call. A 200 reply is sorted by its status, so that a SUCCESS or FAILURE
 * with data passes the encrypted data on. Every other outcome, including errors and transport
 * failures, becomes a readable message given to showError.
 */
package com.lanbefen.report.salesSummaryReport.presenter;

import com.lanbefen.api.ApiService;
import com.lanbefen.logging.Validator;
import com.lanbefen.model.ApiResponse;
import com.lanbefen.userContent.Messages;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Sends the sales summary request (SalesSummaryReport.asmx/salesSummaryReport). callback must be set
 * before request is called; every outcome reaches it.
 */
public class SalesSummaryRequester {
    /**
     * The callback is read only when a reply arrives, not when request is called, and it is not
     * cleared afterwards.
     */
    public SalesSummaryCallback callback = null;

    public void request(String encryptedRequest, String encryptedUserData) {
        // enqueue returns at once, and the outcome arrives later on one of the two callback
        // methods.
        ApiService.Factory.create(ApiService.class).salesSummaryReportByDate(encryptedRequest, encryptedUserData)
                .enqueue(new Callback<ApiResponse>() {
                    @Override
                    public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                        Validator validator = new Validator();
                        try {
                            // Any status code other than 200 stops here, before the body is read.
                            if (response.code() != 200) {
                                callback.showError(Messages.serverError);
                                return;
                            }
                            // A null body or status throws inside the try, and the catch reports
                            // it as a server error.
                            validator.validate("salesSummaryResponse", response.body().getStatus());
                            // SUCCESS and FAILURE carry an encrypted payload; any other status, or
                            // an empty payload, is shown as the message itself.
                            if (response.body().getStatus().equalsIgnoreCase("SUCCESS") && !response.body().getData().equals("")) {
                                callback.parseSummaryList(response.body().getData());
                            } else if (response.body().getStatus().equalsIgnoreCase("FAILURE") && !response.body().getData().equals("")) {
                                callback.handleResponse(response.body().getData());
                            } else {
                                callback.showError(response.body().getStatus());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            callback.showError(Messages.serverError);
                        }
                    }

                    @Override
                    public void onFailure(Call<ApiResponse> call, Throwable t) {
                        // String.valueOf turns a null exception message into the text "null"
                        // instead of throwing.
                        new Validator().validate("onFailure", String.valueOf(t.getMessage()));
                        // Every transport failure, whatever its cause, is shown as the
                        // internet-unavailable message.
                        callback.showError(Messages.internetUnavailable);
                    }
                });
    }
}
