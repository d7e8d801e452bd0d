/*
 * Sends encrypted money-transfer, receipt and report requests through the Retrofit instances held
 * by com.lanbefen.transfer.remote.TransferApi, and routes each asynchronous reply to a listener.
 * All three methods share one routing rule: an HTTP 200 reply whose status is SUCCESS in any case,
 * with non-empty data, goes to the success callback with that data; FAILURE with non-empty data
 * goes to the failure callback; any other 200 reply reports its status text as an error. A non-200
 * code, a network failure, or any exception while reading the reply reports
 * Messages.internetUnavailable. Each method returns as soon as the call is queued.
 */
package com.lanbefen.allEDMT.aMoneyTransfer.remote;

import com.lanbefen.logging.Validator;
import com.lanbefen.model.ApiResponse;
import com.lanbefen.report.moneyTransferReport.MoneyTransferReportPresenterImpl;
import com.lanbefen.report.moneyTransferReport.moneyTransferReceipt.ReceiptListener;
import com.lanbefen.userContent.Messages;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Wraps transfer.remote.TransferApi calls. Each method reports to its own listener field, and that field must be
 * set before the method is called.
 */
public class TransferApi {

    /**
     * Read only by submitTransfer's callback; MoneyTransferPresenter sets it to itself just before
     * calling.
     */
    public TransferListener listener = null;
    /**
     * Typed as the concrete report presenter, so replies go to its parseReport, parseFailure and
     * forwardMessage methods.
     */
    public MoneyTransferReportPresenterImpl reportListener = null;
    public ReceiptListener receiptListener = null;

    /**
     * Receipt lookup on TransferApi.retrofit (dmrUrl). Results go to receiptListener.
     */
    public void fetchTxReceipt(String encryptedRequest, String encryptedUser) {

        // A new service proxy is created from the shared retrofit instance on every call; enqueue
        // returns at once, and the callback runs when the call completes.
        com.lanbefen.transfer.remote.TransferApi.retrofit.create(com.lanbefen.transfer.remote.TransferApi.class)
                .transactionReceipt(encryptedRequest, encryptedUser)
                .enqueue(new Callback<ApiResponse>() {
                    @Override
                    public void onFailure(Call<ApiResponse> call, Throwable t) {

                        Validator logger = new Validator();

                        logger.validate("onResponseTxReceiptFailure", t.getMessage());
                        // Connection failures and timeouts reach onFailure and are reported with
                        // the same text as a missing connection.
                        receiptListener.onError(Messages.internetUnavailable);
                    }

                    @Override
                    public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                        // A null body, status or data throws inside this block, and is reported as
                        // internetUnavailable instead of escaping the callback.
                        try {
                            Validator logger = new Validator();

                            if (response.code() == 200) {
                                // E.g. status "success" with data "X1" calls onSuccess("X1"),
                                // while status "SUCCESS" with empty data falls through to
                                // onError("SUCCESS").
                                if (response.body().getStatus().equalsIgnoreCase("SUCCESS") && !(response.body().getData().equals(""))) {
                                    logger.validate("onResponseTxReceiptBodyS", response.body().getData());
                                    receiptListener.onSuccess(response.body().getData());
                                } else if (response.body().getStatus().equalsIgnoreCase("FAILURE") && !(response.body().getData().equals(""))) {
                                    logger.validate("onResponseTxReceiptBodyF", response.body().getData());
                                    receiptListener.onFailureResponse(response.body().getData());
                                } else {
                                    logger.validate("onResponseTxReceiptBodyE", response.body().getData());
                                    // The error text here is the raw status string, not a message
                                    // from Messages.
                                    receiptListener.onError(response.body().getStatus());
                                }
                            } else {
                                // Any other code, e.g. 401 or 500, is reported the same way as a
                                // lost connection.
                                receiptListener.onError(Messages.internetUnavailable);
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                            receiptListener.onError(Messages.internetUnavailable);
                        }
                    }
                });

    }


    /**
     * Same routing as fetchTxReceipt, but it uses TransferApi.secondRetrofit and reports to
     * reportListener.
     */
    public void fetchTxReport(String encryptedRequest, String encryptedUser) {

        com.lanbefen.transfer.remote.TransferApi.secondRetrofit.create(com.lanbefen.transfer.remote.TransferApi.class)
                .selectMoneyTransferReport(encryptedRequest, encryptedUser)
                .enqueue(new Callback<ApiResponse>() {
                    @Override
                    public void onFailure(Call<ApiResponse> call, Throwable t) {

                        Validator logger = new Validator();

                        logger.validate("onTxReportFailure", t.getMessage());
                        // Failures reach the report presenter as plain text through
                        // forwardMessage, the same method used for unknown statuses.
                        reportListener.forwardMessage(Messages.internetUnavailable);
                    }

                    @Override
                    public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                        try {
                            Validator logger = new Validator();

                            if (response.code() == 200) {
                                if (response.body().getStatus().equalsIgnoreCase("SUCCESS") && !(response.body().getData().equals(""))) {
                                    logger.validate("onResponseTxReportBodyS", response.body().getData());
                                    // The data field goes to the presenter unchanged; reading it
                                    // is left to parseReport and parseFailure.
                                    reportListener.parseReport(response.body().getData());
                                } else if (response.body().getStatus().equalsIgnoreCase("FAILURE") && !(response.body().getData().equals(""))) {
                                    logger.validate("onResponseTxReportBodyF", response.body().getData());
                                    reportListener.parseFailure(response.body().getData());
                                } else {
                                    logger.validate("onResponseTxReportBodyE", response.body().getData());
                                    reportListener.forwardMessage(response.body().getStatus());
                                }
                            } else {
                                reportListener.forwardMessage(Messages.internetUnavailable);
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                            reportListener.forwardMessage(Messages.internetUnavailable);
                        }
                    }
                });

    }



    /**
     * Money-transfer submission on TransferApi.retrofit, the same instance fetchTxReceipt uses;
     * results go to listener, where MoneyTransferPresenter decrypts them.
     */
    public void submitTransfer(String encryptedRequest, String encryptedUser) {

        com.lanbefen.transfer.remote.TransferApi.retrofit.create(com.lanbefen.transfer.remote.TransferApi.class)
                .moneyTransfer(encryptedRequest, encryptedUser)
                .enqueue(new Callback<ApiResponse>() {
                    @Override
                    public void onFailure(Call<ApiResponse> call, Throwable t) {

                        Validator logger = new Validator();

                        logger.validate("onFailure", t.getMessage());
                        listener.onError(Messages.internetUnavailable);
                    }

                    @Override
                    public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                        try {
                            Validator logger = new Validator();

                            if (response.code() == 200) {
                                if (response.body().getStatus().equalsIgnoreCase("SUCCESS") && !(response.body().getData().equals(""))) {
                                    logger.validate("onResponseBody", response.body().getData());
                                    // Only the success branch logs the data before handing it on.
                                    listener.onTransferResponse(response.body().getData());
                                } else if (response.body().getStatus().equalsIgnoreCase("FAILURE") && !(response.body().getData().equals(""))) {
                                    listener.onTransferFailureResponse(response.body().getData());
                                } else {
                                    // Covers both an unknown status and SUCCESS or FAILURE with
                                    // empty data; MoneyTransferPresenter shows this text through
                                    // showError.
                                    listener.onError(response.body().getStatus());
                                }
                            } else {
                                listener.onError(Messages.internetUnavailable);
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                            listener.onError(Messages.internetUnavailable);
                        }
                    }
                });

    }
}
