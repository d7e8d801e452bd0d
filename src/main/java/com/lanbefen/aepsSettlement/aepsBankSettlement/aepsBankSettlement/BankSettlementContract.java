/*
 * Declares no members; BankSettlementPresenter implements it as an empty marker type.
 */
package com.lanbefen.aepsSettlement.aepsBankSettlement.aepsBankSettlement;

public interface BankSettlementContract {
}
