/*
 * Concrete binding for a money transfer layout that resolves twenty-three views by ID, plus the
 * root LinearLayout, into a twenty-four-slot array. The constructor casts each slot to its widget
 * type and passes the results to BalanceTransferBinding in that parent's parameter order. It then
 * keeps the root as mboundView0, tags the root with this binding and calls h(). No variables are
 * bound, so executeBindings() only clears the dirty flag, and the rebind it requests changes no
 * view.
 */
package in.brironia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class SendMoneyBindingImpl extends BalanceTransferBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // view id -> index in the bindings array
    sViewsWithIds = new SparseIntArray();
    // Slots 1 to 23 follow the table order, and slot 0 is kept for the root, which gives the size
    // 24 used below.
    sViewsWithIds.put(in.brironia.R.id.spType, 1);
    sViewsWithIds.put(in.brironia.R.id.layoutSender, 2);
    sViewsWithIds.put(in.brironia.R.id.txtSenderName, 3);
    sViewsWithIds.put(in.brironia.R.id.txtSenderOpeningBalance, 4);
    // The constructor casts this slot to AutoCompleteTextView rather than EditText, so the layout
    // element must be of that type or the cast fails.
    sViewsWithIds.put(in.brironia.R.id.editMemberId, 5);
    sViewsWithIds.put(in.brironia.R.id.layoutSenderDetails, 6);
    sViewsWithIds.put(in.brironia.R.id.txtReceiverName, 7);
    sViewsWithIds.put(in.brironia.R.id.txtReceiverOpeningBalance, 8);
    sViewsWithIds.put(in.brironia.R.id.txtReceiverOSAmount, 9);
    sViewsWithIds.put(in.brironia.R.id.editAmount, 10);
    sViewsWithIds.put(in.brironia.R.id.txtBalanceTxAmountInWords, 11);
    sViewsWithIds.put(in.brironia.R.id.editConfirmAmount, 12);
    sViewsWithIds.put(in.brironia.R.id.txtSenderClosingBalance, 13);
    sViewsWithIds.put(in.brironia.R.id.editBalanceTxRemark, 14);
    sViewsWithIds.put(in.brironia.R.id.editPin, 15);
    sViewsWithIds.put(in.brironia.R.id.editCashCollectedAmount, 16);
    sViewsWithIds.put(in.brironia.R.id.txtCashCollectedAmountInWords, 17);
    sViewsWithIds.put(in.brironia.R.id.editCashCollectionRemark, 18);
    sViewsWithIds.put(in.brironia.R.id.btnTransfer, 19);
    sViewsWithIds.put(in.brironia.R.id.imgDataNotFound, 20);
    sViewsWithIds.put(in.brironia.R.id.layoutDownLineSearch, 21);
    sViewsWithIds.put(in.brironia.R.id.editSearch, 22);
    sViewsWithIds.put(in.brironia.R.id.listView, 23);
  }

  // views
  private final LinearLayout mboundView0;

  private long mDirtyFlags = -1L;

  public SendMoneyBindingImpl(DataBindingComponent bindingComponent, View root) {
    // mapBindings walks the root's view tree and stores each view whose ID is in the table at that
    // table's index.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
  }

  private SendMoneyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Argument order follows the parent, not the slot order: the first argument is slot 19
    // (btnTransfer) and the seventh is slot 5 (editMemberId), so reordering the table means
    // remapping these casts.
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[19]
        , (android.widget.EditText) bindings[10]
        , (android.widget.EditText) bindings[14]
        , (android.widget.EditText) bindings[16]
        , (android.widget.EditText) bindings[18]
        , (android.widget.EditText) bindings[12]
        , (android.widget.AutoCompleteTextView) bindings[5]
        , (android.widget.EditText) bindings[15]
        , (android.widget.EditText) bindings[22]
        , (android.widget.ImageView) bindings[20]
        , (android.widget.LinearLayout) bindings[21]
        , (android.widget.LinearLayout) bindings[2]
        , (android.widget.LinearLayout) bindings[6]
        , (androidx.recyclerview.widget.RecyclerView) bindings[23]
        , (android.widget.Spinner) bindings[1]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[17]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the tag the layout gave the root, which mapBindings used to recognise it.
    this.mboundView0.setTag(null);
    setRootTag(root);
    h();
  }

  /**
   * Marks bit 0 dirty under the lock, then calls requestRebind() outside it.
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
   * Clears every bit, so hasPendingBindings() is false until h() runs again.
   */
  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
}
