/*
 * Abstract ViewDataBinding base for the app bar, whose constructor passes the component, root and
 * field count up.
 */
package in.brironia.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class AppBarBase extends ViewDataBinding {
    protected AppBarBase(Object _bindingComponent, View _root, int _localFieldCount
      , View lytAppBar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
