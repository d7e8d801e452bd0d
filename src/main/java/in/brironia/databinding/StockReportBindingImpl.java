/*
 * Concrete binding for a menu-style layout whose seventeen entries are text views found by ID,
 * plus the root LinearLayout at slot 0. The constructor casts every ID-mapped slot to TextView and
 * hands them to FragmentDistributorBinding in that parent's parameter order. It then keeps the
 * root, tags it and calls h(). With nothing to bind, executeBindings() only resets the dirty flag
 * that the field initializer and h() set.
 */
package in.brironia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class StockReportBindingImpl extends FragmentDistributorBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // view id -> index in the bindings array
    sViewsWithIds = new SparseIntArray();
    // Names starting with btn still land in TextView parameters below, so the layout must declare
    // these views as TextView or a subclass of it, such as Button.
    sViewsWithIds.put(in.brironia.R.id.btnStockReport, 1);
    sViewsWithIds.put(in.brironia.R.id.btnSearchNumber, 2);
    sViewsWithIds.put(in.brironia.R.id.btnBalanceReport, 3);
    sViewsWithIds.put(in.brironia.R.id.btnViewCompliant, 4);
    sViewsWithIds.put(in.brironia.R.id.btnCommiStructure, 5);
    sViewsWithIds.put(in.brironia.R.id.btnDownlineList, 6);
    sViewsWithIds.put(in.brironia.R.id.btnBalanceReverseRequestReport, 7);
    sViewsWithIds.put(in.brironia.R.id.btnBalanceReverse, 8);
    sViewsWithIds.put(in.brironia.R.id.btnBalanceReverseRequest, 9);
    sViewsWithIds.put(in.brironia.R.id.btnCashCollection, 10);
    sViewsWithIds.put(in.brironia.R.id.btnCashCollectionReport, 11);
    sViewsWithIds.put(in.brironia.R.id.btnDayReport, 12);
    sViewsWithIds.put(in.brironia.R.id.btnComplaint, 13);
    sViewsWithIds.put(in.brironia.R.id.btnSalesReport, 14);
    sViewsWithIds.put(in.brironia.R.id.btnBalanceRequest, 15);
    sViewsWithIds.put(in.brironia.R.id.txtPGReport, 16);
    sViewsWithIds.put(in.brironia.R.id.btnAccountStatement, 17);
  }

  // views
  private final LinearLayout mboundView0;

  /**
   * Starts as -1 so every bit is set; the call to h() in the constructor then leaves only bit 0.
   */
  private long mDirtyFlags = -1L;

  public StockReportBindingImpl(DataBindingComponent bindingComponent, View root) {
    // 18 slots: the seventeen table entries plus the root, so adding an entry needs a larger count
    // here.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
  }

  private StockReportBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Order follows the parent constructor: the first argument is slot 17 (btnAccountStatement)
    // and the last is slot 16 (txtPGReport).
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[17]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[15]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[16]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    h();
  }

  /**
   * Marks bit 0 dirty under the lock, then calls requestRebind() outside it.
   */
  public void h() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  /**
   * Returns true until executeBindings() clears the flags.
   */
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  /**
   * Nothing is written to the views; clearing the flag under the lock is what makes
   * hasPendingBindings() return false.
   */
  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
}
