/*
 * Binds a form layout to ReverseTransferBaseBinding. mapBindings fills a 7-slot array from the
 * root via sViewsWithIds. The private constructor casts all seven slots, slot 0 included as
 * rootLayout, into the base's parameter order. markDirtyAndRebind() sets the instance-locked
 * mDirtyFlags and requests a rebind; hasPendingBindings() reads it, and executeBindings() clears
 * it without binding values.
 */
package in.brironia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.brironia.R;

public class ReverseTransferBinding extends ReverseTransferBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * -1 marks everything pending until executeBindings() sets it to 0.
     */
    private long mDirtyFlags = -1L;

    public ReverseTransferBinding(DataBindingComponent bindingComponent, View root) {
        // The 7 is slot 0 for the root plus the six ids at indexes 1 to 6.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ReverseTransferBinding(DataBindingComponent bindingComponent, View root,
             Object[] bindings
    ) {
        // Slots map to base parameters as 0 to rootLayout, 6 to btnReverse, 4 to editAmount, 2 to
        // editMemberId, 5 to editRemark, 1 to spMemberId and 3 to spType.
        super(bindingComponent, root, 0,
                (LinearLayout) bindings[0],
                (Button) bindings[6],
                (EditText) bindings[4],
                (AutoCompleteTextView) bindings[2],
                (EditText) bindings[5],
                (Spinner) bindings[1],
                (Spinner) bindings[3]
        );
        // rootLayout is the base field set by the super call, so it holds the root view from slot
        // 0. Its tag is cleared now that mapBindings has read it.
        rootLayout.setTag(null);
        setRootTag(root);
        markDirtyAndRebind();
    }

    // view ids and their index in the bindings array
    static {
        sViewsWithIds.put(R.id.spMemberId, 1);
        sViewsWithIds.put(R.id.editMemberId, 2);
        sViewsWithIds.put(R.id.spType, 3);
        sViewsWithIds.put(R.id.editAmount, 4);
        sViewsWithIds.put(R.id.editRemark, 5);
        sViewsWithIds.put(R.id.btnReverse, 6);
    }

    /**
     * Runs after requestRebind(). Zeroing the flag makes hasPendingBindings() false until
     * markDirtyAndRebind() runs again.
     */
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
        // Uses the same lock as executeBindings() and hasPendingBindings(). Set before requestRebind() is called.
        synchronized(this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }
}
