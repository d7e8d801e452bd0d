package in.brironia.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Views of a wallet transfer detail form: one layout, button, spinner, three edits and four texts.
 */
public abstract class DetailBaseBinding extends ViewDataBinding {

    public final LinearLayout layout;
    public final Button button;
    public final EditText editFirst;
    public final EditText editSecond;
    public final EditText editThird;
    public final Spinner spinner;
    public final TextView textFirst;
    public final TextView textSecond;
    public final TextView textThird;
    public final TextView textFourth;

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
        // The super constructor runs first. layout takes details.
        super(bindingComponent, root, localFieldCount);
        this.layout = details;
        // button takes btnCancel, not the Button-typed transactionHistoryTitle before it.
        this.button = btnCancel;
        this.editFirst = editAmount;
        // editSecond takes editSpurpose, the parameter after editPurpose.
        this.editSecond = editSpurpose;
        this.editThird = editTransferAmount;
        this.spinner = spWallet;
        this.textFirst = txtAvlbBalance;
        this.textSecond = txtPurpose;
        this.textThird = txtTransferAmount;
        this.textFourth = txtWallet;
    }
}
