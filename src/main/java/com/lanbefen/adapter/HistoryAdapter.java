/*
 * Shows the last transactions as rows. A Complaint button appears only when the owner passed to
 * the constructor also implements ComplaintHandler. That role is checked once, in the constructor.
 * Every bind then either hides the button or shows it with a listener that hands the row's item to
 * the handler.
 */
package com.lanbefen.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanbefen.model.TransactionItem;
import com.lanbefen.report.lasttransaction.LastTransactionView;

import in.brironia.R;

import java.util.ArrayList;

/**
 * Binds the last transactions to rows showing subject, operator, customer number, amount and
 * transaction id. The Complaint button of a row hands its transaction to the owner's complaint
 * dialog when the owner is a ComplaintHandler (the home screen, NewRechargeActivity and the
 * recharge fragments); other owners (HomeFragment, the report lists) get no button.
 */
public class HistoryAdapter extends RecyclerView.Adapter<HistoryAdapter.ViewHolder> {
    private Context context;
    private ArrayList<TransactionItem> transactions;
    /**
     * Null when the owner is not a ComplaintHandler; this single field decides the button's
     * visibility for every row.
     */
    private ComplaintHandler complaintHandler;

    /** The owner's complaint form for one transaction of the list. */
    public interface ComplaintHandler {
        void showComplaintDialog(TransactionItem item);
    }

    public HistoryAdapter(Context context, LastTransactionView owner, ArrayList<TransactionItem> transactions) {
        this.context = context;
        this.transactions = transactions;
        // instanceof is false for a null owner too, so a null owner just gets no buttons.
        if (owner instanceof ComplaintHandler) complaintHandler = (ComplaintHandler) owner;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView subjectView, operatorView, customerNumberView, amountView, transactionIdView;
        public Button complaintButton;

        public ViewHolder(View v) {
            super(v);
            subjectView = (TextView) v.findViewById(R.id.txtSubject);
            operatorView = (TextView) v.findViewById(R.id.txtOperator);
            customerNumberView = (TextView) v.findViewById(R.id.txtCustomerNumber);
            amountView = (TextView) v.findViewById(R.id.txtAmount);
            transactionIdView = (TextView) v.findViewById(R.id.txtTransactionID);
            complaintButton = (Button) v.findViewById(R.id.btnRaiseComplaint);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_last_transaction, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final TransactionItem item = transactions.get(position);
        holder.subjectView.setText(item.getSubject());
        holder.operatorView.setText(item.getOperator());
        holder.customerNumberView.setText(item.getCustomerNumber());
        holder.amountView.setText("\u20B9 " + item.getAmount());
        holder.transactionIdView.setText(item.getTransactionId());
        // Visibility is set on both paths because recycled holders keep the state of the last row
        // bound to them.
        if (complaintHandler == null) {
            holder.complaintButton.setVisibility(View.GONE);
            // Returning here leaves any earlier listener in place, but the hidden button cannot be
            // tapped.
            return;
        }
        holder.complaintButton.setVisibility(View.VISIBLE);
        // Rebuilt on each bind so a reused holder reports its current transaction, not the one it
        // showed before.
        holder.complaintButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                complaintHandler.showComplaintDialog(item);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The list is the caller's own, not a copy; the adapter never calls notify itself.
        return transactions.size();
    }
}
