/*
 * Posts one balance reverse request on the shared primaryRetrofit client and hands the outcome to
 * the BalanceReverseRequestPresenter, which must be assigned to callback before post is called.
 * There is only one call here, so the status alone picks the presenter method and no routing flag
 * is needed.
 */
package com.lanbefen.api.reverse;

import com.lanbefen.api.ApiService;
import com.lanbefen.balanceReverseRequest.balanceReverseRequestReport.BalanceReverseRequestPresenter;
import com.lanbefen.model.ApiResponse;
import com.lanbefen.userContent.Messages;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Sends a reverse request (RequestID, Reason, ReceiverID, PIN) to BalanceReverse.asmx/ReverseRequest.
 * SUCCESS goes to handleReportSuccess and FAILURE to onResponseError, both with the encrypted
 * payload; any other status or a transport error goes to onRequestFailure as text.
 */
public class BalanceReverseApi {
    public BalanceReverseRequestPresenter callback;

    public void post(String encryptedRequest, String encryptedUserData) {
        ApiService service = ApiService.primaryRetrofit.create(ApiService.class);
        service.reverseRequest(encryptedRequest, encryptedUserData).enqueue(new Callback<ApiResponse>() {
            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                try {
                    // A non-200 code or a missing body never reaches the status checks; the user
                    // sees unableToReceive.
                    if (response.code() != 200 || response.body() == null) {
                        callback.onRequestFailure(Messages.unableToReceive);
                    } else if (response.body().getStatus().equalsIgnoreCase("SUCCESS")) {
                        callback.handleReportSuccess(response.body().getBody());
                    } else if (response.body().getStatus().equalsIgnoreCase("FAILURE")) {
                        callback.onResponseError(response.body().getBody());
                    } else {
                        // The status is compared ignoring case, and any status other than SUCCESS
                        // or FAILURE is passed on as the message text.
                        callback.onRequestFailure(response.body().getStatus());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // A null status throws inside the try and ends here with unableToReceive, as
                    // does any exception from the presenter.
                    callback.onRequestFailure(Messages.unableToReceive);
                }
            }

            @Override
            public void onFailure(Call<ApiResponse> call, Throwable t) {
                // Every transport failure is reported as internetUnavailable, whatever its cause.
                callback.onRequestFailure(Messages.internetUnavailable);
            }
        });
    }
}
