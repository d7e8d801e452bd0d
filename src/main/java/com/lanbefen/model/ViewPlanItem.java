package com.lanbefen.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * The DTH view-plan reply: the operator's plans and add-on packs. A failure reply is an array whose
 * first item carries only the message in Details.
 */
public class ViewPlanItem {

    @Expose
    @SerializedName("Details")
    private String details;
    @Expose
    @SerializedName("AddOnPacks")
    private ArrayList<DthAddOnPack> addOnPacks;
    @Expose
    @SerializedName("Plans")
    private ArrayList<DthPlan> plans;

    public String getDetails() {
        return details;
    }

    public ArrayList<DthAddOnPack> getAddOnPacks() {
        return addOnPacks;
    }

    public ArrayList<DthPlan> getPlans() {
        return plans;
    }
}
