/*
 * Wraps two Retrofit calls that share one reply handler. The members flag set by get or send picks
 * which ApiCallback method gets a SUCCESS or FAILURE body, and every other outcome goes to
 * onDownlineError. Bodies are passed on still encrypted.
 */
package com.lanbefen.collection.request;

import com.lanbefen.api.ApiService;
import com.lanbefen.model.ApiResponse;
import com.lanbefen.userContent.Messages;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Cash-collection requests (AES Request plus Keydata). get loads the caller's own downline, send
 * records a cash collection; each reply is routed to callback, which must be set first.
 */
public class ApiRequest {

    /**
     * Both reply paths call this without a null check.
     */
    public ApiCallback callback = null;

    ApiService api = ApiService.primaryRetrofit.create(ApiService.class);

    public void get(String request, String keydata) {
        enqueue(api.selectOwnDownline(request, keydata), true);
    }

    public void send(String request, String keydata) {
        enqueue(api.insertCashCollection(request, keydata), false);
    }

    private void enqueue(Call<ApiResponse> call, final boolean members) {
        call.enqueue(new Callback<ApiResponse>() {
            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                try {
                    // Any code other than 200 is reported as no internet, the same text as a
                    // network failure.
                    if (response.code() != 200) {
                        callback.onDownlineError(Messages.internetUnavailable);
                        return;
                    }
                    String status = response.body().getStatus();
                    String body = response.body().getBody();
                    // SUCCESS is matched in any case and FAILURE only exactly. An empty body with
                    // either status falls through to onDownlineError with the raw status.
                    if (status.equalsIgnoreCase("SUCCESS") && body != null && !body.equals("")) {
                        if (members) {
                            callback.onDownlineLoaded(body);
                        } else {
                            callback.handleBalanceResponse(body);
                        }
                    } else if (status.equals("FAILURE") && body != null && !body.equals("")) {
                        if (members) {
                            callback.onMessage(body);
                        } else {
                            callback.handleSimpleResponse(body);
                        }
                    } else {
                        callback.onDownlineError(status);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // A null body or status, or an exception thrown inside a callback method, also
                    // ends here as no internet.
                    callback.onDownlineError(Messages.internetUnavailable);
                }
            }

            @Override
            public void onFailure(Call<ApiResponse> call, Throwable t) {
                callback.onDownlineError(Messages.internetUnavailable);
            }
        });
    }
}
