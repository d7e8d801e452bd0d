/*
 * Abstract ViewDataBinding base for the bank transfer form. Its constructor names the nine views
 * by id: a transfer button, an amount field, account-type and transfer-type spinners, and five
 * text views.
 */
package in.brironia.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class BankTransferFormBase extends ViewDataBinding {
    protected BankTransferFormBase(Object _bindingComponent, View _root, int _localFieldCount
      , Button btnTransfer
      , EditText edtAmount
      , Spinner spAccountType
      , Spinner spTransType
      , TextView txtAccNumber
      , TextView txtBankName
      , TextView txtBeneficiaryName
      , TextView txtIFSCode
      , TextView txtSenderName
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
