/*
 * Binds the app bar layout, whose only mapped view is lytAppBar in slot 1, with the root
 * LinearLayout in slot 0. After handing lytAppBar to AppBarBase, it tags the root and requests a
 * pass that only clears mDirtyFlags.
 */
package in.brironia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.brironia.R;

public class AppBarBinding extends AppBarBase  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.lytAppBar, 1);
    }
    /**
     * All bits are set until the first executeBindings(), so a new binding reports pending work.
     */
    private long mDirtyFlags = -1L;
    private final LinearLayout rootLayout;

    public AppBarBinding(DataBindingComponent bindingComponent, View root) {
        // 2 is the one mapped id plus the root slot.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private AppBarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.view.View) bindings[1]
        );
        // A root of any type other than LinearLayout makes this cast throw.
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
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }
}
