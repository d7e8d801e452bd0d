package in.brironia.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.databinding.ViewDataBinding;

/**
 * Base for the mobile number change layout (activity_change_mobile_number). The screen itself
 * looks its views up by id; the mapper still builds this binding for the layout.
 */
public abstract class ActivityChangeMobileNumberBaseBinding extends ViewDataBinding {

    public final EditText oldMobileField;

    public final EditText newMobileField;

    public final EditText confirmMobileField;

    public final Button changeButton;

    protected ActivityChangeMobileNumberBaseBinding(Object component, View root, int fieldCount
            , EditText oldMobileField, EditText newMobileField, EditText confirmMobileField, Button changeButton) {
        super(component, root, fieldCount);

        this.oldMobileField = oldMobileField;
        this.newMobileField = newMobileField;
        this.confirmMobileField = confirmMobileField;
        this.changeButton = changeButton;
    }
}
