/*
 * Declares what the presenter needs from the screen: getters for the selected member and the typed
 * fields, and show methods for field errors, the confirm dialog, members and results.
 */
package com.lanbefen.cashCollection.cashCollection;

import com.lanbefen.model.Member;

import java.util.ArrayList;

public interface CashCollectionView {

    void showError(String message);

    void showSuccess(String message);

    void showMembers(ArrayList<Member> members);

    void showToast(String message);

    void showMemberError();

    void showAmountError();

    void showConfirmDialog();

    String getMemberName();
    String getMemberId();
    String getAmount();
    String getRemark();
    void showRemarkError();
}
