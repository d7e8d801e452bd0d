/*
 * Binds a report menu of eleven entries. The id table puts them in slots 1 to 11, mapBindings
 * fills a twelve-slot array with the root in slot 0, and the constructor passes all eleven to
 * ReportMenuBase as TextViews. The menu has no bound data, so after construction the binding only
 * tracks whether mDirtyFlags is zero.
 */
package in.brironia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.brironia.R;

public class ReportMenuBinding extends ReportMenuBase  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.btnStockReport, 1);
        sViewsWithIds.put(R.id.btnSearchNumber, 2);
        sViewsWithIds.put(R.id.btnBalanceReport, 3);
        sViewsWithIds.put(R.id.btnBalanceRequest, 4);
        sViewsWithIds.put(R.id.btnCommiStructure, 5);
        sViewsWithIds.put(R.id.btnDownlineList, 6);
        sViewsWithIds.put(R.id.btnBalanceReverseRequestReport, 7);
        sViewsWithIds.put(R.id.btnBalanceReverseRequest, 8);
        sViewsWithIds.put(R.id.btnCashCollection, 9);
        sViewsWithIds.put(R.id.btnCashCollectionReport, 10);
        sViewsWithIds.put(R.id.btnDayReport, 11);
    }
    /**
     * All bits are set until the first executeBindings().
     */
    private long mDirtyFlags = -1L;
    private final LinearLayout rootLayout;

    public ReportMenuBinding(DataBindingComponent bindingComponent, View root) {
        // 12 is the eleven ids plus the root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ReportMenuBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each entry is cast to TextView, and a Button also passes this cast because Button
        // extends TextView. Order is by id name, with btnBalanceReport (slot 3) first and
        // btnStockReport (slot 1) last. Because every argument has the same type, a misplaced slot
        // compiles without complaint.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[1]
        );
        // The root must be a LinearLayout.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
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
