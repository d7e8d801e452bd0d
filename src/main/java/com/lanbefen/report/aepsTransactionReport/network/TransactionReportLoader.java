/*
 * Requests the transaction report through the Retrofit service and turns the reply into calls on
 * the public listener. The request and auth strings are passed through unchanged, and the reply is
 * handled in Retrofit's callback. The listener field starts as null and every callback path uses
 * it, so it must be set before fetchTransactions is called.
 */
package com.lanbefen.report.aepsTransactionReport.network;

import com.lanbefen.api.ApiService;
import com.lanbefen.logging.Validator;
import com.lanbefen.model.ApiResponse;
import com.lanbefen.report.aepsTransactionReport.ReportResultListener;
import com.lanbefen.userContent.Messages;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TransactionReportLoader {
    private Validator logger=new Validator();
    public ReportResultListener listener=null;

    public void fetchTransactions(String requestData, String authData){
        ApiService.client.create(ApiService.class).aepsTransferReport(requestData, authData).enqueue(new Callback<ApiResponse>() {
            @Override
            public void onFailure(Call<ApiResponse> call, Throwable t) {

                logger.log("onFailure", t.getMessage());
                listener.onMessage(Messages.unableToReceive);
            }

            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                // Checks run in order and the first match returns: a non-200 code gives
                // dataNotFound, an empty data string gives unableToReceive, and only then does the
                // status text pick the listener method.
                try {
                    if (response.code() != 200) {
                        listener.onMessage(Messages.dataNotFound);
                        return;
                    }
                    if(response.body().getData().equals("")){
                        logger.log("onResponseBodyEmpty","Empty Response Body");
                        listener.onMessage(Messages.unableToReceive);
                        return;
                    }
                    // Status is compared without case. Data with status "FAILURE" goes to
                    // onSuccess, and any other status gets the generic unableToReceive message.
                    if (response.body().getStatus().equalsIgnoreCase("SUCCESS")) {

                        logger.log("onResponseBody", response.body().getData());
                        listener.onResultList(response.body().getData());
                    } else if (response.body().getStatus().equalsIgnoreCase("FAILURE")) {

                        logger.log("onResponseBodyF", response.body().getData());
                        listener.onSuccess(response.body().getData());
                    }else {
                        logger.log("onResponseBodyElse", response.body().getData());
                        listener.onMessage(Messages.unableToReceive);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    // The log reads the body again to record the status and data that were being
                    // handled when the exception occurred.
                    logger.log("onResponseException", "onResponseException\nStatus : "+response.body().getStatus()+"\nBody "+": "+response.body().getData());
                    listener.onMessage(Messages.unableToReceive);
                }
            }
        });
    }
}
