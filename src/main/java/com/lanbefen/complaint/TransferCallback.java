/*
 * Receives the text outcome of an asynchronous request through onSuccess or onError.
 */
package com.lanbefen.complaint;

public interface TransferCallback
{
    public void onSuccess(String message);

    public void onError(String message);
}
