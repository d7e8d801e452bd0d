/*
 * Binds the shop registration form to FormWithCheckBoxBinding. mapBindings walks the root once
 * into eighteen slots: slot 0 is the root LinearLayout, slots 1 to 7 are text inputs, slots 8 to
 * 15 are CheckBoxes, and slots 16 and 17 are btnClear and btnSubmit. The private constructor casts
 * each slot and passes them grouped by type, with the root first. No variables are bound, so
 * mDirtyFlags alone records pending work between markDirty, executeBindings and
 * hasPendingBindings.
 */
package in.brironia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public class ShopRegistrationBinding extends FormWithCheckBoxBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts at -1, so the binding reports pending work until the first executeBindings. markDirty
     * sets it to 1.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(in.brironia.R.id.editProprietorName, 1);
        sViewsWithIds.put(in.brironia.R.id.editName, 2);
        sViewsWithIds.put(in.brironia.R.id.editShopName, 3);
        sViewsWithIds.put(in.brironia.R.id.editAddress, 4);
        sViewsWithIds.put(in.brironia.R.id.editMobileNo, 5);
        // editState is cast to AutoCompleteTextView, not EditText, and is passed last.
        sViewsWithIds.put(in.brironia.R.id.editState, 6);
        sViewsWithIds.put(in.brironia.R.id.editEmailID, 7);
        // Slots 8 to 15 are CheckBoxes. chk_all (slot 8) is passed third among them, after
        // checkInsurance (slot 15) and checkMobileNew (slot 14).
        sViewsWithIds.put(in.brironia.R.id.chk_all, 8);
        sViewsWithIds.put(in.brironia.R.id.chk_mobile, 9);
        sViewsWithIds.put(in.brironia.R.id.chk_dth, 10);
        sViewsWithIds.put(in.brironia.R.id.chk_datacard, 11);
        sViewsWithIds.put(in.brironia.R.id.chk_postpaid, 12);
        sViewsWithIds.put(in.brironia.R.id.chk_electricity, 13);
        sViewsWithIds.put(in.brironia.R.id.checkMobileNew, 14);
        sViewsWithIds.put(in.brironia.R.id.checkInsurance, 15);
        sViewsWithIds.put(in.brironia.R.id.btnClear, 16);
        sViewsWithIds.put(in.brironia.R.id.btnSubmit, 17);
    }

    public ShopRegistrationBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 18 slots: the root at 0 plus ids 1 to 17.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    private ShopRegistrationBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Any slot whose view has another type fails here with a ClassCastException before any
        // field is set.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[0]
                , (Button) bindings[16]
                , (Button) bindings[17]
                , (CheckBox) bindings[15]
                , (CheckBox) bindings[14]
                , (CheckBox) bindings[8]
                , (CheckBox) bindings[11]
                , (CheckBox) bindings[10]
                , (CheckBox) bindings[13]
                , (CheckBox) bindings[9]
                , (CheckBox) bindings[12]
                , (EditText) bindings[4]
                , (EditText) bindings[7]
                , (EditText) bindings[5]
                , (EditText) bindings[2]
                , (EditText) bindings[1]
                , (EditText) bindings[3]
                , (AutoCompleteTextView) bindings[6]
        );
        // layoutRoot is inherited from FormWithCheckBoxBinding. Its plain tag is cleared before
        // setRootTag records this binding on the root view.
        this.layoutRoot.setTag(null);
        setRootTag(root);
        this.markDirty();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * Sets the flag under the lock, then requests a rebind outside it. The rebind only zeroes the
     * flag, because no views are updated.
     */
    public void markDirty() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }
}
