/*
 * Keeps the profile screen's ten views as public final fields. A concrete binding fills them once
 * through the protected constructor, right after the ViewDataBinding super call sets up component,
 * root and field count.
 */
package in.brironia.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base for the profile layout (activity_user_profile): the picture with its upload progress bar,
 * and the texts for balances, mobile number, outstanding amount, parent, role and name.
 */
public abstract class ActivityUserProfileBinding extends ViewDataBinding {

    public final ImageView imgProfilePic;

    public final ProgressBar progress;

    public final TextView txtBalance;

    public final TextView txtDMRBalance;

    public final TextView txtMobile;

    public final TextView txtOSAmount;

    public final TextView txtParentMobile;

    public final TextView txtParentName;

    public final TextView txtRole;

    public final TextView txtUName;

    /**
     * Eight parameters are TextViews, so only their position decides which text lands in which
     * field. A subclass must pass them in exactly this order; a swapped pair compiles without
     * error.
     */
    protected ActivityUserProfileBinding(Object component, View root, int fieldCount
            , ImageView imgProfilePic, ProgressBar progress, TextView txtBalance, TextView txtDMRBalance
            , TextView txtMobile, TextView txtOSAmount, TextView txtParentMobile, TextView txtParentName
            , TextView txtRole, TextView txtUName) {
        super(component, root, fieldCount);

        this.imgProfilePic = imgProfilePic;
        this.progress = progress;
        this.txtBalance = txtBalance;
        this.txtDMRBalance = txtDMRBalance;
        this.txtMobile = txtMobile;
        this.txtOSAmount = txtOSAmount;
        this.txtParentMobile = txtParentMobile;
        this.txtParentName = txtParentName;
        this.txtRole = txtRole;
        this.txtUName = txtUName;
    }
}
