/*
 * Lets the logged-in user send recharge balance to another user found by mobile number. The search
 * button checks the number and calls submitViewUserRequest. showReceiverSuggestions then fills in
 * the receiver, locks the number field, and swaps the search area for the receiver and amount
 * sections. The transfer button requires an amount and opens a confirm dialog whose Yes calls
 * submitBalanceTransfer. The getters supply the sender from AppState, a fixed "Recharge" balance
 * type, transaction type "W" and the receiver id kept in receiverId.
 */
package com.lanbefen.balanceTransfer;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;

import com.lanbefen.alert.AlertHelper;
import com.lanbefen.balance.BalancePresenter;
import com.lanbefen.balance.BalanceListener;
import com.lanbefen.balance.BalanceView;
import com.lanbefen.model.BalanceInfo;
import com.lanbefen.model.Member;
import com.lanbefen.progress.ProgressHelper;
import com.lanbefen.userContent.AppState;
import com.lanbefen.userContent.Messages;

import in.brironia.R;
import in.brironia.databinding.ActivityWalletToWalletTransferBinding;

import java.util.ArrayList;

public class WalletToWalletTransferActivity extends AppCompatActivity implements BalanceTransferView, BalanceListener {
    ActivityWalletToWalletTransferBinding binding;
    AlertHelper toaster;
    ProgressHelper progressHelper;
    BalanceView balancePresenter;
    String rchBalance;
    BalanceTransferPresenter transferPresenter;
    /**
     * Empty until a lookup result fills it; getMemberId returns it.
     */
    String receiverId = "";
    Context context = this;

    @Override
    public void showPinError() {

    }

    @Override
    public String getCashRemark() {
        return null;
    }

    @Override
    public String getCashCollectedAmount() {
        return null;
    }

    @Override
    public String getTransferRemark() {
        return null;
    }

    @Override
    public void showConfirmMismatch() {

    }

    @Override
    public void submit() {

    }

    @Override
    public String getInsufficientMessage() {
        return null;
    }

    @Override
    public String getSenderId() {
        // The sender is always the logged-in user from AppState, unlike the reverse screen, where
        // it is the picked member.
        return String.valueOf(AppState.currentUserId);
    }

    @Override
    public void showTypeError() {

    }

    @Override
    public String getBalanceType() {
        // Fixed balance type; this screen has no type selector.
        return "Recharge";
    }

    @Override
    public String getPin() {
        return null;
    }

    @Override
    public String getRchBalance() {
        // Set by showBalances; null before the first balances arrive.
        return rchBalance;
    }

    @Override
    public String getMemberId() {
        return receiverId;
    }

    @Override
    public String getOptionalNote() {
        // After a lookup, this holds the receiver's number written by showReceiverSuggestions.
        return binding.editContactNo.getText().toString();
    }

    @Override
    public void hideLoader() {
        progressHelper.hide();
    }

    @Override
    public void showErrorAlert(String message) {
        // Unlike the reverse screen, an error leaves the entered fields in place.
        toaster.showError(message);
    }

    @Override
    public void showCashRemarkError() {

    }

    @Override
    public void showLoader() {
        progressHelper.show();
    }

    @Override
    public void showSuccessDialog(String message) {
        // Only the message is shown; fields and the balance text stay as they were.
        toaster.showSuccess(message);
    }

    @Override
    public void showReceiverSuggestions(ArrayList<Member> contacts) {
        // Each member whose number differs from the logged-in user's overwrites the receiver
        // fields, so with several matches the last one wins. An empty list changes nothing, and
        // the search area stays visible.
        for (Member contact : contacts) {
            // Transferring to the logged-in user's own number is refused
            if (!(AppState.mobileNumber.equals(contact.getMobileNumber()))) {
                binding.editContactNo.setText(contact.getMobileNumber());
                receiverId = String.valueOf(contact.getUserId());
                // Locking the field keeps the shown number in step with receiverId.
                binding.editContactNo.setEnabled(false);
                binding.txtReceiverName.setText(contact.getName() + "-(" + contact.getUserId() + ")");
                binding.layoutReceiver.setVisibility(View.VISIBLE);
                binding.layoutAmount.setVisibility(View.VISIBLE);
                binding.layoutSearch.setVisibility(View.GONE);
            } else {
                // Each entry carrying the user's own number raises this error, while other entries
                // in the same list are still applied.
                showErrorAlert(Messages.sameUser);
            }

        }
    }

