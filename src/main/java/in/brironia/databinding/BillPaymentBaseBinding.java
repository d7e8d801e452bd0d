/*
 * Abstract ViewDataBinding base for the bill payment screen. Its constructor takes component, root
 * and fieldCount plus fourteen views (three Buttons, six EditTexts, four LinearLayouts and a
 * Spinner), and it passes component, root and fieldCount to ViewDataBinding.
 */
package in.brironia.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.databinding.ViewDataBinding;

public abstract class BillPaymentBaseBinding extends ViewDataBinding {

    /**
     * Parameters are grouped by view type and sorted by name within each group, so callers must
     * match that order.
     */
    protected  BillPaymentBaseBinding(Object component, View root, int fieldCount
            , Button btnClear, Button btnPay, Button btnView, EditText edtAmount,
                                      EditText edtConsumerName, EditText edtConsumerNo,
                                      EditText edtCustomerMobileNumber, EditText edtDueDate,
                                      EditText edtMPin, LinearLayout lytAmount, LinearLayout lytBillDetails,
                                      LinearLayout lytConsumerName, LinearLayout lytDueDate, Spinner spOperator) {
        super(component, root, fieldCount);

    }
}
