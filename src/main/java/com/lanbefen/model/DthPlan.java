/*
 * Gson model of one plan in the DTH view-plan reply (ViewPlanItem.getPlans). It has the same keys
 * and shape as DthAddOnPack, with read-only getters. Amount and Validity stay Strings, so any
 * arithmetic or sorting must parse them.
 */
package com.lanbefen.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One DTH plan of the plan browser ("Plans" tab).
 */
public class DthPlan {

    @Expose
    @SerializedName("PlanName")
    private String planName;
    @Expose
    @SerializedName("Amount")
    private String amount;
    @Expose
    @SerializedName("Validity")
    private String validity;
    @Expose
    @SerializedName("Description")
    private String description;

    public String getPlanName() {
        return planName;
    }

    public String getAmount() {
        return amount;
    }

    public String getValidity() {
        return validity;
    }

    public String getDescription() {
        return description;
    }
}
