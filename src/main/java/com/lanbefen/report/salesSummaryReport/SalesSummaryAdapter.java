/*
 * Shows one sales summary row per item: names, mobile numbers, role and id as text, plus nine
 * amounts formatted as rupee values. Each bind first blanks all amount views and fills them only
 * if every amount parses. This way a recycled row never keeps another user's amounts. The list
 * passed to the constructor is read directly by getItemCount and onBindViewHolder.
 */
package com.lanbefen.report.salesSummaryReport;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanbefen.report.salesSummaryReport.model.SalesSummaryItem;

import in.brironia.R;

import java.util.List;

public class SalesSummaryAdapter extends RecyclerView.Adapter<SalesSummaryAdapter.SalesSummaryViewHolder> {

  private List<SalesSummaryItem> items;

  /**
   * The activity argument is not stored; only the list is kept, by reference.
   */
  public SalesSummaryAdapter(SalesSummaryReportActivity shippingSummaryReportActivity,
                             List<SalesSummaryItem> salesSummaryList) {
    this.items = salesSummaryList;
  }

  @Override
  public SalesSummaryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.adapter_sales_summary_report, parent, false);
    return new SalesSummaryViewHolder(view);
  }

  @Override
  public void onBindViewHolder(SalesSummaryViewHolder holder, int position) {
    SalesSummaryItem item = items.get(position);

    holder.userNameText.setText(item.getUserName());
    // Mobile numbers and the user id are wrapped in parentheses, e.g. "(12345)"; string
    // concatenation turns a null value into "(null)".
    holder.userMobileText.setText("(" + item.getUserMobile() + ")");
    holder.roleText.setText(item.getRole());
    holder.userIdText.setText("(" + item.getUserId() + ")");
    holder.parentNameText.setText(item.getParentName());
    holder.parentMobileText.setText("(" + item.getParentMobile() + ")");

    // Blanking comes first because view holders are reused. If parsing fails below, these empty
    // strings replace the amounts from whichever row the holder showed before.
    holder.commissionText.setText("");
    holder.openingBalanceText.setText("");
    holder.closingBalanceText.setText("");
    holder.receiveAmountText.setText("");
    holder.refundAmountText.setText("");
    holder.reverseAmountText.setText("");
    holder.transferAmountText.setText("");
    holder.salesAmountText.setText("");
    holder.differenceText.setText("");

    // Each amount goes through String and Double and then shows as "₹ " plus two decimals in the
    // default locale, e.g. 1234.5 gives "₹ 1234.50". There is no thousands separator.
    try {
      // A double keeps about fifteen significant digits, so 12345678.91 shows as "₹
      // 12345678.91". If any value fails to parse, all the setText calls below are skipped, and
      // the amounts stay blank.
      double commission = Double.parseDouble(String.valueOf(item.getCommission()));
      // A null amount becomes the text "null" through String.valueOf, which parseDouble rejects,
      // so a null counts as a parse failure.
      double openingBalance = Double.parseDouble(String.valueOf(item.getOpeningBalance()));
      double closingBalance = Double.parseDouble(String.valueOf(item.getClosingBalance()));
      double receiveAmount = Double.parseDouble(String.valueOf(item.getReceiveAmount()));
      double refundAmount = Double.parseDouble(String.valueOf(item.getRefundAmount()));
      double reverseAmount = Double.parseDouble(String.valueOf(item.getReverseAmount()));
      double transferAmount = Double.parseDouble(String.valueOf(item.getTransferAmount()));
      double salesAmount = Double.parseDouble(String.valueOf(item.getSalesAmount()));
      double difference = Double.parseDouble(String.valueOf(item.getDifference()));

      holder.commissionText.setText("₹ " + String.format("%.02f", commission));
      holder.openingBalanceText.setText("₹ " + String.format("%.02f", openingBalance));
      holder.closingBalanceText.setText("₹ " + String.format("%.02f", closingBalance));
      holder.receiveAmountText.setText("₹ " + String.format("%.02f", receiveAmount));
      holder.refundAmountText.setText("₹ " + String.format("%.02f", refundAmount));
      holder.reverseAmountText.setText("₹ " + String.format("%.02f", reverseAmount));
      holder.transferAmountText.setText("₹ " + String.format("%.02f", transferAmount));
      holder.salesAmountText.setText("₹ " + String.format("%.02f", salesAmount));
      holder.differenceText.setText("₹ " + String.format("%.02f", difference));

    } catch (Exception e) {
      // Only the amount views are affected; the names and ids set above stay visible.
      e.printStackTrace();
    }
  }

  @Override
  public int getItemCount() {
    // The presenter passes only non-null lists, so size never meets null here; an empty list shows
    // no rows.
    return items.size();
  }

  /**
   * Looks up all fifteen text views once per holder, so binding only sets text; the fields are
   * public for the adapter's bind code.
   */
  public class SalesSummaryViewHolder extends RecyclerView.ViewHolder {

    public TextView userNameText, userMobileText, roleText, userIdText, parentNameText,
        parentMobileText, commissionText, openingBalanceText;
    public TextView closingBalanceText, receiveAmountText, refundAmountText, reverseAmountText,
        transferAmountText,
        salesAmountText, differenceText;

    public SalesSummaryViewHolder(View view) {
      super(view);

      userNameText = view.findViewById(R.id.txtUserName);
      userMobileText = view.findViewById(R.id.txtUserMobile);
      roleText = view.findViewById(R.id.txtRole);
      userIdText = view.findViewById(R.id.txtUserID);
      parentNameText = view.findViewById(R.id.txtParentName);
      parentMobileText = view.findViewById(R.id.txtParentMobile);
      commissionText = view.findViewById(R.id.txtCommission);
      openingBalanceText = view.findViewById(R.id.txtOpeningBalance);
      closingBalanceText = view.findViewById(R.id.txtClosingBalance);
      receiveAmountText = view.findViewById(R.id.txtReceiveAmount);
      refundAmountText = view.findViewById(R.id.txtRefundAmount);
      reverseAmountText = view.findViewById(R.id.txtReverseAmount);
      transferAmountText = view.findViewById(R.id.txtTransferAmount);
      salesAmountText = view.findViewById(R.id.txtSalesAmount);
      differenceText = view.findViewById(R.id.txtDifference);

    }
  }
}
