/*
 * Loads three dashboard reports over Retrofit and hands each raw result string to a
 * RechargeStatusView. Each load method builds an ApiService call and enqueues it. Its callback
 * first requires HTTP 200 and a non-null body, then branches on the body's status. "SUCCESS" with
 * a non-empty result goes to that report's success method, "FAILURE" with a non-empty result goes
 * to its failure method, and any other status goes to showError with the status text. Network
 * failures, other HTTP codes, missing bodies and exceptions all report
 * Messages.internetUnavailable.
 */
package com.lanbefen.dashBoard.presenter;

import com.lanbefen.api.ApiService;
import com.lanbefen.logging.Validator;
import com.lanbefen.model.ApiResponse;
import com.lanbefen.userContent.Messages;

import javax.net.ssl.HttpsURLConnection;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RechargeStatusPresenter {

    /**
     * Public and null at first, so callers must assign it before a load completes. Every callback
     * path, including the error paths, calls it.
     */
    public RechargeStatusView view=null;

    /**
     * The date strings go to the endpoint as they are; results arrive through showFirstSuccess or
     * showFirstFailure.
     */
    public void loadSummaryReport(String start_date, String end_date){
        ApiService apiService= ApiService.Factory.create(ApiService.class);
        Call<ApiResponse> responseCall=apiService.selectRechargeStatusCount(start_date,end_date);

        // enqueue returns at once; on Android, Retrofit delivers these callbacks on the main
        // thread by default, so they may touch views.
        responseCall.enqueue(new Callback<ApiResponse>() {
            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                try{
                  Validator validator=new Validator();

                    // Only exactly 200 counts as a reply; for example, 204 or 500 is reported as a
                    // connection problem, not a server message.
                    if(response.code() != HttpsURLConnection.HTTP_OK){
                        view.showError(Messages.internetUnavailable);
                        return;
                    }

                    if(response.body() ==null){
                        view.showError(Messages.internetUnavailable);
                        return;
                    }

                    // Status is compared ignoring case, and a non-empty result is required. So
                    // status "SUCCESS" with result "" falls to the last branch, which calls
                    // showError("SUCCESS").
                    if (response.body().getStatus().equalsIgnoreCase("SUCCESS") &&
                                      !response.body().getResult().equals("")){

                        validator.validate("onResponseBody", response.body().getResult());
                        view.showFirstSuccess(response.body().getResult());
                    }else if (response.body().getStatus().equalsIgnoreCase("FAILURE") &&
                              !response.body().getResult().equals("")){

                        validator.validate("onResponseBodyF", response.body().getResult());
                        view.showFirstFailure(response.body().getResult());
                    }else {
                        validator.validate("onResponseBodyElse", response.body().getResult());
                        // The server's status text itself becomes the message, e.g. a status of
                        // "PENDING" is shown as "PENDING".
                        view.showError(response.body().getStatus());
                    }

                }catch (Exception e){
                    // Any exception while handling the body, such as a null status or result, is
                    // printed and reported to the view as a generic error.
                    e.printStackTrace();
                    view.showError(Messages.internetUnavailable);
                }
            }

            @Override
            public void onFailure(Call<ApiResponse> call, Throwable t) {
                Validator validator=new Validator();
                // getMessage may be null for some throwables; it is passed on as it is.
                validator.validate("onFailure", t.getMessage());

                view.showError(Messages.internetUnavailable);
            }
        });
    }

    /**
     * Picks the endpoint from status, ignoring case: "PENDING" or "FAIL" replace the default
     * success call, and any other value (e.g. "SUCCESS" or "") keeps it. status must be non-null
     * because equalsIgnoreCase is called on it. Results arrive through the Second pair of view
     * methods.
     */
    public void loadFilteredReport(String start_date, String end_date,String status){
        ApiService apiService= ApiService.Factory.create(ApiService.class);
        // The success Call is built even when it is replaced below; a Retrofit Call sends nothing
        // until it is enqueued or executed, so only the chosen one makes a request.
        Call<ApiResponse> responseCall=apiService.selectTodaysSuccessRecharge(start_date,end_date);

        if (status.equalsIgnoreCase("PENDING"))
            responseCall=apiService.selectTodaysPendingRecharge(start_date,end_date);

        if (status.equalsIgnoreCase("FAIL"))
            responseCall=apiService.selectTodaysFailRecharge(start_date,end_date);

        responseCall.enqueue(new Callback<ApiResponse>() {
            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                try{
                    Validator validator=new Validator();

                    if(response.code() != HttpsURLConnection.HTTP_OK){
                        view.showError(Messages.internetUnavailable);
                        return;
                    }

                    if(response.body() ==null){
                        view.showError(Messages.internetUnavailable);
                        return;
                    }

                    // The branching matches loadSummaryReport; only the view methods differ, so
                    // the activity can tell this report's replies from the summary's.
                    if (response.body().getStatus().equalsIgnoreCase("SUCCESS") &&
                            !response.body().getResult().equals("")){

                        validator.validate("onResponseBody", response.body().getResult());
                        view.showSecondSuccess(response.body().getResult());
                    }else if (response.body().getStatus().equalsIgnoreCase("FAILURE") &&
                            !response.body().getResult().equals("")){

                        validator.validate("onResponseBodyF", response.body().getResult());
                        view.showSecondFailure(response.body().getResult());
                    }else {
                        validator.validate("onResponseBodyElse", response.body().getResult());
                        view.showError(response.body().getStatus());
                    }

                }catch (Exception e){
                    e.printStackTrace();
                    view.showError(Messages.internetUnavailable);
                }
            }

            @Override
            public void onFailure(Call<ApiResponse> call, Throwable t) {
                Validator validator=new Validator();
                validator.validate("onFailure", t.getMessage());
                view.showError(Messages.internetUnavailable);
            }
        });
    }

    /**
     * Total commission for the date range (SelectDatewiseTotalCommission). Results go to
     * showThirdSuccess or showThirdFailure.
     */
    public void loadAutorefundReport(String start_date, String end_date){
        ApiService apiService= ApiService.Factory.create(ApiService.class);
        Call<ApiResponse> responseCall=apiService.selectDatewiseCommission(start_date,end_date);

        responseCall.enqueue(new Callback<ApiResponse>() {
            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                try{
                    Validator validator=new Validator();

                    if(response.code() != HttpsURLConnection.HTTP_OK){
                        view.showError(Messages.internetUnavailable);
                        return;
                    }

                    if(response.body() ==null){
                        view.showError(Messages.internetUnavailable);
                        return;
                    }

                    if (response.body().getStatus().equalsIgnoreCase("SUCCESS") &&
                            !response.body().getResult().equals("")){

                        validator.validate("onResponseBody", response.body().getResult());
                        // Third-pair methods are kept separate so commission replies don't mix
                        // with the status summaries delivered by the other two loads.
                        view.showThirdSuccess(response.body().getResult());
                    }else if (response.body().getStatus().equalsIgnoreCase("FAILURE") &&
                            !response.body().getResult().equals("")){

                        validator.validate("onResponseBodyF", response.body().getResult());
                        view.showThirdFailure(response.body().getResult());
                    }else {
                        validator.validate("onResponseBodyElse", response.body().getResult());
                        view.showError(response.body().getStatus());
                    }

                }catch (Exception e){
                    e.printStackTrace();
                    view.showError(Messages.internetUnavailable);
                }
            }

            @Override
            public void onFailure(Call<ApiResponse> call, Throwable t) {
                Validator validator=new Validator();
                validator.validate("onFailure", t.getMessage());

                view.showError(Messages.internetUnavailable);
            }
        });
    }

}
