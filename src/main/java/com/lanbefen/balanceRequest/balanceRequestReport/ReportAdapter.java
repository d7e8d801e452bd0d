/*
 * Binds each balance request to a report row and opens the activity's accept or reject dialog from
 * the row's buttons. A row shows both parties with their ids, the amount to two decimals and a
 * colour for the status. The buttons appear only on Pending requests whose receiver id matches
 * AppState.currentUserId. Each button hands the activity a new BalanceRequestData holding the
 * fields the dialogs use, so edits in a dialog do not change the bound item. The dataset list is
 * kept by reference and is not copied.
 */
package com.lanbefen.balanceRequest.balanceRequestReport;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanbefen.model.BalanceRequestData;
import com.lanbefen.userContent.AppState;

import in.brironia.R;

import java.util.List;

public class ReportAdapter extends RecyclerView.Adapter<ReportAdapter.ReportViewHolder> {
    /**
     * Holds the row's views. Both buttons start invisible, and onBindViewHolder decides on each
     * bind whether to show them.
     */
    public class ReportViewHolder extends RecyclerView.ViewHolder {
        public TextView dateView;
        public TextView requestFromView;
        public TextView requestToView;
        public TextView balanceTypeView;
        public TextView payModeView;
        public TextView remarkView;
        public TextView rupeeView;
        public TextView amountView;
        public TextView statusView;
        public Button rejectButton;
        public Button acceptButton;

        public ReportViewHolder(View v) {
            super(v);
            dateView = (TextView) v.findViewById(R.id.txtDate);
            requestFromView = (TextView) v.findViewById(R.id.txtRequestFrom);
            requestToView = (TextView) v.findViewById(R.id.txtRequestTo);
            balanceTypeView = (TextView) v.findViewById(R.id.txtBalanceType);
            payModeView = (TextView) v.findViewById(R.id.txtPayMode);
            remarkView = (TextView) v.findViewById(R.id.txtRemark);
            rupeeView = (TextView) v.findViewById(R.id.txtRupeeSymbol);
            amountView = (TextView) v.findViewById(R.id.txtAmount);
            statusView = (TextView) v.findViewById(R.id.txtStatus);
            rejectButton = (Button) v.findViewById(R.id.btnReject);
            acceptButton = (Button) v.findViewById(R.id.btnAccept);
            acceptButton.setVisibility(View.INVISIBLE);
            rejectButton.setVisibility(View.INVISIBLE);
        }
    }

    Context context;
    /**
     * Receives the button callbacks, while context supplies the colour resources.
     */
    BalanceRequestReportActivity activity;

    public ReportAdapter(BalanceRequestReportActivity activity, Context context, List<BalanceRequestData> dataset) {
        this.activity = activity;
        this.context = context;
        items = dataset;
    }

    private List<BalanceRequestData> items;
    // Create new views (invoked by the layout manager)
    @Override
    public ReportViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_balance_report, parent, false);

        ReportViewHolder vh = new ReportViewHolder(v);
        return vh;
    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(ReportViewHolder holder, final int position) {
        // - get element from your dataset at this position
        // - replace the contents of the view with that element

        final BalanceRequestData data = items.get(position);

        // Every view is set on each bind, because a holder is reused for other rows.
        holder.dateView.setText(data.getDate());
        // Parties appear as name followed by the id in brackets and a trailing space, e.g. "name
        // (id) ".
        holder.requestFromView.setText(data.getRequestFrom()+" ("+data.getRequestFromId()+") ");
        holder.requestToView.setText(data.getRequestTo()+" ("+data.getRequestToId()+") ");
        holder.balanceTypeView.setText(data.getBalanceType());
        holder.payModeView.setText(data.getPayMode());
        holder.remarkView.setText(data.getRemark());
        holder.statusView.setText(data.getStatus());

        try {
            // The amount goes through a double and is shown with two decimals, e.g. 1500.5 becomes
            // "1500.50".
            double trAmount = Double.parseDouble(String.valueOf(data.getAmount()));
            holder.amountView.setText(String.format("%.02f",trAmount));

            // Status matching ignores case. A status other than these three leaves the text
            // colours as they were. Any exception in this block, such as from a null status, is
            // logged, and the rest of the block is skipped.
            if (data.getStatus().equalsIgnoreCase("Accepted")) {

                holder.amountView.setTextColor(context.getResources().getColor(R.color.newgreen));
                holder.rupeeView.setTextColor(context.getResources().getColor(R.color.newgreen));
                holder.statusView.setTextColor(context.getResources().getColor(R.color.newgreen));

            } else if (data.getStatus().equalsIgnoreCase("Rejected")) {
                holder.amountView.setTextColor(context.getResources().getColor(R.color.red));
                holder.rupeeView.setTextColor(context.getResources().getColor(R.color.red));
                holder.statusView.setTextColor(context.getResources().getColor(R.color.red));
            } else if (data.getStatus().equalsIgnoreCase("Pending")) {
                holder.amountView.setTextColor(context.getResources().getColor(R.color.orange));
                holder.rupeeView.setTextColor(context.getResources().getColor(R.color.orange));
                holder.statusView.setTextColor(context.getResources().getColor(R.color.orange));
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        holder.rejectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds a fresh object instead of passing data itself. It copies the balance
                // type, both ids, the amount, the request id, the remark and both names; the date,
                // pay mode and status are not copied.
                BalanceRequestData reqData = new BalanceRequestData();
                reqData.setBalanceType(data.getBalanceType());
                reqData.setRequestToId(data.getRequestToId());
                reqData.setRequestFromId(data.getRequestFromId());
                reqData.setAmount(data.getAmount());
                reqData.setRequestId(data.getRequestId());
                reqData.setRemark(data.getRemark());
                reqData.setRequestFrom(data.getRequestFrom());
                reqData.setRequestTo(data.getRequestTo());
                activity.showRejectDialog(reqData);
            }
        });

        // Builds the same copy as the reject button but opens the accept dialog.
        holder.acceptButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BalanceRequestData reqData = new BalanceRequestData();
                reqData.setBalanceType(data.getBalanceType());
                reqData.setRequestToId(data.getRequestToId());
                reqData.setRequestFromId(data.getRequestFromId());
                reqData.setAmount(data.getAmount());
                reqData.setRequestId(data.getRequestId());
                reqData.setRemark(data.getRemark());
                reqData.setRequestFrom(data.getRequestFrom());
                reqData.setRequestTo(data.getRequestTo());
                activity.showAcceptDialog(reqData);
            }
        });

        // The buttons show only when the request is addressed to the current user (ids compared
        // ignoring case) and is still Pending. INVISIBLE keeps their space in the row. Both
        // branches set visibility on every bind, because a reused holder may still carry the
        // previous row's state.
        if(!(String.valueOf(AppState.currentUserId).toLowerCase()).equalsIgnoreCase(data.getRequestToId().toLowerCase())){
            holder.acceptButton.setVisibility(View.INVISIBLE);
            holder.rejectButton.setVisibility(View.INVISIBLE);
        }else{
            if(data.getStatus().equalsIgnoreCase("Pending")){
                holder.acceptButton.setVisibility(View.VISIBLE);
                holder.rejectButton.setVisibility(View.VISIBLE);
            }else{
                holder.acceptButton.setVisibility(View.INVISIBLE);
                holder.rejectButton.setVisibility(View.INVISIBLE);
            }
        }
    }

    // Return the size of your dataset (invoked by the layout manager)
    @Override
    public int getItemCount() {
        // Counts the list as passed in, so changes to it show only after the adapter is notified
        // or replaced.
        return items.size();
    }
}
