/*
 * Callbacks through which TransferApi.submitTransfer reports encrypted transfer replies and error
 * texts.
 */
package com.lanbefen.allEDMT.aMoneyTransfer.remote;

public interface TransferListener {

    void onTransferResponse(String encryptedData);
    void onTransferFailureResponse(String encryptedData);
    void onError(String error);

}
