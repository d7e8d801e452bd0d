package com.lanbefen.balance;

/**
 * Fetches the balances for a BalanceListener. fetchBalance and loadBalance are the same request
 * (the screens call it under both names); the on* methods are the outcomes that ServiceCaller
 * routes to the CheckAvailableBalance listener.
 */
public interface BalanceView {
    void fetchBalance();

    void loadBalance();

    void onStart();

    void onSuccess(String response);

    void onInfo(String response);

    void onWarning(String message);
}
