/*
 * Holds the transfer screen's nine views as public final fields, assigned once in the constructor
 * after the ViewDataBinding super call. Subclasses pass views that are already cast, so this class
 * does no lookup or casting of its own.
 */
package in.brironia.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding of activity_transfer (the DMT transfer screen). The constructor takes the views in
 * the order BankTransferBinding passes them: spAccountType arrives as layoutTransferType and
 * spTransType as spinnerTransferType.
 */
public abstract class ActivityTransferBinding extends ViewDataBinding {
    public final Button btnTransfer;
    public final EditText etAmount;
    public final Spinner layoutTransferType;
    public final Spinner spinnerTransferType;
    public final TextView txtAccountNumber;
    public final TextView txtBankName;
    public final TextView txtBeneficiaryName;
    public final TextView txtIfsc;
    public final TextView txtSenderName;

    /**
     * The two Spinners share a type, and so do the five TextViews, so a swapped argument compiles
     * silently. Only the position of an argument decides which field it lands in, so keep the
     * order the class comment gives.
     */
    protected ActivityTransferBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button btnTransfer
        , EditText etAmount
        , Spinner layoutTransferType
        , Spinner spinnerTransferType
        , TextView txtAccountNumber
        , TextView txtBankName
        , TextView txtBeneficiaryName
        , TextView txtIfsc
        , TextView txtSenderName
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnTransfer = btnTransfer;
        this.etAmount = etAmount;
        this.layoutTransferType = layoutTransferType;
        this.spinnerTransferType = spinnerTransferType;
        this.txtAccountNumber = txtAccountNumber;
        this.txtBankName = txtBankName;
        this.txtBeneficiaryName = txtBeneficiaryName;
        this.txtIfsc = txtIfsc;
        this.txtSenderName = txtSenderName;
    }
}
