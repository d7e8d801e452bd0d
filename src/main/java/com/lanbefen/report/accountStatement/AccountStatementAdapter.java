/*
 * Binds statement entries to rows in a RecyclerView. Each row has a short header that is always
 * visible and a details section that a tap on the header expands or collapses. The same entry
 * fields fill both parts. The credit/debit text is shortened to DR or CR in the header and
 * coloured red or green in both parts. The holder keeps each view's default colours so recycled
 * rows can be reset.
 */
package com.lanbefen.report.accountStatement;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanbefen.report.accountStatement.model.AccountStatementEntry;

import in.brironia.R;

import java.util.ArrayList;

public class AccountStatementAdapter extends RecyclerView.Adapter<AccountStatementAdapter.ViewHolder> {

    /**
     * Kept as given, not copied; getItemCount and onBindViewHolder read it directly.
     */
    private ArrayList<AccountStatementEntry> items;
    private Context context;

    public AccountStatementAdapter(Context context, AccountStatementActivity accountStatementActivity, ArrayList<AccountStatementEntry> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public void onBindViewHolder(final AccountStatementAdapter.ViewHolder holder, int position) {
        // The entry is taken by adapter position, so the list must not shrink while this adapter
        // is attached.
        AccountStatementEntry entry = items.get(position);
        // Expanded state lives only in the view's visibility, so each bind starts the row
        // collapsed. The arrow turns 180 degrees while open.
        holder.arrowImage.animate().cancel();
        holder.arrowImage.setRotation(0);
        holder.detailsLayout.setVisibility(View.GONE);
        holder.shortDataLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (holder.detailsLayout.getVisibility() == View.VISIBLE) {
                    holder.arrowImage.animate().rotation(0).start();
                    holder.detailsLayout.setVisibility(View.GONE);
                } else {
                    holder.arrowImage.animate().rotation(180).start();
                    holder.detailsLayout.setVisibility(View.VISIBLE);
                }
            }
        });

        // Date, consumer number and credit/debit text go to both the header and the details. Only
        // the header's credit/debit text is replaced below.
        holder.shortDate.setText(entry.getDoc());
        holder.detailDate.setText(entry.getDoc());

        holder.shortConsumerNo.setText(entry.getConsumerNumber());
        holder.detailConsumerNo.setText(entry.getConsumerNumber());

        holder.shortAmountCrDr.setText(entry.getAmountCreditDebit());
        holder.detailAmountCrDr.setText(entry.getAmountCreditDebit());

        holder.detailUser.setText(entry.getModifiedId());
        holder.detailType.setText(entry.getDocType());

        holder.detailCommissionCrDr.setText(entry.getCommissionCreditDebit());
        holder.detailDescription.setText(entry.getTransactionDescription());
        try {
            // If any call in this block throws, the remaining setters for this row are skipped and
            // the exception is only logged.
            holder.shortAmount.setText(String.valueOf(entry.getTransactionAmount()));
            holder.detailAmount.setText(String.valueOf(entry.getTransactionAmount()));
            holder.shortClosingBalance.setText(String.valueOf(entry.getClosingBalance()));
            holder.detailClosingBalance.setText(String.valueOf(entry.getClosingBalance()));

            holder.detailOpeningBalance.setText(String.valueOf(entry.getOpeningBalance()));
            holder.detailCommission.setText(String.valueOf(entry.getDiscountAmount()));
            holder.detailGst.setText(String.valueOf(entry.getGst()));
            holder.detailTds.setText(String.valueOf(entry.getTds()));

            // Matching ignores case. Any other value keeps its full text and the default colour;
            // a null value throws and is caught below.
            if (entry.getAmountCreditDebit().equalsIgnoreCase("DEBIT")) {
                // A value of "debit" shows as DR in red in the header, while the details keep the
                // full word in red.
                holder.shortAmountCrDr.setText("DR");
                holder.shortAmountCrDr.setTextColor(context.getResources().getColor(R.color.red));
                holder.detailAmountCrDr.setTextColor(context.getResources().getColor(R.color.red));
            } else if (entry.getAmountCreditDebit().equalsIgnoreCase("CREDIT")) {
                holder.shortAmountCrDr.setText("CR");
                holder.shortAmountCrDr.setTextColor(context.getResources().getColor(R.color.green));
                holder.detailAmountCrDr.setTextColor(context.getResources().getColor(R.color.green));
            } else {
                // A recycled holder may still carry red or green from an earlier row. Restoring
                // the colours captured at creation stops that colour from leaking into rows with
                // other values.
                holder.shortAmountCrDr.setTextColor(holder.shortCrDrColors);
                holder.detailAmountCrDr.setTextColor(holder.detailCrDrColors);
                return;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view is inflated without attaching it, because the RecyclerView adds it itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_account_statement, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Looks up every row view once, so binding does not search the layout again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * The short* views sit in the tappable header and the detail* views sit in the expandable
         * section.
         */
        TextView shortDate, shortConsumerNo, shortAmount, shortClosingBalance, shortAmountCrDr;
        TextView detailDate, detailUser, detailType, detailConsumerNo, detailOpeningBalance;
        TextView detailAmount, detailCommission, detailGst, detailTds, detailClosingBalance;
        TextView detailAmountCrDr, detailCommissionCrDr, detailDescription;
        ImageView arrowImage;
        LinearLayout shortDataLayout, detailsLayout;
        ColorStateList shortCrDrColors, detailCrDrColors;

        public ViewHolder(View itemView) {
            super(itemView);
            shortDate = (TextView) itemView.findViewById(R.id.txtSDate);
            shortConsumerNo = (TextView) itemView.findViewById(R.id.txtSConsumerNo);
            shortAmount = (TextView) itemView.findViewById(R.id.txtSAmt);
            shortClosingBalance = (TextView) itemView.findViewById(R.id.txtSClosingBal);
            shortAmountCrDr = (TextView) itemView.findViewById(R.id.txtSAmtCrDr);
            arrowImage = (ImageView) itemView.findViewById(R.id.imgArrow);

            detailDate = (TextView) itemView.findViewById(R.id.txtDDate);
            detailUser = (TextView) itemView.findViewById(R.id.txtDUser);
            detailType = (TextView) itemView.findViewById(R.id.txtDType);
            detailConsumerNo = (TextView) itemView.findViewById(R.id.txtDConsumerNo);
            detailOpeningBalance = (TextView) itemView.findViewById(R.id.txtDOpeningBal);
            detailAmount = (TextView) itemView.findViewById(R.id.txtDAmount);
            detailCommission = (TextView) itemView.findViewById(R.id.txtDCommission);
            detailGst = (TextView) itemView.findViewById(R.id.txtDGst);
            detailTds = (TextView) itemView.findViewById(R.id.txtDTds);
            detailClosingBalance = (TextView) itemView.findViewById(R.id.txtDClBal);
            detailAmountCrDr = (TextView) itemView.findViewById(R.id.txtDAmtCrDr);
            detailCommissionCrDr = (TextView) itemView.findViewById(R.id.txtDCommiCrDr);
            detailDescription = (TextView) itemView.findViewById(R.id.txtDDescription);

            shortDataLayout = (LinearLayout) itemView.findViewById(R.id.layoutShortData);
            detailsLayout = (LinearLayout) itemView.findViewById(R.id.layoutDetails);
            // Captures the layout's own text colours before any bind changes them, so
            // onBindViewHolder can restore them.
            shortCrDrColors = shortAmountCrDr.getTextColors();
            detailCrDrColors = detailAmountCrDr.getTextColors();
        }
    }

}
