package com.lanbefen.cashCollection.cashCollectionReport;

import com.lanbefen.model.Member;

import java.util.ArrayList;

/**
 * A screen that shows the user's cash collections and the downline members they were collected
 * from. getDefaultValue is the member whose collections are asked for ("" for all).
 */
public interface CashCollectionView {
    void showMembers(ArrayList<Member> members);

    void showCashCollections(ArrayList<CashCollectionItem> collections);

    void showError(String errorMessage);

    void showToast(String toastMessage);

    void hideProgress();

    String getDefaultValue();
}
