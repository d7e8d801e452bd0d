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
public abstract class BillPaymentFormBaseBinding extends ViewDataBinding {

    public final Button btnClear;
    public final Button btnPay;
    public final Button btnView;
    public final EditText edtAmount;
    public final EditText edtBillDate;
    public final EditText edtConsumerName;
    public final EditText edtConsumerNo;
    public final EditText edtCustomerMobileNumber;
    public final EditText edtDueDate;
    public final EditText edtMPin;
    public final LinearLayout layoutForm;
    public final Spinner spOperator;

    protected BillPaymentFormBaseBinding(Object bindingComponent, View root, int localFieldCount,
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
        // Fields are named after their parameters and filled in parameter order, from edtAmount
        // to edtMPin.
        super(bindingComponent, root, localFieldCount);
        this.btnClear = btnClear;
        this.btnPay = btnPay;
        this.btnView = btnView;
        this.edtAmount = edtAmount;
        this.edtBillDate = edtBillDate;
        this.edtConsumerName = edtConsumerName;
        this.edtConsumerNo = edtConsumerNo;
        this.edtCustomerMobileNumber = edtCustomerMobileNumber;
        this.edtDueDate = edtDueDate;
        this.edtMPin = edtMPin;
        // layoutForm takes layoutForm, the third of the five LinearLayout parameters.
        this.layoutForm = layoutForm;
        this.spOperator = spOperator;
    }
}
