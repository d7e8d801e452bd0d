/*
 * Screen that lets a logged-in user replace the stored mobile number, acting as the view for
 * ChangeMobileNumberPresenterImpl. The old number is filled in from AppState and locked. The
 * change button checks connectivity and then asks the presenter to validate; the presenter opens
 * the confirm dialog only when every input passes. Yes in that dialog hands off to
 * presenter.submitChange, which sends the request and later reports through showSuccess or
 * showError. The presenter reads inputs only through the getter methods and reports problems only
 * through the show methods, so it never touches the widgets directly.
 */
package com.lanbefen.changeMobileNumber;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.MenuItem;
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

import com.lanbefen.NetworkUtils;
import com.lanbefen.alert.AlertHelper;
import com.lanbefen.logging.Validator;
import com.lanbefen.progress.ProgressHelper;
import com.lanbefen.userContent.AppState;
import com.lanbefen.userContent.Messages;

import es.dmoral.toasty.Toasty;

import in.brironia.R;

public class ChangeMobileNumberActivity extends AppCompatActivity implements ChangeMobileNumberView {


    Button changeButton;
    ProgressHelper loadingDialog;
    AlertHelper messageHelper;
    ChangeMobileNumberPresenter presenter;
    /**
     * Holds the activity itself so the anonymous listeners below can pass it as a Context to
     * Dialog, Toasty, ProgressHelper and the network check.
     */
    Context context = this;
    NetworkUtils networkUtil;
    EditText oldMobileInput;
    EditText newMobileInput;
    EditText confirmMobileInput;
    TextView balanceText;

    /**
     * constructor of ChangeMobileNumberActivity.
     * a new Validator instance is created
     * a new NetworkUtils instance is created
     */
    public ChangeMobileNumberActivity() {
        new Validator();
        // Created at construction rather than in onCreate, so the change button listener can rely
        // on it being set.
        networkUtil = new NetworkUtils();
    }

    /**
     * clearInputs()-->clear new number and confirm number fields
     */
    private void clearInputs() {
        // Only the new and confirm fields are wiped; the old number stays because it is the
        // prefilled, non-focusable value from AppState. Focus returns to the new number field for
        // the next attempt.
        newMobileInput.setText("");
        confirmMobileInput.setText("");
        newMobileInput.requestFocus();
    }

