/*
 * Inflates fragment_super_distributor through data binding and gives each of its eleven tiles a
 * click listener that starts one screen with a plain Intent. No data is passed to any screen and
 * no result is awaited. The listeners are independent of one another, so a tile can be removed or
 * added without touching the others. The binding is kept in a field so the listeners can reach
 * each tile by its id, and rootView is what the host receives.
 */
package com.lanbefen.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.lanbefen.balanceRequest.balanceRequest.BalanceRequestActivity;
import com.lanbefen.balanceRequest.balanceRequestReport.BalanceRequestReportActivity;
import com.lanbefen.balanceReverseRequest.balanceReverseRequest.BalanceReverseRequestActivity;
import com.lanbefen.balanceReverseRequest.balanceReverseRequestReport.BalReverseRequestReportActivity;
import com.lanbefen.cashCollection.cashCollection.CashCollectionActivity;
import com.lanbefen.cashCollection.cashCollectionReport.CashCollectionReportActivity;
import com.lanbefen.downlinelist.DownlineListActivity;
import com.lanbefen.report.balanceReport.BalanceReportActivity;
import com.lanbefen.report.commissionStructure.ComissionStructure;
import com.lanbefen.report.dayreport.DayReportActivity;
import com.lanbefen.report.searchMobile.SearchNumberActivity;

import in.brironia.R;
import in.brironia.databinding.ReportMenuBinding;

/**
 * The Extras tab of a super distributor (fragment_super_distributor): the distributor tiles
 * without balance reverse, complaints, sales, PG report and account statement; each tile opens the
 * screen it names, as DistributorFragment does.
 */
public class BalanceExtrasFragment extends Fragment {

    View rootView;
    ReportMenuBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the host adds the returned view to container itself;
        // attaching here as well would add the layout twice.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_super_distributor, container, false);
        rootView = binding.getRoot();
        // getContext() is read when a tile is tapped, so each Intent uses the host the fragment is
        // attached to at that moment.
        binding.balanceRequestReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getContext(), BalanceRequestReportActivity.class));
            }
        });
        binding.searchNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getContext(), SearchNumberActivity.class));
            }
        });
        binding.balanceReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getContext(), BalanceReportActivity.class));
            }
        });
        // The balance request tile and its report tile open separate screens, and neither tile
        // passes anything to the other.
        binding.balanceRequest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getContext(), BalanceRequestActivity.class));
            }
        });
        // ComissionStructure is the screen's class name as it is spelt, so a rename must change
        // this reference too.
        binding.commissionStructure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getContext(), ComissionStructure.class));
            }
        });
        binding.downlineList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getContext(), DownlineListActivity.class));
            }
        });
        // The balance reverse request and its report follow the same pattern: two independent
        // tiles, each opening its own screen.
        binding.balanceReverseRequestReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getContext(), BalReverseRequestReportActivity.class));
            }
        });
        binding.balanceReverseRequest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getContext(), BalanceReverseRequestActivity.class));
            }
        });
        // Cash collection and its report are likewise wired one tile to one screen.
        binding.cashCollection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getContext(), CashCollectionActivity.class));
            }
        });
        binding.cashCollectionReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getContext(), CashCollectionReportActivity.class));
            }
        });
        binding.dayReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getContext(), DayReportActivity.class));
            }
        });
        // The root of the bound layout is returned; every listener is set before this point, so
        // the tiles respond as soon as they are shown.
        return rootView;
    }
}
