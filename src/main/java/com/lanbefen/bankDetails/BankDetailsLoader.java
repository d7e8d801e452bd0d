/*
 * Lets the view start a bank details load; BankDetailsPresenter implements it.
 */
package com.lanbefen.bankDetails;

public interface BankDetailsLoader {
    void loadBankDetails();
}
