/*
 * Shows bank details records in a spinner by their bank name, using one row layout for both the
 * closed spinner and its drop-down list.
 */
package com.lanbefen.balanceRequest.balanceRequest;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.lanbefen.bankDetails.model.BankDetailsRecord;

import in.brironia.R;

import java.util.ArrayList;

public class SpinnerItemAdapter extends ArrayAdapter<BankDetailsRecord> {
    private LayoutInflater inflater;
    private ArrayList<BankDetailsRecord> items;
    private int layoutId;

    public SpinnerItemAdapter(Context context, int layoutId, int textViewResourceId,
                              ArrayList<BankDetailsRecord> objects) {
        super(context, layoutId, textViewResourceId, objects);
        this.layoutId = layoutId;
        inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.items = objects;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // The base drop-down view is built but its result is discarded, so each drop-down row
        // comes from getView and looks the same as the closed spinner.
        super.getDropDownView(position, convertView, parent);
        return getView(position, convertView, parent);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call and convertView is not reused. The layout must
        // contain txtSpinnerItemName, or setting the text below fails on null.
        View view = inflater.inflate(this.layoutId, parent, false);
        TextView spinnerName = (TextView)view.findViewById(R.id.txtSpinnerItemName);
        // items is the same list handed to the base adapter, so position indexes it directly.
        spinnerName.setText(items.get(position).getBankName());
        return view;
    }
}
