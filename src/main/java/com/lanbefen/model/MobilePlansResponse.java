/*
 * Gson fills this object from the view-plan JSON object, one ArrayList per tab key, and each
 * getter hands out the stored list itself, so a caller that changes a returned list changes this
 * object's list. A key absent from the reply leaves its field null, while a key holding an empty
 * array gives an empty list, so callers must check for null before reading plans.
 */
package com.lanbefen.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * The mobile view-plan reply: one list of plans per tab of the plan browser, under the tab's name.
 */
public class MobilePlansResponse {

    @Expose
    @SerializedName("Full")
    private ArrayList<MobilePlan> fullPlans;
    @Expose
    @SerializedName("TalkTime")
    private ArrayList<MobilePlan> topupPlans;
    /**
     * "2G" and "3G/4G" cannot be Java field names (one starts with a digit, the other holds a
     * slash), so SerializedName supplies the JSON key.
     */
    @Expose
    @SerializedName("2G")
    private ArrayList<MobilePlan> twoGPlans;
    @Expose
    @SerializedName("3G/4G")
    private ArrayList<MobilePlan> threeGPlans;
    @Expose
    @SerializedName("SMS")
    private ArrayList<MobilePlan> smsPlans;
    @Expose
    @SerializedName("RATECUTTER")
    private ArrayList<MobilePlan> rateCutterPlans;
    /**
     * Gson matches the key text exactly, so this list fills only from a key spelled "Romaing".
     */
    @Expose
    @SerializedName("Romaing")
    private ArrayList<MobilePlan> roamingPlans;
    @Expose
    @SerializedName("COMBO")
    private ArrayList<MobilePlan> comboPlans;
    @Expose
    @SerializedName("FRC")
    private ArrayList<MobilePlan> frcPlans;

    public ArrayList<MobilePlan> getFullPlans() {
        return fullPlans;
    }

    public ArrayList<MobilePlan> getTopupPlans() {
        return topupPlans;
    }

    public ArrayList<MobilePlan> getTwoGPlans() {
        return twoGPlans;
    }

    public ArrayList<MobilePlan> getThreeGPlans() {
        return threeGPlans;
    }

    public ArrayList<MobilePlan> getSmsPlans() {
        return smsPlans;
    }

    public ArrayList<MobilePlan> getRateCutterPlans() {
        return rateCutterPlans;
    }

    public ArrayList<MobilePlan> getRoamingPlans() {
        return roamingPlans;
    }

    public ArrayList<MobilePlan> getComboPlans() {
        return comboPlans;
    }

    public ArrayList<MobilePlan> getFrcPlans() {
        return frcPlans;
    }
}
