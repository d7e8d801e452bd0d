/*
 * Abstract binding that gives typed access to a search form: a root container, search and reset
 * buttons, eight check boxes, five text fields and a member auto-complete field. A subclass
 * constructor hands in all the views, and they are stored in final public fields. Callers can read
 * them without any view lookup, and the references stay fixed for the binding's life.
 */
package in.brironia.databinding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public abstract class FormWithCheckBoxBinding extends ViewDataBinding {
  public final LinearLayout layoutRoot;

  public final Button btnSearch;

  public final Button btnReset;

  public final CheckBox checkBoxOne;

  public final CheckBox checkBoxTwo;

  public final CheckBox checkBoxThree;

  public final CheckBox checkBoxFour;

  public final CheckBox checkBoxFive;

  public final CheckBox checkBoxSix;

  public final CheckBox checkBoxSeven;

  public final CheckBox checkBoxEight;

  public final EditText editOne;

  public final EditText editTwo;

  public final EditText editThree;

  public final EditText editFour;

  public final EditText editFive;

  /**
   * An AutoCompleteTextView rather than a plain EditText, so this field can show suggestions while
   * text is typed.
   */
  public final AutoCompleteTextView autoCompleteMember;

  protected FormWithCheckBoxBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layoutRoot, Button btnSearch, Button btnReset, CheckBox checkBoxOne,
      CheckBox checkBoxTwo, CheckBox checkBoxThree, CheckBox checkBoxFour, CheckBox checkBoxFive,
      CheckBox checkBoxSix, CheckBox checkBoxSeven, CheckBox checkBoxEight, EditText editOne,
      EditText editTwo, EditText editThree, EditText editFour, EditText editExtra,
      EditText editFive, AutoCompleteTextView autoCompleteMember) {
    // Passes the root and local field count up before any field is assigned, as Java requires the
    // parent constructor to run first.
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutRoot = layoutRoot;
    this.btnSearch = btnSearch;
    this.btnReset = btnReset;
    this.checkBoxOne = checkBoxOne;
    this.checkBoxTwo = checkBoxTwo;
    this.checkBoxThree = checkBoxThree;
    this.checkBoxFour = checkBoxFour;
    this.checkBoxFive = checkBoxFive;
    this.checkBoxSix = checkBoxSix;
    this.checkBoxSeven = checkBoxSeven;
    this.checkBoxEight = checkBoxEight;
    this.editOne = editOne;
    this.editTwo = editTwo;
    this.editThree = editThree;
    this.editFour = editFour;
    this.editFive = editFive;
    this.autoCompleteMember = autoCompleteMember;
  }
}
