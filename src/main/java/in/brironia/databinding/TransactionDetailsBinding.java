/*
 * Gives typed access to a transaction screen. It has a balance type spinner, an amount field, a
 * details layout with date, status, amount, order, transaction and remark texts, and make-another
 * and proceed buttons. The twelve-slot mapped array, root included, goes to
 * TransactionDetailsBaseBinding, which exposes each view as a field. A dirty-flag long then tracks
 * pending rebinds.
 */
package in.brironia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.brironia.R;

public class TransactionDetailsBinding extends TransactionDetailsBaseBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.spBalanceType, 1);
    sViewsWithIds.put(R.id.editAmount, 2);
    sViewsWithIds.put(R.id.layoutTransactionDetails, 3);
    sViewsWithIds.put(R.id.txtDate, 4);
    sViewsWithIds.put(R.id.txtStatus, 5);
    sViewsWithIds.put(R.id.txtAmount, 6);
    sViewsWithIds.put(R.id.txtOrder, 7);
    sViewsWithIds.put(R.id.txtTx, 8);
    sViewsWithIds.put(R.id.txtRemark, 9);
    sViewsWithIds.put(R.id.btnMakeAnotherTransaction, 10);
    sViewsWithIds.put(R.id.btnProceed, 11);
  }

  public TransactionDetailsBinding(DataBindingComponent bindingComponent, View root) {
    // Twelve slots: the root at 0, with btnProceed's slot 11 as the highest.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }
  private TransactionDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Order follows the parent's parameters, so slot 0 goes first and proceedButton ends up
    // holding slot 11.
    super(bindingComponent, root, 0, 
        (LinearLayout) bindings[0],
        (Button) bindings[10],
        (Button) bindings[11],
        (EditText) bindings[2],
        (LinearLayout) bindings[3],
        (Spinner) bindings[1],
        (TextView) bindings[6],
        (TextView) bindings[4],
        (TextView) bindings[7],
        (TextView) bindings[9],
        (TextView) bindings[5],
        (TextView) bindings[8]
        );
    // rootLayout is the parent's field, set from slot 0 during the super call.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Replaces the all-ones start value of mDirtyFlags with 1 and requests the first rebind after
    // all fields are set.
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
