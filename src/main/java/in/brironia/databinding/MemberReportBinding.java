/*
 * Binds a layout to MemberReportBaseBinding's views. mapBindings fills a 10-slot array from the
 * root using sViewsWithIds. The private constructor casts slots 1 to 9 into the base's parameter
 * order and keeps slot 0 as the root LinearLayout. mDirtyFlags, under the instance lock, is set by
 * markDirtyAndRebind(), read by hasPendingBindings() and zeroed by executeBindings(), which binds
 * no values.
 */
package in.brironia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import in.brironia.R;

public class MemberReportBinding extends MemberReportBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    private final LinearLayout rootLayout;
    /**
     * Starts with every bit set, so hasPendingBindings() is true until executeBindings() clears it.
     */
    private long mDirtyFlags = -1L;

    public MemberReportBinding(DataBindingComponent bindingComponent, View root) {
        // The 10 is slot 0 for the root plus the nine ids at indexes 1 to 9.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private MemberReportBinding(DataBindingComponent bindingComponent, View root,
                                Object[] bindings
    ) {
        // Base order differs from slot order. btnShow is slot 7 but goes first. The three
        // TextViews go as slot 4 (txtFromDate), slot 3 (txtMemUnderLine) and slot 5 (txtToDate),
        // matching the base parameters txtFromDate, txtMemUnderLine and txtToDate.
        super(bindingComponent, root, 0,
                (Button) bindings[7],
                (AutoCompleteTextView) bindings[2],
                (ImageView) bindings[8],
                (RecyclerView) bindings[9],
                (LinearLayout) bindings[1],
                (Spinner) bindings[6],
                (TextView) bindings[4],
                (TextView) bindings[3],
                (TextView) bindings[5]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root tag after mapBindings has read it. setRootTag then links this binding to
        // the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        markDirtyAndRebind();
    }

    // view ids and their index in the bindings array
    static {
        sViewsWithIds.put(R.id.lytMemberID, 1);
        sViewsWithIds.put(R.id.editMemberId, 2);
        sViewsWithIds.put(R.id.txtMemUnderLine, 3);
        sViewsWithIds.put(R.id.txtFromDate, 4);
        sViewsWithIds.put(R.id.txtToDate, 5);
        sViewsWithIds.put(R.id.spShowBy, 6);
        sViewsWithIds.put(R.id.btnShow, 7);
        sViewsWithIds.put(R.id.imgDataNotFound, 8);
        sViewsWithIds.put(R.id.listView, 9);
    }

    /**
     * Runs after requestRebind(). No values are bound, so setting 0 only ends the pending state.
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
        // Flag writes share the instance lock with executeBindings() and hasPendingBindings(). The flag is set before requestRebind() runs.
        synchronized(this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }
}
