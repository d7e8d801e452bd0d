/*
 * Posts the reverse request report and the balance reverse on the shared primaryRetrofit client,
 * then routes each reply by status to the BalanceReverseRequestPresenter held in callback, which
 * must be assigned first. One send method serves both calls. Its report flag decides whether
 * SUCCESS becomes parseRequestList or onReportResponse, and whether FAILURE becomes
 * handleReportFailure or handleAcceptFailure. Status text is compared ignoring case, so "success"
 * and "SUCCESS" take the same branch.
 */
package com.lanbefen.api.request;

import com.lanbefen.api.ApiService;
import com.lanbefen.balanceReverseRequest.balanceReverseRequestReport.BalanceReverseRequestPresenter;
import com.lanbefen.model.ApiResponse;
import com.lanbefen.userContent.Messages;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The reverse request report (BalanceReverse.asmx/ReverseRequestReport) and its accept, which is
 * a balance reverse (BalanceReverse.asmx/BalReverse). Each hands the encrypted payload to the
 * presenter method for its status; any other status or a transport error goes to
 * onRequestFailure as text.
 */
public class AcceptRequestApi {
    /**
     * Dereferenced on every outcome, including a transport failure, so it must be set before a
     * post method is called.
     */
    public BalanceReverseRequestPresenter callback;

    public void postReport(String encryptedRequest, String encryptedUserData) {
        ApiService service = ApiService.primaryRetrofit.create(ApiService.class);
        // Passing true sends the reply to the report handlers.
        send(service.reverseRequestReport(encryptedRequest, encryptedUserData), true);
    }

    public void postAccept(String encryptedRequest, String encryptedUserData) {
        ApiService service = ApiService.primaryRetrofit.create(ApiService.class);
        // Passing false sends the reply to the accept handlers.
        send(service.reverseBalance(encryptedRequest, encryptedUserData), false);
    }

    private void send(Call<ApiResponse> call, final boolean report) {
        call.enqueue(new Callback<ApiResponse>() {
            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                try {
                    // A non-200 code or a missing body never reaches the status checks; the user
                    // sees the fixed unableToReceive text.
                    if (response.code() != 200 || response.body() == null) {
                        callback.onRequestFailure(Messages.unableToReceive);
                    } else if (response.body().getStatus().equalsIgnoreCase("SUCCESS")) {
                        if (report) {
                            callback.parseRequestList(response.body().getBody());
                        } else {
                            callback.onReportResponse(response.body().getBody());
                        }
                    } else if (response.body().getStatus().equalsIgnoreCase("FAILURE")) {
                        if (report) {
                            callback.handleReportFailure(response.body().getBody());
                        } else {
                            callback.handleAcceptFailure(response.body().getBody());
                        }
                    } else {
                        // When the status is neither SUCCESS nor FAILURE, the status word itself
                        // is the message shown.
                        callback.onRequestFailure(response.body().getStatus());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Also catches a null status and any exception thrown by the presenter methods
                    // called above.
                    callback.onRequestFailure(Messages.unableToReceive);
                }
            }

            @Override
            public void onFailure(Call<ApiResponse> call, Throwable t) {
                // Any transport Throwable, a timeout included, is reported as internetUnavailable.
                callback.onRequestFailure(Messages.internetUnavailable);
            }
        });
    }
}
