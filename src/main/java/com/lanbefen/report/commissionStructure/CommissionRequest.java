package com.lanbefen.report.commissionStructure;

import com.lanbefen.api.ApiService;
import com.lanbefen.logging.Validator;
import com.lanbefen.model.ApiResponse;
import com.lanbefen.userContent.Messages;

import l.r;

/**
 * Sends the member-list request. presenter must be set before send, because both callbacks call
 * it.
 */
public class CommissionRequest {
    public CommissionPresenterImpl presenter = null;

    public void send(String message,String userData){
        ApiService.retrofit.a(ApiService.class)
                .selectOwnDownline(message,userData)
                .a(new l.d_2<ApiResponse>() {
                    @Override
                    public void a(l.b_2<ApiResponse> call, r<ApiResponse> response) {
                        try {
                            Validator validator = new Validator();
                            // This branch doesn't return, so the status checks below run for every
                            // response as well.
                            if(response.b() != 200){
                                validator.validate("onResponseBody",response.a().getData());
                                presenter.showMessage(response.a().getStatus());
                            }

                            // The status comparison ignores case. Both decrypt paths require
                            // non-empty data; otherwise only the bare status is shown.
                            if(response.a().getStatus().equalsIgnoreCase("SUCCESS") && !response.a().getData().equals("")){
                                validator.validate("onResponseBody",response.a().getData());
                                presenter.onMembersResponse(response.a().getData());

                            }else if(response.a().getStatus().equalsIgnoreCase("FAILURE") && !response.a().getData().equals("")){
                                validator.validate("onResponseBody",response.a().getData());
                                presenter.onFailureResponse(response.a().getData());
                            }else{
                                validator.validate("onResponseBody",response.a().getData());
                                presenter.showMessage(response.a().getStatus());
                            }

                        } catch ( Exception e) {
                            // Any exception while handling the reply is only printed.
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void a(l.b_2<ApiResponse> call, Throwable t) {
                        Validator validator = new Validator();
                        validator.validate("onFailure",t.getMessage());
                        // Every transport failure is shown as the no-internet message, whatever t
                        // says.
                        presenter.showMessage(Messages.internetUnavailable);
                    }
                });
    }
}
