/*
 * Binds a report layout to its views. The public constructor has mapBindings walk the root view
 * into a 9-slot array, using sViewsWithIds to put each view with an id at its index. The private
 * constructor hands slots 1 to 8 to ReportListBaseBinding and keeps slot 0 as the root
 * LinearLayout. mDirtyFlags is the only shared state, read and written under the instance lock.
 * markDirtyAndRebind() sets it and requests a rebind, executeBindings() clears it, and
 * hasPendingBindings() reads it.
 */
package in.brironia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import in.brironia.R;

public class ActivityBalRevReqReportBinding extends ReportListBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. The static block below fills it, and
     * mapBindings reads it.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    private final LinearLayout rootLayout;
    /**
     * -1 sets every bit, so hasPendingBindings() is true from construction until executeBindings() resets it.
     */
    private long mDirtyFlags = -1L;

    public ActivityBalRevReqReportBinding(DataBindingComponent bindingComponent, View root) {
        // The 9 is the array size: slot 0 for the root plus the eight ids at indexes 1 to 8.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ActivityBalRevReqReportBinding(DataBindingComponent bindingComponent, View root,
                               Object[] bindings
    ) {
        // Arguments follow the base constructor's parameter order, not slot order: laySpinner is
        // slot 3, so bindings[3] goes first, then btnShow from slot 5.
        super(bindingComponent, root, 0,
                (LinearLayout) bindings[3],
                (Button) bindings[5],
                (ImageView) bindings[6],
                (LinearLayout) bindings[7],
                (RecyclerView) bindings[8],
                (Spinner) bindings[4],
                (TextView) bindings[1],
                (TextView) bindings[2]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the tag that mapBindings read on the root. setRootTag then ties this binding to
        // the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        markDirtyAndRebind();
    }

    // view ids and their index in the bindings array
    static {
        sViewsWithIds.put(R.id.txtFromDate, 1);
        sViewsWithIds.put(R.id.txtToDate, 2);
        sViewsWithIds.put(R.id.LaySpinner, 3);
        sViewsWithIds.put(R.id.spType, 4);
        sViewsWithIds.put(R.id.btnShow, 5);
        sViewsWithIds.put(R.id.imgDataNotFound, 6);
        sViewsWithIds.put(R.id.layoutListView, 7);
        sViewsWithIds.put(R.id.listView, 8);
    }

    /**
     * Runs after requestRebind(). No values are bound, so it only zeroes the flag, and
     * hasPendingBindings() then returns false.
     */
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

    public void markDirtyAndRebind() {
        // Set under the same lock that executeBindings() and hasPendingBindings() use, before requestRebind() is called.
        synchronized(this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }
}
