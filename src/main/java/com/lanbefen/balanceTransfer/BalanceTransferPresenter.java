package com.lanbefen.balanceTransfer;

/**
 * Actions of the balance transfer, reverse and wallet screens (called by the views), and the
 * outcomes ServiceCaller hands back for the BalanceTransfer, BalanceReverse, DownLineForDropDown
 * and ViewUser actions.
 */
public interface BalanceTransferPresenter {
    void loadDownlines();

    void checkMinimumBalance();

    void confirmTransfer();

    void submitBalanceTransfer();

    void sendTransferRequest();

    void submitViewUserRequest();

    void checkRechargeLimit();

    void submitBalanceReverse();

    void handleTransferSuccess(String response);

    void handleDownLineSuccess(String response);

    void handleTransferFailure(String response);

    void handleDownLineFailure(String response);

    void onRequestFinished();

    void showMessage(String message);
}
