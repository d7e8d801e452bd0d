/*
 * Abstract ViewDataBinding base that holds three buttons, an amount field and a note view as
 * public final fields. Each field is assigned once, from the parameter of the same name, after the
 * ViewDataBinding constructor has run.
 */
package in.brironia.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class AepsTxnBaseBinding extends ViewDataBinding {

    public final Button btnBalanceEnquiry;
    public final Button btnCashWithDraw;
    public final Button btnMakeAepsTxn;
    public final EditText editAmount;
    public final TextView txtNote;

    protected AepsTxnBaseBinding(Object bindingComponent, View root, int localFieldCount,
              Button btnBalanceEnquiry,
              Button btnCashWithDraw,
              Button btnMakeAepsTxn,
              EditText editAmount,
              TextView txtNote) {
        // localFieldCount goes straight to ViewDataBinding, and AepsTxnBinding passes 0 for it.
        super(bindingComponent, root, localFieldCount);
        // btnBalanceEnquiry, btnCashWithDraw and btnMakeAepsTxn follow the parameter order:
        // balance enquiry, cash withdraw, then make transaction.
        this.btnBalanceEnquiry = btnBalanceEnquiry;
        this.btnCashWithDraw = btnCashWithDraw;
        this.btnMakeAepsTxn = btnMakeAepsTxn;
        this.editAmount = editAmount;
        this.txtNote = txtNote;
    }
}
