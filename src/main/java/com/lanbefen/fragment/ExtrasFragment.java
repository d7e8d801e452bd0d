/*
 * Builds the retailer's Extras menu. onCreateView inflates the layout once and passes every tile
 * to open, which attaches a click listener that starts one activity. Nothing is loaded or sent
 * here, and the tiles share no state beyond the view binding; each screen does its own work after
 * it starts.
 */
package com.lanbefen.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.lanbefen.addComplaint.AddComplaintActivity;
import com.lanbefen.balanceTransfer.WalletToWalletTransferActivity;
import com.lanbefen.balanceRequest.balanceRequest.BalanceRequestActivity;
import com.lanbefen.balanceRequest.balanceRequestReport.BalanceRequestReportActivity;
import com.lanbefen.purchaseReport.PurchaseReportActivity;
import com.lanbefen.recharge.RechargeActivity;
import com.lanbefen.report.accountStatement.AccountStatementActivity;
import com.lanbefen.report.aepsBankSettlementReport.BankSettlementReportActivity;
import com.lanbefen.report.aepsTransactionReport.AepsReportActivity;
import com.lanbefen.report.aepsWalletSettlementReport.WalletSettlementReportActivity;
import com.lanbefen.report.balanceReport.WalletTransferReport;
import com.lanbefen.report.commissionStructure.ComissionStructure;
import com.lanbefen.report.complaintReport.ComplaintReportActivity;
import com.lanbefen.report.dayreport.DayReportActivity;
import com.lanbefen.report.lasttransaction.LastTransactionActivity;
import com.lanbefen.report.moneyTransferReport.MoneyTransferReportActivity;
import com.lanbefen.report.paymentGatewayReport.PGReportActivity;
import com.lanbefen.report.salesSummaryReport.SalesSummaryReportActivity;
import com.lanbefen.report.searchMobile.SearchNumberActivity;

import in.brironia.R;
import in.brironia.databinding.ReportsMenuBinding;

/**
 * The Extras tab of a retailer and an API user (fragment_retailer): each tile opens the screen it
 * names, as DistributorFragment does for the distributors. The tiles below the PG report open the
 * screens that nothing else starts; the three recharge tiles give RechargeActivity its "btnPress".
 */
public class ExtrasFragment extends Fragment {

    /**
     * The inflated root, returned to the framework and used to look up the tiles that have no
     * binding field.
     */
    View rootView;
    /**
     * Data-binding object for fragment_retailer; its generated fields reach the first nine tiles
     * directly.
     */
    ReportsMenuBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_retailer, container, false);
        rootView = binding.getRoot();
        // Each call only registers a listener and nothing opens until a tap, so the order of these
        // calls does not matter.
        open(binding.accountStatement, AccountStatementActivity.class, null);
        open(binding.dayReport, DayReportActivity.class, null);
        open(binding.balanceRequest, BalanceRequestActivity.class, null);
        open(binding.balanceRequestReport, BalanceRequestReportActivity.class, null);
        open(binding.addComplaint, AddComplaintActivity.class, null);
        open(binding.complaintReport, ComplaintReportActivity.class, null);
        open(binding.commissionStructure, ComissionStructure.class, null);
        open(binding.searchNumber, SearchNumberActivity.class, null);
        open(binding.pgReport, PGReportActivity.class, null);
        // The recharge tiles share one activity and differ only in the btnPress text. For example,
        // a tap on btnDthRecharge starts RechargeActivity with btnPress = "DTH".
        open(rootView.findViewById(R.id.btnPrepaidRecharge), RechargeActivity.class, "Prepaid");
        open(rootView.findViewById(R.id.btnPostpaidRecharge), RechargeActivity.class, "Postpaid");
        open(rootView.findViewById(R.id.btnDthRecharge), RechargeActivity.class, "DTH");
        // The remaining tiles are found by id. Their null btnPress still adds the extra, with a
        // null value.
        open(rootView.findViewById(R.id.btnWalletTransfer), WalletToWalletTransferActivity.class, null);
        open(rootView.findViewById(R.id.btnWalletTransferReport), WalletTransferReport.class, null);
        open(rootView.findViewById(R.id.btnPurchaseReport), PurchaseReportActivity.class, null);
        open(rootView.findViewById(R.id.btnLastTransaction), LastTransactionActivity.class, null);
        open(rootView.findViewById(R.id.btnSalesSummary), SalesSummaryReportActivity.class, null);
        open(rootView.findViewById(R.id.btnMoneyTransferReport), MoneyTransferReportActivity.class, null);
        open(rootView.findViewById(R.id.btnAepsReport), AepsReportActivity.class, null);
        open(rootView.findViewById(R.id.btnWalletSettlementReport), WalletSettlementReportActivity.class, null);
        open(rootView.findViewById(R.id.btnBankSettlementReport), BankSettlementReportActivity.class, null);
        return rootView;
    }

    /** Makes the tile open its screen; btnPress is RechargeActivity's type, null for the others. */
    private void open(View tile, final Class<?> screen, final String btnPress) {
        // The anonymous listener captures screen and btnPress, so each tile keeps its own target
        // even though one method sets them all up.
        tile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // getContext() is read at tap time, while the fragment is attached to its host
                // activity. putExtra returns the same Intent, which is why the call can be chained
                // into startActivity.
                startActivity(new Intent(getContext(), screen).putExtra("btnPress", btnPress));
            }
        });
    }
}
