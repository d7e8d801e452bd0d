/*
 * Abstract binding base for a layout that exposes no views, only forwarding construction to
 * ViewDataBinding.
 */
package in.brironia.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class EmptyBinding extends ViewDataBinding {
  protected EmptyBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
