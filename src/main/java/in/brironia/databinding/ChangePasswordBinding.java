/*
 * Wraps an inflated activity_change_password root. ViewDataBinding.mapBindings fills a nine-slot
 * array with the root and the eight id'd views. Slots 1 to 8 go to the base constructor in id
 * order, and slot 0 is kept as the root LinearLayout. No variables are bound, so mDirtyFlags only
 * records a requested rebind: markDirty sets it and executeBindings clears it.
 */
package in.brironia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.brironia.R;

/**
 * Binds activity_change_password.
 */
public class ChangePasswordBinding extends ChangePasswordBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Root in slot 0, the views below in slots 1 to 8.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.editOldPassword, 1);
        sViewsWithIds.put(R.id.editNewPassword, 2);
        sViewsWithIds.put(R.id.editConfirmPassword, 3);
        sViewsWithIds.put(R.id.txtPasswordPattern, 4);
        sViewsWithIds.put(R.id.btnChange, 5);
        sViewsWithIds.put(R.id.btnShowOld, 6);
        sViewsWithIds.put(R.id.btnShowNew, 7);
        sViewsWithIds.put(R.id.btnShowConfirm, 8);
    }

    private final LinearLayout mRootLayout;
    /**
     * Every bit is set, so a fresh binding reports pending work until executeBindings runs.
     */
    private long mDirtyFlags = -1L;

    public ChangePasswordBinding(DataBindingComponent bindingComponent, View root) {
        // 9 counts the root and the eight ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ChangePasswordBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 4 to 8 are passed as plain View, so those ids can be any widget. Slots 1 to 3 must
        // be EditTexts, or the cast throws ClassCastException.
        super(bindingComponent, root, 0
                , (android.widget.EditText) bindings[1]
                , (android.widget.EditText) bindings[2]
                , (android.widget.EditText) bindings[3]
                , (android.view.View) bindings[4]
                , (android.view.View) bindings[5]
                , (android.view.View) bindings[6]
                , (android.view.View) bindings[7]
                , (android.view.View) bindings[8]
        );
        this.mRootLayout = (LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        // Called last, so requestRebind only fires once the fields and the root tag are set.
        markDirty();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    public void markDirty() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }
}
