/*
 * Gives typed access to one commission report row with date, user, type, count, amount and
 * commission texts. The seven-slot mapped array goes entirely to ReportRowBaseBinding, which keeps
 * slot 0 as rootLayout. The mDirtyFlags long then drives the rebind cycle.
 */
package in.brironia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.brironia.R;

public class CommissionRowBinding extends ReportRowBaseBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.txtDate, 1);
    sViewsWithIds.put(R.id.txtUserName, 2);
    sViewsWithIds.put(R.id.txtType, 3);
    sViewsWithIds.put(R.id.txtCount, 4);
    sViewsWithIds.put(R.id.txtAmount, 5);
    sViewsWithIds.put(R.id.txtCommission, 6);
  }

  public CommissionRowBinding(DataBindingComponent bindingComponent, View root) {
    // Seven slots: the root at 0 plus six ids.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private CommissionRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The texts follow the parent's alphabetical parameter order, not slot order, so amount in
    // slot 5 comes first and user name in slot 2 comes last.
    super(bindingComponent, root, 0, 
        (LinearLayout) bindings[0],
        (TextView) bindings[5],
        (TextView) bindings[6],
        (TextView) bindings[4],
        (TextView) bindings[1],
        (TextView) bindings[3],
        (TextView) bindings[2]
        );
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  public void invalidateAll() {
    // Sets only bit 0, replacing the all-ones start value, then requests a rebind that the
    // framework carries out through executeBindings.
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
