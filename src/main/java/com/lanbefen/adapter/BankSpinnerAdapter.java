package com.lanbefen.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.lanbefen.aepsSettlement.aepsBankSettlement.aepsBankSettlement.d.BankAccount;

import java.util.ArrayList;

/**
 * Spinner adapter for the AEPS settlement bank list: each row is the given layout with the bank
 * name in the given TextView id. The selected item is the BankAccount itself.
 */
public class BankSpinnerAdapter extends ArrayAdapter<BankAccount> {
    private LayoutInflater inflater;
    private ArrayList<BankAccount> items;
    private int layoutId;
    private int textViewId;

    public BankSpinnerAdapter(Context context, int layoutId, int textViewResourceId,
                              ArrayList<BankAccount> objects) {
        super(context, layoutId, textViewResourceId, objects);
        this.layoutId = layoutId;
        this.textViewId = textViewResourceId;
        inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.items = objects;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return getView(position, convertView, parent);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = inflater.inflate(this.layoutId, parent, false);
        TextView bankName = (TextView)view.findViewById(textViewId);
        bankName.setText(items.get(position).getBankName());
        return view;
    }
}
