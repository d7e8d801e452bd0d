/*
 * Exposes the cash collection form's views as public final fields: the member field, amount,
 * remark, submit button and text views for the member's details, balances, outstanding amount and
 * amount in words. A concrete subclass casts the mapped views and passes them to the protected
 * constructor, which only stores them.
 */
package in.brironia.databinding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Abstract binding for the cash collection form (activity_cash_collection).
 */
public abstract class ActivityCashCollectionBinding extends ViewDataBinding {
  public final LinearLayout rootLayout;

  public final Button submitButton;

  public final EditText amountInput;

  public final AutoCompleteTextView memberInput;

  public final EditText remarkInput;

  public final TextView amountWordsText;

  public final TextView dmrBalanceText;

  public final TextView memberDetailsText;

  public final TextView osAmountText;

  public final TextView rchBalanceText;

  /**
   * Parameters carry layout-id names and fields carry other names, so txtMemberName goes to
   * memberDetailsText and txtMemberDMTBalance to dmrBalanceText; callers must match by position,
   * since the TextView arguments can be swapped without a compile error.
   */
  protected ActivityCashCollectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rootLayout, Button btnCollectCash, EditText editAmount,
      AutoCompleteTextView editMemberId, EditText editRemark, TextView txtCashCollectedAmountInWords,
      TextView txtMemberDMTBalance, TextView txtMemberName, TextView txtMemberOSAmount,
      TextView txtMemberRechargeBalance) {
    // The component, root and local field count go straight to ViewDataBinding; no view is checked
    // for null here.
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.submitButton = btnCollectCash;
    this.amountInput = editAmount;
    this.memberInput = editMemberId;
    this.remarkInput = editRemark;
    this.amountWordsText = txtCashCollectedAmountInWords;
    this.dmrBalanceText = txtMemberDMTBalance;
    this.memberDetailsText = txtMemberName;
    this.osAmountText = txtMemberOSAmount;
    this.rchBalanceText = txtMemberRechargeBalance;
  }
}
