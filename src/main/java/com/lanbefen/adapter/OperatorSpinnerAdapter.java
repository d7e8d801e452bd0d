/*
 * Extends the stock ArrayAdapter so each operator row, in the closed spinner and in its dropdown,
 * also shows that operator's icon. The superclass still inflates the rows and fills in the text.
 */
package com.lanbefen.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.lanbefen.recharge.Operator;

import java.util.ArrayList;

/**
 * Operator spinner: each row shows the operator's name (its toString) in the given text view,
 * with the operator's icon at its start.
 */
public class OperatorSpinnerAdapter extends ArrayAdapter<Operator> {

    private final int textViewId;

    public OperatorSpinnerAdapter(Context context, int layoutRes, int textViewId, ArrayList<Operator> operators) {
        super(context, layoutRes, textViewId, operators);
        // Kept so withIcon can find the same TextView that the superclass fills.
        this.textViewId = textViewId;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return withIcon(position, super.getView(position, convertView, parent));
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return withIcon(position, super.getDropDownView(position, convertView, parent));
    }

    /**
     * Applied on every call because the superclass may hand back a recycled row still carrying the
     * previous operator's icon.
     */
    private View withIcon(int position, View row) {
        TextView text = (TextView) row.findViewById(textViewId);
        // getIcon is used as a drawable resource id in the start slot; the zeros leave the other
        // three slots empty.
        text.setCompoundDrawablesWithIntrinsicBounds(getItem(position).getIcon(), 0, 0, 0);
        return row;
    }
}
