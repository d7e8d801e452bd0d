/*
 * Runs a bank settlement from the user's saved accounts. On start it asks BankSettlementPresenter
 * to load the accounts. They arrive in showBankList and fill a spinner that begins on a Select
 * Bank placeholder, and picking an account fills a details panel and records its name. As the user
 * types, the amount field updates the amount in words and the projected closing balance. Send
 * hands the form to presenter.validateInputs, and the confirmation dialog's button calls
 * submitSettlement. A success refreshes balances through BalancePresenter, whose result returns in
 * showBalances, before the form is reset.
 */
package com.lanbefen.aepsSettlement.aepsBankSettlement.aepsBankSettlement;

import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;

import com.lanbefen.NetworkUtils;
import com.lanbefen.adapter.BankSpinnerAdapter;
import com.lanbefen.alert.AlertHelper;
import com.lanbefen.aepsSettlement.aepsBankSettlement.aepsBankSettlement.d.BankAccount;
import com.lanbefen.balance.BalanceListener;
import com.lanbefen.balance.BalancePresenter;
import com.lanbefen.model.BalanceInfo;
import com.lanbefen.progress.ProgressHelper;
import com.lanbefen.userContent.AppState;
import com.lanbefen.userContent.Messages;
import com.lanbefen.userContent.NumberToWords;
import com.lanbefen.userContent.Options;

import in.brironia.R;
import in.brironia.databinding.SendMoneyBase;

import java.util.ArrayList;

public class AEPSBankSettlementActivity extends AppCompatActivity implements BalanceListener, BankSettlementView {
    android.content.Context context = this;
    AlertHelper alertHelper;
    ProgressHelper progressHelper;
    SendMoneyBase binding;
    BankSettlementPresenter presenter;
    TextView balanceView;
    android.widget.ArrayAdapter<String> spinnerAdapter;
    NetworkUtils connectivityChecker = new NetworkUtils();
    /**
     * Set by the bank spinner listener and returned by getBankName. It is empty until the first
     * selection and reads Select Bank while the placeholder is chosen.
     */
    String selectedBankName = "";
    /**
     * Set from Options.transactionTypes by the transfer type spinner and returned as the pay mode.
     */
    String selectedTransactionType = "";
    BalancePresenter balanceFetcher;

    /**
     * Returns the form to its starting state. Moving the spinner to the placeholder hides the
     * details panel only through its listener, and that listener fires only when the selection
     * changes, so the panel is also hidden here directly. The transfer type spinner keeps its
     * choice.
     */
    private void resetForm() {
        binding.spBankList.setSelection(0);
        binding.editAmount.setText("");
        binding.editMPin.setText("");
        binding.editRemark.setText("");
        binding.layoutBankDetails.setVisibility(View.GONE);
        binding.editAmount.requestFocus();
        clearErrors();
    }

    /**
     * Removes inline errors left on the amount, MPIN and remark fields.
     */
    private void clearErrors() {
        binding.editAmount.setError(null);
        binding.editMPin.setError(null);
        binding.editRemark.setError(null);
    }

    @Override
    public void showSelectTypeError() {
        alertHelper.showError("Please select transaction type.");
    }

    @Override
    public String getBankName() {
        return selectedBankName;
    }

    /**
     * Empty text gives an empty string. Otherwise surrounding spaces are trimmed, so '  rent '
     * becomes 'rent' and text of only spaces becomes empty.
     */
    @Override
    public String getRemark() {
        if (binding.editRemark.getText().toString() == null || binding.editRemark.getText().toString().isEmpty())
            return "";
        return binding.editRemark.getText().toString().trim();
    }

    @Override
    public void showError(String error) {
        if (progressHelper != null)
            progressHelper.hide();
        alertHelper.showError(error);
    }

    /**
     * Hides progress and shows the message, then starts a balance reload that reaches showBalances
     * later, and finally clears the form for the next settlement.
     */
    @Override
    public void showSuccess(String message) {
        if (progressHelper != null)
            progressHelper.hide();
        alertHelper.showSuccess(message);
        balanceFetcher.loadBalance();
        resetForm();
    }

