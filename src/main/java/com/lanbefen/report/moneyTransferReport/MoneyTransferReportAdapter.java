/*
 * Binds money transfer report rows to list entries. Each bind fills the text fields, formats the
 * four amounts to two decimals, colours the status badge, amount and rupee symbol by the start of
 * the status, and shows a receipt button only for statuses starting with "S". Tapping that button
 * opens MoneyTransferReceiptActivity with the row's bill number. The view holder looks up the
 * row's views once when created and keeps a mutable copy of the status background.
 */
package com.lanbefen.report.moneyTransferReport;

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

import com.lanbefen.report.moneyTransferReport.moneyTransferReceipt.MoneyTransferReceiptActivity;

import in.brironia.R;

import java.util.ArrayList;

public class MoneyTransferReportAdapter extends RecyclerView.Adapter<MoneyTransferReportAdapter.MoneyTransferReportViewHolder> {


    Context context;
    private ArrayList<MoneyTransferItem> items;


    public MoneyTransferReportAdapter(Context context, MoneyTransferReportActivity moneyTransferReportActivity, ArrayList<MoneyTransferItem> items) {
        // The list is held as given; a null list would fail in getItemCount.
        this.items = items;
        this.context = context;
    }

    @Override
    public void onBindViewHolder(MoneyTransferReportViewHolder holder, int position) {

        final MoneyTransferItem mItem = items.get(position);


        holder.dateText.setText(mItem.getDate());
        holder.statusText.setText(mItem.getStatus());
        holder.senderText.setText(mItem.getSenderMobile());
        // String.valueOf turns a null account number into the text "null".
        holder.accountText.setText(String.valueOf(mItem.getAccountNo()));
        holder.beneficiaryText.setText(mItem.getBeneficiaryName());

        holder.txIdText.setText(mItem.getProviderRefNo());

        // Hidden first because holders are reused; only a status starting with "S" shows the
        // button again.
        holder.receiptButton.setVisibility(View.GONE);

        // String.valueOf on a null Double gives "null", which the parse rejects. One missing
        // number therefore ends this block, and the fields after it stay blank.
        holder.amountText.setText("");
        holder.closingBalanceText.setText("");
        holder.commissionText.setText("");
        holder.openingBalanceText.setText("");
        // Blanking before parsing matters because holders are reused: otherwise a row whose parse
        // stops early would keep the previous row's figures.
        try {
            Double amount = Double.parseDouble(String.valueOf(mItem.getAmount()));
            // Two decimals in the default locale, for example 1500.0 shows as "₹   1500.00".
            holder.amountText.setText("₹   " + String.format("%.02f",amount));
            double cb = Double.parseDouble(String.valueOf(mItem.getClosingBalance()));
            holder.closingBalanceText.setText(String.format("%.02f",cb));
            // The charge goes through float, so only about seven significant digits survive before
            // formatting.
            float comm = Float.parseFloat(String.valueOf(mItem.getCharge()));
            holder.commissionText.setText(String.format("%.02f",comm));

            double ob = Double.parseDouble(String.valueOf(mItem.getOpeningBalance()));
            holder.openingBalanceText.setText(String.format("%.02f",ob));
        } catch(Exception ex){
           ex.printStackTrace();
        }


        try {

            // Prefix checks are case-sensitive: "S..." is green, "F..." or "R..." red, and "P..."
            // or exactly "WAITING" orange. A null status throws here and the exception is only
            // printed, leaving the receipt hidden.
            if (mItem.getStatus().startsWith("S")) {
                holder.statusBackground.setColor(context.getResources().getColor(R.color.newgreen));
                holder.amountText.setTextColor(context.getResources().getColor(R.color.newgreen));
                holder.rupeeSymbol.setTextColor(context.getResources().getColor(R.color.newgreen));

                holder.receiptButton.setVisibility(View.VISIBLE);

            } else if (mItem.getStatus().startsWith("F") || mItem.getStatus().startsWith("R")){
                holder.statusBackground.setColor(context.getResources().getColor(R.color.red));
                holder.amountText.setTextColor(context.getResources().getColor(R.color.red));
                holder.rupeeSymbol.setTextColor(context.getResources().getColor(R.color.red));

                holder.receiptButton.setVisibility(View.GONE);

            } else if (mItem.getStatus().startsWith("P") || mItem.getStatus().equals("WAITING")){
                holder.statusBackground.setColor(context.getResources().getColor(R.color.orange));
                holder.amountText.setTextColor(context.getResources().getColor(R.color.orange));
                holder.rupeeSymbol.setTextColor(context.getResources().getColor(R.color.orange));

                holder.receiptButton.setVisibility(View.GONE);

            }
        }catch(Exception ex){
            ex.printStackTrace();
        }

        // A listener is set on every bind, so it captures this row's item; the bill number travels
        // under the "ReceiptBillNumber" key.
        holder.receiptButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                 Intent intent = new Intent(context, MoneyTransferReceiptActivity.class);
                 Bundle b = new Bundle();
                 b.putString("ReceiptBillNumber",mItem.getBillNumber());
                 intent.putExtras(b);

                 // Starting an activity without the new-task flag needs an activity context, which
                 // MoneyTransferReportActivity supplies.
                 context.startActivity(intent);
            }
        });
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public MoneyTransferReportViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent still
        // supplies layout parameters.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_txreport, parent, false);
        return new MoneyTransferReportViewHolder(v);
    }

    public class MoneyTransferReportViewHolder extends RecyclerView.ViewHolder {

        private TextView dateText;
        private TextView statusText;
        private TextView txIdText;
        private TextView senderText;
        private TextView accountText;
        private TextView beneficiaryText;

        private TextView amountText;
        private TextView closingBalanceText;
        private TextView commissionText;

        private TextView openingBalanceText;

        private TextView rupeeSymbol;

        private GradientDrawable statusBackground;
        private ImageView receiptButton;

        public MoneyTransferReportViewHolder(View v) {
            super(v);
            dateText = (TextView) v.findViewById(R.id.txtDate);
            txIdText = (TextView) v.findViewById(R.id.txtTxId);
            statusText = (TextView) v.findViewById(R.id.txtStatus);
            senderText = (TextView) v.findViewById(R.id.txtSenderNo);
            accountText = (TextView) v.findViewById(R.id.txtAcNo);
            beneficiaryText = (TextView) v.findViewById(R.id.txtBeneficiaryName);

            // The cast requires the status background to be a GradientDrawable, or the holder
            // fails on creation; mutate gives this row its own copy so recolouring one badge does
            // not recolour others that share the drawable.
            statusBackground = (GradientDrawable) statusText.getBackground().mutate();

            amountText = (TextView) v.findViewById(R.id.txtAmount);

            TextView  refundText = (TextView) v.findViewById(R.id.txtRefund);

            commissionText = (TextView) v.findViewById(R.id.txtCommission);

            rupeeSymbol = (TextView) v.findViewById(R.id.txtRupeeSymbol);

            closingBalanceText = (TextView) v.findViewById(R.id.txtClosingBal);


            openingBalanceText = (TextView) v.findViewById(R.id.txtOpeningBalance);

            receiptButton = (ImageView) v.findViewById(R.id.txtReceipt);

        }


    }

}
