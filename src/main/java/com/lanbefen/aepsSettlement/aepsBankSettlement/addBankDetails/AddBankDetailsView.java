/*
 * What the add-bank presenter needs from its screen: a getter for each of the six fields, an error
 * marker for each field, a confirmation step and the final result display.
 */
package com.lanbefen.aepsSettlement.aepsBankSettlement.addBankDetails;

public interface AddBankDetailsView {
    String getBranchName();

    void showIfscError();

    String getAccountNumber();

    void showAccountNumberError();

    String getAccountName();

    void showError(String error);

    void showSuccess(String message);

    String getIfscCode();

    void showAccountNameError();

    void showBankNameError();

    void showRemarkError();

    void showConfirmDialog();

    String getBankName();

    void showBranchNameError();

    String getRemark();
}
