package com.lanbefen.adapter;

import android.app.Activity;

import com.lanbefen.model.DthPlan;

import java.util.List;

/**
 * DTH plans (the Plans tab); a tapped one goes back to the DTH recharge screen. The row's description is the plan
 * name followed by its details.
 */
public class DthPlansAdapter extends PlanRowAdapter<DthPlan> {

    public DthPlansAdapter(Activity activity, List<DthPlan> plans) {
        super(activity, plans);
    }

    @Override
    String amountOf(DthPlan plan) {
        return plan.getAmount();
    }

    @Override
    String descriptionOf(DthPlan plan) {
        return plan.getDescription() == null ? plan.getPlanName() : plan.getPlanName() + " - " + plan.getDescription();
    }

    @Override
    String validityOf(DthPlan plan) {
        return plan.getValidity();
    }
}
