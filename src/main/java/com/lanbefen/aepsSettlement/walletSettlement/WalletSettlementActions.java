/*
 * Empty interface implemented by WalletSettlementPresenter; it declares no methods.
 */
package com.lanbefen.aepsSettlement.walletSettlement;

public interface WalletSettlementActions {

}
