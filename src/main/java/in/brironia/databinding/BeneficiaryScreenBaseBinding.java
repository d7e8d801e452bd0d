/*
 * Base for beneficiary-screen bindings. Subclasses pass every view of the screen in a fixed
 * parameter order. The constructor forwards the component, root and local field count to
 * ViewDataBinding and stores the beneficiaryScreen layout as rootLayout.
 */
package in.brironia.databinding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class BeneficiaryScreenBaseBinding extends ViewDataBinding {

  /**
   * Public and final, so subclasses such as BeneficiaryBinding can use it after the super call.
   */
  public final LinearLayout rootLayout;

  protected BeneficiaryScreenBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout DetailLayout, LinearLayout LaySender, LinearLayout beneficiaryScreen,
      Button btnAdd, Button btnClear, EditText editAccNo, AutoCompleteTextView editBankName,
      EditText editBenifName, EditText editIFSC, EditText editSenderName, TextView txtAddress,
      TextView txtBankName, TextView txtBranchName, TextView txtCity, TextView txtState) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = beneficiaryScreen;
  }
}
