/*
 * Base for report row bindings. Subclasses pass the row layout and its six texts. The constructor
 * forwards the component, root and local field count to ViewDataBinding and stores the layout as
 * rootLayout.
 */
package in.brironia.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ReportRowBaseBinding extends ViewDataBinding {

  public final LinearLayout rootLayout;

  protected ReportRowBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rootLayout, TextView txtAmount, TextView txtCommission, TextView txtCount,
      TextView txtDate, TextView txtType, TextView txtUserName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
  }
}
