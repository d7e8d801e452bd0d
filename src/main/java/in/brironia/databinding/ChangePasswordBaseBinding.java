package in.brironia.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.databinding.ViewDataBinding;

/**
 * Base for the password change layout (activity_change_password), shared by
 * ChangePasswordActivity and ChangeInitialPassword: the three password fields, the pattern
 * error label, the change button and the three press-to-show buttons.
 */
public abstract class ChangePasswordBaseBinding extends ViewDataBinding {

    public final EditText oldPasswordField;

    public final EditText newPasswordField;

    public final EditText confirmPasswordField;

    public final View passwordPatternError;

    public final View changeButton;

    public final View showOldButton;

    public final View showNewButton;

    public final View showConfirmButton;

    protected ChangePasswordBaseBinding(Object component, View root, int fieldCount
            , EditText oldPasswordField, EditText newPasswordField, EditText confirmPasswordField, View passwordPatternError, View changeButton, View showOldButton, View showNewButton, View showConfirmButton) {
        super(component, root, fieldCount);

        this.oldPasswordField = oldPasswordField;
        this.newPasswordField = newPasswordField;
        this.confirmPasswordField = confirmPasswordField;
        this.passwordPatternError = passwordPatternError;
        this.changeButton = changeButton;
        this.showOldButton = showOldButton;
        this.showNewButton = showNewButton;
        this.showConfirmButton = showConfirmButton;
    }
}
