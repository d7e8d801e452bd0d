/*
 * The steps of the AEPS flow that the screen asks for.
 */
package com.lanbefen.aepsTransaction;

public interface AepsPresenter {
    void fetchTransactionId();
    void validateAmount();
    void enableAepsService();

    void proceedToTransaction();
}
