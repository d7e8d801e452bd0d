/*
 * Abstract binding for a searchable list layout with a type spinner, date fields, a show button
 * and a not-found image. Its constructor receives those views from a subclass and passes the root
 * and local field count to ViewDataBinding.
 */
package in.brironia.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class SearchListBinding extends ViewDataBinding {
  protected SearchListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout LaySpinner, Button btnShow, TextView editSearch, ImageView imgDataNotFound,
      LinearLayout layoutListView, RecyclerView listView, Spinner spType, TextView txtFromDate,
      TextView txtToDate) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
