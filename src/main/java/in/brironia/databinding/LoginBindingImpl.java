/*
 * Concrete LoginBinding that has no variables and only exposes the views of its layout. The static
 * ID table places ten views at indices 1 to 10 of the array built by mapBindings, and the root
 * LinearLayout takes index 0. The constructor hands the views to the parent in the parent's
 * parameter order, keeps the root in its own field, tags the root with this binding and calls h().
 * executeBindings then just resets the dirty flag.
 */
package in.brironia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class LoginBindingImpl extends LoginBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // view id -> index in the bindings array
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(in.brironia.R.id.txtWelcome, 1);
    sViewsWithIds.put(in.brironia.R.id.imgLoginLogo, 2);
    sViewsWithIds.put(in.brironia.R.id.txtLogin, 3);
    sViewsWithIds.put(in.brironia.R.id.editUserName, 4);
    sViewsWithIds.put(in.brironia.R.id.editPassword, 5);
    sViewsWithIds.put(in.brironia.R.id.btnShow, 6);
    sViewsWithIds.put(in.brironia.R.id.checkBox, 7);
    sViewsWithIds.put(in.brironia.R.id.txtForgotPass, 8);
    sViewsWithIds.put(in.brironia.R.id.btnSignIn, 9);
    sViewsWithIds.put(in.brironia.R.id.txtAndroidAppVerion, 10);
  }

  // views
  private final LinearLayout mboundView0;

  private long mDirtyFlags = -1L;

  public LoginBindingImpl(DataBindingComponent bindingComponent, View root) {
    // The count 11 is the ten ID-mapped views plus the root at index 0, so changing the table
    // means changing this number too.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  private LoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[6]
        , (android.widget.Button) bindings[9]
        , (android.widget.CheckBox) bindings[7]
        , (android.widget.EditText) bindings[5]
        , (android.widget.EditText) bindings[4]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[1]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Stores this binding as a tag on the root view, which is how DataBindingUtil looks the
    // binding up from a view.
    setRootTag(root);
    h();
  }

  /**
   * Marks bit 0 dirty under the lock, then calls requestRebind().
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
