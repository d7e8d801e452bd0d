package in.brironia.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Views of the AEPS transaction screen: three buttons, an amount field and a note.
 */
public abstract class AepsTxnBaseBinding extends ViewDataBinding {

    public final Button buttonFirst;
    public final Button buttonSecond;
    public final Button buttonThird;
    public final EditText editText;
    public final TextView textView;

    protected AepsTxnBaseBinding(Object bindingComponent, View root, int localFieldCount,
              Button btnBalanceEnquiry,
              Button btnCashWithDraw,
              Button btnMakeAepsTxn,
              EditText editAmount,
              TextView txtNote) {
        super(bindingComponent, root, localFieldCount);
        // buttonFirst..buttonThird follow the parameter order: balance enquiry, cash withdraw,
        // then make transaction.
        this.buttonFirst = btnBalanceEnquiry;
        this.buttonSecond = btnCashWithDraw;
        this.buttonThird = btnMakeAepsTxn;
        this.editText = editAmount;
        this.textView = txtNote;
    }
}
