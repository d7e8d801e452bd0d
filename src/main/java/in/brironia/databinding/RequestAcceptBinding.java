/*
 * Maps the accept dialog's seven ids to binding slots and passes the views, with the root as slot
 * 0, to PinFormBaseBinding's fields. There are no variables to bind, so the dirty flags only track
 * whether a rebind is still pending.
 */
package in.brironia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.brironia.R;

/**
 * Binds dialog_balance_request_accept, the twin of BalanceAcceptBinding with the request ids
 * txtReqFrom and txtReqTo.
 */
public class RequestAcceptBinding extends PinFormBaseBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Each id's number is its slot in the array that mapBindings returns; the 8 passed there is
     * the root plus these seven.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.txtReqFrom, 1);
        sViewsWithIds.put(R.id.txtReqTo, 2);
        sViewsWithIds.put(R.id.txtBalType, 3);
        sViewsWithIds.put(R.id.edtRemark, 4);
        sViewsWithIds.put(R.id.edtAmount, 5);
        sViewsWithIds.put(R.id.edtMPin, 6);
        sViewsWithIds.put(R.id.btnAccept, 7);
    }
    /**
     * -1 marks every flag pending until the first executeBindings.
     */
    private long mDirtyFlags = -1L;
    private final LinearLayout rootLayout;

    public RequestAcceptBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private RequestAcceptBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base's parameter order, not slot order: btnAccept, in slot 7, comes
        // first, and txtReqFrom (slot 1) becomes txtFrom.
        super(bindingComponent, root, 0
                , (android.widget.Button) bindings[7]
                , (android.widget.EditText) bindings[5]
                , (android.widget.EditText) bindings[6]
                , (android.widget.EditText) bindings[4]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[2]
        );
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

    /**
     * hasPendingBindings stays true from here until the requested rebind runs executeBindings.
     */
    public void setDirtyAndRebind() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }
}
