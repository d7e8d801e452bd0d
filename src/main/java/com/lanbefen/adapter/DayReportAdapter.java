/*
 * Binds recharge transactions to day-report rows. It shows date, service and operator, number,
 * amount, id and a status badge coloured by the status prefix. The adapter holds both a Context,
 * for colours and starting activities, and the owning DayReportActivity, whose showComplaintDialog
 * receives the row's transaction. updateList swaps the backing list and redraws everything.
 */
package com.lanbefen.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanbefen.model.RechargeTransaction;
import com.lanbefen.report.dayreport.DayReportActivity;
import com.lanbefen.report.dayreport.RechargeReceiptActivity;

import in.brironia.R;

import java.util.ArrayList;

/**
 * Rows of the day report. Each row offers a complaint, which opens the activity's auto-complaint
 * dialog for it, and a receipt, which opens RechargeReceiptActivity with the row's values.
 */
public class DayReportAdapter extends RecyclerView.Adapter<DayReportAdapter.ViewHolder> {
    private Context context;
    /**
     * Kept apart from context because only DayReportActivity offers showComplaintDialog.
     */
    private DayReportActivity activity;
    private ArrayList<RechargeTransaction> items;

    public DayReportAdapter(Context context, DayReportActivity activity, ArrayList<RechargeTransaction> items) {
        this.context = context;
        this.activity = activity;
        this.items = items;
    }

    /**
     * Replaces the rows, e.g. when the filter spinner picks another subset.
     */
    public void updateList(ArrayList<RechargeTransaction> list) {
        // The list is held by reference, not copied, so the caller's later edits to it appear on
        // the next redraw.
        this.items = list;
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView dateText, operatorText, numberText, amountText, transactionIdText, statusText;
        public Button complaintButton, receiptButton;

        public ViewHolder(View v) {
            super(v);
            dateText = (TextView) v.findViewById(R.id.txtDate);
            operatorText = (TextView) v.findViewById(R.id.txtOperator);
            numberText = (TextView) v.findViewById(R.id.txtCustomerNumber);
            amountText = (TextView) v.findViewById(R.id.txtAmount);
            transactionIdText = (TextView) v.findViewById(R.id.txtTransactionID);
            statusText = (TextView) v.findViewById(R.id.txtStatus);
            complaintButton = (Button) v.findViewById(R.id.btnComplaint);
            receiptButton = (Button) v.findViewById(R.id.btnReceipt);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_day_report, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final RechargeTransaction item = items.get(position);
        holder.dateText.setText(item.getDoc());
        // Joins the two fields with " - ", e.g. "Mobile - Airtel".
        holder.operatorText.setText(item.getServiceType() + " - " + item.getOperatorName());
        holder.numberText.setText(item.getCustomerNumber());
        holder.amountText.setText("\u20B9 " + item.getAmount());
        // String.valueOf makes the id text whatever its type; a bare int passed to setText would
        // be read as a resource id.
        holder.transactionIdText.setText(String.valueOf(item.getRechargeId()));
        holder.statusText.setText(item.getStatus());

        // Green for success, red for failure or refund, orange for anything still open.
        GradientDrawable background = (GradientDrawable) holder.statusText.getBackground().mutate();
        // Upper-casing makes the prefix tests case-blind, so "Success", "Refunded" and "Pending"
        // land green, red and orange. This line needs a non-null status, and the badge background
        // must be a GradientDrawable for the cast above.
        String status = item.getStatus().toUpperCase();
        if (status.startsWith("SUCCESS")) {
            background.setColor(context.getResources().getColor(R.color.green));
        } else if (status.startsWith("FAIL") || status.startsWith("REFUND")) {
            background.setColor(context.getResources().getColor(R.color.red));
        } else {
            background.setColor(context.getResources().getColor(R.color.orange));
        }

        // Listeners are set again on every bind because holders are recycled; each must capture
        // this row's item, not an earlier one.
        holder.complaintButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.showComplaintDialog(item);
            }
        });
        holder.receiptButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, RechargeReceiptActivity.class);
                intent.putExtra("ConsumerNo", item.getCustomerNumber());
                intent.putExtra("Operator", item.getOperatorName());
                // All extras go out as strings; the amount is converted here.
                intent.putExtra("Amount", String.valueOf(item.getAmount()));
                intent.putExtra("Date", item.getDoc());
                intent.putExtra("TxID", String.valueOf(item.getRechargeId()));
                intent.putExtra("RechargeStatus", item.getStatus());
                // Skipped when null, because String.valueOf on a null object would send the text
                // "null" instead of leaving the extra out.
                if (item.getOperatorId() != null) {
                    intent.putExtra("OperatorID", String.valueOf(item.getOperatorId()));
                }
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
