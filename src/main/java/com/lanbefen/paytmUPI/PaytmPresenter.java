/*
 * Operations a payment screen drives: checking input and requesting payment tokens.
 */
package com.lanbefen.paytmUPI;

public interface PaytmPresenter {
    void validateInput();
    void requestPaymentToken();
    void requestTokenForOrder(String orderId);
}
