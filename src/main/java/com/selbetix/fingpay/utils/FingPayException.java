package com.selbetix.fingpay.utils;

/**
 * A failed request: the text to show the user and a detail text. Unchecked, so the request helpers
 * throw it from their catch blocks and the screens' tasks catch it as an Exception.
 */
public class FingPayException extends RuntimeException {

    public FingPayException(String displayMessage, String detailMessage) {
        super(Utils.isValidString(detailMessage) ? displayMessage + " (" + detailMessage + ")" : displayMessage);
    }
}
