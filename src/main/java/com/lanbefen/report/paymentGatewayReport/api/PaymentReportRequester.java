/*
 * Requests the payment gateway report for a date range through a Retrofit service and routes the
 * outcome to the PaymentReportCallback held in the public callback field. That field must be
 * assigned before the request finishes, since every outcome path calls it. Transport failures and
 * non-200 codes become onError with Messages.internetUnavailable. A body flagged by the Validator
 * check becomes onError with Messages.unableToConnect. Any other body is dispatched on its status
 * string.
 */
package com.lanbefen.report.paymentGatewayReport.api;

import com.lanbefen.api.ApiService;
import com.lanbefen.model.ApiResponse;
import com.lanbefen.userContent.Messages;
import com.lanbefen.userContent.Validator;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PaymentReportRequester {

    public PaymentReportCallback callback = null;

    public void fetchReport(String fromDate,String toDate){
        Call<ApiResponse>  call = ApiService.quaternaryRetrofit.create(ApiService.class).selectPgReport(fromDate,toDate);
        call.enqueue(new Callback<ApiResponse>() {
            @Override
            public void onFailure(Call<ApiResponse> call, Throwable t) {
                com.lanbefen.logging.Validator logger = new com.lanbefen.logging.Validator();
                logger.validate("onFailure",t.getMessage());
                callback.onError(Messages.internetUnavailable);
            }

            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                try{
                    com.lanbefen.logging.Validator logger = new com.lanbefen.logging.Validator();
                    int code = response.code();
                    // Any code other than 200, such as 204 or 500, is reported with the
                    // connectivity message rather than the server's own text.
                    if(code != 200){
                        callback.onError(Messages.internetUnavailable);
                        return;
                    }

                    if(new Validator().isNull(response.body())){
                        callback.onError(Messages.unableToConnect);
                        return;
                    }

                    // Status is matched ignoring case, so "success" and "Success" both reach
                    // onSuccess with the body's data. A status such as "PENDING" falls to the last
                    // branch and is itself passed to onError. A null status throws and ends in the
                    // catch below.
                    if(response.body().getStatus().equalsIgnoreCase("SUCCESS")){
                        logger.validate("onResponseBody",response.body().getData());
                        callback.onSuccess(response.body().getData());
                    }else if(response.body().getStatus().equalsIgnoreCase("FAILURE")){
                        logger.validate("onResponseBodyF",response.body().getData());
                        callback.onFailure(response.body().getData());
                    }else {
                        logger.validate("onResponseBodyElse",response.body().getData());
                        callback.onError(response.body().getStatus());
                    }

                }catch (Exception e){
                    // Exceptions are printed, including those thrown inside callback methods,
                    // and the screen is given an error result.
                    e.printStackTrace();
                    callback.onError(Messages.unableToConnect);
                }
            }
        });
    }
}
