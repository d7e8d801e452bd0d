/*
 * Binds the receipt layout to its views. The id table maps sixteen view ids to slots 1 to 16, and
 * mapBindings fills an array of seventeen with the views it finds under the root. The private
 * constructor then hands those views to PdfReceiptBase and tags the root. No data is bound, so
 * executeBindings(), hasPendingBindings() and setDirtyAndRebind() only move mDirtyFlags between
 * non-zero and zero under this object's lock.
 */
package in.brironia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.brironia.R;

public class ActivityReportReceiptBinding extends PdfReceiptBase  {

    /**
     * Null tells mapBindings that there are no included layouts to resolve.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps a resource id to a slot index; slot 0 is kept for the root, so the numbers start at 1.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.layoutToolbar, 1);
        sViewsWithIds.put(R.id.btnSavePdf, 2);
        sViewsWithIds.put(R.id.PdfLayout, 3);
        sViewsWithIds.put(R.id.txtTransferType, 4);
        sViewsWithIds.put(R.id.txtPayDate, 5);
        sViewsWithIds.put(R.id.txtShopName, 6);
        sViewsWithIds.put(R.id.txtRetailerNumber, 7);
        sViewsWithIds.put(R.id.txtSenderName, 8);
        sViewsWithIds.put(R.id.txtSenderMobileNumber, 9);
        sViewsWithIds.put(R.id.txtBeneficiaryName, 10);
        sViewsWithIds.put(R.id.txtAccountNumber, 11);
        sViewsWithIds.put(R.id.txtBankName, 12);
        sViewsWithIds.put(R.id.txtOriginalAmount, 13);
        sViewsWithIds.put(R.id.txtTransactionID, 14);
        sViewsWithIds.put(R.id.txtStatus, 15);
        sViewsWithIds.put(R.id.txtTransactionAmount, 16);
    }
    /**
     * Starts with every bit set, so hasPendingBindings() is true from construction until the first
     * executeBindings() clears it.
     */
    private long mDirtyFlags = -1L;
    private final LinearLayout rootLayout;

    public ActivityReportReceiptBinding(DataBindingComponent bindingComponent, View root) {
        // 17 is the sixteen mapped ids plus slot 0 for the root view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityReportReceiptBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views go in the base constructor's parameter order, which follows id names rather than
        // slot numbers: PdfLayout from slot 3 comes first and txtTransferType from slot 4 comes
        // last. Each cast throws ClassCastException if the layout holds a different view type
        // under that id.
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[3]
                , (android.widget.Button) bindings[2]
                , (android.view.View) bindings[1]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[15]
                , (android.widget.TextView) bindings[16]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[4]
        );
        // Slot 0 is the root, so the layout's root must be a LinearLayout or this cast throws.
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the layout tag that mapBindings read to find the root.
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
     * Public, so callers can force another pass; requestRebind() asks for executeBindings() to run
     * later rather than running it here.
     */
    public void setDirtyAndRebind() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }
}
