/*
 * Maps the sales report layout's root and seven views and passes them to SearchBaseBinding in that
 * class's parameter order. It then tags the root and calls invalidateAll to mark a bind as
 * pending. With no bound expressions, executeBindings only clears the dirty flag, and
 * hasPendingBindings reports whether that flag is set.
 */
package in.brironia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.brironia.R;

/**
 * Concrete binding of activity_sales_report. SearchBaseBinding keeps btnShow, editMemberId,
 * imgDataNotFound, listView, layoutHeader (the results header, shown only with results),
 * txtFromDate and txtToDate; the six unused TextView slots get null.
 */
public class ActivitySalesReportBinding extends SearchBaseBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.editMemberId, 1);
    sViewsWithIds.put(R.id.txtFromDate, 2);
    sViewsWithIds.put(R.id.txtToDate, 3);
    sViewsWithIds.put(R.id.btnShow, 4);
    sViewsWithIds.put(R.id.imgDataNotFound, 5);
    sViewsWithIds.put(R.id.layoutHeader, 6);
    sViewsWithIds.put(R.id.listView, 7);
  }
  // views
  private final LinearLayout rootLayout;

  public ActivitySalesReportBinding(DataBindingComponent bindingComponent, View root) {
    // 8 slots: the root at 0 and the seven ids at 1 to 7.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private ActivitySalesReportBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Positions follow SearchBaseBinding's parameters, not slot numbers: slot 4 (btnShow) first,
    // then slots 1 and 5, the list in slot 7 and the header in slot 6. txtFromDate (slot 2) and
    // txtToDate (slot 3) sit either side of a null, and each null leaves that base field empty for
    // this layout.
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[4]
        , (android.widget.AutoCompleteTextView) bindings[1]
        , (android.widget.ImageView) bindings[5]
        , null
        , null
        , null
        , null
        , null
        , null
        , (androidx.recyclerview.widget.RecyclerView) bindings[7]
        , (android.widget.LinearLayout) bindings[6]
        , (android.widget.TextView) bindings[2]
        , null
        , (android.widget.TextView) bindings[3]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Writes mDirtyFlags even though its declaration comes last. Field initializers run right
    // after super() returns, so the all-ones value is already set and this call lowers it to 1.
    invalidateAll();
  }

  /**
   * Sets the flag to 1 under the lock, then asks the framework to schedule executeBindings.
   */
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any nonzero value counts as pending, including the initial all-ones value.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // A reset only; there are no variables or expressions to apply to the views.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
}
