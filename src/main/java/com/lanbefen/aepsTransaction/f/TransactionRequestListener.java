package com.lanbefen.aepsTransaction.f;

/**
 * Outcomes of TransactionRequest. The success and failure methods get the encrypted payload;
 * showError gets a text to show.
 */
public interface TransactionRequestListener {
    void showError(String errorMsg);

    void handleEnableSuccess(String encryptedData);

    void handleEnableResponse(String encryptedData);

    void onTransactionIdFailure(String encryptedData);

    void onTransactionIdSuccess(String encryptedData);
}
