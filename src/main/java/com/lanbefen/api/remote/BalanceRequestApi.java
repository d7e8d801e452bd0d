package com.lanbefen.api.remote;

import com.lanbefen.api.ServiceCaller;
import com.lanbefen.balanceRequest.balanceRequest.BalanceRequestPresenter;

/**
 * Sends a balance request through ServiceCaller's "BalanceRequest" action. The reply reaches the
 * listener as ServiceCaller routes that action: updateRequest (SUCCESS), rejectRequest (FAILURE),
 * loadReports (finished) and acceptRequest (any other message).
 */
public class BalanceRequestApi {
    public BalanceRequestPresenter listener;

    public void submitRequest(String encryptedRequest, String encryptedUserData) {
        ServiceCaller caller = new ServiceCaller();
        caller.balanceRequestService = listener;
        caller.callApi(encryptedRequest, encryptedUserData, "BalanceRequest");
    }
}
