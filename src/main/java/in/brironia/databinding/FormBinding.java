/*
 * Abstract binding that exposes a form layout's buttons, text fields, spinner, status text and
 * container as public final fields. A subclass constructor passes in the views it found, and this
 * constructor stores them once. The fields therefore never change after construction, and each one
 * refers to a view inside the same root.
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

public abstract class FormBinding extends ViewDataBinding {
  public final Button btnSubmit;

  public final Button btnCancel;

  public final Button btnClear;

  public final Button btnBack;

  public final Button btnNext;

  public final EditText editName;

  public final EditText editAmount;

  public final EditText editRemark;

  public final LinearLayout layoutForm;

  public final Spinner spinnerType;

  public final TextView textStatus;

  protected FormBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnSubmit,
      Button btnCancel, Button btnClear, Button btnBack, Button btnNext, EditText editName,
      EditText editAmount, EditText editRemark, LinearLayout layoutForm, ImageView imgStatus,
      Spinner spinnerType, TextView textStatus) {
    // The parent must be built first; it takes the root view and the number of observable local
    // fields the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
    this.btnCancel = btnCancel;
    this.btnClear = btnClear;
    this.btnBack = btnBack;
    this.btnNext = btnNext;
    this.editName = editName;
    this.editAmount = editAmount;
    this.editRemark = editRemark;
    this.layoutForm = layoutForm;
    this.spinnerType = spinnerType;
    this.textStatus = textStatus;
  }
}
