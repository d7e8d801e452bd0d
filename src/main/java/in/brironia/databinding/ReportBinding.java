/*
 * Abstract binding for a date-range report screen that exposes its root layout, show button, and
 * from and to date text views as final public fields. A subclass constructor supplies the views it
 * found in the inflated tree, and this constructor keeps them.
 */
package in.brironia.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ReportBinding extends ViewDataBinding {
  public final LinearLayout rootLayout;

  public final Button btnShow;

  public final TextView txtFromDate;

  public final TextView txtToDate;

  protected ReportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rootLayout, Button btnShow, RecyclerView listView, TextView txtFromDate,
      TextView txtToDate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.btnShow = btnShow;
    this.txtFromDate = txtFromDate;
    this.txtToDate = txtToDate;
  }
}
