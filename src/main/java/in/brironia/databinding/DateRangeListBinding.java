/*
 * Gives typed access to a date-range list screen with from and to date texts, a show button, a
 * not-found image and a list. Slots 1 to 5 of a six-slot mapped array go to ButtonListBaseBinding,
 * and slot 0 is kept as a private rootLayout. A dirty-flag long tracks pending rebinds:
 * invalidateAll sets it, hasPendingBindings reads it and executeBindings clears it.
 */
package in.brironia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import in.brironia.R;

public class DateRangeListBinding extends ButtonListBaseBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.txtFromDate, 1);
    sViewsWithIds.put(R.id.txtToDate, 2);
    sViewsWithIds.put(R.id.btnShow, 3);
    sViewsWithIds.put(R.id.imgDataNotFound, 4);
    sViewsWithIds.put(R.id.listView, 5);
  }
  // views
  private final LinearLayout rootLayout;

  public DateRangeListBinding(DataBindingComponent bindingComponent, View root) {
    // Six slots: the root at 0, with listView's slot 5 as the highest.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private DateRangeListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, 
        (Button) bindings[3],
        (ImageView) bindings[4],
        (RecyclerView) bindings[5],
        (TextView) bindings[1],
        (TextView) bindings[2]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    // The root's tag is cleared after mapping, then setRootTag stores this binding on the root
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
