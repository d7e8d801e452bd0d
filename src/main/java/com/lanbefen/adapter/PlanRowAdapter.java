/*
 * Shared base for the plan lists. Subclasses supply only how to read amount, validity and
 * description from their plan type. getView fills the rows, and a tap hands the plan back to the
 * calling screen and closes the browser.
 */
package com.lanbefen.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import in.brironia.R;

/**
 * Rows of the plan browser (adapter_browse_plan: amount, validity, description). Tapping a row
 * returns the plan to the recharge screen that opened the browser: RESULT_OK with the extras
 * "amount" and "desc", and the browser closes.
 */
abstract class PlanRowAdapter<T> extends BaseAdapter {
    private final Activity activity;
    private final List<T> plans;

    PlanRowAdapter(Activity activity, List<T> plans) {
        this.activity = activity;
        this.plans = plans;
    }

    /**
     * amountOf and descriptionOf serve both the row text and the returned extras, so what the user
     * taps is what comes back.
     */
    abstract String amountOf(T plan);

    abstract String validityOf(T plan);

    abstract String descriptionOf(T plan);

    @Override
    public int getCount() {
        return plans.size();
    }

    @Override
    public T getItem(int position) {
        return plans.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so they are not stable if the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses the recycled row when one is given and inflates a new one only otherwise.
        View row = convertView != null ? convertView
                : LayoutInflater.from(activity).inflate(R.layout.adapter_browse_plan, parent, false);
        final T plan = plans.get(position);
        ((TextView) row.findViewById(R.id.txtAmount)).setText("\u20b9 " + amountOf(plan));
        ((TextView) row.findViewById(R.id.txtValidity)).setText(validityOf(plan));
        ((TextView) row.findViewById(R.id.txtDescription)).setText(descriptionOf(plan));
        // Replaced on every call so a reused row returns its current plan.
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent result = new Intent();
                result.putExtra("amount", amountOf(plan));
                result.putExtra("desc", descriptionOf(plan));
                // Set before finish so the opening screen receives RESULT_OK and the extras.
                activity.setResult(Activity.RESULT_OK, result);
                activity.finish();
            }
        });
        return row;
    }
}
