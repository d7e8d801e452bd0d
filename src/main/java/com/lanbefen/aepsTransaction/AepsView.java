/*
 * Screen side of the AEPS flow: supplies the amount and shows each step the presenter reports.
 */
package com.lanbefen.aepsTransaction;

import com.lanbefen.aepsTransaction.e.TransactionErrorResponse;

public interface AepsView {
    void requestLocation();
    void showAmountError();
    void showError(String errorMsg);
    void showServiceDisabled(TransactionErrorResponse responseData);
    String getAmount();
    void showInfoDialog(String msg);

    void startTransaction();
}
