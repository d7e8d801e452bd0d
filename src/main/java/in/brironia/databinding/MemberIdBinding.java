/*
 * Binds a search screen made of a member-id field, from and to date views, a show button, a
 * not-found image and a RecyclerView list. It places the seven ids in slots 1 to 7 with the root
 * in slot 0 and passes the views to OperatorSearchBaseBinding. The binding carries no data; its
 * only state is mDirtyFlags, set when a pass is requested and cleared when it runs.
 */
package in.brironia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.brironia.R;

public class MemberIdBinding extends OperatorSearchBaseBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.layoutMemberID, 1);
        sViewsWithIds.put(R.id.editMemberId, 2);
        sViewsWithIds.put(R.id.txtFromDate, 3);
        sViewsWithIds.put(R.id.txtToDate, 4);
        sViewsWithIds.put(R.id.btnShow, 5);
        sViewsWithIds.put(R.id.imgDataNotFound, 6);
        sViewsWithIds.put(R.id.listView, 7);
    }
    /**
     * Starts with all bits set, so the binding reports pending work before its first pass.
     */
    private long mDirtyFlags = -1L;
    private final LinearLayout rootLayout;

    public MemberIdBinding(DataBindingComponent bindingComponent, View root) {
        // 8 is the seven ids plus the root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private MemberIdBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows id names: btnShow (5), editMemberId (2), imgDataNotFound (6),
        // layoutMemberID (1), listView (7), txtFromDate (3), txtToDate (4).
        super(bindingComponent, root, 0
                , (android.widget.Button) bindings[5]
                , (android.widget.AutoCompleteTextView) bindings[2]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.LinearLayout) bindings[1]
                , (androidx.recyclerview.widget.RecyclerView) bindings[7]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[4]
        );
        // The root must be a LinearLayout or this cast throws.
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
