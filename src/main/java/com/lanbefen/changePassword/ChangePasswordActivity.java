/*
 * Password-change screen for a user already inside the app, acting as a ChangePinView for
 * ChangePasswordPresenterImpl. The change button checks connectivity, hides the pattern error and
 * calls presenter.validateAndSubmit. onValidationPassed opens a confirm dialog whose Yes calls
 * presenter.changePassword. onChangeSuccess shows the result, and its OK calls
 * presenter.notifyChangeCompleted, while onChangeCompleted opens LoginActivity and finishes this
 * screen. Each password field has a show button that reveals the text only while it is held down,
 * and no username is read, so getMobileNumber returns null.
 */
package com.lanbefen.changePassword;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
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

import es.dmoral.toasty.Toasty;

import in.brironia.R;
import in.brironia.databinding.ChangePasswordBaseBinding;

public class ChangePasswordActivity extends AppCompatActivity implements ChangePinView {

    ProgressHelper loadingDialog;
    ChangePasswordPresenter presenter;
    AlertHelper messageHelper;
    NetworkUtils networkUtil = new NetworkUtils();
    /**
     * Looked up with findViewById in onCreate and read by getNewPin and getConfirmPin, while error
     * messages are set on the binding's fields.
     */
    EditText newPasswordInput;
    EditText confirmPasswordInput;
    /**
     * The activity itself, used as the Context for the confirm dialog, the network check and the
     * offline toast.
     */
    Context context = this;
    ChangePasswordBaseBinding binding;

    TextView balanceText;

    @Override
    public String getNewPin() {
        // The new password is trimmed before the presenter receives it.
        return newPasswordInput.getText().toString().trim();
    }


    @Override
    public void onChangeCompleted() {
        startActivity(new Intent(this, LoginActivity.class));
        // Finishing removes this screen, so back from login does not return here.
        finish();
    }

    @Override
    public void onValidationPassed() {
        // The keyboard is hidden before the confirm dialog opens so it does not sit over the
        // dialog.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        final Dialog dialog = new Dialog(context, R.style.transparentBackground);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        // Non-cancelable, so only Yes, No or the close icon dismiss the dialog.
        dialog.setCancelable(false);

        dialog.setContentView(R.layout.warning_dialog);
        TextView text = dialog.findViewById(R.id.text_dialog);
        text.setText("Please confirm you want\nto change password...");
        Button yesButton = dialog.findViewById(R.id.btn_dialog);
        Button noButton = dialog.findViewById(R.id.btnNo);
        ImageView buttonClose=dialog.findViewById(R.id.btnClose);
        yesButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The presenter call runs before the dialog closes.
                presenter.changePassword();
                dialog.dismiss();
            }
        });

        noButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // No and close bring the keyboard back so the user can edit the fields again.
                getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
                dialog.dismiss();
            }
        });
        buttonClose.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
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
        // The error text is Messages.enterFieldTemplate filled with the field name, and focus
        // moves to the field.
        binding.newPasswordField.setError(String.format(Messages.enterFieldTemplate, "new password"));
        binding.newPasswordField.requestFocus();
    }

    @Override
    public void showLoader() {
        loadingDialog.hide();
    }

    @Override
    public void showMessage(String message) {
        // Every presenter message goes through messageHelper.showError.
        messageHelper.showError(message);
    }

    @Override
    public void hideLoader() {
        loadingDialog.show();
    }


    @Override
    public void onChangeSuccess(String message) {
        // Uses the single-button dialog layout; non-cancelable, so OK is the only way to close it.
        final Dialog dialog = new Dialog(this, R.style.transparentBackground);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog);
        TextView text = dialog.findViewById(R.id.text_dialog);
        text.setText(message);
        Button okBUtton = dialog.findViewById(R.id.btn_dialog);
        okBUtton.setOnClickListener(v -> {
            dialog.dismiss();
            // Completion goes back through the presenter instead of calling onChangeCompleted
            // directly.
            presenter.notifyChangeCompleted();
        });
        dialog.show();
    }

    @Override
    public String getConfirmPin() {
        return confirmPasswordInput.getText().toString();
    }

    @Override
    public void showConfirmPinRequired() {
        // Same template-based field error as the other required checks, with focus moved to the
        // confirm field.
        binding.confirmPasswordField.setError(String.format(Messages.enterFieldTemplate, "confirm password"));
        binding.confirmPasswordField.requestFocus();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_change_password);

        // The presenter and helpers are built before any listener below can fire.
        loadingDialog = new ProgressHelper(this);
        presenter = new ChangePasswordPresenterImpl(this);
        messageHelper = new AlertHelper(this);
        newPasswordInput = (EditText) findViewById(R.id.editNewPassword);
        EditText editOldPassword = (EditText) findViewById(R.id.editOldPassword);
        confirmPasswordInput = (EditText) findViewById(R.id.editConfirmPassword);
        balanceText = (TextView)findViewById(R.id.txtToolbarBalance);
        balanceText.setText("\u20B9 " + String.format("%.2f",AppState.rchBalance)+" :  RCH"+"\n"+"\u20B9 " + String.format("%.2f",AppState.dmrBalance)+" : DMT");
        // Shows the keyboard on open so the password fields are ready for typing.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);

        // Hold-to-reveal: ACTION_DOWN switches the old password field to plain text so its
        // characters show, and ACTION_UP switches it back. Returning true consumes every touch
        // event on the button.
        binding.showOldButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN: // if finger is touching
                        binding.oldPasswordField.setInputType(InputType.TYPE_CLASS_TEXT);
                        break;
                    case MotionEvent.ACTION_UP: // if finger is not touching screen
                        // TYPE_CLASS_TEXT combined with TYPE_TEXT_VARIATION_PASSWORD masks the
                        // characters again.
                        binding.oldPasswordField.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
                        break;
                }
                return true;

            }
        });

        // Same hold-to-reveal behaviour for the new password field.
        binding.showNewButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN: // if finger is touching
                        binding.newPasswordField.setInputType(InputType.TYPE_CLASS_TEXT);
                        break;
                    case MotionEvent.ACTION_UP: // if finger is not touching screen
                        binding.newPasswordField.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
                        break;
                }
                return true;
            }
        });

        // Same hold-to-reveal behaviour for the confirm password field.
        binding.showConfirmButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN: // if finger is touching
                        binding.confirmPasswordField.setInputType(InputType.TYPE_CLASS_TEXT);
                        break;
                    case MotionEvent.ACTION_UP: // if finger is not touching screen
                        binding.confirmPasswordField.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
                        break;
                }
                return true;
            }
        });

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

            TextView x = (TextView)findViewById(R.id.txtHeader);
            x.setText("Change Password");
        }

        binding.changeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!networkUtil.isNetworkAvailable(context)) {
                    // With no connection, an error toast is shown and validation does not run.
                    Toasty.error(context, Messages.internetUnavailable, Toast.LENGTH_SHORT, true).show();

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

    @Override
    public String getMobileNumber() {
        // No username is kept on this screen, so the presenter receives null here.
        return null;
    }

    @Override
    public void showOldPinRequired() {
        // The error text is the template filled with old password, and focus moves to that field.
        binding.oldPasswordField.setError(String.format(Messages.enterFieldTemplate, "old password"));
        binding.oldPasswordField.requestFocus();
    }
}
