package com.lanbefen.model.rOfferViewPlan;

import com.lanbefen.api.ApiService;
import com.lanbefen.logging.Validator;
import com.lanbefen.model.ApiResponse;
import com.lanbefen.userContent.Messages;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Sends the plan and offer requests (AES Request plus Keydata) and routes each reply to callback,
 * which must be set first. A SUCCESS reply goes to the request's success handler and a FAILURE reply
 * to its failure handler, both with the encrypted body; any other status is shown as it is.
 */
public class OfferPlanRequest {

    public OfferPlanCallback callback = null;

    private static final int VIEW_PLAN = 0;
    private static final int R_OFFER = 1;
    private static final int CUSTOMER_INFO = 2;

    ApiService api = ApiService.primaryRetrofit.create(ApiService.class);

    /**
     * DTH plans of an operator.
     */
    public void requestViewPlan(String request, String keydata) {
        send(api.selectDthPlans(request, keydata), VIEW_PLAN);
    }

    /**
     * Mobile plans of an operator and circle.
     */
    public void requestMobileViewPlan(String request, String keydata) {
        send(api.selectSimplePlans(request, keydata), VIEW_PLAN);
    }

    /**
     * Offers of the operator for one number.
     */
    public void requestROffer(String request, String keydata) {
        send(api.selectOffers(request, keydata), R_OFFER);
    }

    /**
     * Offers of the operator; the request carries only the operator name.
     */
    public void requestOperatorOffers(String request, String keydata) {
        send(api.selectOffers(request, keydata), R_OFFER);
    }

    /**
     * The DTH customer's name, balance and current plan.
     */
    public void requestCustomerInfo(String request, String keydata) {
        send(api.selectDthUser(request, keydata), CUSTOMER_INFO);
    }

    private void send(Call<ApiResponse> call, final int kind) {
        call.enqueue(new Callback<ApiResponse>() {
            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                try {
                    Validator validator = new Validator();
                    if (response.code() != 200) {
                        callback.onMessage(Messages.serverError);
                        return;
                    }
                    String status = response.body().getStatus();
                    String body = response.body().getBody();
                    validator.validate("OfferPlanResponse", status);
                    if (status.equalsIgnoreCase("SUCCESS") && body != null && !body.equals("")) {
                        if (kind == VIEW_PLAN) {
                            callback.onViewPlanResponse(body);
                        } else if (kind == R_OFFER) {
                            callback.onPlanDetails(body);
                        } else {
                            callback.onConsumerDetails(body);
                        }
                    } else if (status.equals("FAILURE") && body != null && !body.equals("")) {
                        if (kind == VIEW_PLAN) {
                            callback.onMobilePlan(body);
                        } else if (kind == R_OFFER) {
                            callback.onOfferResponse(body);
                        } else {
                            callback.onConsumerDthResponse(body);
                        }
                    } else {
                        callback.onMessage(status);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    callback.onMessage(Messages.serverError);
                }
            }

            @Override
            public void onFailure(Call<ApiResponse> call, Throwable t) {
                callback.onMessage(Messages.internetUnavailable);
            }
        });
    }
}
