/*
 * Builds the add-bank screen's binding. mapBindings walks the root view once and returns eight
 * slots: slot 0 is the root LinearLayout, and slots 1 to 7 are the views whose ids sViewsWithIds
 * lists. The private constructor casts each slot and passes them to AddBankBaseBinding in its
 * parameter order. No variables are bound, so mDirtyFlags is the only state: markDirty sets it,
 * executeBindings clears it, and hasPendingBindings reads it.
 */
package in.brironia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import in.brironia.R;

public class AddBankBinding extends AddBankBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds;

    private final LinearLayout mRootLayout;

    /**
     * -1 marks work pending until the first executeBindings. markDirty in the constructor then
     * sets it to 1, which is still nonzero.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.editBankName, 1);
        sViewsWithIds.put(R.id.editAccountNo, 2);
        sViewsWithIds.put(R.id.editIFSCCode, 3);
        sViewsWithIds.put(R.id.editAccountName, 4);
        sViewsWithIds.put(R.id.editBranchName, 5);
        sViewsWithIds.put(R.id.editRemark, 6);
        sViewsWithIds.put(R.id.btnAddBank, 7);
    }

    public AddBankBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 8 slots: the root at slot 0 plus ids 1 to 7.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private AddBankBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order. btnAddBank is slot 7 but goes first, and
        // editBankName is slot 1 but goes fourth.
        super(bindingComponent, root, 0, (Button) bindings[7], (EditText) bindings[4], (EditText) bindings[2],
                (EditText) bindings[1], (EditText) bindings[5],
                (EditText) bindings[3], (EditText) bindings[6]);

        this.mRootLayout = (LinearLayout) bindings[0];
        // Clears the root's plain tag. setRootTag then records this binding on the root view.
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
