/*
 * Sends an asynchronous status request through Retrofit and reports the outcome to the callback
 * field. Both methods handle replies the same way. A 200 reply with a body and a status goes to
 * onSuccess or onFailure by a case-insensitive match on SUCCESS or FAILURE, and any other status
 * goes to onError. A missing body or status, a non-200 code or a transport failure each give
 * onError with a fixed message.
 */
package com.lanbefen.paytmUPI.status;

import com.lanbefen.api.ApiService;
import com.lanbefen.logging.Validator;
import com.lanbefen.model.ApiResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PaytmStatusPresenter {

    /**
     * Starts as null and is assigned by the caller; it is read only when a reply or failure
     * arrives, so it must be set by then.
     */
    public PaymentCallback callback = null;

    public void checkStatus(String mid, String orderId){

        // Uses ApiService.paytmRetrofit, while checkTxnStatus uses ApiService.retrofit.
        ApiService apiService = ApiService.paytmRetrofit.create(ApiService.class);
        Call<ApiResponse> callStatus = apiService.getPaytmToken(mid, orderId);
        // enqueue returns at once, and the result comes back in onResponse or onFailure.
        callStatus.enqueue(new Callback<ApiResponse>() {
            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                try{
                    Validator logger = new Validator();
                    // Only 200 counts as a reply; any other code, such as 404 or 500, is reported
                    // with the no-internet message.
                    if(response.code() == 200) { // getting response from server call
                        if (new com.lanbefen.userContent.Validator().isNull(response.body()) || response.body().getStatus() == null) {
                            callback.onError(com.lanbefen.userContent.Messages.unableToConnect);
                        } else {
                            // The body text, not the status, is passed on, and "success" or
                            // "Success" match too.
                            if (response.body().getStatus().equalsIgnoreCase("SUCCESS")) {
                                logger.log("onResponseBody", response.body().getBody());
                                callback.onSuccess(response.body().getBody());
                            } else if (response.body().getStatus().equalsIgnoreCase("FAILURE")) {
                                logger.log("onResponseBodyF", response.body().getBody());
                                callback.onFailure(response.body().getBody());
                            } else {
                                logger.log("onResponseBodyElse", response.body().getBody());
                                // An unrecognised status, such as "PENDING", is passed on as the
                                // error text itself.
                                callback.onError(response.body().getStatus());
                            }
                        }
                    }else{
                        callback.onError(com.lanbefen.userContent.Messages.internetUnavailable);
                    }
                }catch (Exception e){
                    // Any exception while handling the reply, including one thrown by a callback
                    // method, is only printed, so no further callback fires for it.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ApiResponse> call, Throwable t) {
                Validator logger = new Validator();
                logger.log("onFailure", t.getMessage());
                // Transport errors such as a timeout end here and give the same message as a
                // non-200 reply.
                callback.onError(com.lanbefen.userContent.Messages.internetUnavailable);
            }

        });
    }

    public void checkTxnStatus(String mid, String orderId){

        // Same handling as checkStatus, but the request goes through ApiService.retrofit to
        // updateMobileStatus.
        ApiService apiService = ApiService.retrofit.create(ApiService.class);
        Call<ApiResponse> callStatus = apiService.updateMobileStatus(mid, orderId);
        callStatus.enqueue(new Callback<ApiResponse>() {
            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                try{
                    Validator logger = new Validator();
                    if(response.code() == 200) { // getting response from server call
                        if (new com.lanbefen.userContent.Validator().isNull(response.body()) || response.body().getStatus() == null) {
                            callback.onError(com.lanbefen.userContent.Messages.unableToConnect);
                        } else {
                            if (response.body().getStatus().equalsIgnoreCase("SUCCESS")) {
                                logger.log("onResponseBody", response.body().getBody());
                                callback.onSuccess(response.body().getBody());
                            } else if (response.body().getStatus().equalsIgnoreCase("FAILURE")) {
                                logger.log("onResponseBodyF", response.body().getBody());
                                callback.onFailure(response.body().getBody());
                            } else {
                                logger.log("onResponseBodyElse", response.body().getBody());
                                callback.onError(response.body().getStatus());
                            }
                        }
                    }else{
                        callback.onError(com.lanbefen.userContent.Messages.internetUnavailable);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ApiResponse> call, Throwable t) {
                Validator logger = new Validator();
                logger.log("onFailure", t.getMessage());
                callback.onError(com.lanbefen.userContent.Messages.internetUnavailable);
            }

        });
    }
}
