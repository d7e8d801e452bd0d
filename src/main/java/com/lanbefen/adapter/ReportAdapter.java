/*
 * Adapter for the purchase report rows. Each ReportItem's values are shown as text, with the rupee
 * sign in front of the amount and the balances. The list is given once in the constructor. No
 * method here replaces or refreshes it, so the caller owns any changes.
 */
package com.lanbefen.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanbefen.model.ReportItem;

import in.brironia.R;

import java.util.ArrayList;

/**
 * Rows of the purchase report: date, amount, the other member, wallet, opening and closing balance
 * and remark.
 */
public class ReportAdapter extends RecyclerView.Adapter<ReportAdapter.ViewHolder> {
    /**
     * Held by reference from the constructor; getItemCount and onBindViewHolder read it directly.
     */
    private ArrayList<ReportItem> items;

    public ReportAdapter(ArrayList<ReportItem> items) {
        this.items = items;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView dateView, amountView, nameView, balanceTypeView, openingView, closingView, remarkView;

        public ViewHolder(View v) {
            super(v);
            dateView = (TextView) v.findViewById(R.id.txtDate);
            amountView = (TextView) v.findViewById(R.id.txtAmount);
            nameView = (TextView) v.findViewById(R.id.txtName);
            balanceTypeView = (TextView) v.findViewById(R.id.txtBalanceType);
            openingView = (TextView) v.findViewById(R.id.txtOpeningBalance);
            closingView = (TextView) v.findViewById(R.id.txtClosingBalance);
            remarkView = (TextView) v.findViewById(R.id.txtRemark);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent without attaching, so RecyclerView can add the row itself
        // and its layout params still come from the parent.
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_purchase_report, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ReportItem item = items.get(position);
        holder.dateView.setText(item.getDate());
        // The amount is concatenated as given, e.g. 250.5 becomes "₹ 250.5"; nothing here rounds
        // it to two decimals.
        holder.amountView.setText("\u20B9 " + item.getAmount());
        holder.nameView.setText(item.getName());
        holder.balanceTypeView.setText(item.getBalanceType());
        // A label is added to the opening and closing values, e.g. "Opening: ₹ 1000" and "Closing:
        // ₹ 750".
        holder.openingView.setText("Opening: \u20B9 " + item.getOpeningBalance());
        holder.closingView.setText("Closing: \u20B9 " + item.getClosingBalance());
        holder.remarkView.setText(item.getRemark());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
