package in.brironia.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding of the accept dialogs (dialog_balance_request_accept and
 * dialog_balance_reverse_request_accept): from, to, balance type, remark, amount, PIN and the
 * accept button. The constructor takes the views in the order BalanceAcceptBinding passes them.
 */
public abstract class PinFormBaseBinding extends ViewDataBinding {
    public final Button btnAccept;
    public final EditText edtAmount;
    public final EditText edtMPin;
    public final EditText edtRemark;
    public final TextView txtBalType;
    public final TextView txtFrom;
    public final TextView txtTo;

    protected PinFormBaseBinding(Object bindingComponent, View root, int localFieldCount,
            Button btnAccept,
            EditText edtAmount,
            EditText edtMPin,
            EditText edtRemark,
            TextView txtBalType,
            TextView txtFrom,
            TextView txtTo) {
        super(bindingComponent, root, localFieldCount);
        this.btnAccept = btnAccept;
        this.edtAmount = edtAmount;
        this.edtMPin = edtMPin;
        this.edtRemark = edtRemark;
        this.txtBalType = txtBalType;
        this.txtFrom = txtFrom;
        this.txtTo = txtTo;
    }
}
