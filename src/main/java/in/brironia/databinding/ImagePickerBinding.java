/*
 * Binds a small picker layout, with layoutBlank, txtCamera and txtGallery in slots 1 to 3 and the
 * root LinearLayout in slot 0, and passes the three views to ImagePickerBase. Construction tags
 * the root and leaves a pass requested; that pass, like every later one, just zeroes mDirtyFlags.
 */
package in.brironia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.brironia.R;

public class ImagePickerBinding extends ImagePickerBase  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.layoutBlank, 1);
        sViewsWithIds.put(R.id.txtCamera, 2);
        sViewsWithIds.put(R.id.txtGallery, 3);
    }
    /**
     * Every bit is set until the first pass clears it.
     */
    private long mDirtyFlags = -1L;
    private final LinearLayout rootLayout;

    public ImagePickerBinding(DataBindingComponent bindingComponent, View root) {
        // 4 slots: the three ids and the root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ImagePickerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Here, slot order and argument order agree: 1, 2, 3.
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]
        );
        // Throws ClassCastException unless the root is a LinearLayout.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Leaves the new binding dirty before requestRebind() is called.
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
