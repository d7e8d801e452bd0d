/*
 * Fragment showing the distributor menu. Each button starts one report or action activity.
 * onCreateView inflates the layout through data binding. It hides buttons according to
 * AppState.userRole, then attaches one click listener per button. Each listener builds an explicit
 * Intent with no extras and starts the named activity from the fragment's context. The inflated
 * root is kept in rootView and returned.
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
import com.lanbefen.balanceRequest.balanceRequest.BalanceRequestActivity;
import com.lanbefen.balanceRequest.balanceRequestReport.BalanceRequestReportActivity;
import com.lanbefen.balanceReverseRequest.balanceReverseRequest.BalanceReverseRequestActivity;
import com.lanbefen.balanceReverseRequest.balanceReverseRequestReport.BalReverseRequestReportActivity;
import com.lanbefen.balanceTransfer.BalanceReverseActivity;
import com.lanbefen.cashCollection.cashCollection.CashCollectionActivity;
import com.lanbefen.cashCollection.cashCollectionReport.CashCollectionReportActivity;
import com.lanbefen.downlinelist.DownlineListActivity;
import com.lanbefen.report.accountStatement.AccountStatementActivity;
import com.lanbefen.report.balanceReport.BalanceReportActivity;
import com.lanbefen.report.commissionStructure.ComissionStructure;
import com.lanbefen.report.complaintReport.ComplaintReportActivity;
import com.lanbefen.report.dayreport.DayReportActivity;
import com.lanbefen.report.paymentGatewayReport.PGReportActivity;
import com.lanbefen.report.salesReport.SalesReportActivity;
import com.lanbefen.report.searchMobile.SearchNumberActivity;
import com.lanbefen.userContent.AppState;
import com.lanbefen.userContent.UserRole;

import in.brironia.R;
import in.brironia.databinding.FragmentDistributorBinding;

/**
 * A simple {@link Fragment} subclass.
 */
public class DistributorFragment extends Fragment {


    /**
     * Holds the binding root returned to the fragment manager.
     */
    View rootView;
    FragmentDistributorBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_distributor, container, false);
        rootView = binding.getRoot();

        // AppState.userRole must be non-null here. The match ignores case, so a role of any casing
        // equal to the constant hides the balance reverse button.
        if (AppState.userRole.equalsIgnoreCase(UserRole.ROLE_WITHOUT_BALANCE_REVERSE)) {
            binding.balanceReverse.setVisibility(View.GONE);
        }
        // This check is separate from the one above, so each role constant controls its own set of
        // buttons.
        if (AppState.userRole.equalsIgnoreCase(UserRole.ROLE_WITHOUT_BALANCE_REQUEST)) {
            // INVISIBLE keeps the button's space in the layout, while the two GONE buttons
            // collapse theirs.
            binding.balanceRequest.setVisibility(View.INVISIBLE);
            binding.balanceReverseRequest.setVisibility(View.GONE);
            binding.accountStatement.setVisibility(View.GONE);
        }

        // getContext() is read at click time. The fragment must still be attached when a button is
        // tapped.
        binding.complaintReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), ComplaintReportActivity.class);
                startActivity(intent);
            }
        });
        // Only reachable for roles other than ROLE_WITHOUT_BALANCE_REQUEST, since that role has
        // this button removed.
        binding.accountStatement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), AccountStatementActivity.class);
                startActivity(intent);
            }
        });
        // The balance request report stays visible for every role, even when the request button
        // itself is hidden.
        binding.balanceRequestReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), BalanceRequestReportActivity.class);
                startActivity(intent);
            }
        });
        // Hidden for ROLE_WITHOUT_BALANCE_REQUEST; an invisible view receives no clicks, so this
        // listener is idle for that role.
        binding.balanceRequest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), BalanceRequestActivity.class);
                startActivity(intent);
            }
        });
        // Hidden for ROLE_WITHOUT_BALANCE_REVERSE. For all other roles it opens the balance
        // reverse screen.
        binding.balanceReverse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), BalanceReverseActivity.class);
                startActivity(intent);
            }
        });
        binding.balanceReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), BalanceReportActivity.class);
                startActivity(intent);
            }
        });
        // The cash collection report and the cash collection entry screen further down are
        // separate buttons, and no role check hides either.
        binding.cashCollectionReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), CashCollectionReportActivity.class);
                startActivity(intent);
            }
        });
        // Opens ComissionStructure, the commission structure screen, named as it is declared.
        binding.commissionStructure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), ComissionStructure.class);
                startActivity(intent);
            }
        });
        binding.balanceRequestReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), BalanceRequestReportActivity.class);
                startActivity(intent);
            }
        });
        binding.searchNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), SearchNumberActivity.class);
                startActivity(intent);
            }
        });

        binding.pgReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), PGReportActivity.class);
                startActivity(intent);
            }
        });

        binding.dayReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), DayReportActivity.class);
                startActivity(intent);
            }
        });

        // The reverse request report stays reachable for every role, while the reverse request
        // screen below can be removed.
        binding.balanceReverseRequestReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), BalReverseRequestReportActivity.class);
                startActivity(intent);
            }
        });
        binding.downlineList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), DownlineListActivity.class);
                startActivity(intent);
            }
        });
        // Removed for ROLE_WITHOUT_BALANCE_REQUEST together with balanceRequest and
        // accountStatement.
        binding.balanceReverseRequest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), BalanceReverseRequestActivity.class);
                startActivity(intent);
            }
        });
        binding.cashCollection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), CashCollectionActivity.class);
                startActivity(intent);
            }
        });
        // New complaints are raised here, and their status is read through the complaint report
        // button above.
        binding.addComplaint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), AddComplaintActivity.class);
                startActivity(intent);
            }
        });
        binding.salesReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), SalesReportActivity.class);
                startActivity(intent);
            }
        });
        // Returns the binding root stored in rootView, with all listeners attached.
        return rootView;
    }
}
