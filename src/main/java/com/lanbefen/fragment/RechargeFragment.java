/*
 * Fragment hosting two tabs in a ViewPager: balance transfer and adding a user. onCreateView loads
 * the Muli font and fills the pager. It links the TabLayout and then replaces both tab labels with
 * styled custom views. setupCustomTabs must run after setupWithViewPager, because the tabs are
 * created from the adapter's pages and getTabAt would otherwise return null.
 */
package com.lanbefen.fragment;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.lanbefen.activation.ActivationFragment;
import com.lanbefen.adapter.TabPagerAdapter;
import com.lanbefen.balanceTransfer.BalanceTransferFragment;

import in.brironia.R;

/**
 * A simple {@link Fragment} subclass.
 */
public class RechargeFragment extends Fragment {

    View rootView;
    Typeface typeface;
    ViewPager viewPager;
    TabLayout tabLayout;

    private void setupCustomTabs() {
        // Inflated with a null parent, because the TabLayout becomes its parent once set as a
        // custom view.
        TextView tabOne = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.custom_tab, null);
        tabOne.setText("Balance Transfer");
        tabOne.setTypeface(typeface);
        tabOne.setTextColor(getResources().getColor(R.color.blue));
        tabOne.setTextSize(12);
        // Index 0 matches the first addFragment call in setupViewPager. Reordering pages requires
        // reordering these labels.
        tabLayout.getTabAt(0).setCustomView(tabOne);

        TextView tabtwo = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.custom_tab, null);
        tabtwo.setText("Add User");
        tabtwo.setTypeface(typeface);
        tabtwo.setTextColor(getResources().getColor(R.color.blue));
        tabtwo.setTextSize(12);
        tabLayout.getTabAt(1).setCustomView(tabtwo);
    }

    private void setupViewPager(ViewPager viewPager) {
        // The child fragment manager ties the pages to this fragment's lifecycle rather than the
        // activity's.
        TabPagerAdapter adapter = new TabPagerAdapter(getChildFragmentManager());
        adapter.addFragment(new BalanceTransferFragment(),"Balance Transfer");
        adapter.addFragment(new ActivationFragment(),"Add User");
        viewPager.setAdapter(adapter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_recharge, container, false);
        // Font loading fails with an exception if "font/Muli.ttf" is missing from assets.
        typeface = Typeface.createFromAsset(getActivity().getAssets(),"font/Muli.ttf");
        viewPager = (ViewPager) rootView.findViewById(R.id.viewpagerrecharge);
        setupViewPager(viewPager);
        tabLayout = (TabLayout) rootView.findViewById(R.id.tabs_recharge);
        tabLayout.setupWithViewPager(viewPager);
        setupCustomTabs();
        BalanceTransferFragment balanceTransferFragment = new BalanceTransferFragment();

        return rootView;
    }

}
