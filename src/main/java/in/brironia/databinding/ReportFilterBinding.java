/*
 * Gives typed access to a report filter screen: from and to date texts, a report type spinner in
 * its own layout, a show button, a not-found image and a result list. An eight-slot mapped array
 * feeds slots 1 to 7 to OperatorFormBaseBinding, and slot 0 is kept as a private rootLayout. A
 * dirty-flag long then tracks pending rebinds.
 */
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

public class ReportFilterBinding extends OperatorFormBaseBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.txtFromDate, 1);
    sViewsWithIds.put(R.id.txtToDate, 2);
    sViewsWithIds.put(R.id.layoutSpReportType, 3);
    sViewsWithIds.put(R.id.spReportType, 4);
    sViewsWithIds.put(R.id.btnShow, 5);
    sViewsWithIds.put(R.id.imgDataNotFound, 6);
    sViewsWithIds.put(R.id.listView, 7);
  }
  // views
  private final LinearLayout rootLayout;

  public ReportFilterBinding(DataBindingComponent bindingComponent, View root) {
    // Eight slots: the root at 0, with listView's slot 7 as the highest.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private ReportFilterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The button in slot 5 comes first in the parent's order. Each cast must match the layout's
    // view type, or construction throws.
    super(bindingComponent, root, 0, 
        (Button) bindings[5],
        (ImageView) bindings[6],
        (LinearLayout) bindings[3],
        (RecyclerView) bindings[7],
        (Spinner) bindings[4],
        (TextView) bindings[1],
        (TextView) bindings[2]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Called last, so the first rebind is requested only once every field is set.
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
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
}
