/*
 * Abstract binding for a search layout; it forwards the root and local field count to
 * ViewDataBinding and keeps no view fields of its own.
 */
package in.brironia.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class SearchBinding extends ViewDataBinding {
  protected SearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText editSearch, RecyclerView listView, TextView txtEmpty) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
