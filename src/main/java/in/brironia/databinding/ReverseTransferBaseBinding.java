/*
 * Abstract ViewDataBinding base that exposes a form's root LinearLayout, a button, two edit
 * fields, an AutoCompleteTextView and two spinners as public final fields. Each is set from the
 * constructor parameter of the same name.
 */
package in.brironia.databinding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.databinding.ViewDataBinding;

public abstract class ReverseTransferBaseBinding extends ViewDataBinding {

    /**
     * The root layout lives in this base, so ReverseTransferBinding uses this field instead of
     * declaring its own.
     */
    public final LinearLayout rootLayout;
    public final Button btnReverse;
    public final EditText editAmount;
    public final AutoCompleteTextView editMemberId;
    public final EditText editRemark;
    public final Spinner spMemberId;
    public final Spinner spType;

    /**
     * spMemberId and spType are adjacent Spinner parameters, so a swap still compiles.
     */
    protected ReverseTransferBaseBinding(Object bindingComponent, View root, int localFieldCount,
             LinearLayout rootLayout,
             Button btnReverse,
             EditText editAmount,
             AutoCompleteTextView editMemberId,
             EditText editRemark,
             Spinner spMemberId,
             Spinner spType) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.btnReverse = btnReverse;
        this.editAmount = editAmount;
        this.editMemberId = editMemberId;
        this.editRemark = editRemark;
        this.spMemberId = spMemberId;
        this.spType = spType;
    }
}
