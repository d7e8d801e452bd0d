/*
 * Gives typed access to a number-search screen with a number field, a show button, a not-found
 * image and a results list, reached through SearchListBaseBinding's fields. Views are collected
 * once into a five-slot array. Slots 1 to 4 feed the parent and slot 0 is the root. invalidateAll,
 * hasPendingBindings and executeBindings share the mDirtyFlags long.
 */
package in.brironia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import in.brironia.R;

public class ActivitySearchNumberBinding extends SearchListBaseBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.editSercheNumber, 1);
    sViewsWithIds.put(R.id.btnShow, 2);
    sViewsWithIds.put(R.id.imgDataNotFound, 3);
    sViewsWithIds.put(R.id.listView, 4);
  }
  // views
  private final LinearLayout rootLayout;

  public ActivitySearchNumberBinding(DataBindingComponent bindingComponent, View root) {
    // Five slots: the root at 0 plus the four ids mapped above.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ActivitySearchNumberBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the parent's parameter order, so slot 2, the button, comes first and
    // becomes searchButton.
    super(bindingComponent, root, 0, 
        (Button) bindings[2],
        (EditText) bindings[1],
        (ImageView) bindings[3],
        (RecyclerView) bindings[4]
        );
    this.rootLayout = (LinearLayout) bindings[0];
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
