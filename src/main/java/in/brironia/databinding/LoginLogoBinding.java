/*
 * Binds a layout holding two ImageViews and a RecyclerView to ImageListBaseBinding. mapBindings
 * fills four slots, with slot 0 the root LinearLayout. The constructor passes the imgDataNotFound
 * view (slot 2) before imgLoginLogo (slot 1) and the list (slot 3). No variables are bound, so
 * mDirtyFlags, set by markDirty and cleared by executeBindings, is the only state.
 */
package in.brironia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import in.brironia.R;

public class LoginLogoBinding extends ImageListBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds;

    private final LinearLayout mRootLayout;

    /**
     * Nonzero from construction until executeBindings first runs.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imgLoginLogo, 1);
        sViewsWithIds.put(R.id.imgDataNotFound, 2);
        sViewsWithIds.put(R.id.listView, 3);
    }

    public LoginLogoBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 4 slots: the root at 0 plus ids 1 to 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private LoginLogoBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Both images are ImageViews, so swapping slots 1 and 2 here would compile and put the
        // imgLoginLogo view in dataNotFoundImage.
        super(bindingComponent, root, 0, (ImageView) bindings[2], (ImageView) bindings[1],
                (RecyclerView) bindings[3]);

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

    public void markDirty() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }
}
