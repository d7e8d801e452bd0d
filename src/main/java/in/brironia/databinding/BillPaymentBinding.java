/*
 * Binds the bill payment layout. mapBindings walks the root once into fifteen slots: slot 0 is the
 * root LinearLayout, and slots 1 to 14 follow the ids in sViewsWithIds, from spOperator to btnPay.
 * The private constructor casts each slot, passes them to BillPaymentBaseBinding grouped by type,
 * then marks the binding dirty. No variables are bound, so mDirtyFlags alone tracks pending work
 * between markDirty, executeBindings and hasPendingBindings.
 */
package in.brironia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.databinding.ViewDataBinding;

import in.brironia.R;

public class BillPaymentBinding extends BillPaymentBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds;

    private final LinearLayout mRootLayout;

    /**
     * Nonzero until the first executeBindings, so hasPendingBindings returns true right after
     * construction.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.spOperator, 1);
        sViewsWithIds.put(R.id.edtConsumerNo, 2);
        sViewsWithIds.put(R.id.edtCustomerMobileNumber, 3);
        sViewsWithIds.put(R.id.edtMPin, 4);
        sViewsWithIds.put(R.id.btnView, 5);
        sViewsWithIds.put(R.id.lytBillDetails, 6);
        sViewsWithIds.put(R.id.lytConsumerName, 7);
        sViewsWithIds.put(R.id.edtConsumerName, 8);
        sViewsWithIds.put(R.id.lytDueDate, 9);
        sViewsWithIds.put(R.id.edtDueDate, 10);
        sViewsWithIds.put(R.id.lytAmount, 11);
        sViewsWithIds.put(R.id.edtAmount, 12);
        sViewsWithIds.put(R.id.btnClear, 13);
        sViewsWithIds.put(R.id.btnPay, 14);
    }

    public BillPaymentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 15 slots: ids take 1 to 14, and slot 0 is the root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private BillPaymentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Trace: btnClear is slot 13 and btnPay is slot 14, yet both lead the list; spOperator is
        // slot 1 yet comes last. This matches the base constructor's type-grouped order, and a
        // mismatched slot would fail with a ClassCastException.
        super(bindingComponent, root, 0, (Button) bindings[13], (Button) bindings[14],
                (Button) bindings[5], (EditText) bindings[12], (EditText) bindings[8],
                (EditText) bindings[2], (EditText) bindings[3], (EditText) bindings[10],
                (EditText) bindings[4], (LinearLayout) bindings[11], (LinearLayout) bindings[6],
                (LinearLayout) bindings[7], (LinearLayout) bindings[9],
                (Spinner) bindings[1]);

        // Slot 0 must be the root LinearLayout. Its plain tag is cleared before setRootTag records
        // this binding on the root.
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

    /**
     * Can be called at any time to force a rebind. It only restores the flag, because
     * executeBindings updates no views.
     */
    public void markDirty() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }
}
