/*
 * Android screen for wallet settlement that serves as WalletSettlementView for
 * WalletSettlementPresenter and as BalanceListener for BalancePresenter. onCreate sets up the
 * toolbar, the balance text, the balance-type spinner and a live amount watcher that shows the
 * amount in words and the projected DMT closing balance. When online, tapping the button leads to
 * presenter validation, then the confirm dialog, then submission with a progress indicator. It
 * ends in a success or error dialog that hides the progress indicator again. The getters read the
 * bound edit fields and spinner, and the success dialog's main button clears the form and reloads
 * balances.
 */
package com.lanbefen.aepsSettlement.walletSettlement;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;

import com.lanbefen.NetworkUtils;
import com.lanbefen.alert.AlertHelper;
import com.lanbefen.balance.BalanceListener;
import com.lanbefen.balance.BalancePresenter;
import com.lanbefen.model.BalanceInfo;
import com.lanbefen.userContent.AppState;
import com.lanbefen.userContent.Messages;
import com.lanbefen.userContent.NumberToWords;
import com.lanbefen.userContent.Options;
import com.lanbefen.progress.ProgressHelper;

import in.brironia.R;
import in.brironia.databinding.DetailBaseBinding;

import java.util.ArrayList;
import java.util.Iterator;

public class WalletSettlementActivity extends AppCompatActivity implements WalletSettlementView, BalanceListener {
    DetailBaseBinding binding;
    ProgressHelper progressDialog;
    TextView balanceText;
    AlertHelper alertHelper;
    /**
     * Refers to this activity from construction onward; it is used after onCreate for dialogs,
     * toasts and the helper objects.
     */
    Context context = WalletSettlementActivity.this;
    WalletSettlementPresenter presenter;
    BalancePresenter balanceRefresher;
    /**
     * Consulted before validation and again before submission; when offline, only a toast is
     * shown.
     */
    NetworkUtils connectivityChecker = new NetworkUtils();

    /**
     * editAmount holds the amount, editSpurpose the mpin and editTransferAmount the remark, as read
     * by the getters below.
     */
    private void clearFields() {
        // Resets all three inputs and their errors; called when the success dialog's main button
        // is tapped.
        binding.editAmount.setText("");
        binding.editTransferAmount.setText("");
        binding.editSpurpose.setText("");
        clearErrors();
    }

    /**
     * Also moves focus back to the amount field so the next entry starts there.
     */
    private void clearErrors() {
        binding.editAmount.setError(null);
        binding.editAmount.requestFocus();
        binding.editTransferAmount.setError(null);
        binding.editSpurpose.setError(null);
    }

    /**
     * Called by the presenter when the mpin fails its validator.isFourChars check.
     */
    @Override
    public void showMpinError() {
        binding.editSpurpose.setError("Please enter valid mpin");
        binding.editSpurpose.requestFocus();
    }

    @Override
    public String getMpin() {
        return binding.editSpurpose.getText().toString().trim();
    }

    /**
     * The receiver is always the logged-in user, returned here as a string.
     */
    @Override
    public String getReceiverId() {
        return String.valueOf(AppState.currentUserId);
    }

    @Override
    public String getRemark() {
        // Yields the trimmed remark, or an empty string when the field has no text.
        String remark = "";
        if (binding.editTransferAmount.getText().toString() != null && !binding.editTransferAmount.getText().toString().isEmpty()) {
            remark = binding.editTransferAmount.getText().toString().trim();
        } else {
            remark = "";
        }
        return remark;
    }

    /**
     * Hides the progress indicator shown at submission before raising the alert.
     */
    @Override
    public void showError(String message) {
        if (progressDialog != null) {
            progressDialog.hide();
        }
        alertHelper.showAlert(message);
    }

