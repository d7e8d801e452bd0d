/*
 * Callbacks the presenter uses to show an alert message or the transaction records.
 */
package com.lanbefen.report.lasttransaction;

import com.lanbefen.model.TransactionItem;

import java.util.ArrayList;

public interface LastTransactionView {
  void showMessage(String message);
  void showRechargeRecords (ArrayList<TransactionItem> items);
}
