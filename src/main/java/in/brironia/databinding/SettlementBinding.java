/*
 * Wires the wallet settlement layout's root and id'd views into DetailBaseBinding's fields, with
 * nothing to evaluate. The public constructor sizes the array from mapBindings at 14. The private
 * constructor passes the slots in the base's order, registers the binding on the root, and calls
 * invalidateAll. invalidateAll sets one dirty flag, executeBindings clears it, and
 * hasPendingBindings reports whether any bit is set.
 */
package in.brironia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Concrete binding of activity_wallet_settlement, extending DetailBaseBinding. The root is slot 0
 * and the thirteen id'd views take 1 through 13.
 */
public class SettlementBinding extends DetailBaseBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(in.brironia.R.id.details, 1);
    sViewsWithIds.put(in.brironia.R.id.transactionHistoryTitle, 2);
    sViewsWithIds.put(in.brironia.R.id.txtPurpose, 3);
    sViewsWithIds.put(in.brironia.R.id.txtWallet, 4);
    sViewsWithIds.put(in.brironia.R.id.laySpinner, 5);
    sViewsWithIds.put(in.brironia.R.id.spWallet, 6);
    sViewsWithIds.put(in.brironia.R.id.editAmount, 7);
    sViewsWithIds.put(in.brironia.R.id.txtAvlbBalance, 8);
    sViewsWithIds.put(in.brironia.R.id.txtTransferAmount, 9);
    // editSpurpose (10) and editPurpose (12) are separate views, and the private constructor
    // passes 12 before 10.
    sViewsWithIds.put(in.brironia.R.id.editSpurpose, 10);
    sViewsWithIds.put(in.brironia.R.id.editTransferAmount, 11);
    sViewsWithIds.put(in.brironia.R.id.editPurpose, 12);
    sViewsWithIds.put(in.brironia.R.id.btnCancel, 13);
  }

  // views
  private final LinearLayout mboundView0;

  /**
   * Starting with every bit set makes the binding read as pending; invalidateAll in the
   * constructor narrows the value to 1.
   */
  private long mDirtyFlags = -1L;

  public SettlementBinding(DataBindingComponent bindingComponent, View root) {
    // 14 is one more than the highest slot in the table, 13.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }

  private SettlementBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // In slot terms, the base's order is 1, 2, 13, 7, 12, 10, 11, 5, 6, 8, 3, 9, 4. Four EditTexts
    // and four TextViews share types, so a swapped index compiles and binds the wrong view.
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[1]
        , (android.widget.Button) bindings[2]
        , (android.widget.Button) bindings[13]
        , (android.widget.EditText) bindings[7]
        , (android.widget.EditText) bindings[12]
        , (android.widget.EditText) bindings[10]
        , (android.widget.EditText) bindings[11]
        , (android.widget.LinearLayout) bindings[5]
        , (android.widget.Spinner) bindings[6]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[4]
        );
    // Slot 0 is the layout root, so it must be a LinearLayout for this cast to succeed.
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  public void invalidateAll() {
    synchronized(this) {
        // Any non-zero value is pending, and 1 is the only flag used.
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
        // With no expressions, the pass only resets the flag, so hasPendingBindings then returns
        // false.
        mDirtyFlags = 0;
    }
  }
}
