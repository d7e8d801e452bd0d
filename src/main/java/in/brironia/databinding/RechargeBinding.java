/*
 * Binds the recharge layout to FragmentDthBinding. mapBindings walks the root once into thirteen
 * slots: slot 0 is the root LinearLayout, and slots 1 to 12 hold the ids in sViewsWithIds, from
 * editNumber to btnLast10. The private constructor casts each slot and passes them grouped by
 * type: five Buttons, three EditTexts, a LinearLayout, an ImageView, a Spinner and a TextView. No
 * variables are bound, so mDirtyFlags alone records pending work.
 */
package in.brironia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import in.brironia.R;

public class RechargeBinding extends FragmentDthBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds;

    private final LinearLayout mRootLayout;

    /**
     * -1 keeps hasPendingBindings true until the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.editNumber, 1);
        sViewsWithIds.put(R.id.btnMyInfo, 2);
        sViewsWithIds.put(R.id.phnBook, 3);
        sViewsWithIds.put(R.id.spOperator, 4);
        sViewsWithIds.put(R.id.btnViewPlan, 5);
        sViewsWithIds.put(R.id.editAmonut, 6);
        sViewsWithIds.put(R.id.editPin, 7);
        sViewsWithIds.put(R.id.layoutPlanDesc, 8);
        sViewsWithIds.put(R.id.txtPlanDesc, 9);
        sViewsWithIds.put(R.id.btnRecharge, 10);
        sViewsWithIds.put(R.id.btnLastfive, 11);
        sViewsWithIds.put(R.id.btnLast10, 12);
    }

    public RechargeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 13 slots: ids 1 to 12 plus the root at 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    /**
     * Trace: btnLast10 (slot 12) and btnLastfive (slot 11) lead the Button group, and editAmonut
     * (slot 6) leads the EditTexts ahead of editNumber (slot 1).
     */
    private RechargeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow FragmentDthBinding's parameter order, not slot order. A wrong slot here shows
        // up only at runtime, as a ClassCastException or a swapped view.
        super(bindingComponent, root, 0, (Button) bindings[12], (Button) bindings[11], (Button) bindings[2], (Button) bindings[10],
                (Button) bindings[5], (EditText) bindings[6], (EditText) bindings[1], (EditText) bindings[7], (LinearLayout) bindings[8],
                (ImageView) bindings[3], (Spinner) bindings[4], (TextView) bindings[9]);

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

    /**
     * Sets the flag under the lock, then requests a rebind outside it. The rebind only clears the
     * flag again.
     */
    public void markDirty() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }
}