    @Override
    public String getConfirmAmount() {
        return null;
    }

    @Override
    public void showBalances(ArrayList<BalanceInfo> obj) {
        // Shows the last entry's recharge balance unformatted through String.valueOf, unlike the
        // two-decimal toolbar text on the reverse screen.
        for (BalanceInfo balanceObj : obj) {
            try {
                rchBalance = String.valueOf(balanceObj.getRchBalance());
                binding.txtBalance.setText(String.valueOf(balanceObj.getRchBalance()));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void showErrorToast(String message) {

    }

    @Override
    public Integer getBalanceTypePosition() {
        return null;
    }

    @Override
    public void showAmountError() {
        // Fills the shared template with "Amount"; the contact field uses the same template with
        // "Contact No".
        binding.editAmount.setError(String.format(Messages.enterFieldTemplate, "Amount"));
        binding.editAmount.requestFocus();
    }

    @Override
    public void showConfirmDialog() {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Not cancelable, so only Yes or No closes it.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.warning_dialog);

        TextView textdetail = (TextView) dialog.findViewById(R.id.text_dialog);
        // Shows the receiver's user id held in receiverId and the amount as typed.
        textdetail.setText(String.format("MemberId: %s\nAmount: %s", getMemberId(), getAmount()));

        Button dialogButtonYes = (Button) dialog.findViewById(R.id.btn_dialog);
        Button dialogButtonNo = (Button) dialog.findViewById(R.id.btnNo);

        dialogButtonYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Submits at once with no connectivity check, then closes the dialog.
                transferPresenter.submitBalanceTransfer();
                dialog.dismiss();
            }
        });
        dialogButtonNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    public void showReceiverError() {

    }

    @Override
    public String getAmount() {
        // Returned untrimmed; the transfer button tests only isEmpty on this text.
        return binding.editAmount.getText().toString();
    }

    @Override
    public void showTransferRemarkError() {

    }

    @Override
    public void onMessageReceived(String msg) {

    }

    @Override
    public void showCashAmountError() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_wallet_to_wallet_transfer);
        toaster = new AlertHelper(this);
        progressHelper = new ProgressHelper(this);
        balancePresenter = new BalancePresenter(this);
        balancePresenter.loadBalance();
        transferPresenter = new BalanceTransferPresenterImpl(this);
        Toolbar mToolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setTitle("Wallet Transfer");
        SpannableString s12 = new SpannableString("Wallet Transfer");
        // The end index 15 equals the length of "Wallet Transfer", so the whole title turns white.
        s12.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.white)), 0, 15, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        getSupportActionBar().setTitle(s12);
        // The receiver and amount sections stay hidden until a lookup fills them.
        binding.layoutReceiver.setVisibility(View.GONE);
        binding.layoutAmount.setVisibility(View.GONE);

        binding.btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Rejects empty input and anything under 10 characters: 9 characters fail, while
                // 10 or more go on to the lookup.
                if (binding.editContactNo.getText().toString().equals("") || binding.editContactNo.getText().toString().length() < 10) {
                    binding.editContactNo.setError(String.format(Messages.enterFieldTemplate, "Contact No"));
                    return;
                } else {
                    transferPresenter.submitViewUserRequest();
                }
            }
        });

        binding.btnTransfer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty amount only marks the field. Otherwise the confirm dialog comes before
                // any request is sent.
                if (getAmount().isEmpty()) {
                    showAmountError();
                } else {
                    showConfirmDialog();
                }
            }
        });

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                super.onBackPressed();
                overridePendingTransition(R.anim.enter, R.anim.exit);
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public String getRequestJson() {
        // This screen collects no location, so it returns null.
        return null;
    }

    @Override
    public void onProceed() {

    }

    @Override
    public String getDownlineJson() {
        return null;
    }

    @Override
    public void showConfirmAmountError() {

    }

    @Override
    public String getTransactionType() {
        // Transaction type code for this screen; the reverse screen returns "RE" instead.
        return "W";
    }

    @Override
    public String getSenderClosingBalance() {
        return null;
    }

    @Override
    public String getSecondaryRemark() {
        return null;
    }
}
