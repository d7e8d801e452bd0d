/*
 * Binds the reverse request form: five ids go to slots 1 to 5, the root goes to slot 0, and all
 * six slots are passed to ReverseRequestBase, which keeps them as public fields. It then tags the
 * root and requests a pass that clears mDirtyFlags.
 */
package in.brironia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.brironia.R;

public class ReverseRequestBinding extends ReverseRequestBase  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.editMemberId, 1);
        sViewsWithIds.put(R.id.spType, 2);
        sViewsWithIds.put(R.id.editAmount, 3);
        sViewsWithIds.put(R.id.editPin, 4);
        sViewsWithIds.put(R.id.btnReverse, 5);
    }
    /**
     * Non-zero at first, so the binding reports pending work before its first pass.
     */
    private long mDirtyFlags = -1L;

    public ReverseRequestBinding(DataBindingComponent bindingComponent, View root) {
        // Six slots: the five ids and the root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ReverseRequestBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Unlike the other bindings here, slot 0 goes to the base, which stores it as rootLayout.
        // The rest map by name: btnReverse 5, editAmount 3, editMemberId 1, editPin 4, spType 2.
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[0]
                , (android.widget.Button) bindings[5]
                , (android.widget.EditText) bindings[3]
                , (android.widget.AutoCompleteTextView) bindings[1]
                , (android.widget.EditText) bindings[4]
                , (android.widget.Spinner) bindings[2]
        );
        // Reads the base field set just above, so it relies on super() having stored slot 0.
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
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }
}