    @Override
    public void showBalances(ArrayList<BalanceInfo> balances) {
        // Every entry overwrites the shared AppState balances and the toolbar text, so with
        // several entries the last one wins. An entry that throws is logged and the loop goes on.
        for (BalanceInfo balance : balances) {
            try {
                AppState.rchBalance = balance.getRchBalance();
                AppState.dmrBalance = balance.getDmrBalance();
                balanceView.setText("RCH : ₹ " + String.format("%.2f", AppState.rchBalance) + "\nDMT : ₹ " + String.format("%.2f", AppState.dmrBalance));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void showAmountError() {
        binding.editAmount.setError(String.format(Messages.enterFieldTemplate, "amount"));
        binding.editAmount.requestFocus();
    }

    /**
     * Returns the same constant for every request, whatever transfer type is chosen in the
     * spinner.
     */
    @Override
    public String getTransactionType() {
        return "BankSettlement";
    }

    /**
     * Inserts a placeholder at index 0 of the list it receives, changing that list, so the spinner
     * starts on Select Bank. The placeholder's bank name must stay Select Bank, because the
     * selection listener compares against that text to hide the details panel. Its other fields
     * are empty.
     */
    @Override
    public void showBankList(ArrayList<BankAccount> banks) {
        if (progressHelper != null)
            progressHelper.hide();
        BankAccount select = new BankAccount();
        select.setGateway("Select Bank");
        select.setBankName("Select Bank");
        select.setAccountName("");
        select.setAccountNo("");
        select.setRemark("");
        select.setIfscCode("");
        select.setStatus("");
        banks.add(0, select);

        BankSpinnerAdapter adapter = new BankSpinnerAdapter(context, R.layout.spinner_layout_bank, R.id.textBankName, banks);
        binding.spBankList.setAdapter(adapter);
        binding.layoutBankDetails.setVisibility(View.GONE);
    }

    @Override
    public String getMpin() {
        return binding.editMPin.getText().toString().trim();
    }

    @Override
    public String getAmount() {
        return binding.editAmount.getText().toString().trim();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_aepsbank_settlement);
        // The helpers and both presenters are created before any network call, because the
        // callbacks use them.
        progressHelper = new ProgressHelper(context);
        alertHelper = new AlertHelper(context);
        balanceFetcher = new BalancePresenter(this);
        presenter = new BankSettlementPresenter(this);
        Toolbar myToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(myToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setTitle("Bank Settlement");
        SpannableString s = new SpannableString("Bank Settlement");
        s.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.white)), 0, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        getSupportActionBar().setTitle(s);
        Drawable yourDrawable = getResources().getDrawable(R.mipmap.ic_arroww);
        getSupportActionBar().setHomeAsUpIndicator(yourDrawable);
        balanceView = (TextView) findViewById(R.id.txtToolbarBalance);
        // Shows the cached AppState balances at two decimals, so 250 becomes 250.00.
        balanceView.setText("RCH : ₹ " + String.format("%.2f", AppState.rchBalance) + "\nDMT : ₹ " + String.format("%.2f", AppState.dmrBalance));
        TextView headerTxtView = findViewById(R.id.txtHeader);
        headerTxtView.setText("Bank Settlement");
        binding.txtSender.setText(AppState.userName + " - " + AppState.mobileNumber);
        // The opening balance is printed as stored, without the two-decimal formatting used in the
        // toolbar.
        binding.txtSenderOpeningBalance.setText("DMT Op. Bal: " + AppState.dmrBalance);
        binding.layoutBankDetails.setVisibility(View.GONE);

        // Progress is shown only when the account list is requested, and showBankList hides it
        // once the list arrives.
        if (NetworkUtils.isConnected(context)) {
            presenter.loadBankDetails();
            progressHelper.show();
        } else {
            android.widget.Toast.makeText(context, Messages.internetUnavailable, android.widget.Toast.LENGTH_SHORT).show();
        }

        binding.spBankList.setOnItemSelectedListener(new android.widget.AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(android.widget.AdapterView<?> adapterView, android.view.View view, int i, long l) {
                // The selected item is a BankAccount from the spinner's adapter. String.valueOf
                // shows a null field as the text null.
                BankAccount selectedBank = (BankAccount) binding.spBankList.getSelectedItem();
                binding.layoutBankDetails.setVisibility(selectedBank.getBankName().equalsIgnoreCase("Select Bank") ? View.GONE : View.VISIBLE);
                binding.txtAccountName.setText(String.valueOf(selectedBank.getAccountName()));
                binding.txtAccountNumber.setText(String.valueOf(selectedBank.getAccountNo()));
                binding.txtIfsc.setText(String.valueOf(selectedBank.getIfscCode()));
                binding.txtBankName.setText(String.valueOf(selectedBank.getBankName()));
                // Recorded even for the placeholder, so getBankName returns Select Bank until a
                // real account is chosen.
                selectedBankName = String.valueOf(selectedBank.getBankName());
            }

            @Override
            public void onNothingSelected(android.widget.AdapterView<?> adapterView) {

            }
        });

        spinnerAdapter = new android.widget.ArrayAdapter<>(context, android.R.layout.simple_spinner_item, Options.transactionTypes);
        spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.spTransferType.setAdapter(spinnerAdapter);
        binding.spTransferType.setOnItemSelectedListener(new android.widget.AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(android.widget.AdapterView<?> adapterView, android.view.View view, int i, long id) {
                // Position i indexes the same array the adapter was built from, so it always maps
                // to the option shown.
                selectedTransactionType = Options.transactionTypes[i];
            }

            @Override
            public void onNothingSelected(android.widget.AdapterView<?> adapterView) {

            }
        });

