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

    View rootView;
    ReportsMenuBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_retailer, container, false);
        rootView = binding.getRoot();
        binding.accountStatement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getContext(), AccountStatementActivity.class));
            }
        });
        binding.dayReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getContext(), DayReportActivity.class));
            }
        });
        binding.balanceRequest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getContext(), BalanceRequestActivity.class));
            }
        });
        binding.balanceRequestReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getContext(), BalanceRequestReportActivity.class));
            }
        });
        binding.addComplaint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getContext(), AddComplaintActivity.class));
            }
        });
        binding.complaintReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getContext(), ComplaintReportActivity.class));
            }
        });
        binding.commissionStructure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getContext(), ComissionStructure.class));
            }
        });
        binding.searchNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getContext(), SearchNumberActivity.class));
            }
        });
        binding.pgReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getContext(), PGReportActivity.class));
            }
        });
        open(R.id.btnPrepaidRecharge, RechargeActivity.class, "Prepaid");
        open(R.id.btnPostpaidRecharge, RechargeActivity.class, "Postpaid");
        open(R.id.btnDthRecharge, RechargeActivity.class, "DTH");
        open(R.id.btnWalletTransfer, WalletToWalletTransferActivity.class, null);
        open(R.id.btnWalletTransferReport, WalletTransferReport.class, null);
        open(R.id.btnPurchaseReport, PurchaseReportActivity.class, null);
        open(R.id.btnLastTransaction, LastTransactionActivity.class, null);
        open(R.id.btnSalesSummary, SalesSummaryReportActivity.class, null);
        open(R.id.btnMoneyTransferReport, MoneyTransferReportActivity.class, null);
        open(R.id.btnAepsReport, AepsReportActivity.class, null);
        open(R.id.btnWalletSettlementReport, WalletSettlementReportActivity.class, null);
        open(R.id.btnBankSettlementReport, BankSettlementReportActivity.class, null);
        return rootView;
    }

    private void open(int tileId, final Class<?> screen, final String btnPress) {
        rootView.findViewById(tileId).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getContext(), screen).putExtra("btnPress", btnPress));
            }
        });
    }
}
