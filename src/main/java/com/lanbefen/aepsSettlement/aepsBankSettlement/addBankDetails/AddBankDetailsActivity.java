/*
 * Shows a form for adding a bank account with six text fields (bank name, account number, account
 * name, branch, IFSC code and remark) and acts as the view for AddBankDetailsPresenterImpl. The
 * presenter reads the fields through the getters. It marks a failing field through the matching
 * show…Error method, which sets an inline error and moves focus there, and it opens the
 * confirmation dialog once every check passes. The add button and the dialog's confirm button each
 * check connectivity first. Confirming calls presenter.submit, and the asynchronous result returns
 * through showSuccess or showError.
 */
package com.lanbefen.aepsSettlement.aepsBankSettlement.addBankDetails;

import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;

import com.lanbefen.NetworkUtils;
import com.lanbefen.alert.AlertHelper;
import com.lanbefen.progress.ProgressHelper;
import com.lanbefen.userContent.AppState;
import com.lanbefen.userContent.Messages;

import in.brironia.R;
import in.brironia.databinding.AddBankBaseBinding;

public class AddBankDetailsActivity extends AppCompatActivity implements AddBankDetailsView {
    /**
     * Holds this activity so the anonymous listeners and the dialog can reach it, because inside
     * those classes this refers to the listener instead.
     */
    android.content.Context context = this;
    AlertHelper alertHelper;
    ProgressHelper progressHelper;
    TextView balanceView;
    AddBankDetailsPresenter presenter;
    AddBankBaseBinding binding;
    /**
     * Checked before validation starts and again before the request is sent, so a lost connection
     * is caught at either step.
     */
    NetworkUtils connectivityChecker = new NetworkUtils();

    /**
     * Empties all six inputs and returns focus to the bank name field, the first one the presenter
     * checks. It runs after a successful add so another account can be entered.
     */
    private void clearFields() {
        binding.editBankName.setText("");
        binding.editAccountNo.setText("");
        binding.editAccountName.setText("");
        binding.editBranchName.setText("");
        binding.editIFSCCode.setText("");
        binding.editRemark.setText("");
        binding.editBankName.requestFocus();
    }

    @Override
    public String getBranchName() {
        return binding.editBranchName.getText().toString();
    }

    @Override
    public void showIfscError() {
        binding.editIFSCCode.setError("Please enter IFSC code");
        binding.editIFSCCode.requestFocus();
    }

    /**
     * The null check lets this run even if the helper was never created.
     */
    public void hideProgress() {
        if (progressHelper != null)
            progressHelper.hide();
    }

    @Override
    public String getAccountNumber() {
        return binding.editAccountNo.getText().toString();
    }

    @Override
    public void showAccountNumberError() {
        binding.editAccountNo.setError("Please enter valid account number");
        binding.editAccountNo.requestFocus();
    }

    @Override
    public String getAccountName() {
        return binding.editAccountName.getText().toString();
    }

    @Override
    public void showError(String error) {
        hideProgress();
        alertHelper.showError(error);
    }

    /**
     * The alert is shown before the fields are cleared, and clearing runs only on success, so a
     * failed attempt keeps the user's input.
     */
    @Override
    public void showSuccess(String message) {
        hideProgress();
        alertHelper.showSuccess(message);
        clearFields();
    }


    @Override
    public String getIfscCode() {
        return binding.editIFSCCode.getText().toString();
    }

    @Override
    public void showAccountNameError() {
        binding.editAccountName.setError("Please enter account name");
        binding.editAccountName.requestFocus();
    }

    @Override
    public void showBankNameError() {
        binding.editBankName.setError("Please enter bank name");
        binding.editBankName.requestFocus();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before anything else runs, because every getter and error method
        // reads its fields.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_add_bank_details);
        alertHelper = new AlertHelper(this);
        progressHelper = new ProgressHelper(this);

        Toolbar myToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(myToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setTitle("Add Bank");
        SpannableString s = new SpannableString("Add Bank");
        // The span runs from index 0 to the full length, so the whole title is white. This title
        // replaces the plain one set just above.
        s.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.white)), 0, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        getSupportActionBar().setTitle(s);
        Drawable yourDrawable = getResources().getDrawable(R.mipmap.ic_arroww);
        getSupportActionBar().setHomeAsUpIndicator(yourDrawable);
        balanceView = (TextView) findViewById(R.id.txtToolbarBalance);
        // Shows the cached AppState balances with two decimals, so 1234.5 becomes 1234.50.
        balanceView.setText("RCH : ₹ " + String.format("%.2f", AppState.rchBalance) + "\nDMT : ₹ " + String.format("%.2f", AppState.dmrBalance));
        TextView headerTxtView = findViewById(R.id.txtHeader);
        headerTxtView.setText("Add Bank");

        // The presenter holds this activity as its view and calls back into the getters and show
        // methods.
        presenter = new AddBankDetailsPresenterImpl(this);

        binding.btnAddBank.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View view) {
                // Without a connection the user gets a short toast, and neither validation nor the
                // dialog runs.
                if (!connectivityChecker.isConnected(context)) {
                    android.widget.Toast.makeText(context, Messages.internetUnavailable, android.widget.Toast.LENGTH_SHORT).show();
                    return;
                }
                presenter.validateAndSubmit();
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The home arrow acts like back and then applies the custom enter and exit animations.
        if (item.getItemId() == android.R.id.home) {
            super.onBackPressed();
            overridePendingTransition(R.anim.enter, R.anim.exit);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void showRemarkError() {
        binding.editRemark.setError("Please enter remark");
        binding.editRemark.requestFocus();
    }

    /**
     * The dialog cannot be closed by back or by an outside tap, so only its two buttons close it.
     */
    @Override
    public void showConfirmDialog() {
        final int width = context.getResources().getDisplayMetrics().widthPixels;
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);

        dialog.setContentView(R.layout.confirm_dialog);

        TextView confirmationText = (TextView) dialog.findViewById(R.id.text_dialog);
        confirmationText.setText("Do you want to add bank?");

        Button dialogButton = (Button) dialog.findViewById(R.id.btn_dialog);
        dialogButton.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                // When offline, a Snackbar appears on the button and the dialog stays open so the
                // user can retry.
                if (!connectivityChecker.isConnected(context)) {
                    com.google.android.material.snackbar.Snackbar.make(v, Messages.internetUnavailable, com.google.android.material.snackbar.Snackbar.LENGTH_LONG).show();
                    return;
                }
                // submit only starts the request. Its outcome arrives later through showSuccess or
                // showError, after the dialog is gone.
                presenter.submit();
                dialog.dismiss();
            }
        });
        Button btnDecline = (Button) dialog.findViewById(R.id.btncancel);
        // if decline button is clicked, close the custom dialog
        btnDecline.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                dialog.dismiss();
            }
        });

        if (dialog.getWindow() != null) {
            // The dialog takes six sevenths of the screen width using integer division, so 1080 px
            // gives 925 px, and it is only as tall as its content.
            dialog.getWindow().setLayout(6 * width / 7, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        dialog.show();
    }

    @Override
    public String getBankName() {
        return binding.editBankName.getText().toString();
    }

    @Override
    public void showBranchNameError() {
        binding.editBranchName.setError("Please enter branch name");
        binding.editBranchName.requestFocus();
    }

    @Override
    public String getRemark() {
        return binding.editRemark.getText().toString();
    }
}
