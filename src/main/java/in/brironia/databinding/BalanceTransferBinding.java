/*
 * Holds the balance transfer screen's twenty-three views as public final fields. Most of the field
 * names differ from the constructor parameters, which keep the layout-style names. The constructor
 * calls ViewDataBinding first and then assigns each parameter to its field, so callers pass views
 * by layout name and read them by field name.
 */
package in.brironia.databinding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base binding of activity_balance_transfer. The constructor takes the views in the order
 * SendMoneyBindingImpl passes them; the fields carry the names BalanceTransferFragment reads.
 */
public abstract class BalanceTransferBinding extends ViewDataBinding {
    /**
     * Filled from the btnTransfer parameter.
     */
    public final Button checkBalanceButton;
    public final EditText amountInput;
    public final EditText transferRemarkInput;
    public final EditText cashCollectedInput;
    public final EditText cashRemarkInput;
    public final EditText confirmAmountInput;
    /**
     * The one AutoCompleteTextView, filled from editMemberId.
     */
    public final AutoCompleteTextView receiverSearch;
    public final EditText pinInput;
    public final EditText editSearch;
    public final ImageView imgDataNotFound;
    public final LinearLayout layoutDownLineSearch;
    /**
     * senderBalanceRow comes from layoutSender, and receiverBalanceRow comes from
     * layoutSenderDetails.
     */
    public final LinearLayout senderBalanceRow;
    public final LinearLayout receiverBalanceRow;
    public final RecyclerView listView;
    /**
     * Filled from spType.
     */
    public final Spinner balanceTypeSpinner;
    /**
     * amountInWordsLabel takes txtBalanceTxAmountInWords, and cashCollectedWordsLabel takes
     * txtCashCollectedAmountInWords.
     */
    public final TextView amountInWordsLabel;
    public final TextView cashCollectedWordsLabel;
    public final TextView receiverNameLabel;
    public final TextView receiverOsAmountLabel;
    public final TextView receiverOpeningBalanceLabel;
    public final TextView senderClosingBalanceLabel;
    public final TextView senderNameLabel;
    public final TextView senderOpeningBalanceLabel;

    /**
     * Parameters are positional and fall into same-typed runs: seven EditTexts (with the
     * AutoCompleteTextView seventh overall), three LinearLayouts and eight TextViews. Because of
     * this, a misordered argument compiles but silently fills the wrong field.
     */
    protected BalanceTransferBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button btnTransfer
        , EditText editAmount
        , EditText editBalanceTxRemark
        , EditText editCashCollectedAmount
        , EditText editCashCollectionRemark
        , EditText editConfirmAmount
        , AutoCompleteTextView editMemberId
        , EditText editPin
        , EditText editSearch
        , ImageView imgDataNotFound
        , LinearLayout layoutDownLineSearch
        , LinearLayout layoutSender
        , LinearLayout layoutSenderDetails
        , RecyclerView listView
        , Spinner spType
        , TextView txtBalanceTxAmountInWords
        , TextView txtCashCollectedAmountInWords
        , TextView txtReceiverName
        , TextView txtReceiverOSAmount
        , TextView txtReceiverOpeningBalance
        , TextView txtSenderClosingBalance
        , TextView txtSenderName
        , TextView txtSenderOpeningBalance
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // Assignments run in parameter order. Each field is renamed from its parameter except
        // editSearch, imgDataNotFound, layoutDownLineSearch and listView, which keep their names.
        this.checkBalanceButton = btnTransfer;
        this.amountInput = editAmount;
        this.transferRemarkInput = editBalanceTxRemark;
        this.cashCollectedInput = editCashCollectedAmount;
        this.cashRemarkInput = editCashCollectionRemark;
        this.confirmAmountInput = editConfirmAmount;
        this.receiverSearch = editMemberId;
        this.pinInput = editPin;
        this.editSearch = editSearch;
        this.imgDataNotFound = imgDataNotFound;
        this.layoutDownLineSearch = layoutDownLineSearch;
        this.senderBalanceRow = layoutSender;
        this.receiverBalanceRow = layoutSenderDetails;
        this.listView = listView;
        this.balanceTypeSpinner = spType;
        this.amountInWordsLabel = txtBalanceTxAmountInWords;
        this.cashCollectedWordsLabel = txtCashCollectedAmountInWords;
        this.receiverNameLabel = txtReceiverName;
        this.receiverOsAmountLabel = txtReceiverOSAmount;
        this.receiverOpeningBalanceLabel = txtReceiverOpeningBalance;
        this.senderClosingBalanceLabel = txtSenderClosingBalance;
        this.senderNameLabel = txtSenderName;
        this.senderOpeningBalanceLabel = txtSenderOpeningBalance;
    }
}
