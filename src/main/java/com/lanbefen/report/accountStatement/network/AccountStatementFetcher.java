package com.lanbefen.report.accountStatement.network;

import com.lanbefen.api.ApiService;
import com.lanbefen.logging.Validator;
import com.lanbefen.model.ApiResponse;
import com.lanbefen.userContent.Messages;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Sends the statement request asynchronously and reports the outcome to listener. Set listener
 * before calling fetchStatement, because the callbacks use it without a null check.
 */
public class AccountStatementFetcher {

    public AccountStatementListener listener = null;

    public void fetchStatement(final String filter, String userData){

        final ApiService apiService = ApiService.Factory.create(ApiService.class);
        Call<ApiResponse> call = apiService.accountStatement(filter,userData);
        call.enqueue(new Callback<ApiResponse>() {
            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                try {
                Validator logger = new Validator();

                    // Any HTTP code other than 200 is reported as no internet, the same message as
                    // a transport failure.
                    if(response.code() != 200) {
                        listener.onError(Messages.internetUnavailable);
                        return;
                    }

                    // A success status is passed on even when data is empty. If data is empty on
                    // a failure status, the raw status text goes to onError. A null body or status
                    // throws here and ends in the catch below.
                    if(response.body().getStatus().equalsIgnoreCase("SUCCESS")) {
                        logger.validate("onResponseBody", response.body().getData());
                        listener.onSuccess(response.body().getData());
                        return;
                    }

                    if(response.body().getStatus().equalsIgnoreCase("FAILURE") && !response.body().getData().equals("")) {
                        logger.validate("onResponseBodyF", response.body().getData());
                        listener.onFailure(response.body().getData());
                        return;
                    }

                    logger.validate("onResponseBodyElse", response.body().getData());
                    listener.onError(response.body().getStatus());
                } catch (Exception e) {
                    // An exception ends here and is reported to the listener as an error.
                    e.printStackTrace();
                    listener.onError(Messages.unableToReceive);
                }
            }

            // Retrofit calls this when the request could not be completed. The throwable's message
            // is only logged, and the user sees the no-internet text.
            @Override
            public void onFailure(Call<ApiResponse> call, Throwable throwable) {
                Validator logger = new Validator();
                logger.validate("onFailure", throwable.getMessage());
                listener.onError(Messages.internetUnavailable);
            }
        });

    }
}
