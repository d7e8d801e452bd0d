/*
 * Sends an asynchronous notification history request through Retrofit and routes the reply to the
 * NotificationCallback held in the public callback field. That field must be assigned before
 * fetchHistory is called, because every response path invokes it. Each reply body is first passed
 * to the Validator under a tag, then sent to onSuccess, onFailure or onError depending on the
 * status and data. Transport failures and non-200 codes reach the caller as onError with the
 * no-connection message.
 */
package com.lanbefen.report.pushNotificationReport.api;

import com.lanbefen.api.ApiService;
import com.lanbefen.logging.Validator;
import com.lanbefen.model.ApiResponse;
import com.lanbefen.userContent.Messages;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NotificationHistoryApi {
    public NotificationCallback callback = null;

    public void fetchHistory(String changeRCH, String userData) {
        ApiService service = ApiService.Factory.create(ApiService.class);
        Call<ApiResponse> call = service.selectMessage(changeRCH, userData);

        // asynchronously call
        call.enqueue(new Callback<ApiResponse>() {
            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                // Any exception here, including a missing body, is printed, and the callback then
                // gets the no-connection message.
                try {
                    Validator validator = new Validator();
                    if (response.code() == 200) {
                        // Status matching ignores case, and data must be non-empty. A SUCCESS or
                        // FAILURE reply with empty data falls through to the last branch, which
                        // passes the status string itself to onError.
                        if (response.body().getStatus().equalsIgnoreCase("SUCCESS") && !response.body().getData().equals("")) {
                            validator.validate("onResponseBody", response.body().getData());
                            callback.onSuccess(response.body().getData());
                        } else if (response.body().getStatus().equalsIgnoreCase("FAILURE") && !response.body().getData().equals("")) {
                            validator.validate("onResponseBodyF", response.body().getData());
                            callback.onFailure(response.body().getData());
                        } else {
                            validator.validate("onResponseBodyElse", response.body().getData());
                            callback.onError(response.body().getStatus());
                        }
                    } else {
                        callback.onError(Messages.internetUnavailable);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    callback.onError(Messages.internetUnavailable);
                }
            }

            @Override
            public void onFailure(Call<ApiResponse> call, Throwable t) {
                // The Throwable's message goes to the Validator under the onFailure tag before the
                // caller receives only the generic message.
                new Validator().validate("onFailure", t.getMessage());
                callback.onError(Messages.internetUnavailable);
            }
        });
    }

}