    /**
     * Shows a non-cancelable dialog with the decrypted reply. Its main button clears the form and
     * reloads balances; the close icon only dismisses it and keeps the entered values.
     */
    @Override
    public void showSuccessDialog(String message) {
        if (progressDialog != null) {
            progressDialog.hide();
        }
        if (context != null) {
            final Dialog dialog = new Dialog(context, R.style.transparentBackground);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            dialog.setCancelable(false);
            dialog.setContentView(R.layout.custome_pops);
            TextView text = (TextView) dialog.findViewById(R.id.text_dialog);
            text.setText(message);

            Button dialogButton = (Button) dialog.findViewById(R.id.btn_dialog);
            dialogButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clearFields();
                    // Asks BalancePresenter for fresh balances so the toolbar text can reflect the
                    // settlement.
                    balanceRefresher.loadBalance();
                    dialog.dismiss();
                }
            });
            ImageView btnClose = (ImageView)dialog.findViewById(R.id.btnClose);
            btnClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog.show();
        }
    }

    /**
     * Each entry overwrites AppState.rchBalance, AppState.dmrBalance and the toolbar text, so when
     * there are several entries the last one wins. An exception for one entry is printed and the
     * loop continues. Example: RCH 1500.5 and DMT 20 display as "RCH : ₹ 1500.50" and "DMT : ₹
     * 20.00".
     */
    @Override
    public void showBalances(ArrayList<BalanceInfo> balanceData) {
        Iterator iterator = balanceData.iterator();
        while (iterator.hasNext()) {
            BalanceInfo balance = (BalanceInfo) iterator.next();
            try {
                AppState.rchBalance = balance.getRchBalance();
                AppState.dmrBalance = balance.getDmrBalance();
                balanceText.setText("RCH : ₹ " + String.format("%.2f", AppState.rchBalance) + "\nDMT : ₹ " + String.format("%.2f", AppState.dmrBalance));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The word "amount" is inserted into the Messages.enterFieldTemplate format string.
     */
    @Override
    public void showAmountError() {
        binding.editAmount.setError(String.format(Messages.enterFieldTemplate, "amount"));
        binding.editAmount.requestFocus();
    }

    /**
     * Always "WALLETSETTLEMENT", which the presenter sends as the request Type.
     */
    @Override
    public String getTransactionType() {
        return "WalletSettlement".toUpperCase();
    }

    @Override
    public String getAmount() {
        return binding.editAmount.getText().toString().trim();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before any of the binding fields below are touched.
        binding = DataBindingUtil.setContentView(WalletSettlementActivity.this, R.layout.activity_wallet_settlement);
        progressDialog = new ProgressHelper(context);
        alertHelper = new AlertHelper(context);
        // Both presenters receive this activity as their view or listener.
        presenter = new WalletSettlementPresenter(WalletSettlementActivity.this);
        balanceRefresher = new BalancePresenter(WalletSettlementActivity.this);
        Toolbar mainToolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(mainToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        // This plain title is replaced a few lines later by a white SpannableString version.
        getSupportActionBar().setTitle((CharSequence) "Wallet Settlement");
        SpannableString s = new SpannableString("Wallet Settlement");
        s.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.white)), 0, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        getSupportActionBar().setTitle(s);
        Drawable upArrow = getResources().getDrawable(R.mipmap.ic_arroww);
        getSupportActionBar().setHomeAsUpIndicator(upArrow);

        balanceText = (TextView) findViewById(R.id.txtToolbarBalance);
        // The initial toolbar text uses the balances already in AppState; showBalances later
        // rewrites it in the same format.
        balanceText.setText("RCH : ₹ " + String.format("%.2f", AppState.rchBalance) + "\nDMT : ₹ " + String.format("%.2f", AppState.dmrBalance));
        TextView title = (TextView) findViewById(R.id.txtHeader);
        title.setText("Wallet Settlement");
        binding.txtPurpose.setText(AppState.userName + " " + AppState.mobileNumber + " " + AppState.userRole);
        binding.txtWallet.setText("DMT Op. Bal: " + AppState.dmrBalance);
        // The spinner lists Options.rechargeOnly, and getBalanceType indexes that same array by
        // the selected position, so the two must stay in step.
        ArrayAdapter<CharSequence> adapter = new ArrayAdapter<CharSequence>(context, android.R.layout.simple_spinner_item, Options.rechargeOnly);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.spWallet.setAdapter(adapter);
        binding.editAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // An empty field resets both helper texts to their placeholders.
                if (s.length() == 0) {
                    binding.txtAvlbBalance.setText("Amount in words");
                    binding.txtTransferAmount.setText("Closing Balance");
                    return;
                }
                String value = s.toString();
                // A lone minus sign returns early and leaves the previous helper texts untouched.
                if (value.equalsIgnoreCase("-")) {
                    return;
                }
                Double amount;
                try {
                    amount = Double.parseDouble(binding.editAmount.getText().toString());
                } catch (Exception e) {
                    amount = 0.0;
                    e.printStackTrace();
                }
                // Example: with dmrBalance 1000.0, the text "150" shows "DMT Cl. Bal: 850.0"; a
                // zero or unparsable amount leaves the closing text as it was.
                if (amount != 0) {
                    Double remaining = AppState.dmrBalance - amount;
                    String closing = String.valueOf(remaining);
                    binding.txtTransferAmount.setText("DMT Cl. Bal: " + closing);
                }
                String amountInWords;
                try {
                    // Integer.parseInt rejects decimals and values beyond int range, so "12.5"
                    // still updates the closing balance above but shows "Amount in words" here.
                    amountInWords = NumberToWords.toWords(Integer.parseInt(s.toString()));
                } catch (NumberFormatException e) {
                    binding.txtAvlbBalance.setText("Amount in words");
                    return;
                }
                binding.txtAvlbBalance.setText(amountInWords + " Only");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // btnCancel is this screen's submit trigger: when online, it starts presenter validation,
        // which may open the confirm dialog.
        binding.btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!connectivityChecker.isConnected(context))
                    Toast.makeText(context, Messages.internetUnavailable, Toast.LENGTH_SHORT).show();
                else
                    presenter.validateInputs();
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Respond to the action bar's Up/Home button
        switch (item.getItemId()) {
            // Only Home is handled: it applies the enter/exit animation and finishes, and every
            // item still goes on to the superclass.
            case android.R.id.home: {
                overridePendingTransition(R.anim.enter, R.anim.exit);
                finish();
            }
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void showConfirmDialog() {
        // Non-cancelable yes/no dialog; only the yes button sends the settlement, while No and the
        // close icon just dismiss it.
        final Dialog dialog = new Dialog(context, R.style.transparentBackground);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.warning_dialog);
        TextView text = (TextView) dialog.findViewById(R.id.text_dialog);
        text.setText("Do you want to continue?");
        Button yes = (Button) dialog.findViewById(R.id.btn_dialog);
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Connectivity is checked again at confirmation; when offline, a toast appears and
                // the dialog stays open.
                if (!connectivityChecker.isConnected(context))
                    Toast.makeText(context, Messages.internetUnavailable, Toast.LENGTH_SHORT).show();
                else {
                    // Submission is asynchronous, so the progress indicator shown right after
                    // stays visible until showError or showSuccessDialog hides it.
                    presenter.submitSettlement();
                    dialog.dismiss();
                    progressDialog.show();
                }
            }
        });
        Button No = (Button) dialog.findViewById(R.id.btnNo);
        No.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        ImageView btnClose = (ImageView)dialog.findViewById(R.id.btnClose);
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    public String getBalanceType() {
        // Returns the Options.rechargeOnly entry at the spinner's position, which is the same text
        // the adapter displays.
        return Options.rechargeOnly[binding.spWallet.getSelectedItemPosition()];
    }
}
