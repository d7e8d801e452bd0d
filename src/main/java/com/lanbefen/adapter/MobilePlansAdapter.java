package com.lanbefen.adapter;

import android.app.Activity;

import com.lanbefen.model.MobilePlan;

import java.util.List;

/**
 * Mobile plans of one plan-browser tab; a tapped plan goes back to the recharge screen.
 */
public class MobilePlansAdapter extends PlanRowAdapter<MobilePlan> {

    public MobilePlansAdapter(Activity activity, List<MobilePlan> plans) {
        super(activity, plans);
    }

    @Override
    String amountOf(MobilePlan plan) {
        return plan.getAmount();
    }

    @Override
    String descriptionOf(MobilePlan plan) {
        return plan.getDescription();
    }

    @Override
    String validityOf(MobilePlan plan) {
        return plan.getValidity();
    }
}
