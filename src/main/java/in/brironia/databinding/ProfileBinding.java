/*
 * Binds a layout with a progress bar, an image and eight text views. mapBindings fills an 11-slot
 * array from the root via sViewsWithIds. The private constructor casts slots 1 to 10 into
 * ActivityUserProfileBinding's parameter order and keeps slot 0 as the root LinearLayout. The
 * instance-locked mDirtyFlags is set by markDirtyAndRebind(), read by hasPendingBindings() and
 * cleared by executeBindings(), which binds no values.
 */
package in.brironia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.brironia.R;

public class ProfileBinding extends ActivityUserProfileBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    private final LinearLayout rootLayout;
    /**
     * All bits set, so hasPendingBindings() returns true until executeBindings() runs.
     */
    private long mDirtyFlags = -1L;

    public ProfileBinding(DataBindingComponent bindingComponent, View root) {
        // The 11 is slot 0 for the root plus the ten ids at indexes 1 to 10.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private ProfileBinding(DataBindingComponent bindingComponent, View root,
          Object[] bindings
    ) {
        // Passed in superclass parameter order: the image (slot 2) before the progress bar (slot
        // 1). The text views follow as slots 6, 7, 4, 8, 10, 9, 5 and 3, that is txtBalance,
        // txtDMRBalance, txtMobile, txtOSAmount, txtParentMobile, txtParentName, txtRole and
        // txtUName.
        super(bindingComponent, root, 0,
                (ImageView) bindings[2],
                (ProgressBar) bindings[1],
                (TextView) bindings[6],
                (TextView) bindings[7],
                (TextView) bindings[4],
                (TextView) bindings[8],
                (TextView) bindings[10],
                (TextView) bindings[9],
                (TextView) bindings[5],
                (TextView) bindings[3]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root tag mapBindings read, and setRootTag then ties this binding to the root.
        // markDirtyAndRebind() runs last.
        this.rootLayout.setTag(null);
        setRootTag(root);
        markDirtyAndRebind();
    }

    // view ids and their index in the bindings array
    static {
        sViewsWithIds.put(R.id.progress, 1);
        sViewsWithIds.put(R.id.imgProfilePic, 2);
        sViewsWithIds.put(R.id.txtUName, 3);
        sViewsWithIds.put(R.id.txtMobile, 4);
        sViewsWithIds.put(R.id.txtRole, 5);
        sViewsWithIds.put(R.id.txtBalance, 6);
        sViewsWithIds.put(R.id.txtDMRBalance, 7);
        sViewsWithIds.put(R.id.txtOSAmount, 8);
        sViewsWithIds.put(R.id.txtParentName, 9);
        sViewsWithIds.put(R.id.txtParentMobile, 10);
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
            // Set under the instance lock before requestRebind() is called.
            mDirtyFlags = 1;
        }
        requestRebind();
    }
}
