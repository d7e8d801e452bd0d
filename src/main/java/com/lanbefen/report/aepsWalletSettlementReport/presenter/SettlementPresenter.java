/*
 * Requests the AEPS settlement report for a date range over Retrofit and routes the outcome to the
 * attached listener. fetchSettlement sends the two date strings as given and returns at once. The
 * callback later calls onSuccess, onFailure or onError on view, so view must be assigned before
 * the response arrives.
 */
package com.lanbefen.report.aepsWalletSettlementReport.presenter;

import com.lanbefen.api.ApiService;
import com.lanbefen.logging.Validator;
import com.lanbefen.model.ApiResponse;
import com.lanbefen.report.aepsWalletSettlementReport.WalletSettlementResponseListener;
import com.lanbefen.userContent.Messages;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SettlementPresenter {

    public WalletSettlementResponseListener view = null;
    private Validator logger = new Validator();
    private com.lanbefen.userContent.Validator responseValidator = new com.lanbefen.userContent.Validator();

    public void fetchSettlement(String fromDate, String toDate)
    {
        // A fresh service proxy is created from the shared tertiary Retrofit instance on every
        // call, and enqueue runs the request asynchronously.
        ApiService.tertiaryRetrofit.create(ApiService.class).selectAepsSettlementReport(fromDate, toDate).enqueue(new Callback<ApiResponse>() {
            @Override
            public void onFailure(Call<ApiResponse> call, Throwable t) {

                logger.log("onFailure", t.getMessage());
                view.onError(Messages.unableToReceive);
            }

            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {

                try {
                    // Only HTTP 200 is examined; any other code, like a body the validator
                    // rejects, becomes the generic unableToReceive message.
                    if (response.code() == 200) {
                        if (!responseValidator.isInvalid(response.body())) {
                            // Status is compared ignoring case: SUCCESS passes the result to
                            // onSuccess, FAILURE passes it to onFailure, and any other status text
                            // is itself shown through onError.
                            if (response.body().getStatus().equalsIgnoreCase("SUCCESS")) {
                                logger.log("onResponseBody", response.body().getResult());
                                view.onSuccess(response.body().getResult());
                            } else if (response.body().getStatus().equalsIgnoreCase("FAILURE")) {
                                view.onFailure(response.body().getResult());
                            } else {
                                view.onError(response.body().getStatus());
                            }
                        } else {
                            view.onError(Messages.unableToReceive);
                        }
                    } else {
                        view.onError(Messages.unableToReceive);
                    }
                }
                catch(Exception e)
                {
                    // Any exception in the checks above, such as a null status, also ends in
                    // unableToReceive.
                    e.printStackTrace();
                    view.onError(Messages.unableToReceive);
                }

            }
        });

    }
}
