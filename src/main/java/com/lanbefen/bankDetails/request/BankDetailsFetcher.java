/*
 * Sends a bank-information request through Retrofit without blocking and reports the result
 * through the public callback field. An HTTP 200 reply whose status is SUCCESS or FAILURE, with a
 * non-empty message, passes that message to onSuccess or onFailureResponse. Any other status, or
 * an empty message, goes to onError as the status text. A null body, a non-200 code or a network
 * failure each report Messages.internetUnavailable. An exception while routing, such as a null
 * status or message, reports Messages.dataNotFound.
 */
package com.lanbefen.bankDetails.request;

import com.lanbefen.api.ApiService;
import com.lanbefen.logging.Validator;
import com.lanbefen.model.ApiResponse;
import com.lanbefen.userContent.Messages;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BankDetailsFetcher {
    /**
     * Must be assigned before the reply arrives, because every branch below calls it without a
     * null check.
     */
    public BankDetailsCallback callback = null;

    /**
     * Returns at once; request and keydata are handed unchanged to bankInformation, and the
     * outcome arrives later on one of the two methods below.
     */
    public void fetchBankDetails(String request, String keydata) {
        ApiService.retrofit.create(ApiService.class).bankInformation(request, keydata).enqueue(new Callback<ApiResponse>() {
            @Override
            public void onFailure(Call<ApiResponse> call, Throwable arg1) {
                Validator logger = new Validator();
                logger.validate("onFailure", arg1.getMessage());
                BankDetailsFetcher.this.callback.onError(Messages.internetUnavailable);
            }

            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> rspns) {
                try {
                    Validator logger = new Validator();
                    if (rspns.code() == 200) {
                        if (rspns.body() == null) {
                            BankDetailsFetcher.this.callback.onError(Messages.internetUnavailable);
                        } else if (rspns.body().getStatus().equalsIgnoreCase("SUCCESS") && !rspns.body().getMessage().equals("")) {
                            logger.validate("onResponseBody", rspns.body().getMessage());
                            BankDetailsFetcher.this.callback.onSuccess(rspns.body().getMessage());
                        } else if (rspns.body().getStatus().equalsIgnoreCase("FAILURE") && !rspns.body().getMessage().equals("")) {
                            logger.validate("onResponseBodyF", rspns.body().getMessage());
                            BankDetailsFetcher.this.callback.onFailureResponse(rspns.body().getMessage());
                        } else {
                            // For example, status "PENDING" with message "x" reaches here and
                            // onError receives "PENDING", not the message.
                            logger.validate("onResponseBodyElse", rspns.body().getMessage());
                            BankDetailsFetcher.this.callback.onError(rspns.body().getStatus());
                        }
                    } else {
                        BankDetailsFetcher.this.callback.onError(Messages.internetUnavailable);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Any exception thrown in the branches above, including one from a callback
                    // method, lands here.
                    BankDetailsFetcher.this.callback.onError(Messages.dataNotFound);
                }
            }
        });
    }
}
