/*
 * Concrete ListScreenBinding that finds its views by ID in an inflated tree and has no bound
 * variables. The static table fixes where each view lands in the array from mapBindings. The
 * constructor casts those slots into the parent's fields, tags the root and calls h(), after which
 * executeBindings simply clears the dirty flag.
 */
package in.brironia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ListScreenBindingImpl extends ListScreenBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // view id -> index in the bindings array
    sViewsWithIds = new SparseIntArray();
    // Indices 1 to 4 go to views found by ID and index 0 goes to the root, which is why the array
    // size below is 5.
    sViewsWithIds.put(in.brironia.R.id.txtFromDate, 1);
    sViewsWithIds.put(in.brironia.R.id.txtToDate, 2);
    sViewsWithIds.put(in.brironia.R.id.btnShow, 3);
    sViewsWithIds.put(in.brironia.R.id.listView, 4);
  }

  private long mDirtyFlags = -1L;

  public ListScreenBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private ListScreenBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Argument order follows the parent constructor, not the index order: slot 3 becomes btnShow
    // and slot 4 becomes the RecyclerView.
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[0]
        , (android.widget.Button) bindings[3]
        , (androidx.recyclerview.widget.RecyclerView) bindings[4]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[2]
        );
    this.rootLayout.setTag(null);
    setRootTag(root);
    h();
  }

  /**
   * Sets bit 0 under the lock, then calls requestRebind().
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

  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
}
