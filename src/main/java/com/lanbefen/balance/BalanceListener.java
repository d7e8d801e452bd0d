package com.lanbefen.balance;

import com.lanbefen.model.BalanceInfo;

import java.util.ArrayList;

/**
 * A screen that shows the user's balances. It gets the list that the CheckAvailableBalance reply
 * carries (one BalanceInfo with the RCH and DMT balances).
 */
public interface BalanceListener {
    void showBalances(ArrayList<BalanceInfo> balances);
}