        binding.editAmount.addTextChangedListener(new android.text.TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            // Handles each change to the typed amount. Empty text restores both labels. A lone
            // minus sign is left alone because it cannot be parsed yet, and any other text that
            // fails to parse counts as 0. The closing balance is the DMT balance minus the amount,
            // so a balance of 500.0 and an amount of 120.5 show DMT Cl. Bal: 379.5. The words use
            // only the whole part, 120.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() == 0) {
                    binding.txtBalanceTxAmountInWords.setText("Amount in words");
                    binding.txtSenderClosingBalance.setText("Closing Balance");
                    return;
                }
                if (s.toString().equalsIgnoreCase("-")) {
                    return;
                }
                Double amount = 0.00;
                try {
                    amount = Double.parseDouble(binding.editAmount.getText().toString());
                } catch (Exception e) {
                    e.printStackTrace();
                    amount = 0.00;
                }
                // For an amount of 0 the closing balance label keeps its previous text.
                if (amount != 0) {
                    String closingBalance = String.valueOf(Double.valueOf(AppState.dmrBalance) - amount);
                    binding.txtSenderClosingBalance.setText("DMT Cl. Bal: " + closingBalance);
                }
                String amountInWords = NumberToWords.toWords(amount.intValue());
                binding.txtBalanceTxAmountInWords.setText(amountInWords + " Only");
            }

            @Override
            public void afterTextChanged(android.text.Editable s) {
            }
        });

        // When offline, a toast appears and validation does not start.
        binding.btnSend.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View view) {
                if (!connectivityChecker.isConnected(context)) {
                    android.widget.Toast.makeText(context, Messages.internetUnavailable, android.widget.Toast.LENGTH_SHORT).show();
                    return;
                }
                presenter.validateInputs();
            }
        });

        // Cancel only clears the form and sends nothing to the presenter.
        binding.btnCancel.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View view) {
                resetForm();
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == android.R.id.home) {
            // The home arrow closes this screen with the custom enter and exit animations.
            overridePendingTransition(R.anim.enter, R.anim.exit);
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public String getPayMode() {
        return selectedTransactionType;
    }

    @Override
    public void showConfirmDialog() {
        final int width = context.getResources().getDisplayMetrics().widthPixels;
        // Uses a transparent-background style and cannot be cancelled, so only the two buttons
        // close it.
        final Dialog dialog = new Dialog(context, R.style.transparentBackground);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);

        dialog.setContentView(R.layout.confirm_dialog);

        TextView confirmationText = (TextView) dialog.findViewById(R.id.text_dialog);
        confirmationText.setText("Do you want to continue?");

        Button dialogButton = (Button) dialog.findViewById(R.id.btn_dialog);
        dialogButton.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                // When offline, a toast appears and the dialog stays open so the user can retry.
                if (!connectivityChecker.isConnected(context)) {
                    android.widget.Toast.makeText(context, Messages.internetUnavailable, android.widget.Toast.LENGTH_SHORT).show();
                    return;
                }
                // Progress appears before the request is queued, so an error shown at once
                // still hides it. It is hidden again by showError or showSuccess.
                progressHelper.show();
                // The request only starts here. The dialog closes at once and the result arrives
                // later.
                presenter.submitSettlement();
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
            // Six sevenths of the screen width using integer division, so 720 px gives 617 px.
            dialog.getWindow().setLayout(6 * width / 7, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        dialog.show();
    }

    @Override
    public void showSelectBankError() {
        alertHelper.showError("Please select bank.");
    }
}
