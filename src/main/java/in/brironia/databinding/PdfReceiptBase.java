/*
 * Holds the money-transfer receipt's sixteen views as public final fields. The constructor, called
 * by a subclass, stores each parameter unchanged in the field of the same name, so the fields are
 * fixed once construction ends.
 */
package in.brironia.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base of ActivityReportReceiptBinding (activity_report_receipt, the money-transfer receipt). Fields carry
 * the ids' names; the subclass passes the views in this order.
 */
public abstract class PdfReceiptBase extends ViewDataBinding {
  /**
   * The capitalised name follows its id, since each field here mirrors one.
   */
  public final LinearLayout PdfLayout;

  public final Button btnSavePdf;

  /**
   * Declared as plain View, so only View methods are available without a cast.
   */
  public final View layoutToolbar;

  public final TextView txtAccountNumber;

  public final TextView txtBankName;

  public final TextView txtBeneficiaryName;

  public final TextView txtOriginalAmount;

  public final TextView txtPayDate;

  public final TextView txtRetailerNumber;

  public final TextView txtSenderMobileNumber;

  public final TextView txtSenderName;

  public final TextView txtShopName;

  public final TextView txtStatus;

  public final TextView txtTransactionAmount;

  public final TextView txtTransactionID;

  public final TextView txtTransferType;

  /**
   * Thirteen TextView parameters follow in alphabetical order of their ids. A subclass that passed
   * them in slot order instead would still compile and put the wrong text into each field. For
   * example, txtAccountNumber must be the fourth argument, directly after layoutToolbar.
   */
  protected PdfReceiptBase(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout PdfLayout,
      Button btnSavePdf,
      View layoutToolbar,
      TextView txtAccountNumber,
      TextView txtBankName,
      TextView txtBeneficiaryName,
      TextView txtOriginalAmount,
      TextView txtPayDate,
      TextView txtRetailerNumber,
      TextView txtSenderMobileNumber,
      TextView txtSenderName,
      TextView txtShopName,
      TextView txtStatus,
      TextView txtTransactionAmount,
      TextView txtTransactionID,
      TextView txtTransferType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.PdfLayout = PdfLayout;
    this.btnSavePdf = btnSavePdf;
    this.layoutToolbar = layoutToolbar;
    this.txtAccountNumber = txtAccountNumber;
    this.txtBankName = txtBankName;
    this.txtBeneficiaryName = txtBeneficiaryName;
    this.txtOriginalAmount = txtOriginalAmount;
    this.txtPayDate = txtPayDate;
    this.txtRetailerNumber = txtRetailerNumber;
    this.txtSenderMobileNumber = txtSenderMobileNumber;
    this.txtSenderName = txtSenderName;
    this.txtShopName = txtShopName;
    this.txtStatus = txtStatus;
    this.txtTransactionAmount = txtTransactionAmount;
    this.txtTransactionID = txtTransactionID;
    this.txtTransferType = txtTransferType;
  }
}
