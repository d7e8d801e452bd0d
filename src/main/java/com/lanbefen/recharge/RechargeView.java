/*
 * Screen contract the presenter drives: getters supply raw form input as strings or boxed numbers,
 * show methods report one field error at a time or display reply text, showLoading and hideLoading
 * bracket requests, and the navigate methods move on after input checks pass.
 */
package com.lanbefen.recharge;

import com.lanbefen.model.TransactionItem;

import java.util.ArrayList;

public interface RechargeView {

    void showOperatorError();

    void showConsumerNumberError();

    void showAmountError();

    Double getBalance();

    void hideLoading();

    String getOperatorName();

    String getConsumerNumber();

    String getSimCardDetails();

    String getLocation();

    String getOperatorId();

    String getAmount();

    String getServiceId();

    String getRechargePin();

    void showRechargeResult(String body);

    /**
     * Compared with zero by the prepaid input checks, while the string from getAmount is parsed as
     * a double in checkAmount.
     */
    Integer getAmountInteger();

    void showCircleError();

    void showOperators(ArrayList<Object> body);

    void showConsumerDetails(String body);

    void showLoading();

    void showOfferPlan(String body);

    void showMessage(String error);

    void showPinError();

    void navigateToPrepaid();

    void navigateToPostpaid();

    /**
     * Zero makes validateRechargeFields report a missing circle.
     */
    Integer getCircleId();

    void showRechargeConfirm();

    void onDthConsumerValid();

    void showRechargeRecords(ArrayList<TransactionItem> body);

    void showPlanDetails(String body);
}
