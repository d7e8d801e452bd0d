/*
 * Abstract ViewDataBinding base that exposes a layout, a button, three edit fields, a spinner and
 * four text views as public final fields. Each field is assigned from the constructor parameter of
 * the same name, after the ViewDataBinding constructor has run.
 */
package in.brironia.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class DetailBaseBinding extends ViewDataBinding {

    public final LinearLayout details;
    public final Button btnCancel;
    public final EditText editAmount;
    public final EditText editSpurpose;
    public final EditText editTransferAmount;
    public final Spinner spWallet;
    public final TextView txtAvlbBalance;
    public final TextView txtPurpose;
    public final TextView txtTransferAmount;
    public final TextView txtWallet;

    /**
     * Subclasses must pass views in exactly this order. Same-typed parameters sit next to each
     * other: two Buttons, four EditTexts and four TextViews. A swapped pair still compiles and
     * lands in the wrong field.
     */
    protected DetailBaseBinding(Object bindingComponent, View root, int localFieldCount,
           LinearLayout details,
           Button transactionHistoryTitle,
           Button btnCancel,
           EditText editAmount,
           EditText editPurpose,
           EditText editSpurpose,
           EditText editTransferAmount,
           LinearLayout laySpinner,
           Spinner spWallet,
           TextView txtAvlbBalance,
           TextView txtPurpose,
           TextView txtTransferAmount, TextView txtWallet) {
        // The super constructor runs first.
        super(bindingComponent, root, localFieldCount);
        this.details = details;
        // btnCancel takes btnCancel, not the Button-typed transactionHistoryTitle before it.
        this.btnCancel = btnCancel;
        this.editAmount = editAmount;
        // editSpurpose takes the editSpurpose parameter, the one after editPurpose.
        this.editSpurpose = editSpurpose;
        this.editTransferAmount = editTransferAmount;
        this.spWallet = spWallet;
        this.txtAvlbBalance = txtAvlbBalance;
        this.txtPurpose = txtPurpose;
        this.txtTransferAmount = txtTransferAmount;
        this.txtWallet = txtWallet;
    }
}
