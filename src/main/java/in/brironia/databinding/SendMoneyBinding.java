/*
 * Binds the send money form. The id table maps sixteen views to slots 1 to 16, mapBindings fills a
 * seventeen-slot array with the root in slot 0, and the private constructor passes each slot to
 * the SendMoneyBase field of the same name. After tagging the root, it marks itself dirty and
 * requests a pass, which only clears mDirtyFlags because the layout has no bound expressions.
 */
package in.brironia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.brironia.R;

public class SendMoneyBinding extends SendMoneyBase  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.txtSender, 1);
        sViewsWithIds.put(R.id.txtSenderOpeningBalance, 2);
        sViewsWithIds.put(R.id.spBankList, 3);
        sViewsWithIds.put(R.id.layoutBankDetails, 4);
        sViewsWithIds.put(R.id.txtBankName, 5);
        sViewsWithIds.put(R.id.txtAccountName, 6);
        sViewsWithIds.put(R.id.txtAccountNumber, 7);
        // The id is txtIFSC, but its slot 8 goes to the base field txtIfsc.
        sViewsWithIds.put(R.id.txtIFSC, 8);
        sViewsWithIds.put(R.id.spTransferType, 9);
        sViewsWithIds.put(R.id.editAmount, 10);
        sViewsWithIds.put(R.id.txtBalanceTxAmountInWords, 11);
        sViewsWithIds.put(R.id.txtSenderClosingBalance, 12);
        sViewsWithIds.put(R.id.editMPin, 13);
        sViewsWithIds.put(R.id.editRemark, 14);
        sViewsWithIds.put(R.id.btnCancel, 15);
        sViewsWithIds.put(R.id.btnSend, 16);
    }
    /**
     * All bits are set at first; setDirtyAndRebind() narrows the value to 1 and executeBindings()
     * to 0.
     */
    private long mDirtyFlags = -1L;
    private final LinearLayout rootLayout;

    public SendMoneyBinding(DataBindingComponent bindingComponent, View root) {
        // 17 is the sixteen ids plus the root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private SendMoneyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order is the base's: btnCancel 15, btnSend 16, editAmount 10, editMPin 13,
        // editRemark 14, layoutBankDetails 4, spBankList 3, spTransferType 9, then the text views
        // from slots 6, 7, 11, 5, 8, 1, 12 and 2.
        super(bindingComponent, root, 0
                , (android.widget.Button) bindings[15]
                , (android.widget.Button) bindings[16]
                , (android.widget.EditText) bindings[10]
                , (android.widget.EditText) bindings[13]
                , (android.widget.EditText) bindings[14]
                , (android.widget.LinearLayout) bindings[4]
                , (android.widget.Spinner) bindings[3]
                , (android.widget.Spinner) bindings[9]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[2]
        );
        // This cast fails unless the root is a LinearLayout.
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
        // Reads under the same lock that executeBindings() and setDirtyAndRebind() write under.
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
