/*
 * Screen operations the payment presenter calls to read form input, show errors and start a
 * payment.
 */
package com.lanbefen.paytmUPI;

import com.lanbefen.paytmUPI.model.PaymentRequest;

public interface PaytmView {
    String getBalanceType();
    String getAmount();
    void showBalanceTypeError();
    void showAmountError();
    void onPaymentParamsReceived(PaymentRequest paymentRequest);
    void showError(String errorMessage);
    void submitPayment();
}
