/*
 * Lets a signed-in user change the transaction PIN. The button checks the network and runs the
 * presenter's validation, which calls back into this view with a field error or with
 * onValidationPassed. The confirmation dialog then calls changePin, and the presenter reports back
 * through showLoader, showMessage and onChangeSuccess. The OK button of the success dialog leads
 * through notifyChangeCompleted to finish.
 */
package com.lanbefen.changePassword;

import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;

import com.lanbefen.NetworkUtils;
import com.lanbefen.alert.AlertHelper;
import com.lanbefen.progress.ProgressHelper;
import com.lanbefen.userContent.AppState;
import com.lanbefen.userContent.Messages;

import es.dmoral.toasty.Toasty;
import in.brironia.R;
import in.brironia.databinding.FormBaseBinding;

/**
 * Transaction PIN change for a signed-in user (drawer item "Change PIN"). The same checks as the
 * password change apply, except the password pattern; the request is "ChangePin". After the
 * success dialog the screen closes and the user stays signed in.
 */
public class ChangePinActivity extends AppCompatActivity implements ChangePinView {
    ProgressHelper loadingDialog;
    ChangePasswordPresenter presenter;
    AlertHelper messageHelper;
    FormBaseBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Data binding supplies the three input fields and the change button used below.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_change_pin);
        loadingDialog = new ProgressHelper(this);
        // true marks the values as a PIN: validation skips PASSWORD_PATTERN, and a mismatch uses
        // the PIN wording.
        presenter = new ChangePasswordPresenterImpl(this, true);
        messageHelper = new AlertHelper(this);

        TextView balanceText = (TextView) findViewById(R.id.txtToolbarBalance);
        balanceText.setText("\u20B9 " + String.format("%.2f", AppState.rchBalance) + " :  RCH" + "\n" + "\u20B9 " + String.format("%.2f", AppState.dmrBalance) + " : DMT");
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // The toolbar setup is guarded because getSupportActionBar can return null.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
            SpannableString s = new SpannableString("Change PIN");
            // The span colours the whole title white, from index 0 to its length.
            s.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.white)), 0, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            getSupportActionBar().setTitle(s);
            Drawable mDrawable = getResources().getDrawable(R.mipmap.ic_arroww);
            getSupportActionBar().setHomeAsUpIndicator(mDrawable);
        }
        ((TextView) findViewById(R.id.txtHeader)).setText("Change PIN");

        binding.changeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The network check runs before validation, so offline no field errors are shown,
                // only the error toast.
                if (!NetworkUtils.isNetworkAvailable(ChangePinActivity.this)) {
                    Toasty.error(ChangePinActivity.this, Messages.internetUnavailable, Toast.LENGTH_SHORT, true).show();
                    return;
                }
                presenter.validateAndSubmit();
            }
        });
    }

    @Override
    public String getOldPin() {
        // Not trimmed: the presenter trims it only for the empty check, so " 1234" passes and is
        // sent with its leading space.
        return binding.oldPinField.getText().toString();
    }

    @Override
    public String getNewPin() {
        // Trimmed, so a value typed as "5678 " is both compared and sent as "5678".
        return binding.newPinField.getText().toString().trim();
    }

    @Override
    public String getConfirmPin() {
        // Not trimmed here; the presenter trims it before comparing, so " 5678" matches a new PIN
        // of "5678".
        return binding.confirmPinField.getText().toString();
    }

    @Override
    public String getMobileNumber() {
        // Unused on this screen, because changePin passes null as the user name rather than this
        // value.
        return null;
    }

    @Override
    public void showOldPinRequired() {
        binding.oldPinField.setError(String.format(Messages.enterFieldTemplate, "old PIN"));
        binding.oldPinField.requestFocus();
    }

    @Override
    public void showNewPinRequired() {
        binding.newPinField.setError(String.format(Messages.enterFieldTemplate, "new PIN"));
        binding.newPinField.requestFocus();
    }

    @Override
    public void showPasswordFormatError() {
        // With pin set to true the presenter skips the pattern check, so this screen never reaches
        // this method.
        binding.newPinField.setError(String.format(Messages.enterFieldTemplate, "valid PIN"));
        binding.newPinField.requestFocus();
    }

    @Override
    public void showConfirmPinRequired() {
        binding.confirmPinField.setError(String.format(Messages.enterFieldTemplate, "confirm PIN"));
        binding.confirmPinField.requestFocus();
    }

    @Override
    public void onValidationPassed() {
        final Dialog dialog = new Dialog(this, R.style.transparentBackground);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Not cancelable, so only the three buttons can close it.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.warning_dialog);
        ((TextView) dialog.findViewById(R.id.text_dialog)).setText("Please confirm you want\nto change PIN...");
        Button yesButton = dialog.findViewById(R.id.btn_dialog);
        Button noButton = dialog.findViewById(R.id.btnNo);
        ImageView buttonClose = dialog.findViewById(R.id.btnClose);
        yesButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // changePin makes the presenter call hideLoader, which shows the spinner before
                // the request goes out.
                presenter.changePin();
                dialog.dismiss();
            }
        });
        // No and the close icon share one listener that only dismisses, so nothing is sent.
        View.OnClickListener dismiss = new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
            }
        };
        noButton.setOnClickListener(dismiss);
        buttonClose.setOnClickListener(dismiss);
        dialog.show();
    }

    /** Called when the reply arrives: hides the spinner (ServiceCaller's convention). */
    @Override
    public void showLoader() {
        loadingDialog.hide();
    }

    /** Called when the request starts: shows the spinner. */
    @Override
    public void hideLoader() {
        loadingDialog.show();
    }

    @Override
    public void showMessage(String message) {
        // Hides the spinner first, because this is also the failure path of the request.
        loadingDialog.hide();
        messageHelper.showError(message);
    }

    @Override
    public void onChangeSuccess(String message) {
        final Dialog dialog = new Dialog(this, R.style.transparentBackground);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Not cancelable, so the user must press OK, which is the only path from here to finish.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog);
        ((TextView) dialog.findViewById(R.id.text_dialog)).setText(message);
        Button okButton = dialog.findViewById(R.id.btn_dialog);
        okButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
                // notifyChangeCompleted comes back through onChangeCompleted and closes the
                // screen.
                presenter.notifyChangeCompleted();
            }
        });
        dialog.show();
    }

    @Override
    public void onChangeCompleted() {
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Up acts as back, then the enter/exit animation replaces the default transition.
            super.onBackPressed();
            overridePendingTransition(R.anim.enter, R.anim.exit);
        }
        return super.onOptionsItemSelected(item);
    }
}
