package in.brironia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.brironia.R;

/**
 * Binds the electricity bill form (activity_electricity): clear, pay and fetch buttons, the seven
 * fields (amount, bill date, customer name, consumer number, customer mobile, due date, MPIN), the
 * form layout and the operator spinner. The base's four other layout slots have no view here.
 */
public class ActivityElectricityBinding extends BillPaymentFormBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds;

    private final LinearLayout mRootLayout;

    private long mDirtyFlags = -1L;

    static {
        // Slot 0 is the root; 13 below is the root plus the twelve ids.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.spOperator, 1);
        sViewsWithIds.put(R.id.layoutForm, 2);
        sViewsWithIds.put(R.id.edtConsumerNo, 3);
        sViewsWithIds.put(R.id.edtCustomerMobileNumber, 4);
        sViewsWithIds.put(R.id.edtConsumerName, 5);
        sViewsWithIds.put(R.id.edtBillDate, 6);
        sViewsWithIds.put(R.id.edtDueDate, 7);
        sViewsWithIds.put(R.id.edtAmount, 8);
        sViewsWithIds.put(R.id.edtMPin, 9);
        sViewsWithIds.put(R.id.btnClear, 10);
        sViewsWithIds.put(R.id.btnPay, 11);
        sViewsWithIds.put(R.id.btnView, 12);
    }

    public ActivityElectricityBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private ActivityElectricityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow BillPaymentFormBaseBinding's parameter order: the three buttons, the seven fields
        // (edtAmount..edtMPin), five layouts of which only the third (layoutForm) exists, and the
        // spinner.
        super(bindingComponent, root, 0, (Button) bindings[10], (Button) bindings[11], (Button) bindings[12],
                (EditText) bindings[8], (EditText) bindings[6], (EditText) bindings[5], (EditText) bindings[3],
                (EditText) bindings[4], (EditText) bindings[7], (EditText) bindings[9],
                null, null, (LinearLayout) bindings[2], null, null, (Spinner) bindings[1]);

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
            return this.mDirtyFlags != 0L;
        }
    }

    public void markDirty() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }
}
