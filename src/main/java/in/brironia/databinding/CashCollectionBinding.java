/*
 * Gives typed access to a cash-collection form: a member id field with completion, member name and
 * balance texts, an amount field with a words text, a remark field and a collect button. The
 * ten-slot mapped array, root included, is handed to ActivityCashCollectionBinding in that
 * parent's parameter order. A dirty-flag long then tracks pending rebinds.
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

public class CashCollectionBinding extends ActivityCashCollectionBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.editMemberId, 1);
    sViewsWithIds.put(R.id.txtMemberName, 2);
    sViewsWithIds.put(R.id.txtMemberRechargeBalance, 3);
    sViewsWithIds.put(R.id.txtMemberDMTBalance, 4);
    sViewsWithIds.put(R.id.txtMemberOSAmount, 5);
    sViewsWithIds.put(R.id.editAmount, 6);
    sViewsWithIds.put(R.id.txtCashCollectedAmountInWords, 7);
    sViewsWithIds.put(R.id.editRemark, 8);
    sViewsWithIds.put(R.id.btnCollectCash, 9);
  }

  public CashCollectionBinding(DataBindingComponent bindingComponent, View root) {
    // Ten slots: the root at 0 and the nine ids above, 1 to 9.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private CashCollectionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 0, the root, goes first, then the button in slot 9 and the fields. A view type that
    // does not match the layout throws ClassCastException here.
    super(bindingComponent, root, 0, 
        (LinearLayout) bindings[0],
        (Button) bindings[9],
        (EditText) bindings[6],
        (AutoCompleteTextView) bindings[1],
        (EditText) bindings[8],
        (TextView) bindings[7],
        (TextView) bindings[4],
        (TextView) bindings[2],
        (TextView) bindings[5],
        (TextView) bindings[3]
        );
    // rootLayout is not declared in this class, so it is the parent's field.
    this.rootLayout.setTag(null);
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
