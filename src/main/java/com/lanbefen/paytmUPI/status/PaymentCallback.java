/*
 * Receives the outcome of a status check: a success body, a failure body, or error text.
 */
package com.lanbefen.paytmUPI.status;

public interface PaymentCallback {
    void onSuccess(String status);
    void onFailure(String responseCode);
    void onError(String message);
}
