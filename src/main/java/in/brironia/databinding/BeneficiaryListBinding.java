/*
 * Binds a list layout to SearchBinding. mapBindings fills four slots: the root LinearLayout at
 * slot 0, an EditText at slot 1, a TextView at slot 2 and a RecyclerView at slot 3. The private
 * constructor casts them and marks the binding dirty. mDirtyFlags is the only state: markDirty
 * sets it, executeBindings clears it, and hasPendingBindings reports it.
 */
package in.brironia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class BeneficiaryListBinding extends SearchBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private final LinearLayout mRootLayout;
    /**
     * Nonzero from construction until the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(in.brironia.R.id.editSercheNumber, 1);
        sViewsWithIds.put(in.brironia.R.id.txtAddBeneficiary, 2);
        sViewsWithIds.put(in.brironia.R.id.listView, 3);
    }

    public BeneficiaryListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Length 4 is the highest slot, 3, plus one.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private BeneficiaryListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // SearchBinding takes the EditText first, then the RecyclerView (slot 3) ahead of the
        // TextView (slot 2).
        super(bindingComponent, root, 0
                , (EditText) bindings[1]
                , (RecyclerView) bindings[3]
                , (TextView) bindings[2]
        );
        // Slot 0 must be a LinearLayout; any other root type fails here with a ClassCastException.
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
        // The lock guards only the flag write, and requestRebind runs after the lock is released.
        this.requestRebind();
    }
}
