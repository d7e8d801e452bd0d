/*
 * Builds the concrete report binding by letting ViewDataBinding.mapBindings scan an already
 * inflated root into a two-slot array. Slot 1 goes to the base as the RecyclerView, and slot 0 is
 * kept as the root LinearLayout. No variables are bound, so mDirtyFlags only records whether a
 * rebind was requested: markDirty sets it and schedules a rebind, executeBindings clears it, and
 * hasPendingBindings reports it.
 */
package in.brironia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.brironia.R;

/**
 * Binds activity_status_wise_recharge_report.
 */
public class ActivityStatusWiseRechargeReportBindingImpl extends ActivityStatusWiseRechargeReportBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Root in slot 0, the views below in slots 1 to 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recyclerReport, 1);
    }

    private final LinearLayout mRootLayout;
    /**
     * -1L sets every bit, so the binding reads as pending until the first executeBindings clears
     * it.
     */
    private long mDirtyFlags = -1L;

    public ActivityStatusWiseRechargeReportBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 2 is the root plus the one id'd view; a new index in sViewsWithIds needs this count
        // raised, or the array is too small for it.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ActivityStatusWiseRechargeReportBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        );
        this.mRootLayout = (LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        // Runs last, so requestRebind is only called once the field and the root tag are in place.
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
