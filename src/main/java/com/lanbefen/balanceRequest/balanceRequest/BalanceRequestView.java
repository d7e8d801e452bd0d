/*
 * Declares what a balance request screen must provide: getters for the request form's fields, the
 * MPIN and the request id, plus calls to show errors and messages, reset the form, clear errors
 * and reports, hide progress and close dialogs.
 */
package com.lanbefen.balanceRequest.balanceRequest;

public interface BalanceRequestView {
    String getBalanceType();
    String getRequestFrom();
    String getPayMode();
    String getRemark();
    String getAmount();
    String getMpin();
    Integer getRequestId();
    String getRequestTo();
    void showError(String message);
    void showMessageDialog(String message);
    void resetForm();
    void clearErrors();
    void reloadReports();
    void clearReports();
    void hideProgress();
    void dismissDialogs();

}
