/*
 * Binds the distributor dashboard's root and eight id'd views into TransactionListBaseBinding's
 * fields, with no expressions to evaluate. The public constructor has mapBindings fill a nine-slot
 * array. The private constructor passes the slots in the base's order, registers the binding on
 * the root, and calls invalidateAll. invalidateAll sets one dirty flag and requests a rebind, and
 * executeBindings clears the flag.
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

import in.brironia.R;

/**
 * Binds the distributor's dashboard (fragment_distributor_admin_dashboard) under a LinearLayout
 * root.
 */
public class TransactionListBinding extends TransactionListBaseBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.imgDTH, 1);
    sViewsWithIds.put(R.id.imgRecharge, 2);
    // The spinner block's id is LaySpinner, with a capital L. Its slot, 3, goes into the base's
    // first view parameter, which is stored as layoutSpinner.
    sViewsWithIds.put(R.id.LaySpinner, 3);
    sViewsWithIds.put(R.id.spType, 4);
    sViewsWithIds.put(R.id.txtFromDate, 5);
    sViewsWithIds.put(R.id.txtToDate, 6);
    sViewsWithIds.put(R.id.btnShow, 7);
    sViewsWithIds.put(R.id.layoutDetails, 8);
  }
  // views
  private final LinearLayout rootLayout;

  public TransactionListBinding(DataBindingComponent bindingComponent, View root) {
    // 9 is the root plus the eight views in slots 1 to 8.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private TransactionListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The base order by slot is 3, 7, 1, 2, 8, 4, 5, 6. The two ImageViews, the two LinearLayouts
    // and the two date TextViews could each be swapped without a compile error.
    super(bindingComponent, root, 0,
        (LinearLayout) bindings[3],
        (Button) bindings[7],
        (ImageView) bindings[1],
        (ImageView) bindings[2],
        (LinearLayout) bindings[8],
        (Spinner) bindings[4],
        (TextView) bindings[5],
        (TextView) bindings[6]
        );
    // Slot 0 is the root, so the layout's outer view must be a LinearLayout.
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Sets the flag to 1 and asks the runtime for the first pass.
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
      // Nothing is bound, so this pass only marks the binding clean.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
}
