/*
 * Sends the two AEPS calls through the shared primaryRetrofit client and routes each reply by its
 * status to the public listener, which must be set before either request method runs. Both
 * requests share one callback path in send. A flag picks which pair of listener methods gets
 * SUCCESS and FAILURE, so replies to the transaction id call and the enable call never reach each
 * other's handlers.
 */
package com.lanbefen.aepsTransaction.f;

import com.lanbefen.api.ApiService;
import com.lanbefen.model.ApiResponse;
import com.lanbefen.userContent.Messages;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The two AEPS calls: the transaction id (AEPS/AEPSTransactionInit.asmx/InitiateTransactionV2)
 * and enabling the service (AEPS/Services.asmx/EnableDisable). SUCCESS and FAILURE hand the
 * encrypted payload to the listener; any other status or a transport error goes to showError.
 */
public class TransactionRequest {
    /**
     * Read only when a reply or a transport error arrives, so it can be set after construction but
     * must be set by then.
     */
    public TransactionRequestListener listener;

    public void requestTransactionId(String encryptedRequest, String encryptedUserData) {
        ApiService service = ApiService.primaryRetrofit.create(ApiService.class);
        // Passing true makes send route SUCCESS to onTransactionIdSuccess and FAILURE to
        // onTransactionIdFailure.
        send(service.initiateAepsTransaction(encryptedRequest, encryptedUserData), true);
    }

    public void requestEnableService(String encryptedRequest, String encryptedUserData) {
        ApiService service = ApiService.primaryRetrofit.create(ApiService.class);
        // Passing false makes send route SUCCESS to handleEnableSuccess and FAILURE to
        // handleEnableResponse.
        send(service.enableDisableService(encryptedRequest, encryptedUserData), false);
    }

    private void send(Call<ApiResponse> call, final boolean transactionId) {
        call.enqueue(new Callback<ApiResponse>() {
            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                try {
                    // A non-200 code or a missing body is reported as the fixed unableToReceive
                    // text, never as a server message.
                    if (response.code() != 200 || response.body() == null) {
                        listener.showError(Messages.unableToReceive);
                    } else if (response.body().getStatus().equalsIgnoreCase("SUCCESS")) {
                        if (transactionId) {
                            listener.onTransactionIdSuccess(response.body().getBody());
                        } else {
                            listener.handleEnableSuccess(response.body().getBody());
                        }
                    } else if (response.body().getStatus().equalsIgnoreCase("FAILURE")) {
                        if (transactionId) {
                            listener.onTransactionIdFailure(response.body().getBody());
                        } else {
                            listener.handleEnableResponse(response.body().getBody());
                        }
                    } else {
                        // Any other status is shown as the message itself; for example, a reply
                        // with status "PENDING" shows the word PENDING.
                        listener.showError(response.body().getStatus());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // A null status, or an exception thrown by a listener method above, also ends
                    // here and is reported as unableToReceive.
                    listener.showError(Messages.unableToReceive);
                }
            }

            @Override
            public void onFailure(Call<ApiResponse> call, Throwable t) {
                listener.showError(Messages.internetUnavailable);
            }
        });
    }
}
