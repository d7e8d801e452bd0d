/*
 * Finds the nine home tiles by id and passes them to DashboardBinding. The static table gives each
 * tile id a slot from 1 to 9, and mapBindings fills the array from the inflated root. The private
 * constructor reorders the slots into the base's parameter order, then invalidateAll flags a
 * pending rebind that executeBindings later clears.
 */
package in.brironia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.brironia.R;

/**
 * Binds the retailer's home tiles (fragment_dashboard) under a LinearLayout root.
 */
public class HomeMenuBinding extends DashboardBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.btnMobile, 1);
    sViewsWithIds.put(R.id.btnDth, 2);
    sViewsWithIds.put(R.id.btnPostpaid, 3);
    sViewsWithIds.put(R.id.btnElectricity, 4);
    sViewsWithIds.put(R.id.btnComingSoonOne, 5);
    sViewsWithIds.put(R.id.btnComingSoonTwo, 6);
    sViewsWithIds.put(R.id.btnComingSoonThree, 7);
    sViewsWithIds.put(R.id.btnComingSoonFour, 8);
    sViewsWithIds.put(R.id.btnWithoutAction, 9);
  }
  // views
  private final LinearLayout rootLayout;

  public HomeMenuBinding(DataBindingComponent bindingComponent, View root) {
    // 10 is the root plus the nine tiles in slots 1 to 9.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private HomeMenuBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The arguments follow DashboardBinding's alphabetical parameter order, not the slot order.
    // For example, btnComingSoonFour is slot 8 and so goes first, while btnMobile, slot 1, goes
    // seventh.
    super(bindingComponent, root, 0,
        (TextView) bindings[8],
        (TextView) bindings[5],
        (TextView) bindings[7],
        (TextView) bindings[6],
        (TextView) bindings[2],
        (TextView) bindings[4],
        (TextView) bindings[1],
        (TextView) bindings[3],
        (TextView) bindings[9]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Java runs the mDirtyFlags initializer at the end of the class right after super returns,
    // before this body. So the 1 written here is not overwritten by the initial -1.
    invalidateAll();
  }

  /**
   * Sets the flag to 1 and schedules a rebind, and executeBindings later returns the flag to zero.
   */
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
