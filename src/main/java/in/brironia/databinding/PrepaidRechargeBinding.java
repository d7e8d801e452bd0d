/*
 * Binds a layout of three tab images, four text views, three edit fields, another image, two
 * buttons, a SwipeRefreshLayout and a RecyclerView. The public constructor has mapBindings fill a
 * 16-slot array from the root through sViewsWithIds. The private one casts slots 1 to 15 in
 * RecyclerBase's parameter order and keeps slot 0 as the root LinearLayout. mDirtyFlags, guarded
 * by the instance lock, is set by markDirtyAndRebind(), read by hasPendingBindings() and cleared
 * by executeBindings(), which binds no values.
 */
package in.brironia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import in.brironia.R;

public class PrepaidRechargeBinding extends RecyclerBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    private final LinearLayout rootLayout;
    /**
     * -1 sets every bit, so hasPendingBindings() reports pending work from construction until executeBindings() clears it.
     */
    private long mDirtyFlags = -1L;

    public PrepaidRechargeBinding(DataBindingComponent bindingComponent, View root) {
        // The 16 is slot 0 for the root plus the fifteen ids at indexes 1 to 15.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private PrepaidRechargeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow RecyclerBase's constructor, not the slots. The order is buttons 12 and
        // 13, edit fields 11, 8 and 10, the list at 15, the image at 9, the refresh layout at 14,
        // tabs 3, 2 and 1, then text views 4, 7, 6 and 5. Moving an id to another index in the
        // static block means changing the matching index here.
        super(bindingComponent, root, 0,
                (Button) bindings[12],
                (Button) bindings[13],
                (EditText) bindings[11],
                (EditText) bindings[8],
                (EditText) bindings[10],
                (RecyclerView) bindings[15],
                (ImageView) bindings[9],
                (SwipeRefreshLayout) bindings[14],
                (ImageView) bindings[3],
                (ImageView) bindings[2],
                (ImageView) bindings[1],
                (TextView) bindings[4],
                (TextView) bindings[7],
                (TextView) bindings[6],
                (TextView) bindings[5]
                );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the tag mapBindings read on the root, then setRootTag ties this binding to the
        // root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        markDirtyAndRebind();
    }

    // view ids and their index in the bindings array
    static {
        sViewsWithIds.put(R.id.tabMobile, 1);
        sViewsWithIds.put(R.id.tabDish, 2);
        sViewsWithIds.put(R.id.tabDatacard, 3);
        sViewsWithIds.put(R.id.txtBalance, 4);
        sViewsWithIds.put(R.id.txtWalletBalance, 5);
        sViewsWithIds.put(R.id.txtRechargeWallet, 6);
        sViewsWithIds.put(R.id.txtEarning, 7);
        sViewsWithIds.put(R.id.editNumber, 8);
        sViewsWithIds.put(R.id.phnBook, 9);
        sViewsWithIds.put(R.id.edtOperator, 10);
        sViewsWithIds.put(R.id.editAmonut, 11);
        sViewsWithIds.put(R.id.btnClear, 12);
        sViewsWithIds.put(R.id.btnRecharge, 13);
        sViewsWithIds.put(R.id.swipeRefresh, 14);
        sViewsWithIds.put(R.id.listViewInPrepaid, 15);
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

    /**
     * The flag is set before requestRebind() is called, so hasPendingBindings() is true at that call.
     */
    public void markDirtyAndRebind() {
        synchronized(this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }
}
