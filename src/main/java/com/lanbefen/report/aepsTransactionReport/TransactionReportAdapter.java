/*
 * Binds each TransactionRecord to one row of the AEPS report list. onBindViewHolder fills the text
 * fields, formats amounts to two decimals and colours the status badge and amount by status. It
 * also wires the share icon to open AEPSReportReceiptActivity with the row's data in extras. The
 * list comes from ReportPresenter after Gson parsing, and each load builds a new adapter around
 * it.
 */
package com.lanbefen.report.aepsTransactionReport;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanbefen.report.aepsTransactionReport.model.TransactionRecord;

import in.brironia.R;

import java.util.List;

public class TransactionReportAdapter extends RecyclerView.Adapter<TransactionReportAdapter.TransactionViewHolder> {
    Context context;

    /**
     * Read directly by getItemCount and onBindViewHolder, so it must be non-null; showTransactions
     * receives only non-null lists from ReportPresenter.
     */
    private List<TransactionRecord> transactions;

    public TransactionReportAdapter(Context context, AepsReportActivity aepsReportActivity, List<TransactionRecord> transactions) {
        this.context = context;
        this.transactions = transactions;
    }

    @Override
    public void onBindViewHolder(TransactionViewHolder holder, final int position) {
        TransactionRecord record = transactions.get(position);
        holder.dateText.setText(record.getDoc());
        holder.userNameText.setText(record.getUserName());
        holder.statusText.setText(record.getStatus());
        holder.transactionIdText.setText(record.getTransactionId());



        // A new listener is set on every bind and replaces the one from the row's previous record,
        // so the intent carries this position's data.
        holder.shareImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent aepsIntent = new Intent(context, AEPSReportReceiptActivity.class);
                Bundle Value = new Bundle();
                // These are the keys AEPSReportReceiptActivity reads; String.valueOf turns a null
                // field into the text "null".
                Value.putString("Date", String.valueOf(record.getDoc()));
                Value.putString("UserName", record.getUserName());
                Value.putString("TransactionID", String.valueOf(record.getTransactionId()));
                Value.putString("Amount", String.valueOf(record.getAmount()));
                aepsIntent.putExtras(Value);
                context.startActivity(aepsIntent);
            }
        });

        // A non-numeric value makes Float.parseFloat throw, e.g. "null" from a missing field. The
        // rest of this block is then skipped, and the amounts after it stay blank.
        holder.amountText.setText("");
        holder.closeBalanceText.setText("");
        holder.openBalanceText.setText("");
        holder.retailerCommText.setText("");
        holder.netAmountText.setText("");
        try {



            holder.amountText.setText(" ₹ " +record.getAmount());
            // Parsing the string form accepts a field held as a number or as text; for example,
            // 1500 gives "Cl.: ₹ 1500.00". %.02f behaves the same as %.2f.
            holder.closeBalanceText.setText("Cl.: ₹ "+String.format("%.02f", Double.parseDouble(String.valueOf(record.getClosingBalance()))));
            holder.openBalanceText.setText("Op.: ₹ "+String.format("%.02f", Double.parseDouble(String.valueOf(record.getOpeningBalance()))));
            holder.retailerCommText.setText(" ₹ "+String.format("%.02f", Float.parseFloat(String.valueOf(record.getRetailerCommission()))));
            holder.netAmountText.setText(" ₹ "+String.format("%.02f", Float.parseFloat(String.valueOf(record.getNetAmount()))));

        } catch (Exception e) {
            e.printStackTrace();
        }

        try {

            // Statuses are matched ignoring case. A null status throws here, and the catch leaves
            // the row's colours and share icon as they were.
            if (record.getStatus().equalsIgnoreCase("SUCCESS")) {
                // Only SUCCESS rows show the share icon, so receipts open only for successful
                // transactions.
                holder.shareImage.setVisibility(View.VISIBLE);
                holder.statusBackground.setColor(context.getResources().getColor(R.color.newgreen));
                holder.amountText.setTextColor(context.getResources().getColor(R.color.newgreen));
                holder.statusText.setTextColor(context.getResources().getColor(R.color.white));
            } else if (record.getStatus().equalsIgnoreCase("FAIL") || record.getStatus().equalsIgnoreCase("WRONG NUMBER") || record.getStatus().equalsIgnoreCase("REFUND") || record.getStatus().equalsIgnoreCase("FAILURE")) {

                holder.shareImage.setVisibility(View.GONE);
                holder.statusBackground.setColor(context.getResources().getColor(R.color.red));
                holder.amountText.setTextColor(context.getResources().getColor(R.color.red));
            } else if (record.getStatus().equalsIgnoreCase("PROCESS") || record.getStatus().equalsIgnoreCase("WAITING")) {
                holder.shareImage.setVisibility(View.GONE);
                holder.statusBackground.setColor(context.getResources().getColor(R.color.orange));
                holder.amountText.setTextColor(context.getResources().getColor(R.color.orange));
                holder.statusText.setTextColor(context.getResources().getColor(R.color.white));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    @Override
    public int getItemCount() {
        // The row count follows the list passed to the constructor, which the adapter never
        // changes.
        return transactions.size();
    }

    @Override
    public TransactionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot false lets RecyclerView add the row itself, while the parent still supplies
        // the layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_aeps_report, parent, false);
        return new TransactionViewHolder(view);
    }

    public class TransactionViewHolder extends RecyclerView.ViewHolder {
        private TextView dateText, userNameText, amountText, transactionIdText,retailerCommText,netAmountText,openBalanceText,closeBalanceText;
        private TextView statusText;
        private ImageView shareImage;
        private GradientDrawable statusBackground;


        public TransactionViewHolder(View view) {
            super(view);

            dateText=view.findViewById(R.id.txtDate);
            userNameText=view.findViewById(R.id.txtUserName);
            retailerCommText=view.findViewById(R.id.txtRetailerComm);
            amountText=view.findViewById(R.id.txtAmount);
            netAmountText=view.findViewById(R.id.txtNetAmount);
            closeBalanceText=view.findViewById(R.id.txtClosebalance);
            openBalanceText=view.findViewById(R.id.txtOpenbalance);
            transactionIdText =view.findViewById(R.id.txtTransactionID);
            statusText=view.findViewById(R.id.txtStatus);
            // mutate gives this row its own copy of the background, so setColor in
            // onBindViewHolder tints only this badge. The cast needs txtStatus's background to be
            // a GradientDrawable, such as a shape drawable, or it throws ClassCastException.
            statusBackground= (GradientDrawable) statusText.getBackground().mutate();
            shareImage=view.findViewById(R.id.imageShare);


        }
    }
}
