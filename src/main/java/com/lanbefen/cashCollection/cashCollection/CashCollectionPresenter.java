package com.lanbefen.cashCollection.cashCollection;

/**
 * Actions of the cash collection screen: load the members to pick from, check the form, send it.
 */
public interface CashCollectionPresenter {
    void loadMembers();

    void validateAndConfirm();

    void submitCollection();
}
