/*
 * Binds the recharge receipt layout's root and nine id'd views into the base binding's fields;
 * there are no expressions to evaluate. The public constructor has mapBindings fill a ten-slot
 * array using the id-to-slot table. The private constructor passes those slots in the base's
 * parameter order, registers the binding on the root, then marks it dirty. That makes the runtime
 * run one pass of executeBindings, which only clears the flag.
 */
package in.brironia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.brironia.R;

/**
 * Concrete binding of activity_recharge_report_receipt.
 */
public class RechargeReceiptBinding extends RechargeReceiptBaseBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Each number is an index into the array that mapBindings returns, and slot 0 is the root.
    // Renumbering here means changing the matching index in the private constructor.
    sViewsWithIds.put(R.id.imgOperator, 1);
    sViewsWithIds.put(R.id.txtOperator, 2);
    sViewsWithIds.put(R.id.txtCustomerNumber, 3);
    sViewsWithIds.put(R.id.txtAmount, 4);
    sViewsWithIds.put(R.id.txtDate, 5);
    sViewsWithIds.put(R.id.txtTransactionID, 6);
    sViewsWithIds.put(R.id.txtStatus, 7);
    sViewsWithIds.put(R.id.layoutAction, 8);
    sViewsWithIds.put(R.id.btnShare, 9);
  }
  // views
  private final LinearLayout rootLayout;

  public RechargeReceiptBinding(DataBindingComponent bindingComponent, View root) {
    // The array size of 10 is the root plus nine ids. It must be one more than the highest slot
    // number above.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private RechargeReceiptBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The base takes the views in a different order from the slots: action layout (8), share
    // button (9), image (1), amount (4), customer number (3), date (5), operator (2), status (7),
    // transaction id (6). The casts catch a wrong view type, not two TextViews swapped.
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[8]
        , (android.widget.Button) bindings[9]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[6]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    // setRootTag records this binding on the root view, which is where the runtime's per-root
    // lookup finds it.
    setRootTag(root);
    invalidateAll();
  }

  public void invalidateAll() {
    synchronized(this) {
        // Any non-zero value counts as pending, and 1 is the only flag this binding uses.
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
      // With nothing to evaluate, a pass only marks the binding clean, so hasPendingBindings turns
      // false.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
}
