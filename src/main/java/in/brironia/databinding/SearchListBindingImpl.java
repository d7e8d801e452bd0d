/*
 * Concrete SearchListBinding that uses mapBindings to place nine views found by ID, plus the root
 * LinearLayout, into a ten-slot array. The constructor passes the slots to the parent in the
 * parent's parameter order, keeps the root as mboundView0, tags the root and calls h(). There are
 * no variables, so the only state is the dirty flag, which h() sets and executeBindings() clears,
 * both under the instance lock.
 */
package in.brironia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class SearchListBindingImpl extends SearchListBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // view id -> index in the bindings array
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(in.brironia.R.id.editSearch, 1);
    sViewsWithIds.put(in.brironia.R.id.txtFromDate, 2);
    sViewsWithIds.put(in.brironia.R.id.txtToDate, 3);
    sViewsWithIds.put(in.brironia.R.id.LaySpinner, 4);
    sViewsWithIds.put(in.brironia.R.id.spType, 5);
    sViewsWithIds.put(in.brironia.R.id.btnShow, 6);
    sViewsWithIds.put(in.brironia.R.id.imgDataNotFound, 7);
    sViewsWithIds.put(in.brironia.R.id.layoutListView, 8);
    sViewsWithIds.put(in.brironia.R.id.listView, 9);
  }

  // views
  private final LinearLayout mboundView0;

  /**
   * Every bit stays set until h() runs in the constructor, so the binding reports pending work
   * from the start.
   */
  private long mDirtyFlags = -1L;

  public SearchListBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Ten slots: indices 1 to 9 from the table above, and index 0 for the root.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private SearchListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Parameter order differs from index order: the first argument is slot 4 (LaySpinner) and the
    // third is slot 1 (editSearch). Each cast must therefore match the table entry for its slot.
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[4]
        , (android.widget.Button) bindings[6]
        , (android.widget.TextView) bindings[1]
        , (android.widget.ImageView) bindings[7]
        , (android.widget.LinearLayout) bindings[8]
        , (androidx.recyclerview.widget.RecyclerView) bindings[9]
        , (android.widget.Spinner) bindings[5]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    h();
  }

  /**
   * Sets bit 0 under the lock, then calls requestRebind() outside it.
   */
  public void h() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  /**
   * Returns true while any dirty bit is set. The check runs under the same lock as h() and executeBindings().
   */
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  /**
   * Clears every dirty bit, so hasPendingBindings() returns false until h() runs again.
   */
  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
}
