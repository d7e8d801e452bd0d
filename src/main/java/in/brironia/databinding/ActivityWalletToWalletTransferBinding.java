/*
 * Keeps the wallet-to-wallet screen's nine views as public final fields: a search row, a receiver
 * row and an amount row typed as plain View, plus their inputs, buttons and texts. A subclass
 * casts each mapped view and passes it to the protected constructor, which assigns the fields in
 * parameter order.
 */
package in.brironia.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding of activity_wallet_to_wallet_transfer, with the fields
 * WalletToWalletTransferActivity reads.
 */
public abstract class ActivityWalletToWalletTransferBinding extends ViewDataBinding {
    public final Button btnSearch;
    public final Button btnTransfer;
    public final EditText editAmount;
    public final EditText editContactNo;
    public final View layoutAmount;
    public final View layoutReceiver;
    public final View layoutSearch;
    public final TextView txtBalance;
    public final TextView txtReceiverName;

    /**
     * The two Buttons, two EditTexts, three Views and two TextViews come in same-typed groups, so
     * a swapped argument compiles unnoticed. The Impl's slot indices follow this parameter order.
     */
    protected ActivityWalletToWalletTransferBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button btnSearch
        , Button btnTransfer
        , EditText editAmount
        , EditText editContactNo
        , View layoutAmount
        , View layoutReceiver
        , View layoutSearch
        , TextView txtBalance
        , TextView txtReceiverName
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSearch = btnSearch;
        this.btnTransfer = btnTransfer;
        this.editAmount = editAmount;
        this.editContactNo = editContactNo;
        this.layoutAmount = layoutAmount;
        this.layoutReceiver = layoutReceiver;
        this.layoutSearch = layoutSearch;
        this.txtBalance = txtBalance;
        this.txtReceiverName = txtReceiverName;
    }
}
