/*
 * Abstract binding for a list screen with a date range. It holds the root layout, a show button, a
 * RecyclerView and the from and to date text views as final public fields. The implementation
 * subclass resolves those views from the inflated tree and passes them into this constructor,
 * which only stores them.
 */
package in.brironia.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListScreenBinding extends ViewDataBinding {
  public final LinearLayout rootLayout;

  public final Button btnShow;

  public final RecyclerView listView;

  public final TextView txtFromDate;

  public final TextView txtToDate;

  protected ListScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rootLayout, Button btnShow, RecyclerView listView, TextView txtFromDate,
      TextView txtToDate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.btnShow = btnShow;
    this.listView = listView;
    this.txtFromDate = txtFromDate;
    this.txtToDate = txtToDate;
  }
}