    /**
     * showConfirmDialog()-->show confirm dialog
     */
    @Override
    @SuppressLint("SetTextI18n")
    public void showConfirmDialog () {
        // The dialog is made non-cancelable below, so back presses and outside taps do not close
        // it; only the close icon, No or Yes dismiss it.
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A transparent window background means only the warning_dialog layout is drawn, without
        // the default dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(false);

        dialog.setContentView(R.layout.warning_dialog);
        TextView text = (TextView) dialog.findViewById(R.id.text_dialog);
        text.setText("Please confirm you want\nto change mobile number?");

        Button yesButton = (Button) dialog.findViewById(R.id.btn_dialog);
        Button noButton = (Button) dialog.findViewById(R.id.btnNo);
        ImageView buttonClose = (ImageView) dialog.findViewById(R.id.btnClose);


        buttonClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Close and No both bring the soft keyboard back so the user can keep editing the
                // inputs.
                getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
                dialog.dismiss();
            }
        });

        yesButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                // Submits before dismissing, while the input fields still hold the values the
                // presenter reads through the getters.
                presenter.submitChange();
                dialog.dismiss();
            }
        });

        noButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * showOldNumberError()-->show old number error
     */
    @Override
    public void showOldNumberError() {
        // The old number field is not focusable, so in practice this error appears only when
        // AppState.mobileNumber was empty when the screen opened.
        messageHelper.showError(String.format(Messages.enterFieldTemplate, "valid old mobile number"));
        oldMobileInput.requestFocus();

    }

    /**
     * showNewNumberError()-->show new number error
     */
    @Override
    public void showNewNumberError() {
        messageHelper.showError(String.format(Messages.enterFieldTemplate,"valid new mobile number"));
        newMobileInput.requestFocus();
    }

    /**
     * getOldNumber()-->get old mobile number from ui
     */
    @Override
    public String getOldNumber() {
        String num=oldMobileInput.getText().toString().trim();
        return num;
    }

    /**
     * hideLoading()-->hide a loading dialog box
     */
    @Override
    public void hideLoading() {
        // loadingDialog is assigned only in onCreate, so the null check keeps an earlier call from
        // failing.
        if (loadingDialog!=null) {
            loadingDialog.hide();
        }
        }

    /**
     * showError()-->show error message
     */
    @Override
    public void showError(String errorMessage) {
        // The loader is hidden before the message so the error is not covered; the inputs are then
        // cleared so the user types both numbers again.
        hideLoading();
        messageHelper.showError(errorMessage);
        clearInputs();
    }

    /**
     * showLoading()-->show a loading dialog box
     */
    @Override
    public void showLoading() {
        loadingDialog.show();
    }

    /**
     * show success  response
     */
    @Override
    public void showSuccess(String errorMessage) {
        // On success the new and confirm fields are cleared, while the old field still shows the
        // number loaded in onCreate.
        messageHelper.showSuccess(errorMessage);
        clearInputs();

    }

    /**
     * getNewNumber()-->get New mobile number
     */
    @Override
    public String getNewNumber() {
        String newNumber=newMobileInput.getText().toString().trim();
        return newNumber;
    }


    /**
     * showConfirmNumberError()-->show confirm number error
     */
    @Override
    public void showConfirmNumberError() {
        messageHelper.showError(String.format(Messages.enterFieldTemplate,"valid confirm mobile number"));
        confirmMobileInput.requestFocus();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_mobile_number);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        SpannableString s = new SpannableString("Change Mobile Number");
        // End index 20 is the length of the title Change Mobile Number (6 + 1 + 6 + 1 + 6), so the
        // white colour spans the whole title.
        s.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.white)), 0, 20, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        getSupportActionBar().setTitle(s);
        Drawable mDrawable = getResources().getDrawable(R.mipmap.ic_arroww);
        getSupportActionBar().setHomeAsUpIndicator(mDrawable);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);


        s.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.white)), 0, 20, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        getSupportActionBar().setTitle(s);
        getSupportActionBar().setHomeAsUpIndicator(mDrawable);
        TextView x= (TextView) findViewById(R.id.txtHeader);
        x.setText("Change Mobile Number");


        balanceText = (TextView)findViewById(R.id.txtToolbarBalance);
        // Both balances are formatted to two decimals with a rupee sign, e.g. rchBalance 1500.5
        // and dmrBalance 0 give 1500.50 followed by RCH on the first line and 0.00 followed by DMT
        // on the second.
        balanceText.setText("\u20B9 " + String.format("%.2f",AppState.rchBalance)+" :  RCH"+"\n"+"\u20B9 " + String.format("%.2f",AppState.dmrBalance)+" : DMT");
        oldMobileInput = (EditText) findViewById(R.id.editOldMobilNo);
        // Filled from AppState and made non-focusable, so the user cannot type into it and
        // getOldNumber returns the stored number, trimmed.
        oldMobileInput.setFocusable(false);
        oldMobileInput.setText(AppState.mobileNumber);

        newMobileInput = (EditText) findViewById(R.id.editNewMobilNo);
        newMobileInput.requestFocus();
        confirmMobileInput = (EditText) findViewById(R.id.editConfirmMobilNo);
        changeButton = (Button) findViewById(R.id.btnChange);
        messageHelper = new AlertHelper(this);
        loadingDialog =new ProgressHelper(context);
        // The presenter is built after the views and helpers are bound, because its callbacks
        // reach them through this view.
        presenter=new ChangeMobileNumberPresenterImpl(this);
        newMobileInput.requestFocus();
        // Keeps the keyboard up on open so the focused new number field is ready for input.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);

        changeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Offline taps stop here with an error toast; validation and the confirm dialog
                // run only when a network is reported available.
                if (!networkUtil.isNetworkAvailable(context)) {
                    Toasty.error(context, Messages.internetUnavailable, Toast.LENGTH_SHORT, true).show();

                    return;
                }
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
        // The up arrow acts as back, with the same enter/exit animation as the password screens;
        // the item is still passed to super afterwards.
        if (id == android.R.id.home) {
            super.onBackPressed();
            overridePendingTransition(R.anim.enter, R.anim.exit);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public String getConfirmNumber() {
        // Returns the confirm field's text, which isInputValid checks for length and compares with
        // getNewNumber.
        String confirmNumber=confirmMobileInput.getText().toString();
        return confirmNumber;
    }
}
