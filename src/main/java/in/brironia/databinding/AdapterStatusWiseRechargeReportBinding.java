/*
 * Takes an already inflated row root and lets ViewDataBinding.mapBindings collect the root and
 * four id'd views into a five-slot array. It casts slots 1 to 4 into the base fields and keeps
 * slot 0 as the root LinearLayout. With no variables bound, mDirtyFlags is only a pending-rebind
 * marker: markDirty sets it and executeBindings clears it.
 */
package in.brironia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.brironia.R;

/**
 * Binds a row of adapter_status_wise_recharge_report.
 */
public class AdapterStatusWiseRechargeReportBinding extends AdapterStatusWiseRechargeReportBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Root in slot 0, the views below in slots 1 to 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imgOperator, 1);
        sViewsWithIds.put(R.id.txtOperator, 2);
        sViewsWithIds.put(R.id.txtAmount, 3);
        sViewsWithIds.put(R.id.txtCount, 4);
    }

    private final LinearLayout mRootLayout;
    private long mDirtyFlags = -1L;

    public AdapterStatusWiseRechargeReportBinding(DataBindingComponent bindingComponent, View root) {
        // 5 is the root plus the four ids and must track sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private AdapterStatusWiseRechargeReportBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[4]
        );
        this.mRootLayout = (LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        // Runs last, after setRootTag. A new row reports pending bindings until the requested
        // rebind calls executeBindings.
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
            // Reading the flag under the lock pairs with the locked writes in markDirty and
            // executeBindings.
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
