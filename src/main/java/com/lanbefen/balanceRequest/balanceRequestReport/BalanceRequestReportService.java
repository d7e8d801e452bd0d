package com.lanbefen.balanceRequest.balanceRequestReport;

import com.lanbefen.model.BalanceRequestData;

/**
 * Actions of the balance request report screen, and the outcomes ServiceCaller hands back for
 * its "BalanceRequestReport" action.
 */
public interface BalanceRequestReportService {
    void fetchReports();

    void acceptRequest(BalanceRequestData request, String mpin);

    void rejectRequest(BalanceRequestData request, String mpin);

    void handleSuccess(String response);

    void handleFailure(String response);

    void onRequestFinished();

    void showMessage(String message);
}
