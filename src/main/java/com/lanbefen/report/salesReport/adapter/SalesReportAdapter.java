/*
 * Shows sales report rows in a RecyclerView: each row is inflated from the adapter_sales_report
 * layout, and its view holder finds six text views once, so binding only has to set text. The
 * caller's list is kept by reference and read by getItemCount and onBindViewHolder, so the adapter
 * must be notified after that list changes. The item's getters have already replaced any missing
 * values.
 */
package com.lanbefen.report.salesReport.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanbefen.report.salesReport.SalesReportActivity;
import com.lanbefen.report.salesReport.model.SalesReportItem;

import in.brironia.R;

import java.util.ArrayList;
import java.util.Locale;

public class SalesReportAdapter extends RecyclerView.Adapter<SalesReportAdapter.SalesReportViewHolder> {



  private ArrayList<SalesReportItem> items;


  /**
   * Only the list is kept; the context and screen arguments are not stored.
   */
  public SalesReportAdapter(Context context, SalesReportActivity screen, ArrayList<SalesReportItem> items) {
    this.items  = items;
  }



  @Override
  public SalesReportViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.adapter_sales_report, parent, false);
    return new SalesReportViewHolder(view);
  }

  @Override
  public void onBindViewHolder(SalesReportViewHolder holder, int position) {


    SalesReportItem item = items.get(position);

    // The document field fills the date text view.
    holder.dateText.setText(item.getDocument());
    holder.userNameText.setText(item.getUserName());
    holder.typeText.setText(item.getServiceName());
    // A missing count comes from the item's getter as -1, so it shows as "-1".
    holder.countText.setText(String.valueOf(item.getRechargeCount()));
    holder.amountText.setText(String.valueOf(item.getAmount()));
    // The commission Double becomes a String, then a float, then text with two decimals in the
    // default locale: 2.5 shows as "2.50", or "2,50" where a comma is the decimal mark, and a
    // missing value shows "0.00".
    holder.commissionText.setText(String.format(Locale.getDefault(), "%.02f",Float.parseFloat(String.valueOf(item.getCommission()))));

  }

  @Override
  public int getItemCount() {
    return items.size();
  }


  public class SalesReportViewHolder extends RecyclerView.ViewHolder {

    TextView dateText, userNameText, typeText, amountText, countText, commissionText;

    public SalesReportViewHolder(View itemView) {
      super(itemView);

      LinearLayout lytItemView = itemView.findViewById(R.id.lytItemView);

      dateText = itemView.findViewById(R.id.txtDate);
      userNameText = itemView.findViewById(R.id.txtUserName);
      typeText = itemView.findViewById(R.id.txtType);
      countText = itemView.findViewById(R.id.txtCount);
      amountText = itemView.findViewById(R.id.txtAmount);
      commissionText = itemView.findViewById(R.id.txtCommission);


    }

  }

}
