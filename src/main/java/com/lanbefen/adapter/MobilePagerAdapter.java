package com.lanbefen.adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.lanbefen.browsPlan.PlansFragment;

/**
 * Pages of the mobile plan browser, in the order of its tabs (Full, TalkTime, 2G, 3G/4G,
 * RATECUTTER, SMS, Romaing, COMBO, FRC). Each page is a PlansFragment whose "plans" argument is the
 * key PlansFragment picks its list by.
 */
public class MobilePagerAdapter extends FragmentStatePagerAdapter {
    private static final String[] PLANS = {"full", "top", "2g", "3g", "RATECUTTER", "SMS", "Romaing", "COMBO", "FRC"};

    public MobilePagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager, 1);
    }

    @Override
    public int getCount() {
        return PLANS.length;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = new PlansFragment();
        Bundle bundle = new Bundle();
        bundle.putString("plans", PLANS[position]);
        fragment.setArguments(bundle);
        return fragment;
    }
}
