/*
 * Binds a layout rooted in a RelativeLayout. mapBindings fills a 7-slot array from the root via
 * sViewsWithIds. The private constructor casts slots 1 to 6 into RechargeFormBaseBinding's
 * parameter order and keeps slot 0 as rootLayout. markDirtyAndRebind() sets the instance-locked
 * mDirtyFlags and requests a rebind; hasPendingBindings() reads it, and executeBindings() clears
 * it without binding values.
 */
package in.brironia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.brironia.R;

public class RechargeFormBinding extends RechargeFormBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * This root is a RelativeLayout, unlike the LinearLayout roots of the other bindings. The
     * slot-0 cast throws ClassCastException if the layout's root is of another type.
     */
    private final RelativeLayout rootLayout;
    /**
     * Every bit set, so hasPendingBindings() reports pending until executeBindings() clears it.
     */
    private long mDirtyFlags = -1L;

    public RechargeFormBinding(DataBindingComponent bindingComponent, View root) {
        // The 7 is slot 0 for the root plus the six ids at indexes 1 to 6.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private RechargeFormBinding(DataBindingComponent bindingComponent, View root,
                             Object[] bindings) {
        // Slots map to base parameters as 5 to btnClear, 6 to btnRecharge, 4 (id editAmonut) to
        // editAmount, 2 to editNumber, 1 to imgOperator and 3 to phnBook.
        super(bindingComponent, root, 0,
                (Button) bindings[5],
                (Button) bindings[6],
                (EditText) bindings[4],
                (EditText) bindings[2],
                (ImageView) bindings[1],
                (ImageView) bindings[3]
        );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        markDirtyAndRebind();
    }

    // view ids and their index in the bindings array
    static {
        sViewsWithIds.put(R.id.imgOperator, 1);
        sViewsWithIds.put(R.id.editNumber, 2);
        sViewsWithIds.put(R.id.phnBook, 3);
        sViewsWithIds.put(R.id.editAmonut, 4);
        sViewsWithIds.put(R.id.btnClear, 5);
        sViewsWithIds.put(R.id.btnRecharge, 6);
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
        synchronized(this) {
            // Set under the instance lock, before requestRebind() is called.
            mDirtyFlags = 1;
        }
        requestRebind();
    }
}
