/*
 * Holds the balance request form's eight views as public final fields. FundRequestBinding finds
 * the views and passes them in, and the constructor only stores them.
 */
package in.brironia.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding of activity_balance_request. spBank is the bank, spPaymode the paymode,
 * spBalanceType the balance type; editAmount the amount, editRemark the remark, editUTRNo the UTR.
 */
public abstract class FundRequestBaseBinding extends ViewDataBinding {
    public final Button btnRequest;
    public final EditText editAmount;
    public final EditText editRemark;
    public final EditText editUTRNo;
    public final Spinner spBank;
    public final Spinner spPaymode;
    public final Spinner spBalanceType;
    public final TextView txtRequestTo;

    /**
     * The three Spinners are adjacent parameters of one type, and so are the three EditTexts. A
     * swap among them compiles without error and silently crosses bank with paymode, or remark
     * with UTR.
     */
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
        this.btnRequest = btnRequest;
        this.editAmount = editAmount;
        this.editRemark = editRemark;
        this.editUTRNo = editUTRNo;
        this.spBank = spBank;
        this.spPaymode = spPaymode;
        this.spBalanceType = spBalanceType;
        this.txtRequestTo = txtRequestTo;
    }
}
