package in.brironia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import in.brironia.R;

/**
 * Binding for the receive report layout. Its root, slot 0, is stored by the base as rootLayout.
 */
public class ReceiveReportBinding extends ReceiveReportBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * -1 sets every bit, so hasPendingBindings() is true until executeBindings() clears it.
     */
    private long mDirtyFlags = -1L;

    public ReceiveReportBinding(DataBindingComponent bindingComponent, View root) {
        // 11 slots: the root at 0 and ids at 1..10.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private ReceiveReportBinding(DataBindingComponent bindingComponent, View root,
                 Object[] views) {
        // Arguments follow the base parameters. LayReceiveText in slot 4 comes first, and the root
        // in slot 0 goes in as rootLayout, the third argument.
        super(bindingComponent, root, 0,
                (LinearLayout) views[4],
                (LinearLayout) views[5],
                (LinearLayout) views[0],
                (Button) views[7],
                (LinearLayout) views[1],
                (ImageView) views[8],
                (LinearLayout) views[9],
                (RecyclerView) views[10],
                (Spinner) views[6],
                (TextView) views[2],
                (TextView) views[3]
        );
        // rootLayout is the root here, so this clears the root's tag.
        this.rootLayout.setTag(null);
        setRootTag(root);
        markDirtyAndRebind();
    }

    // view ids and their index in the bindings array
    static {
        // Slots are numbered in id order, independent of the argument order above.
        sViewsWithIds.put(R.id.dateFieldBackground, 1);
        sViewsWithIds.put(R.id.txtFromDate, 2);
        sViewsWithIds.put(R.id.txtToDate, 3);
        sViewsWithIds.put(R.id.LayReceiveText, 4);
        sViewsWithIds.put(R.id.LaySpinner, 5);
        sViewsWithIds.put(R.id.spType, 6);
        sViewsWithIds.put(R.id.btnShow, 7);
        sViewsWithIds.put(R.id.imgDataNotFound, 8);
        sViewsWithIds.put(R.id.layoutListView, 9);
        sViewsWithIds.put(R.id.listView, 10);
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
