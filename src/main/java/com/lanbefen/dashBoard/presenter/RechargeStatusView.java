/*
 * Callbacks RechargeStatusPresenter uses: one shared error path, plus a success and failure pair
 * per report, each given the raw result string.
 */
package com.lanbefen.dashBoard.presenter;

public interface RechargeStatusView {
    void showError(String message);
    void showFirstSuccess(String jsonString);
    void showFirstFailure(String jsonString);
    void showSecondSuccess(String jsonString);
    void showSecondFailure(String jsonString);

    void showThirdSuccess(String jsonString);
    void showThirdFailure(String jsonString);

}
