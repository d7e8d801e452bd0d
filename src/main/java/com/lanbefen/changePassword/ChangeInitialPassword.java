/*
 * Password-change screen opened with a username in the intent extra UserNameForChangePass, acting
 * as a ChangePinView for ChangePasswordPresenterImpl. onCreate reads that username first and sends
 * the user to LoginActivity when it is missing, then wires the presenter, helpers, toolbar and
 * change button. The button checks connectivity, hides the pattern error and calls
 * presenter.validateAndSubmit. onValidationPassed shows a confirm dialog whose Yes calls
 * presenter.changeInitialPassword, and onChangeSuccess shows the result message with an OK that
 * returns to LoginActivity. Back must be pressed twice within two seconds, and the app then goes
 * to the home screen.
 */
package com.lanbefen.changePassword;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;

import com.lanbefen.NetworkUtils;
import com.lanbefen.alert.AlertHelper;
import com.lanbefen.login.LoginActivity;
import com.lanbefen.progress.ProgressHelper;
import com.lanbefen.userContent.AppState;
import com.lanbefen.userContent.Messages;

import in.brironia.R;
import in.brironia.databinding.ChangePasswordBaseBinding;

public class ChangeInitialPassword extends AppCompatActivity implements ChangePinView {
    TextView balanceText;
    /**
     * The activity itself, reused as the Context for dialogs, toasts, helpers and the network
     * check.
     */
    Context context = this;
    ProgressHelper loadingDialog;
    ChangePasswordPresenter presenter;
    AlertHelper messageHelper;
    ChangePasswordBaseBinding binding;
    NetworkUtils networkUtil = new NetworkUtils();
    /**
     * Starts empty and is replaced only when the intent extra is present and non-empty;
     * getMobileNumber returns it trimmed.
     */
    private String username = "";
    /**
     * Set by the first back press and cleared 2000 ms later by a posted Runnable; while it is
     * true, the next back press exits.
     */
    boolean backPressedOnce = false;


    @Override
    public String getNewPin() {
        // The new password is trimmed before the presenter receives it.
        return binding.newPasswordField.getText().toString().trim();
    }


    @Override
    public void onChangeCompleted() {
        // Opens login after the change with the shared transition; this activity is not finished
        // here.
        startActivity(new Intent(this, LoginActivity.class));
        overridePendingTransition(R.anim.enter, R.anim.exit);


    }

