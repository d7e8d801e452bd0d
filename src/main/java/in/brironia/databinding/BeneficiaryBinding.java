/*
 * Gives typed access to a beneficiary-entry screen: sender and beneficiary name, account, IFSC and
 * bank fields, bank detail texts, and clear and add buttons. All fifteen slots of the mapped
 * array, root included, are passed to BeneficiaryScreenBaseBinding, which keeps slot 0 as
 * rootLayout. This class only adds the dirty-flag rebind cycle around the mDirtyFlags long.
 */
package in.brironia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.brironia.R;

public class BeneficiaryBinding extends BeneficiaryScreenBaseBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.LaySender, 1);
    sViewsWithIds.put(R.id.editSenderName, 2);
    sViewsWithIds.put(R.id.editBenifName, 3);
    sViewsWithIds.put(R.id.editAccNo, 4);
    sViewsWithIds.put(R.id.editIFSC, 5);
    sViewsWithIds.put(R.id.editBankName, 6);
    sViewsWithIds.put(R.id.txtBankName, 7);
    sViewsWithIds.put(R.id.DetailLayout, 8);
    sViewsWithIds.put(R.id.txtBranchName, 9);
    sViewsWithIds.put(R.id.txtAddress, 10);
    sViewsWithIds.put(R.id.txtCity, 11);
    sViewsWithIds.put(R.id.txtState, 12);
    sViewsWithIds.put(R.id.btnClear, 13);
    sViewsWithIds.put(R.id.btnAdd, 14);
  }

  public BeneficiaryBinding(DataBindingComponent bindingComponent, View root) {
    // Fifteen slots: the root at 0 plus the fourteen ids mapped above, 1 to 14.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }
  private BeneficiaryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Order follows the parent's parameters: slot 8, the detail layout, comes first, then slot 1,
    // then the root in slot 0, which the parent stores as rootLayout.
    super(bindingComponent, root, 0, 
        (LinearLayout) bindings[8],
        (LinearLayout) bindings[1],
        (LinearLayout) bindings[0],
        (Button) bindings[14],
        (Button) bindings[13],
        (EditText) bindings[4],
        (AutoCompleteTextView) bindings[6],
        (EditText) bindings[3],
        (EditText) bindings[5],
        (EditText) bindings[2],
        (TextView) bindings[10],
        (TextView) bindings[7],
        (TextView) bindings[9],
        (TextView) bindings[11],
        (TextView) bindings[12]
        );
    // rootLayout is inherited from BeneficiaryScreenBaseBinding, which assigned it from slot 0
    // during the super call.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Resets the all-ones start value of mDirtyFlags to 1 and requests the first rebind.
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
