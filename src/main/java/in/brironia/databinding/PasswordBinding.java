/*
 * Binds a password change form. Old, new and confirm password fields of MaterialEditText type, a
 * forgot-PIN text view and a change button occupy slots 1 to 5, and the root sits in slot 0. The
 * constructor passes the five views to FormBaseBinding and then tags the root.
 */
package in.brironia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.brironia.R;

public class PasswordBinding extends FormBaseBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.editOldPassword, 1);
        sViewsWithIds.put(R.id.editNewPassword, 2);
        sViewsWithIds.put(R.id.editConfirmPassword, 3);
        sViewsWithIds.put(R.id.txtForgotPin, 4);
        sViewsWithIds.put(R.id.btnChange, 5);
    }
    /**
     * Starts non-zero, so a pass is pending from construction.
     */
    private long mDirtyFlags = -1L;
    private final LinearLayout rootLayout;

    public PasswordBinding(DataBindingComponent bindingComponent, View root) {
        // Six slots: the five ids plus the root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private PasswordBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments go by id name: btnChange (5), editConfirmPassword (3), editNewPassword (2),
        // editOldPassword (1), txtForgotPin (4). The three password fields share one type, so
        // swapping them still compiles but sends input to the wrong field.
        super(bindingComponent, root, 0
                , (android.widget.Button) bindings[5]
                , (com.rengwuxian.materialedittext.MaterialEditText) bindings[3]
                , (com.rengwuxian.materialedittext.MaterialEditText) bindings[2]
                , (com.rengwuxian.materialedittext.MaterialEditText) bindings[1]
                , (android.widget.TextView) bindings[4]
        );
        // Throws unless the root is a LinearLayout.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs last, so every field is assigned before the flags are set and requestRebind() is called.
        setDirtyAndRebind();
    }
    // nothing to bind; only clears the dirty flags
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    public void setDirtyAndRebind() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }
}
