/*
 * Declares the contract between the balance transfer screen and its presenter. It covers getters
 * that hand over form values, stored selections and serialised JSON, and show-methods for
 * per-field errors, alerts, loaders and dialogs. It also has steps such as submit and onProceed
 * that move a transfer forward. BalanceTransferFragment implements it.
 */
package com.lanbefen.balanceTransfer;

import com.lanbefen.model.Member;

import java.util.ArrayList;

public interface BalanceTransferView {
     String getAmount();
     String getConfirmAmount();

    void showErrorToast(String replacedMessage);

    void hideLoader();

    void showErrorAlert(String replacedMessage);

    String getMemberId();

    void showTypeError();

    String getBalanceType();

    String getInsufficientMessage();

    String getTransactionType();

    void onProceed();

    void showTransferRemarkError();
    void showReceiverSuggestions(ArrayList<Member> receiverSuggestions);

    String getTransferRemark();

    void showConfirmAmountError();

    void showConfirmMismatch();

    void showAmountError();

    String getRchBalance();

    void submit();

    void showSuccessDialog(String message);

    String getPin();

    Integer getBalanceTypePosition();

    void showCashAmountError();

    String getCashCollectedAmount();

    void showCashRemarkError();

    void showReceiverError();

    String getCashRemark();

    void showPinError();

    void showConfirmDialog();

    void showLoader();

    String getSenderId();

    String getOptionalNote();

    void onMessageReceived(String response);

    /**
     * The fragment returns location JSON here, or an empty string before any location arrives.
     */
    String getRequestJson();

    String getSenderClosingBalance();

    String getSecondaryRemark();

    String getDownlineJson();
}
