/*
 * Receives outcomes from BankSettlementApi: encrypted data strings for success or failure, or a
 * displayable error message.
 */
package com.lanbefen.aepsSettlement.aepsBankSettlement.aepsBankSettlement.e;

public interface BankSettlementCallback {
    void onError(String message);
    void onSettlementFailure(String message);

    void onSettlementSuccess(String data);

    void onBankListReceived(String data);
}
