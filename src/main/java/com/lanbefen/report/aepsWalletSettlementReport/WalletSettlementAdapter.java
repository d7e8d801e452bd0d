/*
 * Binds a list of settlement records to rows of a RecyclerView, one row per record.
 * onCreateViewHolder inflates the row layout and the holder looks up its seven text views once.
 * onBindViewHolder then fills them from the record at the given position. The list passed in is
 * kept by reference, so the item count follows that list.
 */
package com.lanbefen.report.aepsWalletSettlementReport;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import in.brironia.R;

import com.lanbefen.report.aepsWalletSettlementReport.model.SettlementRecord;

import java.util.List;

public class WalletSettlementAdapter extends RecyclerView.Adapter<WalletSettlementAdapter.WalletSettlementViewHolder> {

    private List<SettlementRecord> items;

    /**
     * Only the list is stored; the context and activity arguments are not kept.
     */
    public WalletSettlementAdapter(Context ctx, WalletSettlementReportActivity activity, List<SettlementRecord> settlements) {
        this.items = settlements;
    }


    @Override
    public void onBindViewHolder(WalletSettlementViewHolder holder, int position) {
        SettlementRecord s = items.get(position);

        holder.dateText.setText(s.getDoc());
        // Sender and receiver show the id in brackets before the name, so id 12 and name Store
        // gives "(12)Store".
        holder.senderNameText.setText("(" + s.getSenderId() + ")" + s.getSender());
        holder.receiverNameText.setText("(" + s.getReceiverId() + ")" + s.getReceiver());
        holder.balanceTypeText.setText(s.getBalanceType());

        // Rows are reused, so these three fields are cleared first. Otherwise a failed parse below
        // would leave the previous record's amounts on screen.
        holder.amountText.setText("");
        holder.openingBalanceText.setText("");
        holder.closingBalanceText.setText("");
        try {
            // Amounts are printed with two decimals, e.g. 250.5 shows "₹ 250.50". If a value does
            // not parse as a number, the exception stops the block, and that field and the ones
            // after it stay blank.
            holder.amountText.setText("\u20B9 " + String.format("%.02f", Double.parseDouble(String.valueOf(s.getAmount()))));
            holder.openingBalanceText.setText("Op: \u20B9 " + String.format("%.02f", Double.parseDouble(String.valueOf(s.getOpeningBalance()))));
            holder.closingBalanceText.setText("Cl: \u20B9 " + String.format("%.02f", Double.parseDouble(String.valueOf(s.getClosingBalance()))));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public WalletSettlementViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adpater_balance_report, parent, false);
        return new WalletSettlementViewHolder(v);
    }

    public class WalletSettlementViewHolder extends RecyclerView.ViewHolder {


        private TextView dateText;
        private TextView receiverNameText;
        private TextView senderNameText;
        private TextView balanceTypeText;
        private TextView amountText;
        private TextView openingBalanceText;
        private TextView closingBalanceText;

        /**
         * Looking the views up once here means binding does no view searches while the list
         * scrolls.
         */
        public WalletSettlementViewHolder(View itemView) {
            super(itemView);

            dateText = (TextView) itemView.findViewById(R.id.txtdate);
            receiverNameText = (TextView) itemView.findViewById(R.id.txtReceiverName);
            senderNameText = (TextView) itemView.findViewById(R.id.txtSenderName);
            balanceTypeText = (TextView) itemView.findViewById(R.id.txtBalanceType);
            amountText = (TextView) itemView.findViewById(R.id.txtAmount);
            openingBalanceText = (TextView) itemView.findViewById(R.id.txtOpenbalance);
            closingBalanceText = (TextView) itemView.findViewById(R.id.txtClosebalance);

        }
    }
}
