/*
 * Callback contract for a request outcome: success data, an error message, or a not-found reply.
 */
package com.lanbefen.api.callback;

public interface ResultListener {

    public void onSuccess(String data);
    public void onError(String message);
    public void onNotFound();



}
