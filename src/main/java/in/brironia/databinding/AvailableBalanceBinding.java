/*
 * Gives typed access to a balance view with a balance text, a refresh image and a list. The
 * inflated views are gathered into a four-slot array. Slots 1 to 3 go to ImageListTextBaseBinding
 * and slot 0 is kept as the root layout. The mDirtyFlags long is then set by invalidateAll, read
 * by hasPendingBindings and cleared by executeBindings.
 */
package in.brironia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import in.brironia.R;

public class AvailableBalanceBinding extends ImageListTextBaseBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.txtAvailableBal, 1);
    sViewsWithIds.put(R.id.imageRefresh, 2);
    sViewsWithIds.put(R.id.listView, 3);
  }
  // views
  private final LinearLayout rootLayout;

  public AvailableBalanceBinding(DataBindingComponent bindingComponent, View root) {
    // Four slots: the root at 0 plus the three mapped ids.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private AvailableBalanceBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, 
        (ImageView) bindings[2],
        (RecyclerView) bindings[3],
        (TextView) bindings[1]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Called last so the first rebind is requested only after every field is assigned.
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
