/*
 * Stores the DTH recharge form's twelve views as public final fields, under names that differ from
 * the constructor's id-named parameters. A subclass finds the views and passes them in, and the
 * constructor writes each one to exactly one field.
 */
package in.brironia.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Abstract binding for the DTH recharge form (fragment_dth), under the names DthRechargeFragment
 * uses. The constructor takes the views in the order RechargeBinding passes them.
 */
public abstract class FragmentDthBinding extends ViewDataBinding {
  public final Button btnHistory;

  /**
   * Holds the view passed as btnLastfive.
   */
  public final Button btnClear;

  public final Button btnCustomerInfo;

  public final Button btnRecharge;

  public final Button btnBrowsePlans;

  public final EditText editAmount;

  public final EditText editDthNumber;

  public final EditText editPin;

  /**
   * Holds the view passed as layoutPlanDesc.
   */
  public final LinearLayout layoutPin;

  public final ImageView phnBook;

  public final Spinner spinnerOperator;

  public final TextView txtPlanDescription;

  /**
   * The five Buttons come first and are all the same type, as are the three EditTexts. If
   * btnLast10 and btnLastfive were swapped, the code would still compile and btnHistory and
   * btnClear would exchange views, so the argument order must match this list exactly.
   */
  protected FragmentDthBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnLast10, Button btnLastfive, Button btnMyInfo, Button btnRecharge, Button btnViewPlan,
      EditText editAmonut, EditText editNumber, EditText editPin, LinearLayout layoutPlanDesc,
      ImageView phnBook, Spinner spOperator, TextView txtPlanDesc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnHistory = btnLast10;
    this.btnClear = btnLastfive;
    this.btnCustomerInfo = btnMyInfo;
    this.btnRecharge = btnRecharge;
    this.btnBrowsePlans = btnViewPlan;
    this.editAmount = editAmonut;
    this.editDthNumber = editNumber;
    this.editPin = editPin;
    this.layoutPin = layoutPlanDesc;
    this.phnBook = phnBook;
    this.spinnerOperator = spOperator;
    this.txtPlanDescription = txtPlanDesc;
  }
}
