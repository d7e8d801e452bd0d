/*
 * Screen contract for bank settlement. Its getters return raw form text for the presenter's checks
 * and payload, and its show methods present the bank list, field errors, confirm dialog, success
 * or error.
 */
package com.lanbefen.aepsSettlement.aepsBankSettlement.aepsBankSettlement;

import com.lanbefen.aepsSettlement.aepsBankSettlement.aepsBankSettlement.d.BankAccount;

import java.util.ArrayList;

public interface BankSettlementView {
    String getAmount();
    String getBankName();

    void showBankList(ArrayList<BankAccount> bankList);

    String getPayMode();

    String getRemark();

    String getMpin();

    String getTransactionType();

    void showSelectTypeError();

    void showSelectBankError();

    void showAmountError();

    void showConfirmDialog();

    void showSuccess(String text);

    void showError(String message);
}
