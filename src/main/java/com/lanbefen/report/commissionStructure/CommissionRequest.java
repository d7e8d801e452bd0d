/*
 * Posts one selectOwnDownline call through Retrofit and turns its outcome into presenter calls. A
 * non-200 reply gives a server-error message, a 200 reply is routed by its status and data, and a
 * transport failure gives the no-internet message. Each outcome is passed to Validator with a tag
 * before the presenter is called.
 */
package com.lanbefen.report.commissionStructure;

import com.lanbefen.api.ApiService;
import com.lanbefen.logging.Validator;
import com.lanbefen.model.ApiResponse;
import com.lanbefen.userContent.Messages;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CommissionRequest {
    /**
     * Must be set before send, because every callback calls it.
     */
    public CommissionPresenterImpl presenter = null;

    public void send(String message,String userData){
        ApiService.retrofit.create(ApiService.class)
                .selectOwnDownline(message,userData)
                .enqueue(new Callback<ApiResponse>() {
                    @Override
                    public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                        try {
                            Validator validator = new Validator();
                            // This branch returns, so the status checks below run only for 200
                            // responses.
                            if(response.code() != 200){
                                validator.validate("onResponseBody",response.message());
                                presenter.showMessage(Messages.serverError);
                                return;
                            }

                            // Status is compared ignoring case and the data must be non-empty.
                            // SUCCESS with data goes to the member handler and FAILURE with data
                            // to the failure handler. Anything else, such as SUCCESS with empty
                            // data, shows the status word itself.
                            if(response.body().getStatus().equalsIgnoreCase("SUCCESS") && !response.body().getData().equals("")){
                                validator.validate("onResponseBody",response.body().getData());
                                presenter.onMembersResponse(response.body().getData());

                            }else if(response.body().getStatus().equalsIgnoreCase("FAILURE") && !response.body().getData().equals("")){
                                validator.validate("onResponseBody",response.body().getData());
                                presenter.onFailureResponse(response.body().getData());
                            }else{
                                validator.validate("onResponseBody",response.body().getData());
                                presenter.showMessage(response.body().getStatus());
                            }

                        } catch ( Exception e) {
                            // A null body or any exception from the handlers is only printed, so
                            // the screen gets no message.
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onFailure(Call<ApiResponse> call, Throwable t) {
                        Validator validator = new Validator();
                        validator.validate("onFailure",t.getMessage());
                        // Any transport failure is reported as no internet.
                        presenter.showMessage(Messages.internetUnavailable);
                    }
                });
    }
}
