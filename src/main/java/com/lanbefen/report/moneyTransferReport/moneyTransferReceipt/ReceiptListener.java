package com.lanbefen.report.moneyTransferReport.moneyTransferReceipt;

/**
 * Outcome of TransferApi.fetchTxReceipt: onSuccess gets the encrypted SUCCESS payload,
 * onFailureResponse the encrypted FAILURE payload, onError readable text.
 */
public interface ReceiptListener {
    void onSuccess(String encryptedData);

    void onFailureResponse(String encryptedData);

    void onError(String message);
}
