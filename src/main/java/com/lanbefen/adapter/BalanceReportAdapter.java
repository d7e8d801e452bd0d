package com.lanbefen.adapter;

import com.lanbefen.report.aepsWalletSettlementReport.WalletSettlementAdapter;
import com.lanbefen.report.aepsWalletSettlementReport.model.SettlementRecord;

import java.util.ArrayList;

/**
 * Rows of the balance transfer/receive report. They are the wallet settlement rows (date,
 * "(id)sender", "(id)receiver", balance type, amount, opening and closing balance in
 * adpater_balance_report), so this only adds the one-argument constructor its callers use.
 */
public class BalanceReportAdapter extends WalletSettlementAdapter {

    public BalanceReportAdapter(ArrayList<SettlementRecord> items) {
        super(null, null, items);
    }
}
