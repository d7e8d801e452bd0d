/*
 * Binds a transfer form of five text views, two spinners, an amount field and a transfer button.
 * It places the nine ids in slots 1 to 9 with the root in slot 0 and passes the views to
 * ActivityTransferBinding. Its id table, slot count and argument order match
 * BankTransferFormBinding's line for line, differing only in the base class.
 */
package in.brironia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.brironia.R;

public class BankTransferBinding extends ActivityTransferBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.txtSenderName, 1);
        sViewsWithIds.put(R.id.txtBeneficiaryName, 2);
        sViewsWithIds.put(R.id.txtAccNumber, 3);
        sViewsWithIds.put(R.id.txtBankName, 4);
        sViewsWithIds.put(R.id.txtIFSCode, 5);
        sViewsWithIds.put(R.id.spAccountType, 6);
        sViewsWithIds.put(R.id.edtAmount, 7);
        sViewsWithIds.put(R.id.spTransType, 8);
        sViewsWithIds.put(R.id.btnTransfer, 9);
    }
    /**
     * Non-zero from the start, so hasPendingBindings() holds true before the first pass.
     */
    private long mDirtyFlags = -1L;
    private final LinearLayout rootLayout;

    public BankTransferBinding(DataBindingComponent bindingComponent, View root) {
        // 10 is the nine ids plus the root slot.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private BankTransferBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two Spinners and five TextViews can be swapped here without a compile error. The order
        // follows id names, so spAccountType (slot 6) comes before spTransType (slot 8).
        super(bindingComponent, root, 0
                , (android.widget.Button) bindings[9]
                , (android.widget.EditText) bindings[7]
                , (android.widget.Spinner) bindings[6]
                , (android.widget.Spinner) bindings[8]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[1]
        );
        // Slot 0 is cast to LinearLayout; any other root type makes construction throw.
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

    /**
     * Lets callers force a rebind from outside, though the pass only zeroes the flags.
     */
    public void setDirtyAndRebind() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // Called after the lock is released, so requestRebind() never runs while this object's lock is held
        // here.
        requestRebind();
    }
}
