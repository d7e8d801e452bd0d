/*
 * Gives typed access to a sender-search screen: a number field, sender name, mobile and limit
 * texts, an add-beneficiary text and a list. The views are collected once into a ten-slot array.
 * Slots 1 to 9 go to the parent binding and slot 0 stays here as the root. A dirty-flag long then
 * drives the rebind cycle: invalidateAll sets it, hasPendingBindings reads it and executeBindings
 * clears it.
 */
package in.brironia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import in.brironia.R;

public class ActivitySearchNumberAmoneyTransferIciciBinding extends SenderDetailsBaseBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.layoutSender, 1);
    sViewsWithIds.put(R.id.editSearchNumber, 2);
    sViewsWithIds.put(R.id.layoutSenderDetails, 3);
    sViewsWithIds.put(R.id.txtSenderName, 4);
    sViewsWithIds.put(R.id.txtSenderMobileNumber, 5);
    sViewsWithIds.put(R.id.txtRemainingLimit, 6);
    sViewsWithIds.put(R.id.txtConsumeLimit, 7);
    sViewsWithIds.put(R.id.txtAddBeneficiary, 8);
    sViewsWithIds.put(R.id.listView, 9);
  }
  // views
  private final LinearLayout rootLayout;

  public ActivitySearchNumberAmoneyTransferIciciBinding(DataBindingComponent bindingComponent, View root) {
    // Size 10 is the highest slot, 9, plus one, and mapBindings puts the root in slot 0. An id
    // missing from the tree leaves its slot null.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private ActivitySearchNumberAmoneyTransferIciciBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, 
        (EditText) bindings[2],
        (LinearLayout) bindings[1],
        (LinearLayout) bindings[3],
        (RecyclerView) bindings[9],
        (TextView) bindings[8],
        (TextView) bindings[7],
        (TextView) bindings[6],
        (TextView) bindings[5],
        (TextView) bindings[4]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    // The root's tag is cleared once mapping is done. setRootTag then stores this binding on the
    // root view so it can be looked up from that view.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Replaces the all-ones start value of mDirtyFlags with 1, the only bit used, and requests the
    // first rebind.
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
