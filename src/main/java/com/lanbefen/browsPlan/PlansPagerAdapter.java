/*
 * Supplies the two DTH pages for the plans ViewPager, each a new PlansFragment told its category
 * through the "plans" argument.
 */
package com.lanbefen.browsPlan;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

public class PlansPagerAdapter extends FragmentStatePagerAdapter {
    public PlansPagerAdapter(FragmentManager fragmentManager) {
        // The 1 is BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, so only the visible page reaches the
        // resumed state.
        super(fragmentManager, 1);
    }

    @Override
    public int getItemPosition(Object object) {
        // The -2 is POSITION_NONE, so every page is rebuilt on notifyDataSetChanged.
        return -2;
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = new PlansFragment();
        Bundle bundle = new Bundle();
        String plans = "";
        switch (position) {
            case 0:
                plans = "Add-On Pack";
                break;
            case 1:
                plans = "Plans";
                break;
            // Not reached by the pager, since getCount limits positions to 0 and 1; such a
            // fragment would have no arguments.
            default:
                return fragment;
        }
        bundle.putString("plans", plans);
        fragment.setArguments(bundle);
        return fragment;
    }
}
