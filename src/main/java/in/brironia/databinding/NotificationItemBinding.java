/*
 * Gives typed access to one notification entry with a date text and a notification text. A
 * three-slot mapped array gives slots 1 and 2 to TextPairBaseBinding and keeps slot 0 as the root
 * layout. invalidateAll, hasPendingBindings and executeBindings share the mDirtyFlags long.
 */
package in.brironia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.brironia.R;

public class NotificationItemBinding extends TextPairBaseBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.txtDate, 1);
    sViewsWithIds.put(R.id.txtNotification, 2);
  }
  // views
  private final LinearLayout rootLayout;

  public NotificationItemBinding(DataBindingComponent bindingComponent, View root) {
    // Three slots: the root at 0 plus the two ids.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private NotificationItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, 
        (TextView) bindings[1],
        (TextView) bindings[2]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    // The tag is cleared once mapping is done, and setRootTag then ties this binding to the root
    // view.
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
