/*
 * Binds a list of settlement records into rows of the adapter_bank_settlement_report layout. Each
 * row shows date, request id, amount, status, sender and receiver with their mobile numbers, and
 * remark. The status badge and amount are then colored by status text: green for success-like
 * values, red for failure-like values, orange for pending-like values. The view holder looks up
 * the row views once and keeps a mutated copy of the status background, so coloring one row does
 * not recolor others.
 */
package com.lanbefen.report.aepsBankSettlementReport;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanbefen.report.aepsBankSettlementReport.model.SettlementRecord;

import in.brironia.R;

import java.util.List;

public class BankSettlementReportAdapter extends RecyclerView.Adapter<BankSettlementReportAdapter.BankSettlementViewHolder> {

    Context context;

    private List<SettlementRecord> settlements;

    /**
     * Holds the given list itself; getItemCount and binding read it directly, so it must not be
     * null.
     */
    public BankSettlementReportAdapter(Context context, BankSettlementReportActivity bankSettlementReportActivity, List<SettlementRecord> settlementArrayList) {
        this.context = context;
        this.settlements = settlementArrayList;
    }

    @Override
    public void onBindViewHolder(BankSettlementViewHolder holder, int position) {
        SettlementRecord settlement = settlements.get(position);

        // All text fields are set in one try block. An exception stops at the failing field, and
        // the later fields keep whatever this recycled holder showed before.
        try {
            holder.dateText.setText(settlement.getDoc());
            holder.requestIdText.setText(settlement.getRequestId());
            holder.amountText.setText("\u20B9  " + settlement.getAmount());
            holder.statusText.setText(settlement.getStatus());
            // Sender and receiver show as the name followed by the mobile in parentheses, so name
            // A and mobile 12345 give "A( 12345 )".
            holder.reverseFromText.setText(settlement.getSenderName() + "( " + settlement.getSenderMobileNumber() + " )");
            holder.reverseToText.setText(settlement.getReceiverName() + "( " + settlement.getReceiverMobileNumber() + " )");
            holder.remarkText.setText(settlement.getRemark());
        } catch (Exception e) {
            e.printStackTrace();
        }


        try {
            // Matching ignores case. A status outside all three groups leaves the badge and amount
            // colors from this holder's previous binding. A null status throws, and the exception
            // is caught and printed.
            if (settlement.getStatus().equalsIgnoreCase("SUCCESS")
                    || settlement.getStatus().equalsIgnoreCase("ACCEPT")
                    || settlement.getStatus().equalsIgnoreCase("ACCEPTED")) {
                //SUCCESS
                holder.shareImage.setVisibility(View.GONE);
                // The badge color goes on the holder's own mutated drawable, and the amount text
                // takes the same color.
                holder.statusBackground.setColor(context.getResources().getColor(R.color.newgreen));
                holder.amountText.setTextColor(context.getResources().getColor(R.color.newgreen));
            } else if (settlement.getStatus().equalsIgnoreCase("REJECT")
                    || settlement.getStatus().equalsIgnoreCase("REJECTED")
                    || settlement.getStatus().equalsIgnoreCase("FAIL")
                    || settlement.getStatus().equalsIgnoreCase("WRONG NUMBER")
                    || settlement.getStatus().equalsIgnoreCase("REFUND")
                    || settlement.getStatus().equalsIgnoreCase("FAILURE")) {
                //FAILURE
                holder.statusBackground.setColor(context.getResources().getColor(R.color.red));
                holder.amountText.setTextColor(context.getResources().getColor(R.color.red));
                // Failure rows keep the record's remark, while pending rows replace it with a
                // fixed note.
                holder.remarkText.setText(settlement.getRemark());
            } else if (settlement.getStatus().equalsIgnoreCase("PENDING")
                    || settlement.getStatus().equalsIgnoreCase("WAITING")
                    || settlement.getStatus().equalsIgnoreCase("PROCESS")) {
                //pending
                holder.statusBackground.setColor(context.getResources().getColor(R.color.orange));
                holder.amountText.setTextColor(context.getResources().getColor(R.color.orange));
                holder.remarkText.setText("Settlement request is pending");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // One row per record in the list passed to the constructor.
        return settlements.size();
    }

    @Override
    public BankSettlementViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_bank_settlement_report, parent, false);
        return new BankSettlementViewHolder(v);
    }

    public class BankSettlementViewHolder extends RecyclerView.ViewHolder {

        public TextView requestIdText;
        public TextView dateText;
        public TextView statusText;
        public TextView amountText;
        public TextView reverseFromText;
        public TextView reverseToText;
        public TextView remarkText;

        GradientDrawable statusBackground;
        ImageView shareImage;

        public BankSettlementViewHolder(View view) {
            super(view);
            requestIdText = (TextView) view.findViewById(R.id.txtRequestID);
            dateText = (TextView) view.findViewById(R.id.txtDate);
            statusText = (TextView) view.findViewById(R.id.txtStatus);
            amountText = (TextView) view.findViewById(R.id.txtAmount);
            TextView receiverIdText = (TextView) view.findViewById(R.id.txtReceiverID);
            reverseFromText = (TextView) view.findViewById(R.id.txtReverseFrom);
            // mutate gives this row its own drawable state, so setColor changes only this badge
            // and not other views sharing the same background resource. The status view's
            // background must be a GradientDrawable, or this cast throws.
            statusBackground = (GradientDrawable)statusText.getBackground().mutate();
            reverseToText = (TextView) view.findViewById(R.id.txtReverseTo);
            TextView utrNumberText = (TextView) view.findViewById(R.id.txtUTRNumber);
            remarkText = (TextView) view.findViewById(R.id.txtRemark);
            shareImage = (ImageView) view.findViewById(R.id.imgShareImage);
            // The share image starts hidden, and onBindViewHolder only ever hides it again.
            shareImage.setVisibility(View.GONE);
        }
    }
}
