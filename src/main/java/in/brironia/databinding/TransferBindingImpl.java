/*
 * Concrete TransferBinding that fills a sixteen-slot array from the view tree: fifteen views by
 * ID, and the root LinearLayout at slot 0. The constructor passes the slots to the parent in the
 * parent's parameter order, keeps the root as mboundView0, tags the root with this binding and
 * calls h(). There are no bound variables, so the dirty flag is the only state; h() sets it and
 * executeBindings() clears it under the instance lock.
 */
package in.brironia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class TransferBindingImpl extends TransferBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // view id -> index in the bindings array
    sViewsWithIds = new SparseIntArray();
    // Each entry's value is the slot mapBindings fills for that ID, and the constructor below
    // reads the same numbers, so both must change together.
    sViewsWithIds.put(in.brironia.R.id.layoutMemberID, 1);
    sViewsWithIds.put(in.brironia.R.id.editMemberId, 2);
    sViewsWithIds.put(in.brironia.R.id.spBalanceType, 3);
    sViewsWithIds.put(in.brironia.R.id.txtFromDate, 4);
    sViewsWithIds.put(in.brironia.R.id.txtToDate, 5);
    sViewsWithIds.put(in.brironia.R.id.btnShow, 6);
    sViewsWithIds.put(in.brironia.R.id.layoutShortData, 7);
    sViewsWithIds.put(in.brironia.R.id.lblDate, 8);
    sViewsWithIds.put(in.brironia.R.id.lblConsumerNo, 9);
    sViewsWithIds.put(in.brironia.R.id.lblAmt, 10);
    sViewsWithIds.put(in.brironia.R.id.lblClosingBal, 11);
    sViewsWithIds.put(in.brironia.R.id.lblAmtCrDr, 12);
    sViewsWithIds.put(in.brironia.R.id.lblImgArrow, 13);
    sViewsWithIds.put(in.brironia.R.id.imgDataNotFound, 14);
    sViewsWithIds.put(in.brironia.R.id.listView, 15);
  }

  // views
  private final LinearLayout mboundView0;

  private long mDirtyFlags = -1L;

  public TransferBindingImpl(DataBindingComponent bindingComponent, View root) {
    // 16 is the fifteen table slots plus slot 0 for the root.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }

  private TransferBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Parameter order follows the parent: slot 6 (btnShow) goes first, slot 2 (editMemberId)
    // second, and slot 15 (listView) comes after the label views.
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[6]
        , (android.widget.AutoCompleteTextView) bindings[2]
        , (android.widget.ImageView) bindings[14]
        , (android.widget.LinearLayout) bindings[1]
        , (android.widget.LinearLayout) bindings[7]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[8]
        , (android.widget.ImageView) bindings[13]
        , (androidx.recyclerview.widget.RecyclerView) bindings[15]
        , (android.widget.Spinner) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[5]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Called last, so the first rebind request comes after the views and the root tag are set.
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

  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
}
