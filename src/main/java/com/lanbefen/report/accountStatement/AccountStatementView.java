/*
 * Lists what the presenter needs from the screen: input getters, per-field validation messages,
 * result and error display, and the fetchReport callback that runs after validation passes.
 */
package com.lanbefen.report.accountStatement;

import com.lanbefen.report.accountStatement.model.AccountStatementEntry;

import java.util.ArrayList;

public interface AccountStatementView {

    void fetchReport();
    void showStatement(ArrayList<AccountStatementEntry> statements);
    void showFromDateError();
    void showToDateError();
    void showMemberError();
    void showToast(String toastMessage);

    String getFromDate();
    String getToDate();
    String getSelectedUser();
    void showError(String errorMessage);

    String getBalanceType();
    void showBalanceTypeError();
}
