/*
 * Posts the encrypted bank details and user data to the insertBankDetails API through Retrofit and
 * turns the reply into a presenter callback. A non-200 code, an empty body or an exception gives
 * onError with a generic message. A status of SUCCESS or FAILURE, in any letter case, passes the
 * body's message to onSuccess or onFailure. A transport failure reports that the internet is
 * unavailable.
 */
package com.lanbefen.aepsSettlement.aepsBankSettlement.addBankDetails.data;

import com.lanbefen.aepsSettlement.aepsBankSettlement.addBankDetails.AddBankDetailsPresenter;
import com.lanbefen.api.ApiService;
import com.lanbefen.model.ApiResponse;
import com.lanbefen.userContent.Messages;
import com.lanbefen.userContent.Validator;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BankDetailsRequester {
    /**
     * Must be assigned before submit, because every callback reports through it.
     */
    public AddBankDetailsPresenter listener = null;
    com.lanbefen.logging.Validator logger = new com.lanbefen.logging.Validator();
    private Validator validator = new Validator();

    public void submit(String encryptedData, String userData) {
        ApiService api = ApiService.retrofit.create(ApiService.class);
        Call<ApiResponse> call = api.insertBankDetails(encryptedData, userData);
        // enqueue returns at once, and the outcome arrives later in one of the two methods below.
        call.enqueue(new Callback<ApiResponse>() {
            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                logger.log("onResponseCode", "" + response.code());
                try {
                    if (response.code() != 200) {
                        listener.onError(Messages.unableToReceive);
                        return;
                    }
                    if (validator.isNull(response.body())) {
                        listener.onError(Messages.unableToReceive);
                        return;
                    }
                    if (response.body().getStatus().equalsIgnoreCase("SUCCESS")) {
                        logger.log("onResponseBody", response.body().getMessage());
                        listener.onSuccess(response.body().getMessage());
                    } else if (response.body().getStatus().equalsIgnoreCase("FAILURE")) {
                        listener.onFailure(response.body().getMessage());
                    } else {
                        // Any other status is shown as the error text itself, so a status of
                        // PENDING would appear as PENDING.
                        listener.onError(response.body().getStatus());
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    listener.onError(Messages.unableToReceive);
                }
            }

            @Override
            public void onFailure(Call<ApiResponse> call, Throwable t) {
                logger.log("err", t.getMessage());
                listener.onError(Messages.internetUnavailable);
            }
        });

    }
}
