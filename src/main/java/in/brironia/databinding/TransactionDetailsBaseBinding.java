/*
 * Holds the views of a transaction form and its result details as public final fields, so
 * subclasses pass views in once and callers read them directly. The constructor first hands the
 * component, root and local field count to ViewDataBinding, then copies each view argument to its
 * field. The field names differ from the parameter names, so the body decides which view each
 * field holds.
 */
package in.brironia.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TransactionDetailsBaseBinding extends ViewDataBinding {

  public final EditText amountEdit;

  public final Spinner balanceTypeSpinner;

  public final Button makeAnotherButton;

  public final Button proceedButton;

  public final TextView amountText;

  public final TextView dateText;

  public final TextView orderText;

  public final TextView remarkText;

  public final TextView statusText;

  public final TextView txIdText;

  public final LinearLayout transactionDetailsLayout;

  public final LinearLayout rootLayout;

  /**
   * Parameters come root first, then the two buttons, the amount field, the details layout and the
   * spinner, with the six texts last in alphabetical order.
   */
  protected TransactionDetailsBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rootLayout, Button btnMakeAnotherTransaction, Button btnProceed,
      EditText editAmount, LinearLayout layoutTransactionDetails, Spinner spBalanceType,
      TextView txtAmount, TextView txtDate, TextView txtOrder, TextView txtRemark, TextView txtStatus,
      TextView txtTx) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amountEdit = editAmount;
    this.balanceTypeSpinner = spBalanceType;
    this.makeAnotherButton = btnMakeAnotherTransaction;
    this.proceedButton = btnProceed;
    this.amountText = txtAmount;
    this.dateText = txtDate;
    this.orderText = txtOrder;
    this.remarkText = txtRemark;
    this.statusText = txtStatus;
    this.txIdText = txtTx;
    this.transactionDetailsLayout = layoutTransactionDetails;
    this.rootLayout = rootLayout;
  }
}
