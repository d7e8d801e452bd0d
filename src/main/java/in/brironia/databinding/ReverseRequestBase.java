/*
 * Abstract ViewDataBinding base for the reverse request form. It stores the root layout, a reverse
 * button, amount, member-id and PIN fields, and a type spinner as public final fields, each
 * assigned once in the constructor after super().
 */
package in.brironia.databinding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.databinding.ViewDataBinding;

public abstract class ReverseRequestBase extends ViewDataBinding {
    /**
     * Holds the root as a public field, so subclasses reach it here instead of declaring their
     * own.
     */
    public final LinearLayout rootLayout;
    public final Button btnReverse;
    public final EditText editAmount;
    public final AutoCompleteTextView editMemberId;
    public final EditText editPin;
    public final Spinner spType;
    protected ReverseRequestBase(Object _bindingComponent, View _root, int _localFieldCount
      , LinearLayout rootLayout
      , Button btnReverse
      , EditText editAmount
      , AutoCompleteTextView editMemberId
      , EditText editPin
      , Spinner spType
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.btnReverse = btnReverse;
        this.editAmount = editAmount;
        this.editMemberId = editMemberId;
        this.editPin = editPin;
        this.spType = spType;
    }

}
