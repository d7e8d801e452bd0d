/*
 * Adapts a list of BankDetailsRecord items to recycler rows, one row per record, each showing
 * account number, bank name, branch, account holder name and IFSC code in the adapter_bank_details
 * layout.
 */
package com.lanbefen.bankDetails;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanbefen.bankDetails.model.BankDetailsRecord;

import in.brironia.R;

import java.util.ArrayList;

public class BankDetailsAdapter extends RecyclerView.Adapter<BankDetailsAdapter.BankDetailsViewHolder> {

    /**
     * The constructor's list is kept by reference; later changes to it reach the screen only after
     * the recycler is told to rebind.
     */
    private ArrayList<BankDetailsRecord> banks;

    public BankDetailsAdapter(BankDetailsActivity context, ArrayList<BankDetailsRecord> banks) {
        this.banks = banks;
    }

    @Override
    public BankDetailsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false because the recycler attaches each row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_bank_details, parent,false);

        return new BankDetailsAdapter.BankDetailsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BankDetailsAdapter.BankDetailsViewHolder holder, int position) {

        // Position runs from 0 to getItemCount() - 1, so it indexes the list directly.
        BankDetailsRecord item = banks.get(position);

        holder.accountNoView.setText(item.getAccountNo());
        holder.bankNameView.setText(item.getBankName());
        holder.branchNameView.setText(item.getBranchName());
        holder.accHolderNameView.setText(item.getAccountName());
        holder.ifscView.setText(item.getIfscCode());

    }

    @Override
    public int getItemCount() {
        return banks.size();
    }

    /**
     * Looks up the five text views once per row view, so each bind only sets text.
     */
    public class BankDetailsViewHolder extends RecyclerView.ViewHolder {

        TextView accountNoView, bankNameView, branchNameView,accHolderNameView,ifscView;

        public BankDetailsViewHolder(View view) {

            super(view);

            accountNoView = (TextView) view.findViewById(R.id.txtAccountNo);
            bankNameView = (TextView) view.findViewById(R.id.txtBankName);
            branchNameView = (TextView) view.findViewById(R.id.txtBranchName);
            accHolderNameView =(TextView) view.findViewById(R.id.txtAccHolderName);
            ifscView =(TextView) view.findViewById(R.id.txtIFSCode);
        }
    }
}
