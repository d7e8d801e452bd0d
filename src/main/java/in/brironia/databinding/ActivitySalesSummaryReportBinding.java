/*
 * Maps the sales summary layout's root and five views: the date fields, the type spinner, the show
 * button and the list. It passes them to ReportBaseBinding, tags the root and marks a bind as
 * pending. executeBindings only clears the dirty flag, and hasPendingBindings reports it.
 */
package in.brironia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.brironia.R;

/**
 * Concrete binding of activity_sales_summary_report.
 */
public class ActivitySalesSummaryReportBinding extends ReportBaseBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.txtFromDate, 1);
    sViewsWithIds.put(R.id.txtToDate, 2);
    sViewsWithIds.put(R.id.spType, 3);
    sViewsWithIds.put(R.id.btnShow, 4);
    sViewsWithIds.put(R.id.listView, 5);
  }
  // views
  private final LinearLayout rootLayout;

  public ActivitySalesSummaryReportBinding(DataBindingComponent bindingComponent, View root) {
    // 6 is the root plus the five ids mapped above.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private ActivitySalesSummaryReportBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The base order differs from the slot order: button (4), list (5), spinner (3), then the from
    // (1) and to (2) dates. Swapping the two TextViews still compiles.
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[4]
        , (androidx.recyclerview.widget.RecyclerView) bindings[5]
        , (android.widget.Spinner) bindings[3]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[2]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // mDirtyFlags, declared at the end, already holds all ones here because initializers run right
    // after super(); this call sets it to 1 and schedules the pass.
    invalidateAll();
  }

  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Nonzero means a bind is pending; it stays true until executeBindings zeroes it.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Nothing is bound to data, so clearing the flag is the whole pass.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
}
