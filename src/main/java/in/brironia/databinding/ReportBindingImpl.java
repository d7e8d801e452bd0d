/*
 * Concrete ReportBinding that places four views found by ID, plus the root LinearLayout at slot 0,
 * into a five-slot array using mapBindings. The constructor casts the slots into the parent's
 * fields in the parent's parameter order, tags the root and calls h(). No variables are bound, so
 * the only state is the dirty flag.
 */
package in.brironia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ReportBindingImpl extends ReportBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    // There are no included layouts, so mapBindings has only this ID table and the root to place.
    sIncludes = null;
    // view id -> index in the bindings array
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(in.brironia.R.id.txtFromDate, 1);
    sViewsWithIds.put(in.brironia.R.id.txtToDate, 2);
    sViewsWithIds.put(in.brironia.R.id.btnShow, 3);
    sViewsWithIds.put(in.brironia.R.id.listView, 4);
  }

  /**
   * -1 sets every bit; the constructor's call to h() narrows it to bit 0, and executeBindings
   * later clears it.
   */
  private long mDirtyFlags = -1L;

  public ReportBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private ReportBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[0]
        , (android.widget.Button) bindings[3]
        , (androidx.recyclerview.widget.RecyclerView) bindings[4]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[2]
        );
    this.rootLayout.setTag(null);
    setRootTag(root);
    h();
  }

  /**
   * Sets bit 0 under the lock, then calls requestRebind().
   */
  public void h() {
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

  /**
   * Zeroes the flags, so hasPendingBindings() reports no pending work.
   */
  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
}
