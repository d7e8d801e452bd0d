/*
 * Builds the balance request form's binding. The static table maps each id to a slot, mapBindings
 * fills a nine-slot array from the inflated root, and the private constructor casts the slots into
 * FundRequestBaseBinding's parameter order. invalidateAll then marks the binding dirty and asks
 * for a rebind. No expressions are bound, so executeBindings only clears the flag that
 * hasPendingBindings reads.
 */
package in.brironia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Concrete binding of activity_balance_request. The root is slot 0 and the eight id'd views take
 * 1 through 8.
 */
public class FundRequestBinding extends FundRequestBaseBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(in.brironia.R.id.txtRequestTo, 1);
    sViewsWithIds.put(in.brironia.R.id.editAmount, 2);
    sViewsWithIds.put(in.brironia.R.id.spPaymode, 3);
    sViewsWithIds.put(in.brironia.R.id.spBank, 4);
    sViewsWithIds.put(in.brironia.R.id.editUTRNo, 5);
    sViewsWithIds.put(in.brironia.R.id.editRemark, 6);
    sViewsWithIds.put(in.brironia.R.id.spBalanceType, 7);
    sViewsWithIds.put(in.brironia.R.id.btnRequest, 8);
  }

  // views
  private final LinearLayout mboundView0;

  /**
   * Set to -1 by its initializer, to 1 by invalidateAll and to 0 by executeBindings. Any nonzero
   * value reads as pending.
   */
  private long mDirtyFlags = -1L;

  public FundRequestBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private FundRequestBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The slots are reordered to fit the base parameters. For example, spBank has slot 4 and
    // spPaymode slot 3, so bindings[4] goes fifth and bindings[3] goes sixth.
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[8]
        , (android.widget.EditText) bindings[2]
        , (android.widget.EditText) bindings[6]
        , (android.widget.EditText) bindings[5]
        , (android.widget.Spinner) bindings[4]
        , (android.widget.Spinner) bindings[3]
        , (android.widget.Spinner) bindings[7]
        , (android.widget.TextView) bindings[1]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // After its tag is cleared, the root gets this binding stored on it through setRootTag.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  /**
   * Public, so outside code can force a later rebind. The flag is written under the same lock that
   * hasPendingBindings and executeBindings use.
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
}
