/*
 * Contract the wallet settlement presenter relies on: getters that supply request fields, and
 * methods that show validation errors, the confirm step and the final result.
 */
package com.lanbefen.aepsSettlement.walletSettlement;

public interface WalletSettlementView{
    String getAmount();

    String getMpin();

    String getReceiverId();

    String getRemark();

    String getTransactionType();

    void showSuccessDialog(String text);

    void showError(String message);

    void showAmountError();

    void showMpinError();

    void showConfirmDialog();

    String getBalanceType();
}
