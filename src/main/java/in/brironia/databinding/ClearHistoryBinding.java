/*
 * Binds the clear-history layout using three slots from mapBindings: slot 0 is the root
 * LinearLayout, slot 1 is the btnClearHistory view, and slot 2 is the listView RecyclerView. It
 * keeps no separate root field; the root lives in the base class's container. mDirtyFlags follows
 * the usual cycle: markDirty sets it, executeBindings clears it.
 */
package in.brironia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import in.brironia.R;

public class ClearHistoryBinding extends ClearHistoryBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds;

    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 1 is handed to the base as titleText, cast to TextView.
        sViewsWithIds.put(R.id.btnClearHistory, 1);
        sViewsWithIds.put(R.id.listView, 2);
    }

    public ClearHistoryBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 3 slots: the root plus ids 1 and 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ClearHistoryBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[1], (LinearLayout) bindings[0],
                (RecyclerView) bindings[2]);

        // container is slot 0, the root. Its plain tag is cleared before setRootTag records this
        // binding on the root view.
        container.setTag(null);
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
