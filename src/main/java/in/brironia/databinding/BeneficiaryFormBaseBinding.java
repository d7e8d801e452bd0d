/*
 * Holds typed references to the views of a beneficiary form, so subclasses pass views in once and
 * callers read them as public final fields. The constructor forwards the binding component, root
 * and local field count to ViewDataBinding, then copies view arguments into fields. Parameter
 * names differ from field names, so the assignments in the body, not the names, decide which view
 * each field holds.
 */
package in.brironia.databinding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class BeneficiaryFormBaseBinding extends ViewDataBinding {

  public final Button addButton;

  public final AutoCompleteTextView bankNameEdit;

  public final Button clearButton;

  public final EditText ifscEdit;

  public final EditText mobileEdit;

  public final LinearLayout rootLayout;

  public final EditText accountNumberEdit;

  public final EditText beneficiaryNameEdit;

  public final EditText stateEdit;

  public final TextView stateText;

  public final TextView cityText;

  public final LinearLayout detailsLayout;

  public final TextView addressText;

  public final LinearLayout senderLayout;

  /**
   * Parameter order is fixed for subclasses: three layouts, the two buttons, then the edit fields
   * with the bank name as an AutoCompleteTextView, and three TextViews last.
   */
  protected BeneficiaryFormBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout detailsLayout, LinearLayout senderLayout, LinearLayout rootLayout,
      Button btnAdd, Button btnClear, EditText editAccNo, AutoCompleteTextView editBankName,
      EditText editBarchName, EditText editBenifName, EditText editIFSC, EditText editSenderName,
      EditText editSenderNumber, EditText editState, EditText otherEdit, TextView txtAddress,
      TextView txtCity, TextView txtState) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addButton = btnAdd;
    this.bankNameEdit = editBankName;
    this.clearButton = btnClear;
    this.ifscEdit = editIFSC;
    this.mobileEdit = editSenderNumber;
    this.rootLayout = rootLayout;
    this.accountNumberEdit = editAccNo;
    this.beneficiaryNameEdit = editBenifName;
    this.stateEdit = editState;
    this.stateText = txtState;
    this.cityText = txtCity;
    this.detailsLayout = detailsLayout;
    this.addressText = txtAddress;
    this.senderLayout = senderLayout;
  }
}
