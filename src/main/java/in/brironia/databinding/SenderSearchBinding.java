/*
 * Binds the sender search layout. mapBindings walks the root once into ten slots: slot 0 is the
 * root LinearLayout, and slots 1 to 9 are the ids in sViewsWithIds, with the listView id feeding
 * beneficiaryList. The private constructor casts each slot, passes them to SenderSearchBaseBinding
 * in its parameter order, then marks the binding dirty. No variables are bound, so mDirtyFlags,
 * set by markDirty and cleared by executeBindings, is the only binding state.
 */
package in.brironia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import in.brironia.R;

public class SenderSearchBinding extends SenderSearchBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds;

    private final LinearLayout mRootLayout;

    /**
     * Nonzero until the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layoutSender, 1);
        sViewsWithIds.put(R.id.editSearchNumber, 2);
        sViewsWithIds.put(R.id.layoutSenderDetails, 3);
        sViewsWithIds.put(R.id.txtSenderName, 4);
        sViewsWithIds.put(R.id.txtSenderMobileNumber, 5);
        sViewsWithIds.put(R.id.txtRemainingLimit, 6);
        sViewsWithIds.put(R.id.txtConsumeLimit, 7);
        sViewsWithIds.put(R.id.txtAddBeneficiary, 8);
        sViewsWithIds.put(R.id.listView, 9);
    }

    public SenderSearchBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 10 slots: the root at 0 plus ids 1 to 9.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private SenderSearchBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Trace: layoutSenderDetails is slot 3 and layoutSender is slot 1, matching the base's
        // order. The TextViews then run backwards from slot 8 (txtAddBeneficiary) to slot 4
        // (txtSenderName).
        super(bindingComponent, root, 0, (EditText) bindings[2], (LinearLayout) bindings[3],
                (LinearLayout) bindings[1], (RecyclerView) bindings[9],
                (TextView) bindings[8], (TextView) bindings[7],
                (TextView) bindings[6], (TextView) bindings[5]
                , (TextView) bindings[4]
        );

        // Slot 0 must be a LinearLayout. Its plain tag is cleared before setRootTag records this
        // binding on the root.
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
