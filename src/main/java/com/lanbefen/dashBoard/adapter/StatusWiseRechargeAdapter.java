/*
 * Shows per-operator recharge totals in a RecyclerView, one row per OperatorSummary with the
 * operator's name, count, rupee amount and icon. The constructor keeps only the list; its context
 * and activity arguments are not stored. onCreateViewHolder inflates a row, and its holder looks
 * up the four views once. onBindViewHolder then fills those views from the item at that position.
 */
package com.lanbefen.dashBoard.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanbefen.dashBoard.StatusWiseRechargeReportActivity;
import com.lanbefen.dashBoard.model.OperatorSummary;
import com.lanbefen.recharge.OperatorList;

import in.brironia.R;

import java.util.ArrayList;
import java.util.Locale;

public class StatusWiseRechargeAdapter extends RecyclerView.Adapter<StatusWiseRechargeAdapter.StatusViewHolder> {

    /**
     * The caller's list is held by reference, not copied. getItemCount reads its size, so it must
     * not be null.
     */
    private ArrayList<OperatorSummary> items;

    public StatusWiseRechargeAdapter(Context context, StatusWiseRechargeReportActivity fragment, ArrayList<OperatorSummary> res)
    {
        items = res;
    }

    @Override
    public StatusWiseRechargeAdapter.StatusViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View navItem = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_status_wise_recharge_report, parent, false);
        StatusWiseRechargeAdapter.StatusViewHolder rcv = new StatusWiseRechargeAdapter.StatusViewHolder(navItem);
        return rcv;
    }

    @Override
    public void onBindViewHolder(StatusWiseRechargeAdapter.StatusViewHolder holder, int position) {

        OperatorSummary operatorSummary = items.get(position);

        holder.operatorName.setText(operatorSummary.getOperatorName());
        // getCount returns -1 when the server sent no count, so such a row shows "-1".
        holder.countText.setText(String.valueOf(operatorSummary.getCount()));

        // The amount goes through double and is printed with two decimals in the device locale,
        // e.g. 1234.5 becomes "1234.50". A missing amount shows as "0.00".
        String amount=String.format(Locale.getDefault(),"%.02f", Double.parseDouble(String.valueOf(operatorSummary.getAmount())));
        // A currency prefix is added after formatting, e.g. 1234.5 ends up as "Rs 1234.50".
        amount="Rs "+amount;
        holder.amountText.setText(amount);

        // Any exception from the icon lookup falls back to the generic operator image, so a bad or
        // missing id (getOperatorId gives -1) still leaves the row bound.
        try {
            holder.operatorImage.setImageResource(new OperatorList().getOperatorIcon( operatorSummary.getOperatorId() ));
        }
        catch (Exception ex)
        {
            holder.operatorImage.setImageResource(R.mipmap.operater);
        }
    }


    @Override
    public int getItemCount() {
        return items.size();

    }

    class StatusViewHolder extends RecyclerView.ViewHolder {
        ImageView operatorImage;

        TextView operatorName;
        TextView amountText;
        TextView countText;

        /**
         * Views are found once per inflated row, so rebinding a recycled row only sets values and
         * does no lookups.
         */
        StatusViewHolder(View itemView) {
            super(itemView);
            operatorImage =itemView.findViewById(R.id.imgOperator);
            operatorName=itemView.findViewById(R.id.txtOperator);
            amountText=itemView.findViewById(R.id.txtAmount);
            countText=itemView.findViewById(R.id.txtCount);

        }
    }
}
