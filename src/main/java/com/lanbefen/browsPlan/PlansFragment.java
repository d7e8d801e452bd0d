/*
 * Fills one pager page with a list of plans. It takes the JSON plans text and the "btnClick" type
 * from the host activity's intent extras, and the plan category from its own "plans" argument. It
 * then parses the JSON with Gson and sets a ListView adapter for the one matching list. Each page
 * parses the whole response again and uses only one list from it. An empty response, an unknown
 * category or an empty list leaves the ListView with no adapter.
 */
package com.lanbefen.browsPlan;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lanbefen.adapter.DthAddOnAdapter;
import com.lanbefen.adapter.DthPlansAdapter;
import com.lanbefen.adapter.MobilePlansAdapter;
import com.lanbefen.alert.AlertHelper;
import com.lanbefen.logging.Validator;
import com.lanbefen.model.DthAddOnPack;
import com.lanbefen.model.DthPlan;
import com.lanbefen.model.MobilePlan;
import com.lanbefen.model.MobilePlansResponse;
import com.lanbefen.model.ViewPlanItem;
import com.lanbefen.progress.ProgressHelper;

import in.brironia.R;

import java.util.ArrayList;
import java.util.List;

public class PlansFragment extends Fragment {
    Bundle arguments;
    String clickType;
    ListView listView;
    Bundle newInstanceExtras;
    /**
     * Replaced in onCreateView by the activity's extra.
     */
    String plansResponse = "";
    String planType;
    Validator validator = new Validator();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.browse_listview, container, false);
        this.listView = (ListView) view.findViewById(R.id.listView);
        this.arguments = getArguments();
        // Set by the pager adapter; for DTH the values are "Add-On Pack" or "Plans".
        this.planType = this.arguments.getString("plans");
        new ProgressHelper(getContext());
        new AlertHelper(getContext());
        this.newInstanceExtras = getActivity().getIntent().getExtras();
        // Read from the activity's intent extras, not from this fragment's arguments, so all pages
        // share one response; if it is missing, the equals check below throws.
        this.plansResponse = this.newInstanceExtras.getString("plansResponse");
        this.clickType = this.newInstanceExtras.getString("btnClick");
        this.validator.validate("plansResponse", this.plansResponse);
        // An empty response means there are no plans, so the blank list view is returned without
        // parsing.
        if (this.plansResponse.equals("")) {
            return view;
        }
        ArrayList<MobilePlan> mobilePlanList;
        if (this.clickType.equals("Mobile")) {
            MobilePlansResponse mobilePlansResponse = (MobilePlansResponse) new Gson().fromJson(this.plansResponse, new TypeToken<MobilePlansResponse>() {
            }.getType());
            // Mobile categories are matched case-sensitively: full, top, 2g, 3g, SMS, RATECUTTER,
            // Romaing, COMBO and FRC.
            if (this.planType.equals("full")) {
                mobilePlanList = mobilePlansResponse.getFullPlans();
            } else if (this.planType.equals("top")) {
                mobilePlanList = mobilePlansResponse.getTopupPlans();
            } else if (this.planType.equals("2g")) {
                mobilePlanList = mobilePlansResponse.getTwoGPlans();
            } else if (this.planType.equals("3g")) {
                mobilePlanList = mobilePlansResponse.getThreeGPlans();
            } else if (this.planType.equals("SMS")) {
                mobilePlanList = mobilePlansResponse.getSmsPlans();
            } else if (this.planType.equals("RATECUTTER")) {
                mobilePlanList = mobilePlansResponse.getRateCutterPlans();
            } else if (this.planType.equals("Romaing")) {
                mobilePlanList = mobilePlansResponse.getRoamingPlans();
            } else if (this.planType.equals("COMBO")) {
                mobilePlanList = mobilePlansResponse.getComboPlans();
            } else if (!this.planType.equals("FRC")) {
                return view;
            } else {
                mobilePlanList = mobilePlansResponse.getFrcPlans();
            }
            // The chosen list may be null when the JSON lacks that key; showMobilePlans checks for
            // this.
            showMobilePlans(mobilePlanList);
        } else if (this.clickType.equals("DTH")) {
            ViewPlanItem viewPlansItem = (ViewPlanItem) new Gson().fromJson(this.plansResponse, new TypeToken<ViewPlanItem>() {
            }.getType());
            // For DTH, a category other than these two leaves the list empty.
            if (this.planType.equals("Add-On Pack")) {
                showAddOnPacks(viewPlansItem.getAddOnPacks());
            } else if (this.planType.equals("Plans")) {
                showDthPlans(viewPlansItem.getPlans());
            }
        }
        return view;
    }

    /**
     * Sets an adapter only for a non-null, non-empty list; exceptions from building the adapter
     * are printed and the page stays empty.
     */
    private void showMobilePlans(List<MobilePlan> mobilePlanList) {
        try {
            if (mobilePlanList != null && mobilePlanList.size() != 0) {
                this.listView.setAdapter(new MobilePlansAdapter(getActivity(), mobilePlanList));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Unlike showMobilePlans there is no null check, so a null list throws at size(); the catch
     * prints it and the page stays empty.
     */
    private void showAddOnPacks(List<DthAddOnPack> mobilePlanList) {
        try {
            if (mobilePlanList.size() != 0) {
                this.listView.setAdapter(new DthAddOnAdapter(getActivity(), mobilePlanList));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same pattern as showAddOnPacks, for the regular DTH plans list.
     */
    private void showDthPlans(List<DthPlan> mobilePlanList) {
        try {
            if (mobilePlanList.size() != 0) {
                this.listView.setAdapter(new DthPlansAdapter(getActivity(), mobilePlanList));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
