/*
 * Sends one report request for a date range through the Retrofit ApiService and turns the reply
 * into a call on the ResultListener held in listener. enqueue runs the request asynchronously, so
 * submitRequest returns at once and the outcome arrives later in onResponse or onFailure. The
 * listener has to be assigned before submitRequest, since both callbacks call it.
 */
package com.lanbefen.api.callback;

import com.lanbefen.model.ApiResponse;
import com.lanbefen.api.ApiService;
import com.lanbefen.userContent.Messages;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RechargeRequester {

    public ResultListener listener=null;

    public void submitRequest(String fromDate,String toDate)
    {
        Call<ApiResponse> call= ApiService.Factory.create(ApiService.class).salesSummaryReportByDate(fromDate,toDate);
        call.enqueue(new Callback<ApiResponse>() {
            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                String statusCode=""+response.code();
                 try{

                     // For HTTP 200, a SUCCESS status with a non-empty message goes to onSuccess.
                     // Every other status, including SUCCESS with an empty message, goes to
                     // onError with the body's message. Codes other than 200 and 404 reach no
                     // listener method.
                     if(response.code()==200)
                     {
                         if(response.body().getStatus().equalsIgnoreCase("SUCCESS") && !response.body().getMessage().equals("")) {
                             Object object=response.body().getMessage();
                             listener.onSuccess(response.body().getMessage());

                         }
                         else if(response.body().getStatus().equalsIgnoreCase("FAILURE") && !response.body().getMessage().equals("")) {
                             listener.onError(response.body().getMessage());
                         }
                         else
                         {
                             listener.onError(response.body().getMessage());
                         }
                     }
                     else if(response.code()==404)
                     {
                         listener.onNotFound();
                     }


                 }catch (Exception ex){
                     ex.printStackTrace();
                 }
            }

            @Override
            public void onFailure(Call<ApiResponse> call, Throwable t) {
                listener.onError(Messages.internetUnavailable);
            }
        });
    }
 }
