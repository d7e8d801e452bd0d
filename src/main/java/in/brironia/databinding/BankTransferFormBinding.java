/*
 * Binds the bank transfer form. The id table places nine views in slots 1 to 9, mapBindings fills
 * a ten-slot array with slot 0 as the root, and the private constructor matches each slot to the
 * BankTransferFormBase parameter of the same name. The binding then tags the root and requests a
 * pass; from there, its only state is mDirtyFlags moving between non-zero and zero.
 */
package in.brironia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.brironia.R;

public class BankTransferFormBinding extends BankTransferFormBase  {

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
     * -1 sets every bit, so the binding counts as pending before its first pass.
     */
    private long mDirtyFlags = -1L;
    private final LinearLayout rootLayout;

    public BankTransferFormBinding(DataBindingComponent bindingComponent, View root) {
        // Ten slots: the nine mapped ids and the root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private BankTransferFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot to parameter, by name: 9 btnTransfer, 7 edtAmount, 6 spAccountType, 8 spTransType,
        // then 3 txtAccNumber, 4 txtBankName, 2 txtBeneficiaryName, 5 txtIFSCode and 1
        // txtSenderName.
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
        // Needs the layout root to be a LinearLayout.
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
        // Sets one bit, which is enough for hasPendingBindings() to report true until executeBindings() clears it.
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }
}
