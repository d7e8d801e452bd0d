/*
 * Holds the recharge receipt's nine views as public final fields. The constructor maps each
 * id-named parameter to a shorter field name and stores it unchanged.
 */
package in.brironia.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of activity_recharge_report_receipt: the receipt texts, the operator logo, and the share
 * button with the block around it, both hidden while the screenshot is taken.
 */
public abstract class RechargeReceiptBaseBinding extends ViewDataBinding {
  /**
   * Declared as View although the constructor receives a LinearLayout, so only View methods such
   * as setVisibility are available without a cast.
   */
  public final View actionLayout;

  /**
   * Holds the Button passed as btnShare, typed as plain View.
   */
  public final View shareButton;

  public final ImageView operatorImage;

  public final TextView amountText;

  public final TextView consumerNumberText;

  public final TextView dateText;

  public final TextView operatorText;

  public final TextView statusText;

  public final TextView transactionIdText;

  /**
   * The six TextView parameters sit together in alphabetical order. Passing them in any other
   * order compiles without error and mislabels the receipt fields.
   */
  protected RechargeReceiptBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layoutAction,
      Button btnShare,
      ImageView imgOperator,
      TextView txtAmount,
      TextView txtCustomerNumber,
      TextView txtDate,
      TextView txtOperator,
      TextView txtStatus,
      TextView txtTransactionID) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionLayout = layoutAction;
    this.shareButton = btnShare;
    this.operatorImage = imgOperator;
    this.amountText = txtAmount;
    this.consumerNumberText = txtCustomerNumber;
    this.dateText = txtDate;
    this.operatorText = txtOperator;
    this.statusText = txtStatus;
    this.transactionIdText = txtTransactionID;
  }
}
