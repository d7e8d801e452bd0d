/*
 * Holds the sales summary report's five views as public final fields, so screens can use them
 * directly. A subclass looks the views up and passes them in the order button, list, spinner,
 * from-date, to-date.
 */
package in.brironia.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding of activity_sales_summary_report: date range, balance-type spinner, show button and list.
 */
public abstract class ReportBaseBinding extends ViewDataBinding {
  public final Button btnShow;

  public final RecyclerView listView;

  public final Spinner spType;

  public final TextView txtFromDate;

  public final TextView txtToDate;

  protected ReportBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnShow,
      RecyclerView listView,
      Spinner spType,
      TextView txtFromDate,
      TextView txtToDate) {
    // The count of observable local fields goes to ViewDataBinding unchanged.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnShow = btnShow;
    this.listView = listView;
    this.spType = spType;
    this.txtFromDate = txtFromDate;
    this.txtToDate = txtToDate;
  }
}
