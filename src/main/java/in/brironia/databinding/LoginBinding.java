/*
 * Abstract binding for a sign-in layout. It exposes the user-name and password fields, btnShow (an
 * ImageView, not a Button), a check box, the sign-in button and two text views as final public
 * fields. Its constructor takes the views a subclass pulls from the inflated tree and stores them
 * before any code reads the binding.
 */
package in.brironia.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class LoginBinding extends ViewDataBinding {
  public final ImageView btnShow;

  public final Button btnSignIn;

  public final CheckBox checkBox;

  public final EditText editPassword;

  public final EditText editUserName;

  public final TextView txtAndroidAppVerion;

  public final TextView txtForgotPass;

  protected LoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnShow, Button btnSignIn, CheckBox checkBox, EditText editPassword,
      EditText editUserName, ImageView imgLoginLogo, TextView txtAndroidAppVerion,
      TextView txtForgotPass, TextView txtLogin, TextView txtWelcome) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnShow = btnShow;
    this.btnSignIn = btnSignIn;
    this.checkBox = checkBox;
    this.editPassword = editPassword;
    this.editUserName = editUserName;
    this.txtAndroidAppVerion = txtAndroidAppVerion;
    this.txtForgotPass = txtForgotPass;
  }
}
