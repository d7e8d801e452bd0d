/*
 * Six callbacks: a start signal, an error text, and four string reply bodies.
 */
package com.lanbefen.recharge;

public interface RechargeCallback {
    void onStart();

    void onError(String error);

    void onOperatorList(String body);

    void onDecrypted(String body);

    void onSuccess2(String body);

    void onOffer(String body);
}
