/*
 * Binds PaymentGatewayEntry rows into the report list and colours each row's amount and status
 * badge by the entry's status. Each holder gets its own mutable copy of the status background and
 * keeps the layout's default colours, so recycled rows can be tinted again or reset. Every bind
 * rewrites all text fields first, so values changed for a failed row do not carry over to the next
 * entry bound to that holder.
 */
package com.lanbefen.report.paymentGatewayReport;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanbefen.report.paymentGatewayReport.model.PaymentGatewayEntry;

import in.brironia.R;

import java.util.List;

public class ReportAdapter extends RecyclerView.Adapter<ReportAdapter.ReportViewHolder> {
    /**
     * Keeps the list reference it was given; getItemCount and onBindViewHolder read it directly.
     */
    private List<PaymentGatewayEntry> items;
    Context context;


    public class ReportViewHolder extends RecyclerView.ViewHolder {


        public TextView dateText,retailerText,orderIdText,transactionIdText,gatewayText,modeText,amountText,statusText;
        /**
         * This holder's own tintable badge background; the default branch of onBindViewHolder
         * replaces it.
         */
        GradientDrawable statusBackground;
        ColorStateList amountDefaultColors;
        Drawable.ConstantState statusDefaultState;


        public ReportViewHolder(View view) {
            super(view);

            dateText = (TextView) view.findViewById(R.id.txtDate);
            retailerText = (TextView) view.findViewById(R.id.txtRetailer);
            orderIdText = (TextView) view.findViewById(R.id.txtOrderID);
            transactionIdText = (TextView) view.findViewById(R.id.txtTransactionID);
            gatewayText = (TextView) view.findViewById(R.id.txtGateway);
            modeText = (TextView) view.findViewById(R.id.txtMode);
            amountText = (TextView) view.findViewById(R.id.txtAmount);
            statusText = (TextView) view.findViewById(R.id.txtStatus);
            amountDefaultColors = amountText.getTextColors();
            // The constant state is captured before mutate, so the default can be rebuilt later.
            // The cast needs the layout's status background to be a GradientDrawable; if it is
            // not, the holder cannot be created.
            statusDefaultState = statusText.getBackground().getConstantState();
            // mutate gives this row its own drawable, so setColor does not tint other rows that
            // share the same background resource.
            statusBackground = (GradientDrawable) statusText.getBackground().mutate();


        }
    }

    public ReportAdapter(Context context, PGReportActivity reportActivity, List<PaymentGatewayEntry> moviesList) {
        this.items = moviesList;
        this.context=context;
    }

    @Override
    public void onBindViewHolder(ReportViewHolder holder, int position) {

        PaymentGatewayEntry item = items.get(position);


        holder.dateText.setText(item.getDisplayDate());
        holder.retailerText.setText(item.getUserName());
        holder.orderIdText.setText(item.getOrderId());
        holder.transactionIdText.setText(item.getTransactionId());
        holder.gatewayText.setText(item.getGatewayName());
        holder.modeText.setText(item.getPayMode());
        holder.statusText.setText(item.getStatus());

        // If getStatus returns null, equalsIgnoreCase throws after the amount is set; the catch
        // then shows "0.00" and leaves the colours from the holder's previous bind.
        try{
            holder.amountText.setText(String.valueOf(item.getAmount()));
            // Statuses match ignoring case. Statuses outside these lists get the layout's
            // default colours.
            if(item.getStatus().equalsIgnoreCase("SUCCESS")){
                holder.amountText.setTextColor(context.getResources().getColor(R.color.newgreen));
                holder.statusBackground.setColor(context.getResources().getColor(R.color.newgreen));
            }else if(item.getStatus().equalsIgnoreCase("FAIL")||item.getStatus().equalsIgnoreCase("WRONG NUMBER")||item.getStatus().equalsIgnoreCase("REFUND")||item.getStatus().equalsIgnoreCase("FAILURE")){
                holder.statusBackground.setColor(context.getResources().getColor(R.color.red));
                holder.amountText.setTextColor(context.getResources().getColor(R.color.red));
                // Failure-like statuses override the values set above: transaction ID "0" and pay
                // mode "-".
                holder.transactionIdText.setText("0");
                holder.modeText.setText("-");
            }else if(item.getStatus().equalsIgnoreCase("PROCESS")||item.getStatus().equalsIgnoreCase("WAITING")){
                holder.statusBackground.setColor(context.getResources().getColor(R.color.orange));
                holder.amountText.setTextColor(context.getResources().getColor(R.color.orange));
            }else{
                // Unknown statuses restore the default amount colours and install a fresh default
                // badge, undoing any tint from a previous bind.
                holder.amountText.setTextColor(holder.amountDefaultColors);
                holder.statusBackground = (GradientDrawable) holder.statusDefaultState.newDrawable(context.getResources()).mutate();
                holder.statusText.setBackground(holder.statusBackground);
            }
        }catch (Exception e){
            e.printStackTrace();
            holder.amountText.setText("0.00");
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public ReportViewHolder onCreateViewHolder(ViewGroup parent,
                                               int viewType) {
        // Inflated with attachToRoot false because RecyclerView attaches the row itself.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_payment_gateway_report, parent, false);

        return new ReportViewHolder(itemView);
    }
}
