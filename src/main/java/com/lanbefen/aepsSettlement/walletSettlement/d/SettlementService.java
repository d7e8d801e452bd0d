/*
 * Sends a wallet settlement request for an amount and token through the Retrofit ApiService and
 * reports the outcome to the listener field from Retrofit's callback. The response status picks
 * the callback: SUCCESS goes to onSuccess, FAILURE goes to onFailure, and any other status goes to
 * showError. A non-200 code, an empty body, a thrown exception or a transport failure ends in
 * showError with Messages.unableToReceive. A long enough current-page value in the body is also
 * saved to AppState.currentPage.
 */
package com.lanbefen.aepsSettlement.walletSettlement.d;

import com.lanbefen.model.ApiResponse;
import com.lanbefen.api.ApiService;
import com.lanbefen.userContent.AppState;
import com.lanbefen.userContent.Messages;
import com.lanbefen.userContent.Validator;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SettlementService {
    /**
     * Must be set before requestSettlement is called, because each callback path calls it
     * directly.
     */
    public SettlementCallback listener = null;
    Validator validator = new Validator();
    com.lanbefen.logging.Validator logger = new com.lanbefen.logging.Validator();
    public void requestSettlement(String amount,String token){

        ApiService service = ApiService.retrofit.create(ApiService.class);
        // The token comes first here and the amount second, the reverse of requestSettlement's
        // parameters.
        Call<ApiResponse> call = service.walletSettlement(token,amount);
        call.enqueue(new Callback<ApiResponse>() {
            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                try{
                    if(response.code() == 200){
                        if(validator.isNull(response.body())){
                            listener.showError(Messages.unableToReceive);
                            return;
                        }
                        // Only a value longer than 10 characters, checked before trimming,
                        // replaces AppState.currentPage; a missing, empty or shorter value leaves
                        // it unchanged.
                        if(response.body().getCurrentPage() != null && !response.body().getCurrentPage().isEmpty() && response.body().getCurrentPage().length() > 10)
                            AppState.currentPage = response.body().getCurrentPage().trim();

                        // Matching ignores case, so "success" also counts; an unknown status
                        // string is itself shown through showError.
                        if(response.body().getStatus().equalsIgnoreCase("SUCCESS")){
                            logger.log("onResponseBody",response.body().getMessage());
                            listener.onSuccess(response.body().getMessage());
                        } else if(response.body().getStatus().equalsIgnoreCase("FAILURE")){
                            listener.onFailure(response.body().getMessage());
                        } else {
                            listener.showError(response.body().getStatus());
                        }
                    }else {
                        listener.showError(Messages.unableToReceive);
                    }
                } catch (Exception e){
                    e.printStackTrace();
                    listener.showError(Messages.unableToReceive);
                }

            }

            @Override
            public void onFailure(Call<ApiResponse> call, Throwable t) {
                logger.log("onFailure",t.getMessage());
                listener.showError(Messages.unableToReceive);

            }
        });
    }

}
