/*
 * Extends ViewDataBinding directly and finds its five views itself. The static table gives each id
 * a slot, mapBindings fills a six-slot array from the root, and the private constructor casts
 * slots 1 to 5 into public fields in slot order. No expressions are bound: invalidateAll sets the
 * pending flag and executeBindings clears it.
 */
package in.brironia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.brironia.R;

/**
 * Concrete binding of activity_aeps_reciept, the AEPS receipt: four texts and the save button.
 */
public class PdfReceiptBaseBinding extends ViewDataBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.txtPayDate, 1);
    sViewsWithIds.put(R.id.txtSenderName, 2);
    sViewsWithIds.put(R.id.txtTransactionID, 3);
    sViewsWithIds.put(R.id.txtTransactionAmount, 4);
    sViewsWithIds.put(R.id.btnSavePdf, 5);
  }
  // views
  private final LinearLayout rootLayout;

  public final TextView dateText;

  public final TextView senderNameText;

  public final TextView transactionIdText;

  public final TextView amountText;

  public final Button saveButton;

  public PdfReceiptBaseBinding(DataBindingComponent bindingComponent, View root) {
    // The count of 6 is the root plus the five ids in the table above.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private PdfReceiptBaseBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    // The field names differ from the ids. txtPayDate in slot 1 becomes dateText, and
    // txtTransactionAmount in slot 4 becomes amountText.
    this.dateText = (TextView) bindings[1];
    this.senderNameText = (TextView) bindings[2];
    this.transactionIdText = (TextView) bindings[3];
    this.amountText = (TextView) bindings[4];
    this.saveButton = (Button) bindings[5];
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // This runs after the mDirtyFlags initializer at the end of the class, so the flag ends at 1
    // and hasPendingBindings returns true until the rebind executes.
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
