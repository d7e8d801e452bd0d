package com.lanbefen.adapter;

import android.app.Activity;

import com.lanbefen.model.DthAddOnPack;

import java.util.List;

/**
 * DTH add-on packs (the Add-On Pack tab); a tapped one goes back to the DTH recharge screen. The row's description is the plan
 * name followed by its details.
 */
public class DthAddOnAdapter extends PlanRowAdapter<DthAddOnPack> {

    public DthAddOnAdapter(Activity activity, List<DthAddOnPack> plans) {
        super(activity, plans);
    }

    @Override
    String amountOf(DthAddOnPack plan) {
        return plan.getAmount();
    }

    @Override
    String descriptionOf(DthAddOnPack plan) {
        return plan.getDescription() == null ? plan.getPlanName() : plan.getPlanName() + " - " + plan.getDescription();
    }

    @Override
    String validityOf(DthAddOnPack plan) {
        return plan.getValidity();
    }
}
