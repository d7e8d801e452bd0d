/*
 * Maps the inflated activity_wallet_to_wallet_transfer root into a ten-slot array with
 * ViewDataBinding.mapBindings. It casts slots 1 through 9 and hands them to the base constructor
 * in the base's parameter order, which differs from id order. The layout binds no variables, so
 * mDirtyFlags only tracks a requested rebind: invalidateAll sets it and calls requestRebind,
 * executeBindings clears it, and hasPendingBindings reads it.
 */
package in.brironia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Concrete binding of activity_wallet_to_wallet_transfer. The root is slot 0 and the nine id'd
 * views take 1 through 9.
 */
public class ActivityWalletToWalletTransferBindingImpl extends ActivityWalletToWalletTransferBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(in.brironia.R.id.layoutSearch, 1);
    sViewsWithIds.put(in.brironia.R.id.editContactNo, 2);
    sViewsWithIds.put(in.brironia.R.id.btnSearch, 3);
    sViewsWithIds.put(in.brironia.R.id.layoutReceiver, 4);
    sViewsWithIds.put(in.brironia.R.id.txtReceiverName, 5);
    sViewsWithIds.put(in.brironia.R.id.txtBalance, 6);
    sViewsWithIds.put(in.brironia.R.id.layoutAmount, 7);
    sViewsWithIds.put(in.brironia.R.id.editAmount, 8);
    sViewsWithIds.put(in.brironia.R.id.btnTransfer, 9);
  }

  // views
  private final LinearLayout mboundView0;

  /**
   * All bits are set, so hasPendingBindings is already true before the constructor's invalidateAll
   * runs.
   */
  private long mDirtyFlags = -1L;

  public ActivityWalletToWalletTransferBindingImpl(DataBindingComponent bindingComponent, View root) {
    // 10 is the root plus the nine ids; adding an id to sViewsWithIds needs this count raised.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private ActivityWalletToWalletTransferBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the base parameter order, not slot order. For example, btnSearch is slot 3
    // but comes first, btnTransfer is slot 9, and editAmount is slot 8 yet is passed before
    // editContactNo in slot 2.
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[3]
        , (android.widget.Button) bindings[9]
        , (android.widget.EditText) bindings[8]
        , (android.widget.EditText) bindings[2]
        , (android.view.View) bindings[7]
        , (android.view.View) bindings[4]
        , (android.view.View) bindings[1]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[5]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Clearing the root's tag and then calling setRootTag ties the root view to this binding
    // before the first rebind is requested.
    setRootTag(root);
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
        // The flag is read under the same lock that invalidateAll and executeBindings write it
        // with, so a check from another thread sees a consistent value.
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
