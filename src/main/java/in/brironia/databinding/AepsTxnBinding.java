/*
 * Binds the layout behind AepsTxnBaseBinding. mapBindings fills a 6-slot array from the root using
 * sViewsWithIds. The private constructor casts slots 1 to 5 into the base fields and keeps slot 0
 * as the root LinearLayout. mDirtyFlags, guarded by the instance lock, is set by
 * markDirtyAndRebind(), read by hasPendingBindings() and cleared by executeBindings(), which binds
 * no values.
 */
package in.brironia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.brironia.R;

public class AepsTxnBinding extends AepsTxnBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    private final LinearLayout rootLayout;
    /**
     * -1 sets every bit, so hasPendingBindings() is true until executeBindings() clears it.
     */
    private long mDirtyFlags = -1L;

    public AepsTxnBinding(DataBindingComponent bindingComponent, View root) {
        // The 6 is slot 0 for the root plus the five ids at indexes 1 to 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private AepsTxnBinding(DataBindingComponent bindingComponent, View root,
                             Object[] bindings
    ) {
        // The buttons reach the base in reverse slot order: slot 5 is btnBalanceEnquiry, slot 4 is
        // btnCashWithDraw and slot 3 is btnMakeAepsTxn, matching the ids in the static block.
        super(bindingComponent, root, 0,
                (Button) bindings[5],
                (Button) bindings[4],
                (Button) bindings[3],
                (EditText) bindings[1],
                (TextView) bindings[2]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Called last, after the root tag is set, so the first rebind is requested on a fully
        // built binding.
        markDirtyAndRebind();
    }

    // view ids and their index in the bindings array
    static {
        sViewsWithIds.put(R.id.editAmount, 1);
        sViewsWithIds.put(R.id.txtNote, 2);
        sViewsWithIds.put(R.id.btnMakeAepsTxn, 3);
        sViewsWithIds.put(R.id.btnCashWithDraw, 4);
        sViewsWithIds.put(R.id.btnBalanceEnquiry, 5);
    }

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
        // Same lock as executeBindings() and hasPendingBindings(). The flag is set before requestRebind() runs.
        synchronized(this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }
}
