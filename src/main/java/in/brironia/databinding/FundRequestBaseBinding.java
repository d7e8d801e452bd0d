package in.brironia.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding of activity_balance_request. spinnerFirst is the bank, spinnerSecond the paymode,
 * spinnerThird the balance type; editFirst the amount, editSecond the remark, editThird the UTR.
 */
public abstract class FundRequestBaseBinding extends ViewDataBinding {
    public final Button button;
    public final EditText editFirst;
    public final EditText editSecond;
    public final EditText editThird;
    public final Spinner spinnerFirst;
    public final Spinner spinnerSecond;
    public final Spinner spinnerThird;
    public final TextView textView;

    protected FundRequestBaseBinding(Object bindingComponent, View root, int localFieldCount,
            Button btnRequest,
            EditText editAmount,
            EditText editRemark,
            EditText editUTRNo,
            Spinner spBank,
            Spinner spPaymode,
            Spinner spBalanceType,
            TextView txtRequestTo) {
        super(bindingComponent, root, localFieldCount);
        this.button = btnRequest;
        this.editFirst = editAmount;
        this.editSecond = editRemark;
        this.editThird = editUTRNo;
        this.spinnerFirst = spBank;
        this.spinnerSecond = spPaymode;
        this.spinnerThird = spBalanceType;
        this.textView = txtRequestTo;
    }
}
