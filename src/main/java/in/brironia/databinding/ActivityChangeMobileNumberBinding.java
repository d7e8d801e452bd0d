/*
 * Maps the root and four views of the change-number layout and hands the three number fields and
 * the button to ActivityChangeMobileNumberBaseBinding. It then tags the root and calls markDirty.
 * There are no bound expressions, so executeBindings only resets the flag that hasPendingBindings
 * reads.
 */
package in.brironia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.brironia.R;

/**
 * Binds activity_change_mobile_number.
 */
public class ActivityChangeMobileNumberBinding extends ActivityChangeMobileNumberBaseBinding {

    /**
     * The layout has no included layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Root in slot 0, the views below in slots 1 to 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.editOldMobilNo, 1);
        sViewsWithIds.put(R.id.editNewMobilNo, 2);
        sViewsWithIds.put(R.id.editConfirmMobilNo, 3);
        sViewsWithIds.put(R.id.btnChange, 4);
    }

    private final LinearLayout mRootLayout;
    /**
     * All bits set, so the binding reads as pending even before markDirty runs.
     */
    private long mDirtyFlags = -1L;

    public ActivityChangeMobileNumberBinding(DataBindingComponent bindingComponent, View root) {
        // 5 is the root at slot 0 plus the four ids mapped in the static block.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ActivityChangeMobileNumberBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order must match the base constructor: old, new and confirm fields, then the button.
        // Swapping two EditText slots compiles and binds the wrong field.
        super(bindingComponent, root, 0
                , (android.widget.EditText) bindings[1]
                , (android.widget.EditText) bindings[2]
                , (android.widget.EditText) bindings[3]
                , (android.widget.Button) bindings[4]
        );
        this.mRootLayout = (LinearLayout) bindings[0];
        // Clears the layout tag the mapper read while matching views.
        this.mRootLayout.setTag(null);
        setRootTag(root);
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

    /**
     * Public, so a caller can force another pass. The flag is set under the lock before
     * requestRebind, so the scheduled executeBindings has something to clear.
     */
    public void markDirty() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }
}
