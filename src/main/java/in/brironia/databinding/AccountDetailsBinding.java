/*
 * Binds an account details layout to SummaryBinding. mapBindings walks the root view once and
 * fills six slots: slot 0 holds the root LinearLayout, and slots 1 to 5 hold the TextViews whose
 * ids sViewsWithIds lists. The private constructor casts those slots and hands them up. No
 * variables are bound, so mDirtyFlags is the only state: markDirty sets it and requests a rebind,
 * executeBindings clears it, and hasPendingBindings reports whether it is nonzero.
 */
package in.brironia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public class AccountDetailsBinding extends SummaryBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private final LinearLayout mRootLayout;
    /**
     * Starts at -1 (all bits set), so a new binding reports pending work until the first
     * executeBindings.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(in.brironia.R.id.txtAccountNo, 1);
        sViewsWithIds.put(in.brironia.R.id.txtBankName, 2);
        sViewsWithIds.put(in.brironia.R.id.txtBranchName, 3);
        sViewsWithIds.put(in.brironia.R.id.txtAccHolderName, 4);
        sViewsWithIds.put(in.brironia.R.id.txtIFSCode, 5);
    }

    public AccountDetailsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Array length 6 is the highest slot, 5, plus one.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private AccountDetailsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 passed up means no observable fields are tracked. The views follow
        // SummaryBinding's parameter order, not slot order: txtAccHolderName is slot 4 but goes
        // first, followed by slots 1, 2, 3 and 5.
        super(bindingComponent, root, 0
                , (TextView) bindings[4]
                , (TextView) bindings[1]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
                , (TextView) bindings[5]
        );
        this.mRootLayout = (LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        this.markDirty();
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
            if (this.mDirtyFlags != 0L) {
                return true;
            } else {
                return false;
            }
        }
    }

    public void markDirty() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }
}
