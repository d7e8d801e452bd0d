/*
 * Declares the operations for loading and refreshing reports, accepting, updating or rejecting a
 * request with an MPIN, and freeing resources.
 */
package com.lanbefen.balanceRequest.balanceRequest;

public interface BalanceRequestPresenter {
    void loadReports();
    void acceptRequest(String mpin);
    void updateRequest(String mpin);
    void rejectRequest(String mpin);
    void refreshReports();
    void releaseResources();
}
