/*
 * Binds a layout where only the root LinearLayout is mapped. The constructor tags the root, marks
 * the binding dirty and requests a rebind. The pass that follows just zeroes the flag, because
 * nothing in the layout is bound to data.
 */
package in.brironia.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for activity_add_beneficiary_icici (an add-beneficiary screen that no class of the app opens). Only the root is bound.
 */
public class ActivityAddBeneficiaryIciciBinding extends EmptyBinding {

    private final LinearLayout mRootLayout;

    /**
     * Starts as -1, so hasPendingBindings is true before the first pass.
     */
    private long mDirtyFlags = -1L;

    public ActivityAddBeneficiaryIciciBinding(DataBindingComponent bindingComponent, View root) {
        // One slot for the root; the null tables mean no child ids are mapped.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
    }

    private ActivityAddBeneficiaryIciciBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mRootLayout = (LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        synchronized (this) {
            // Set under the lock before requestRebind, so the scheduled executeBindings finds the
            // flag to clear.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }
}
