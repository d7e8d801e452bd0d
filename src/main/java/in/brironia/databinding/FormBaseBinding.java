/*
 * Gives the PIN change screen typed access to its five views. A subclass finds the views and
 * passes them in, and the constructor stores them unchanged.
 */
package in.brironia.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import com.rengwuxian.materialedittext.MaterialEditText;

import androidx.databinding.ViewDataBinding;

/**
 * Base for the PIN change layout (activity_change_pin): the change button, the three PIN fields
 * and the forgot-PIN text.
 */
public abstract class FormBaseBinding extends ViewDataBinding {

    public final Button changeButton;

    public final MaterialEditText confirmPinField;

    public final MaterialEditText newPinField;

    public final MaterialEditText oldPinField;

    public final TextView forgotPinText;

    /**
     * The three PIN fields are MaterialEditText, so a subclass must cast those views to that
     * widget type and not to plain EditText. No null checks are made here.
     */
    protected FormBaseBinding(Object component, View root, int fieldCount
            , Button changeButton, MaterialEditText confirmPinField, MaterialEditText newPinField, MaterialEditText oldPinField, TextView forgotPinText) {
        super(component, root, fieldCount);

        this.changeButton = changeButton;
        this.confirmPinField = confirmPinField;
        this.newPinField = newPinField;
        this.oldPinField = oldPinField;
        this.forgotPinText = forgotPinText;
    }
}
