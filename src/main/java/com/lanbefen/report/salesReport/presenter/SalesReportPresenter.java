/*
 * Sends the two sales report requests through Retrofit and turns each reply into exactly one call
 * on the callback field. Both methods run the same checks in the same order. A transport failure
 * or any status code other than 200 gives the internet message. An empty status or message gives
 * the data-not-received message. Only after that is the status matched. The callback starts as
 * null, so it must be assigned before a reply arrives, because enqueue delivers replies
 * asynchronously.
 */
package com.lanbefen.report.salesReport.presenter;

import com.lanbefen.api.ApiService;
import com.lanbefen.model.ApiResponse;
import com.lanbefen.userContent.Messages;
import com.lanbefen.userContent.Validator;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SalesReportPresenter {

  /**
   * Set by the caller; every outcome of both requests is reported here.
   */
  public SalesReportCallback callback = null;
  private com.lanbefen.logging.Validator logger = new com.lanbefen.logging.Validator();
  private Validator validator = new Validator();

  /**
   * data and iv go unchanged to the own-downline endpoint; success goes to showReport and failure
   * to showReportFailure.
   */
  public void fetchReport(String data, String iv) {
    ApiService.retrofit.create(ApiService.class).
        selectOwnDownline(data, iv).
        enqueue(new Callback<ApiResponse>() {
          @Override
          public void onFailure(Call<ApiResponse> call, Throwable t) {
            logger.log("onFailure",t.getMessage());
            // Any failure of the call itself, not only a missing network, shows the
            // internet-unavailable message.
            callback.showError(Messages.internetUnavailable);
          }

          @Override
          public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
            try {
              com.lanbefen.logging.Validator logger = new com.lanbefen.logging.Validator();
              int responseCode = response.code();
              // Even other 2xx codes such as 204 are treated as a connection problem here.
              if (responseCode != 200) {
                callback.showError(Messages.internetUnavailable);
                return;
              }
              if (!validator.isNonEmpty(response.body().getStatus())) {
                callback.showError(Messages.dataNotReceived);
                return;
              }
              // Both status and message must be non-empty, because the branches below log the
              // message and the first two pass it on.
              if (!validator.isNonEmpty(response.body().getMessage())) {
                callback.showError(Messages.dataNotReceived);
                return;
              }
              // Matching ignores case, so "success" and "Success" both count as SUCCESS.
              if (response.body().getStatus().equalsIgnoreCase("SUCCESS")) {
                logger.log("onResponseBody",response.body().getMessage());
                callback.showReport(response.body().getMessage());
              } else if (response.body().getStatus().equalsIgnoreCase("FAILURE")) {
                logger.log("onResponseBodyF",response.body().getMessage());
                callback.showReportFailure(response.body().getMessage());
              } else {
                logger.log("onResponseBodyElse",response.body().getMessage());
                // An unknown status text, such as "PENDING", is itself shown as the error.
                callback.showError(response.body().getStatus());
              }
            } catch (Exception e) {
              // Exceptions, such as from a null body, are printed and reported as data not received.
              e.printStackTrace();
              callback.showError(Messages.dataNotReceived);
            }
          }
        });
  }

  /**
   * Runs the same checks in the same order as fetchReport, but calls the user-wise sales endpoint
   * and reports through the summary callbacks.
   */
  public void fetchSummary(final String data, String iv) {
    ApiService.retrofit.create(ApiService.class).selectUserWiseSales(data, iv)
        .enqueue(new Callback<ApiResponse>() {
          @Override
          public void onFailure(Call<ApiResponse> call, Throwable t) {
            logger.log("onFailure",t.getMessage());
            callback.showError(Messages.internetUnavailable);
          }

          @Override
          public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
            try {
              com.lanbefen.logging.Validator logger = new com.lanbefen.logging.Validator();
              int responseCode = response.code();
              if (responseCode != 200) {
                callback.showError(Messages.internetUnavailable);
                return;
              }
              if (!validator.isNonEmpty(response.body().getStatus())) {
                callback.showError(Messages.dataNotReceived);
                return;
              }
              if (!validator.isNonEmpty(response.body().getMessage())) {
                callback.showError(Messages.dataNotReceived);
                return;
              }
              if (response.body().getStatus().equalsIgnoreCase("SUCCESS")) {
                logger.log("onResponseBody",response.body().getMessage());
                callback.showSummary(response.body().getMessage());
              } else if (response.body().getStatus().equalsIgnoreCase("FAILURE")) {
                logger.log("onResponseBodyF",response.body().getMessage());
                callback.showSummaryFailure(response.body().getMessage());

              } else {
                logger.log("onResponseBodyElse",response.body().getMessage());
                callback.showError(response.body().getStatus());
              }
            } catch (Exception e) {
              e.printStackTrace();
              callback.showError(Messages.dataNotReceived);
            }
          }
        });
  }

}
