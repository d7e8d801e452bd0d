/*
 * Given an inflated fragment_roffer_commission root, mapBindings gathers the root and eleven id'd
 * views into a twelve-slot array. Slots 1 to 11 are cast and passed to the base in id order, and
 * slot 0 is kept as the root LinearLayout. markDirty sets mDirtyFlags to 1 and requests a rebind.
 * Since no variables are bound, executeBindings only clears the flag, and hasPendingBindings
 * reports whether it is still set.
 */
package in.brironia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.brironia.R;

/**
 * Binds fragment_roffer_commission.
 */
public class CommissionReportBinding extends CommissionReportBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Root in slot 0, the views below in slots 1 to 11.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.txtFromDate, 1);
        sViewsWithIds.put(R.id.txtToDate, 2);
        sViewsWithIds.put(R.id.btnSearch, 3);
        sViewsWithIds.put(R.id.layoutSuccess, 4);
        sViewsWithIds.put(R.id.layoutPending, 5);
        sViewsWithIds.put(R.id.layoutFail, 6);
        sViewsWithIds.put(R.id.txtSuccess, 7);
        sViewsWithIds.put(R.id.txtPending, 8);
        sViewsWithIds.put(R.id.txtFail, 9);
        sViewsWithIds.put(R.id.txtTotalSale, 10);
        sViewsWithIds.put(R.id.txtCommission, 11);
    }

    private final LinearLayout mRootLayout;
    /**
     * Starts with every bit set, so a fresh binding reports pending work even before markDirty.
     */
    private long mDirtyFlags = -1L;

    public CommissionReportBinding(DataBindingComponent bindingComponent, View root) {
        // 12 is the root plus eleven ids; a twelfth id in sViewsWithIds would need 13.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private CommissionReportBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 3 to 6 go in as plain View. Slots 1, 2 and 7 to 11 are cast to TextView, so those
        // ids must be TextViews or the cast throws.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (android.view.View) bindings[3]
                , (android.view.View) bindings[4]
                , (android.view.View) bindings[5]
                , (android.view.View) bindings[6]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[11]
        );
        this.mRootLayout = (LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        // Runs after setRootTag, so the rebind is requested only once the root and every field are
        // wired.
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
