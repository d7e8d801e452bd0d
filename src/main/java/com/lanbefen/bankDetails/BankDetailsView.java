/*
 * Screen callbacks BankDetailsPresenter uses: a record list, an alert, a snackbar or an empty
 * state.
 */
package com.lanbefen.bankDetails;

import com.lanbefen.bankDetails.model.BankDetailsRecord;

import java.util.ArrayList;

public interface BankDetailsView {
    void showBankDetails(ArrayList<BankDetailsRecord> banks);
    void showError(String errorMessage);
    void showSnackbar(String message);
    void showEmptyState(String message);
}
