package in.brironia.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.databinding.ViewDataBinding;

/**
 * Fields of a bill payment form: three buttons, seven text fields, one layout and an operator
 * spinner.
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
              Button btnClear,
              Button btnPay,
              Button btnView,
              EditText edtAmount,
              EditText edtBillDate,
              EditText edtConsumerName,
              EditText edtConsumerNo,
              EditText edtCustomerMobileNumber,
              EditText edtDueDate,
              EditText edtMPin,
              LinearLayout layoutExchangeOut,
              LinearLayout pinLayout,
              LinearLayout layoutForm,
              LinearLayout txtInLayout,
              LinearLayout txtOutLayout,
              Spinner spOperator) {
        // Fields are named by position and filled in parameter order, so editFirst is
        // edtAmount and editSeventh is edtMPin.
        super(bindingComponent, root, localFieldCount);
        this.buttonFirst = btnClear;
        this.buttonSecond = btnPay;
        this.buttonThird = btnView;
        this.editFirst = edtAmount;
        this.editSecond = edtBillDate;
        this.editThird = edtConsumerName;
        this.editFourth = edtConsumerNo;
        this.editFifth = edtCustomerMobileNumber;
        this.editSixth = edtDueDate;
        this.editSeventh = edtMPin;
        // layoutFirst takes layoutForm, the third of the five LinearLayout parameters.
        this.layoutFirst = layoutForm;
        this.spinner = spOperator;
    }
}
