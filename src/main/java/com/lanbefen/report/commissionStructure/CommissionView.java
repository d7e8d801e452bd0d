/*
 * Calls the presenter uses to drive the commission screen, plus getMemberId, the one value it
 * reads back from the view.
 */
package com.lanbefen.report.commissionStructure;

import com.lanbefen.model.Member;

import java.util.ArrayList;

public interface CommissionView {

    void showMemberSuggestions(ArrayList<Member> members);

    void showMessage(String message);

    void fetchCommissions();

    void showCommissions(ArrayList<CommissionItem> commissions);

    void hideLoader();

    void showMemberIdRequired();
    String getMemberId();

    void showError(String message);
}
