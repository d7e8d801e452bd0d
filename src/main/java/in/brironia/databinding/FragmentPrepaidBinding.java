/*
 * Exposes the recharge form's twelve views to two fragments under both of their naming schemes.
 * The constructor takes each view once and writes it into one or two fields. As a result, an alias
 * and its original are always the same object, and any change made through one, such as hiding it,
 * shows through the other.
 */
package in.brironia.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Abstract binding for the prepaid/postpaid recharge form (fragment_prepaid). PrepaidFragment and
 * PrepaidRechargeFragment name some views differently, so those views have two fields each:
 * btnSubmit is btnRecharge, btnPickContact is btnContacts, textPlan is txtPlanDescription, and the
 * prepaid-only parts that PrepaidFragment hides are layoutPlan (prepaidOnlySection), btnROffer
 * (prepaidOnlyActions) and btnViewPlan (prepaidOnlyExtra).
 */
public abstract class FragmentPrepaidBinding extends ViewDataBinding {
  public final Button btnContacts;

  public final Button btnPickContact;

  public final Button btnLastTransactions;

  public final Button btnROffer;

  public final Button btnRecharge;

  public final Button btnSubmit;

  public final Button btnReset;

  public final Button btnViewPlan;

  public final EditText editAmount;

  public final EditText editMobileNumber;

  public final EditText editPin;

  public final LinearLayout layoutPlan;

  /**
   * Declared as View, so callers can reach only View methods, such as visibility, through it
   * without a cast.
   */
  public final View prepaidOnlySection;

  public final View prepaidOnlyActions;

  public final View prepaidOnlyExtra;

  public final Spinner spinnerOperator;

  public final TextView txtPlanDescription;

  public final TextView textPlan;

  /**
   * The parameter order is alphabetical by id, with the six Buttons first.
   * FragmentPrepaidBindingImpl must follow it, because a swap between two Buttons or between two
   * EditTexts would still compile.
   */
  protected FragmentPrepaidBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnContacts, Button btnLastTransactions, Button btnROffer, Button btnRecharge,
      Button btnReset, Button btnViewPlan, EditText editAmount, EditText editMobileNumber,
      EditText editPin, LinearLayout layoutPlan, Spinner spinnerOperator,
      TextView txtPlanDescription) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnContacts = btnContacts;
    // Every alias is assigned from the same parameter as its original, so the pair can never refer
    // to different views.
    this.btnPickContact = btnContacts;
    this.btnLastTransactions = btnLastTransactions;
    this.btnROffer = btnROffer;
    this.btnRecharge = btnRecharge;
    this.btnSubmit = btnRecharge;
    this.btnReset = btnReset;
    this.btnViewPlan = btnViewPlan;
    this.editAmount = editAmount;
    this.editMobileNumber = editMobileNumber;
    this.editPin = editPin;
    this.layoutPlan = layoutPlan;
    this.prepaidOnlySection = layoutPlan;
    this.prepaidOnlyActions = btnROffer;
    this.prepaidOnlyExtra = btnViewPlan;
    this.spinnerOperator = spinnerOperator;
    this.txtPlanDescription = txtPlanDescription;
    this.textPlan = txtPlanDescription;
  }
}
