package in.brironia.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.databinding.ViewDataBinding;

/**
 * Fields of a transfer form: three buttons, seven text fields, one layout and a wallet spinner.
 */
public abstract class FormBaseBinding2 extends ViewDataBinding {

    public final Button buttonFirst;
    public final Button buttonSecond;
    public final Button buttonThird;
    public final EditText editFirst;
    public final EditText editSecond;
    public final EditText editThird;
    public final EditText editFourth;
    public final EditText editFifth;
    public final EditText editSixth;
    public final EditText editSeventh;
    public final LinearLayout layoutFirst;
    public final Spinner spinner;

    protected FormBaseBinding2(Object bindingComponent, View root, int localFieldCount,
              Button btnCancel,
              Button btnSendForApproval,
              Button btnSubmit,
              EditText editExistingPassword,
              EditText editRecipientAddress,
              EditText editAmountInUSD,
              EditText editAmountInUSDT,
              EditText editOTP,
              EditText editRemark,
              EditText editTacAddress,
              LinearLayout layoutExchangeOut,
              LinearLayout pinLayout,
              LinearLayout layoutTransferTo,
              LinearLayout txtInLayout,
              LinearLayout txtOutLayout,
              Spinner spWallet) {
        // Fields are named by position and filled in parameter order, so editFirst is
        // editExistingPassword and editSeventh is editTacAddress.
        super(bindingComponent, root, localFieldCount);
        this.buttonFirst = btnCancel;
        this.buttonSecond = btnSendForApproval;
        this.buttonThird = btnSubmit;
        this.editFirst = editExistingPassword;
        this.editSecond = editRecipientAddress;
        this.editThird = editAmountInUSD;
        this.editFourth = editAmountInUSDT;
        this.editFifth = editOTP;
        this.editSixth = editRemark;
        this.editSeventh = editTacAddress;
        // layoutFirst takes layoutTransferTo, the third of the five LinearLayout parameters.
        this.layoutFirst = layoutTransferTo;
        this.spinner = spWallet;
    }
}
