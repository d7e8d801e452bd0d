/*
 * Wraps the two Retrofit calls of the bank settlement flow and reports their outcome through the
 * public callback field. Each method enqueues its call and returns at once. The response handler
 * maps HTTP 200 with status SUCCESS or FAILURE to a callback method that receives the body's data
 * string. Every other outcome goes to onError. The callback must be assigned before either method
 * is called.
 */
package com.lanbefen.aepsSettlement.aepsBankSettlement.aepsBankSettlement.e;

import com.lanbefen.model.ApiResponse;
import com.lanbefen.api.ApiService;
import com.lanbefen.userContent.Messages;
import com.lanbefen.userContent.Validator;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BankSettlementApi {
    /**
     * Must be set by the caller before fetchBankList or requestSettlement, because every response
     * and failure path calls it.
     */
    public BankSettlementCallback callback = null;
    com.lanbefen.logging.Validator logger = new com.lanbefen.logging.Validator();
    Validator validator = new Validator();
    /**
     * Fetches the bank list through the primary Retrofit instance. SUCCESS data goes to
     * onBankListReceived, while FAILURE data goes to onSettlementFailure, the same method
     * requestSettlement uses.
     */
    public void fetchBankList(String userData,String encryptedData){
        ApiService service = ApiService.primaryRetrofit.create(ApiService.class);
        // The service method takes the encrypted data first and the user data second, the reverse
        // of this method's parameter order.
        Call<ApiResponse> call = service.selectBankDetails(encryptedData,userData);
        call.enqueue(new Callback<ApiResponse>() {
            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                try{
                    if(response.code()==200){
                        // A 200 reply with no body is reported as unableToReceive.
                        if(validator.isNull(response.body())){
                            callback.onError(Messages.unableToReceive);
                        }else{
                            // Status matching ignores case, so "success" and "Success" both count;
                            // any other status text is handed to onError as the message shown to
                            // the user.
                            if(response.body().getStatus().equalsIgnoreCase("SUCCESS")){
                                logger.validate("onResponseBody",response.body().getData());
                                callback.onBankListReceived(response.body().getData());
                            }else if(response.body().getStatus().equalsIgnoreCase("FAILURE")){
                                callback.onSettlementFailure(response.body().getData());
                            }else{
                                callback.onError(response.body().getStatus());
                            }
                        }
                    }else{
                        callback.onError(Messages.unableToReceive);
                    }

                }catch (Exception e){
                    // Any exception raised in the branches above, such as from a null status, ends
                    // here and is reported as unableToReceive.
                    e.printStackTrace();
                    callback.onError(Messages.unableToReceive);
                }
            }

            @Override
            public void onFailure(Call<ApiResponse> call, Throwable t) {
                // Network or conversion failures arrive here; the throwable's message is logged
                // and the user sees unableToReceive.
                logger.validate("onFailure",t.getMessage());
                callback.onError(Messages.unableToReceive);
            }
        });
    }

    /**
     * Same dispatch as fetchBankList, but sent through the secondary Retrofit instance, and
     * SUCCESS data goes to onSettlementSuccess.
     */
    public void requestSettlement(String userData,String encryptedData){
        ApiService service = ApiService.secondaryRetrofit.create(ApiService.class);
        // Again the encrypted data comes first and the user data second.
        Call<ApiResponse> call = service.bankSettlementRequest(encryptedData,userData);
        call.enqueue(new Callback<ApiResponse>() {
            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                try{
                    if(response.code()==200){
                        if(validator.isNull(response.body())){
                            callback.onError(Messages.unableToReceive);
                        }else{
                            if(response.body().getStatus().equalsIgnoreCase("SUCCESS")){
                                logger.validate("onResponseBody",response.body().getData());
                                callback.onSettlementSuccess(response.body().getData());
                            }else if(response.body().getStatus().equalsIgnoreCase("FAILURE")){
                                callback.onSettlementFailure(response.body().getData());
                            }else{
                                callback.onError(response.body().getStatus());
                            }
                        }
                    }else{
                        callback.onError(Messages.unableToReceive);
                    }

                }catch (Exception e){
                    e.printStackTrace();
                    callback.onError(Messages.unableToReceive);
                }
            }

            @Override
            public void onFailure(Call<ApiResponse> call, Throwable t) {
                logger.validate("onFailure",t.getMessage());
                callback.onError(Messages.unableToReceive);
            }
        });
    }
}
