/*
 * Requests AEPS settlement data for a date range and routes the outcome to a
 * BankSettlementCallback. fetchSettlement builds a Retrofit call and enqueues it. The response
 * callback sorts the result by HTTP code, body presence and the body's status text into onSuccess,
 * onFailure or onError on the shared listener field.
 */
package com.lanbefen.report.aepsBankSettlementReport.network;

import com.lanbefen.api.ApiService;
import com.lanbefen.model.ApiResponse;
import com.lanbefen.report.aepsBankSettlementReport.BankSettlementCallback;
import com.lanbefen.userContent.Messages;
import com.lanbefen.userContent.Validator;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SettlementFetcher {

    /**
     * Must be assigned before fetchSettlement runs, because both Retrofit callbacks call it
     * without a null check.
     */
    public BankSettlementCallback listener=null;
    com.lanbefen.logging.Validator logger =new com.lanbefen.logging.Validator();
    Validator validator=new Validator();

    public void fetchSettlement(String fromDate, String toDate) {

        Call<ApiResponse> call = ApiService.retrofit.create(ApiService.class)
                .selectAepsSettlementDatewise(fromDate, toDate);

        // enqueue returns at once; Retrofit runs the request in the background and on Android
        // delivers these callbacks on the main thread.
        call.enqueue(new Callback<ApiResponse>() {
            @Override
            public void onFailure(Call<ApiResponse> call, Throwable t) {
                logger.log("onFailure", t.getMessage());
                listener.onError(Messages.unableToReceive);
            }

            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                try {

                    // The checks run in order: a non-200 code, then a null body, then the status
                    // text, so getStatus is reached only when a body exists. A null status throws
                    // inside the try and ends in the catch as unableToReceive.
                    if (response.code()!=200)
                    {
                        listener.onError(Messages.unableToReceive);
                    }
                   else if (validator.isNull(response.body()))
                   {
                        listener.onError(Messages.unableToReceive);
                   }
                    else if (response.body().getStatus().equalsIgnoreCase("SUCCESS"))
                    {
                        logger.log("onResponseBody", response.body().getData());
                        listener.onSuccess(response.body().getData());

                    }
                    else if (response.body().getStatus().equalsIgnoreCase("FAILURE"))
                    {
                        listener.onFailure(response.body().getData());
                    }
                    else {
                        // Any other status text, for example "PENDING", is passed on as the error
                        // message itself.
                        listener.onError(response.body().getStatus());
                    }


                } catch (Exception e) {
                    e.printStackTrace();
                    listener.onError(Messages.unableToReceive);
                }
            }
        });
    }
}
