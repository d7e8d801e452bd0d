/*
 * Abstract ViewDataBinding base for the send money form that keeps sixteen views as public final
 * fields. These are cancel and send buttons, amount, PIN and remark fields, a bank details layout,
 * bank and transfer-type spinners, and text views for account, bank, sender and balance values.
 * The constructor calls super() first, as Java requires, then copies each argument once into the
 * field of the same name.
 */
package in.brironia.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class SendMoneyBase extends ViewDataBinding {
    /**
     * Each field is final and public, so callers use it directly and cannot replace it after
     * construction.
     */
    public final android.widget.Button btnCancel;

    public final android.widget.Button btnSend;

    public final android.widget.EditText editAmount;

    public final android.widget.EditText editMPin;

    public final android.widget.EditText editRemark;

    public final android.widget.LinearLayout layoutBankDetails;

    public final android.widget.Spinner spBankList;

    public final android.widget.Spinner spTransferType;

    public final android.widget.TextView txtAccountName;

    public final android.widget.TextView txtAccountNumber;

    public final android.widget.TextView txtBalanceTxAmountInWords;

    public final android.widget.TextView txtBankName;

    public final android.widget.TextView txtIfsc;

    public final android.widget.TextView txtSender;

    public final android.widget.TextView txtSenderClosingBalance;

    public final android.widget.TextView txtSenderOpeningBalance;
    protected SendMoneyBase(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.Button btnCancel
      , android.widget.Button btnSend
      , android.widget.EditText editAmount
      , android.widget.EditText editMPin
      , android.widget.EditText editRemark
      , android.widget.LinearLayout layoutBankDetails
      , android.widget.Spinner spBankList
      , android.widget.Spinner spTransferType
      , android.widget.TextView txtAccountName
      , android.widget.TextView txtAccountNumber
      , android.widget.TextView txtBalanceTxAmountInWords
      , android.widget.TextView txtBankName
      , android.widget.TextView txtIfsc
      , android.widget.TextView txtSender
      , android.widget.TextView txtSenderClosingBalance
      , android.widget.TextView txtSenderOpeningBalance
    ) {
        // The count is the number of observable fields the binding watches; SendMoneyBinding
        // passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        // Each assignment copies the reference it is given, so a null argument leaves that field
        // null.
        this.btnCancel = btnCancel;
        this.btnSend = btnSend;
        this.editAmount = editAmount;
        this.editMPin = editMPin;
        this.editRemark = editRemark;
        this.layoutBankDetails = layoutBankDetails;
        this.spBankList = spBankList;
        this.spTransferType = spTransferType;
        this.txtAccountName = txtAccountName;
        this.txtAccountNumber = txtAccountNumber;
        this.txtBalanceTxAmountInWords = txtBalanceTxAmountInWords;
        this.txtBankName = txtBankName;
        this.txtIfsc = txtIfsc;
        this.txtSender = txtSender;
        this.txtSenderClosingBalance = txtSenderClosingBalance;
        this.txtSenderOpeningBalance = txtSenderOpeningBalance;
    }

}
