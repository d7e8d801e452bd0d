/*
 * Builds the retailer dashboard grid and wires each tile. Mobile, DTH and Postpaid open
 * NewRechargeActivity with a "btnPress" extra naming the tile. The four coming-soon tiles show an
 * info toast, and Electricity switches the host's view pager to page index 2. One tile has an
 * empty handler. Every listener reaches its button through the binding field set in onCreateView.
 */
package com.lanbefen.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.lanbefen.NetworkUtils;
import com.lanbefen.progress.ProgressHelper;
import com.lanbefen.recharge.NewRechargeActivity;

import es.dmoral.toasty.Toasty;

import in.brironia.R;
import in.brironia.databinding.DashboardBinding;

public class DashboardFragment extends Fragment {

    DashboardBinding binding;
    View rootView;
    NetworkUtils networkUtils = new NetworkUtils();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_dashboard, container, false);

        rootView = binding.getRoot();
        ProgressHelper loader = new ProgressHelper(getActivity());

        binding.btnMobile.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent i = new Intent(getContext(), NewRechargeActivity.class);
                Bundle b = new Bundle();
                // The three recharge tiles differ only in this value, which tells
                // NewRechargeActivity which recharge type was chosen.
                b.putString("btnPress", "Mobile");
                i.putExtras(b);
                startActivity(i);
                // This runs after startActivity so that the custom enter and exit animations
                // replace the default transition for the new screen.
                getActivity().overridePendingTransition(R.anim.enter, R.anim.exit);
            }
        });

        binding.btnDth.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent i = new Intent(getContext(), NewRechargeActivity.class);
                Bundle b = new Bundle();
                b.putString("btnPress", "DTH");
                i.putExtras(b);
                startActivity(i);
                getActivity().overridePendingTransition(R.anim.enter, R.anim.exit);
            }
        });

        binding.btnPostpaid.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent i = new Intent(getContext(), NewRechargeActivity.class);
                Bundle b = new Bundle();
                b.putString("btnPress", "Postpaid");
                i.putExtras(b);
                startActivity(i);
                getActivity().overridePendingTransition(R.anim.enter, R.anim.exit);
            }
        });

        binding.btnComingSoonOne.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                // The final true asks Toasty to show its info icon beside the text; all four
                // coming-soon tiles behave alike.
                Toasty.info(getActivity(), "Comming soon..!", Toast.LENGTH_SHORT, true).show();
            }
        });

        binding.btnComingSoonTwo.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                Toasty.info(getActivity(), "Comming soon..!", Toast.LENGTH_SHORT, true).show();
            }
        });

        // The cast relies on the host layout holding a ViewPager with id viewpager. ViewPager
        // clamps the index to its last page if it has fewer than three pages.
        binding.btnElectricity.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                // ElectricityFragment is a Fragment, not an Activity: show the host's Electricity
                // tab (the third page of MainActivity's retailer pager).
                ((ViewPager) getActivity().findViewById(R.id.viewpager)).setCurrentItem(2);
            }
        });

        binding.btnComingSoonThree.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Toasty.info(getActivity(), "Comming soon..!", Toast.LENGTH_SHORT, true).show();
            }
        });

        binding.btnComingSoonFour.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Toasty.info(getActivity(), "Comming soon..!", Toast.LENGTH_SHORT, true).show();
            }
        });

        // The handler has an empty body, so taps on this tile are taken and do nothing.
        binding.btnWithoutAction.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        // The root comes from the binding, so the layout and the binding stay paired for the
        // fragment's view lifetime.
        return rootView;
    }
}
