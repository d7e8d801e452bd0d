package com.lanbefen.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanbefen.model.Member;

import java.util.ArrayList;

import in.brironia.R;

/**
 * Rows of the downline list (adapter_downline_list): name with user id, mobile number, and the
 * member's RCH balance, DMT balance and outstanding amount. The list it is given is the one the
 * screen has searched or sorted; it sets a vertical layout manager on the RecyclerView if none is
 * set yet.
 */
public class MemberFilterAdapter extends RecyclerView.Adapter<MemberFilterAdapter.ViewHolder> {
    private Context context;
    private ArrayList<Member> members;

    public MemberFilterAdapter(Context context, RecyclerView recyclerView, ArrayList<Member> members) {
        this.context = context;
        this.members = members;
        if (recyclerView.getLayoutManager() == null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView nameView, mobileView, rchBalanceView, dmtBalanceView, outstandingView;

        ViewHolder(View v) {
            super(v);
            nameView = (TextView) v.findViewById(R.id.txtName);
            mobileView = (TextView) v.findViewById(R.id.txtMobileNo);
            rchBalanceView = (TextView) v.findViewById(R.id.txtBalance);
            dmtBalanceView = (TextView) v.findViewById(R.id.txtDMRBalance);
            outstandingView = (TextView) v.findViewById(R.id.txtOSAmount);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_downline_list, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Member member = members.get(position);
        holder.nameView.setText(member.getName() + " (" + member.getUserId() + ")");
        holder.mobileView.setText(member.getMobileNo());
        holder.rchBalanceView.setText("RCH: \u20b9 " + format(member.getRchBalance()));
        holder.dmtBalanceView.setText("DMT: \u20b9 " + format(member.getDmrBalance()));
        holder.outstandingView.setText("O/S: \u20b9 " + format(member.getOsAmount()));
    }

    private static String format(Double amount) {
        return String.format("%.2f", amount == null ? 0 : amount);
    }

    /** Shows another list (BalanceTransferFragment's filtered members). */
    public void updateItems(ArrayList<Member> items) {
        members = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return members.size();
    }
}
