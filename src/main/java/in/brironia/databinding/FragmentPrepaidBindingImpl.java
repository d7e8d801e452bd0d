/*
 * Finds the recharge form's views by id and hands them to FragmentPrepaidBinding, then tracks only
 * whether a rebind is pending. The static table gives each id a slot, and the public constructor
 * has mapBindings fill a 13-slot array from the root. The private constructor casts the slots into
 * the base constructor and registers this binding on the root. markDirty then sets the flag and
 * requests a rebind that ends in executeBindings.
 */
package in.brironia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.brironia.R;

/**
 * Binds the prepaid/postpaid recharge form. There are no binding expressions, so a rebind just
 * resets mDirtyFlags.
 */
public class FragmentPrepaidBindingImpl extends FragmentPrepaidBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds;

    private final LinearLayout mRootLayout;

    /**
     * Starts at -1, markDirty sets it to 1, and executeBindings sets it to 0. Any nonzero value
     * reads as pending.
     */
    private long mDirtyFlags = -1L;

    static {
        // Slot 0 is the root; 13 below is the root plus the twelve ids.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.spinnerOperator, 1);
        sViewsWithIds.put(R.id.editMobileNumber, 2);
        sViewsWithIds.put(R.id.btnContacts, 3);
        sViewsWithIds.put(R.id.btnROffer, 4);
        sViewsWithIds.put(R.id.btnViewPlan, 5);
        sViewsWithIds.put(R.id.editAmount, 6);
        sViewsWithIds.put(R.id.layoutPlan, 7);
        sViewsWithIds.put(R.id.txtPlanDescription, 8);
        sViewsWithIds.put(R.id.editPin, 9);
        sViewsWithIds.put(R.id.btnRecharge, 10);
        sViewsWithIds.put(R.id.btnReset, 11);
        sViewsWithIds.put(R.id.btnLastTransactions, 12);
    }

    public FragmentPrepaidBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    /**
     * For example, R.id.btnContacts sits in slot 3, so bindings[3] becomes the first Button
     * argument and lands in both btnContacts and btnPickContact.
     */
    private FragmentPrepaidBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow FragmentPrepaidBinding's parameter order, not slot order.
        super(bindingComponent, root, 0, (Button) bindings[3], (Button) bindings[12], (Button) bindings[4],
                (Button) bindings[10], (Button) bindings[11], (Button) bindings[5], (EditText) bindings[6],
                (EditText) bindings[2], (EditText) bindings[9], (LinearLayout) bindings[7],
                (Spinner) bindings[1], (TextView) bindings[8]);

        // Slot 0 always holds the root, so this cast throws ClassCastException if the layout's
        // root is not a LinearLayout.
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

    /**
     * Public, so a caller can force another pass. Because the flag is set under the lock,
     * hasPendingBindings returns true from this point until executeBindings runs.
     */
    public void markDirty() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }
}
