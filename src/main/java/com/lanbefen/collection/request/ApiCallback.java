package com.lanbefen.collection.request;

/**
 * Outcomes of the cash-collection requests that ApiRequest sends. The arguments of the first four
 * are the encrypted reply bodies; onDownlineError gets a plain text to show.
 */
public interface ApiCallback {
    /**
     * The downline members (a JSON array), the SUCCESS reply of get.
     */
    void onDownlineLoaded(String response);

    /**
     * The SUCCESS reply of send.
     */
    void handleBalanceResponse(String response);

    /**
     * The FAILURE reply of send.
     */
    void handleSimpleResponse(String response);

    /**
     * Any other status, or no answer from the server.
     */
    void onDownlineError(String response);

    /**
     * The FAILURE reply of get; unless overridden it is handled as a FAILURE of send.
     */
    default void onMessage(String response) {
        handleSimpleResponse(response);
    }
}
