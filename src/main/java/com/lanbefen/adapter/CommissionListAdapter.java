package com.lanbefen.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanbefen.report.commissionStructure.ComissionStructure;
import com.lanbefen.report.commissionStructure.CommissionItem;

import in.brironia.R;

import java.util.ArrayList;

/**
 * Rate table of the commission screen: service, operator, retailer, distributor and super
 * distributor commission. The caller puts a header item (only the two names set) first in each
 * list; its empty rate columns show their titles.
 */
public class CommissionListAdapter extends RecyclerView.Adapter<CommissionListAdapter.ViewHolder> {
    private ArrayList<CommissionItem> items;

    public CommissionListAdapter(Context context, ComissionStructure activity, ArrayList<CommissionItem> items) {
        this.items = items;
    }

    /**
     * Shows another list, e.g. the items of one service picked in the spinner.
     */
    public void setItems(ArrayList<CommissionItem> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView serviceText, operatorText, retailerText, distributorText, superDistributorText;

        public ViewHolder(View v) {
            super(v);
            serviceText = (TextView) v.findViewById(R.id.txtServiceName);
            operatorText = (TextView) v.findViewById(R.id.txtOperator);
            retailerText = (TextView) v.findViewById(R.id.txtRetailerComm);
            distributorText = (TextView) v.findViewById(R.id.txtDistCommission);
            superDistributorText = (TextView) v.findViewById(R.id.txtSuperDistCommission);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_commission_list, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        CommissionItem item = items.get(position);
        holder.serviceText.setText(item.getServiceName());
        holder.operatorText.setText(item.getOperatorName());
        // The header item carries no rates, so its row shows the column titles instead.
        holder.retailerText.setText(item.getRetailerCommission() == null ? "Retailer" : item.getRetailerCommission());
        holder.distributorText.setText(item.getDistCommission() == null ? "Distributor" : item.getDistCommission());
        holder.superDistributorText.setText(item.getSuperDistCommission() == null ? "Super Dist." : item.getSuperDistCommission());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
