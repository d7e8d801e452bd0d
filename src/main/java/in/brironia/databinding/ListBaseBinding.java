/*
 * Base binding for a layout holding a list. Its constructor forwards the binding component, root
 * and local field count to ViewDataBinding.
 */
package in.brironia.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListBaseBinding extends ViewDataBinding {

  protected ListBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView listView) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
