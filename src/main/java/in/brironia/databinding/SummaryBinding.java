/*
 * Abstract binding for a summary layout with five text views; the constructor receives those views
 * from a subclass and forwards only the root and field count upward.
 */
package in.brironia.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class SummaryBinding extends ViewDataBinding {
  protected SummaryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView txtFirst, TextView txtSecond, TextView txtThird, TextView txtFourth, TextView txtFifth) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