    @Override
    public void onValidationPassed() {
        // The keyboard is hidden before the confirm dialog opens, and No and close do not bring it
        // back on this screen.
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        final Dialog dialog = new Dialog(context, R.style.transparentBackground);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        // Non-cancelable, so only Yes, No or the close icon dismiss the dialog.
        dialog.setCancelable(false);

        dialog.setContentView(R.layout.warning_dialog);
        TextView text = (TextView) dialog.findViewById(R.id.text_dialog);
        text.setText("Please confirm you want\nto change password...");
        ImageView buttonClose = (ImageView) dialog.findViewById(R.id.btnClose);
        Button yesButton = (Button) dialog.findViewById(R.id.btn_dialog);
        Button noButton = (Button) dialog.findViewById(R.id.btnNo);
        yesButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                // The presenter call runs before the dialog closes.
                presenter.changeInitialPassword();
                dialog.dismiss();
            }
        });

        buttonClose.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        noButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }


    @Override
    public void showPasswordFormatError() {
        // Shown when the presenter calls this, and hidden again by the change button before each
        // new validation.
        binding.passwordPatternError.setVisibility(View.VISIBLE);
    }

    @Override
    public String getOldPin() {
        return binding.oldPasswordField.getText().toString();
    }

    @Override
    public void showNewPinRequired() {
        binding.newPasswordField.setError("Please enter valid password");
        binding.newPasswordField.requestFocus();
    }

    @Override
    public void showLoader() {
        loadingDialog.hide();
    }

    @Override
    public void showMessage(String message) {
        // The loader is hidden if it exists so the error dialog is not covered.
        if (loadingDialog != null) {
            loadingDialog.hide();
        }
        messageHelper.showError(message);
    }

    @Override
    public void hideLoader() {
        loadingDialog.show();
    }


    @Override
    public void onChangeSuccess(String message) {
        // Uses the single-button dialog layout; its OK dismisses the dialog and then calls
        // onChangeCompleted, so login opens only after the user acknowledges the message.
        final Dialog dialog = new Dialog(this, R.style.transparentBackground);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog);
        TextView text = (TextView) dialog.findViewById(R.id.text_dialog);
        text.setText(message);
        Button okBUtton = (Button) dialog.findViewById(R.id.btn_dialog);
        okBUtton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
                onChangeCompleted();
            }
        });
        dialog.show();
    }

    @Override
    public String getConfirmPin() {
        return binding.confirmPasswordField.getText().toString();
    }

    @Override
    public void showConfirmPinRequired() {
        // Unlike the other required-field errors here, this one appears through messageHelper
        // rather than on the field, and focus is not moved.
        messageHelper.showError(String.format(Messages.enterFieldTemplate, "Confirm password"));
    }


    @Override
    public void onBackPressed() {
        // Second press inside the window: after super, a HOME intent with FLAG_ACTIVITY_NEW_TASK
        // sends the user to the launcher and this activity finishes.
        if (backPressedOnce) {
            super.onBackPressed();
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_HOME);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            finish();
            return;
        }
        // The first press only sets the flag and shows a toast. Presses at 0 s and 1.5 s exit,
        // while presses at 0 s and 2.5 s show the toast twice, because the Runnable reset the flag
        // in between.
        backPressedOnce = true;
        Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                backPressedOnce = false;
            }
        }, 2000);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_change_password);
        // Runs before anything else is built, so a missing username redirects to login at once;
        // the rest of onCreate still runs afterwards.
        readUsernameFromIntent();
        loadingDialog = new ProgressHelper(context);
        presenter = new ChangePasswordPresenterImpl(this);
        messageHelper = new AlertHelper(context);

        balanceText = (TextView) findViewById(R.id.txtToolbarBalance);
        // Shows both balances to two decimals, one per line, labelled RCH and DMT.
        balanceText.setText("\u20B9 " + String.format("%.2f", AppState.rchBalance) + " :  RCH" + "\n" + "\u20B9 " + String.format("%.2f", AppState.dmrBalance) + " : DMT");


        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // The title, up arrow and header text are set only when the support action bar exists.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setTitle("Change Password");
            SpannableString s = new SpannableString("Change Password");
            // 15 is the length of Change Password, so the white span covers the whole title.
            s.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.white)), 0, 15, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            getSupportActionBar().setTitle(s);
            Drawable mDrawable = getResources().getDrawable(R.mipmap.ic_arroww);
            getSupportActionBar().setHomeAsUpIndicator(mDrawable);

            TextView x = (TextView) findViewById(R.id.txtHeader);
            x.setText("Change Password");
        }

        binding.changeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no connection, a long toast is shown and validation does not run.
                if (!networkUtil.isNetworkAvailable(context)) {
                    Toast.makeText(context, Messages.internetUnavailable, Toast.LENGTH_LONG).show();
                    return;
                }
                // The previous format error is hidden before validating, so it shows again only if
                // showPasswordFormatError is called for this attempt.
                binding.passwordPatternError.setVisibility(View.GONE);
                presenter.validateAndSubmit();
            }
        });

    }

    /**
     * on back press
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The up arrow acts as back with the enter/exit animation; the item is still passed to
        // super.
        if (id == android.R.id.home) {
            super.onBackPressed();
            overridePendingTransition(R.anim.enter, R.anim.exit);
        }
        return super.onOptionsItemSelected(item);
    }

    private void readUsernameFromIntent() {
        final Bundle extras = getIntent().getExtras();
        if (extras == null) {
            failAndReturnToLogin();
            return;
        }
        // A null and an empty extra are handled the same way: both redirect to login and leave
        // username at its initial value.
        if (extras.getString("UserNameForChangePass") == null || extras.getString("UserNameForChangePass").isEmpty()) {
            failAndReturnToLogin();
            return;
        }

        username = extras.getString("UserNameForChangePass");
    }

    private void failAndReturnToLogin() {
        // Shows a short toast and opens LoginActivity with the shared transition; this activity is
        // not finished.
        Toast.makeText(context, "Unable to change initial password", Toast.LENGTH_SHORT).show();
        startActivity(new Intent(context, LoginActivity.class));
        overridePendingTransition(R.anim.enter, R.anim.exit);
    }


    @Override
    public String getMobileNumber() {
        // Supplies the username from the intent to the presenter, trimmed so leading and trailing
        // spaces are dropped.
        return username.trim();
    }

    @Override
    public void showOldPinRequired() {
        // The error is shown on the field itself and focus moves there.
        binding.oldPasswordField.setError("Please enter valid old password");
        binding.oldPasswordField.requestFocus();
    }
}
