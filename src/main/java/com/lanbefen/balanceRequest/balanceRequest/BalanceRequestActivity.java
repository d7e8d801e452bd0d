/*
 * Screen for sending a balance request to the parent account held in AppState. On create it shows
 * the RCH and DMT balances, fills the paymode and balance-type spinners, and, when online, loads
 * the bank list through BankDetailsPresenter, which answers through showBankDetails, showSnackbar
 * or showEmptyState. The Request button asks BalanceRequestPresenterImpl to validate the form. The
 * presenter reports each failure through one of this class's view methods; on success it calls
 * dismissDialogs, which shows a confirm dialog whose OK button sends the request and opens a
 * progress dialog. Each getter's comment states which widget or value it returns and the request
 * key it fills.
 */
package com.lanbefen.balanceRequest.balanceRequest;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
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
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;

import com.google.android.material.snackbar.Snackbar;
import com.lanbefen.NetworkUtils;
import com.lanbefen.alert.AlertHelper;
import com.lanbefen.bankDetails.BankDetailsLoader;
import com.lanbefen.bankDetails.BankDetailsPresenter;
import com.lanbefen.bankDetails.BankDetailsView;
import com.lanbefen.bankDetails.model.BankDetailsRecord;
import com.lanbefen.progress.ProgressHelper;
import com.lanbefen.userContent.AppState;
import com.lanbefen.userContent.Messages;
import com.lanbefen.userContent.Options;

import es.dmoral.toasty.Toasty;

import in.brironia.R;
import in.brironia.databinding.FundRequestBaseBinding;

import java.util.ArrayList;

public class BalanceRequestActivity extends AppCompatActivity implements BalanceRequestView, BankDetailsView {

    /**
     * Removed from the handler in hideProgress; when run, it dismisses progressDialog if that is
     * showing.
     */
    private Runnable hideProgressTask;
    TextView balanceText;


    FundRequestBaseBinding balanceRequestBinding;
    String parentId;
    String parentName;
    String paymode;

    /**
     * progressDialog covers the submit after OK and loadingHelper covers the bank-list load;
     * different view methods hide each one.
     */
    private ProgressHelper progressDialog;
    private Handler handler;
    AlertHelper messageHelper;
    ProgressHelper loadingHelper;
    /**
     * Position in spBank, where 0 is the "-- Select Bank --" placeholder that validateInput treats
     * as no bank chosen; it stays 0 until the user picks a bank.
     */
    int selectedBankPosition=0;

    BalanceRequestPresenter presenter;
    BankDetailsLoader bankDetailsPresenter;

    Context context=this;

    NetworkUtils connectivityChecker = new NetworkUtils();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        balanceRequestBinding = DataBindingUtil.setContentView(this, R.layout.activity_balance_request);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setTitle("Balance Request");

        SpannableString s = new SpannableString("Balance Request");
        // "Balance Request" is 15 characters, so the span from 0 to 15 colours the whole title
        // white.
        s.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.white)), 0, 15, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        getSupportActionBar().setTitle(s);

        Drawable upArrow = getResources().getDrawable(R.mipmap.ic_arroww);
        getSupportActionBar().setHomeAsUpIndicator(upArrow);

        TextView textToolbar = (TextView) findViewById(R.id.txtHeader);
        textToolbar.setText("Balance Request");

        handler = new Handler();
        progressDialog = new ProgressHelper(this, R.drawable.progress);
        hideProgressTask = new Runnable() {
            @Override
            public void run() {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }
        };
        balanceText = (TextView)findViewById(R.id.txtToolbarBalance);
        // Both balances are shown to two decimals, e.g. an rchBalance of 1234.5 appears as "₹
        // 1234.50 :  RCH" on the first line.
        balanceText.setText("\u20B9 "+ String.format("%.2f", AppState.rchBalance)+" :  RCH"+"\n\u20B9 "+String.format("%.2f", AppState.dmrBalance)+" : DMT");
        messageHelper = new AlertHelper(this);
        loadingHelper = new ProgressHelper(this);


        // parentId is the text form of AppState.parentId. It is sent as ParentID and shown in the
        // header and in the confirm dialog.
        parentId = String.valueOf(AppState.parentId);

        // The header then reads "(" + parentId + ") -" + parentName, with parentName taken from
        // AppState.userPin.
        parentName=AppState.userPin;
        balanceRequestBinding.txtRequestTo.setText("("+parentId+") -"+parentName);
        presenter = new BalanceRequestPresenterImpl(this);
        bankDetailsPresenter = new BankDetailsPresenter(this);

        // Options.paymodes feeds both this adapter and the paymode listener's lookup by position,
        // so the two line up only while they use the same array.
        ArrayAdapter<String> secondAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item,
                Options.paymodes);

        secondAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        balanceRequestBinding.spPaymode.setAdapter(secondAdapter);

        // Only the position is recorded; the bank name is read from the selected item when the
        // request is built.
        balanceRequestBinding.spBank.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                selectedBankPosition=balanceRequestBinding.spBank.getSelectedItemPosition();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        balanceRequestBinding.editAmount.requestFocus();
        this.getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);

        balanceRequestBinding.spPaymode.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
               // paymode holds the entry text for the selected position, and getAmount returns it.
               paymode = Options.paymodes[position];
                // The placeholder, Cash and Credit hide the UTR field and bank spinner; Bank
                // Transfer and Cash Deposit in Bank show them; any other entry leaves visibility
                // as it was.
                if (balanceRequestBinding.spPaymode.getSelectedItem().equals("Select Paymode") ||
                            balanceRequestBinding.spPaymode.getSelectedItem().equals("Cash") ||
                            balanceRequestBinding.spPaymode.getSelectedItem().equals("Credit")) {
                    balanceRequestBinding.editRemark.setVisibility(View.VISIBLE);
                    balanceRequestBinding.editUTRNo.setVisibility(View.GONE);

                    balanceRequestBinding.spBank.setVisibility(View.GONE);

                } else if (balanceRequestBinding.spPaymode.getSelectedItem().equals("Bank Transfer") ||
                            balanceRequestBinding.spPaymode.getSelectedItem().equals("Cash Deposit in Bank")) {
                    balanceRequestBinding.editRemark.setVisibility(View.VISIBLE);
                    balanceRequestBinding.editUTRNo.setVisibility(View.VISIBLE);

                    balanceRequestBinding.spBank.setVisibility(View.VISIBLE);

                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // getRequestFrom reads the same spBalanceType array by position, so the adapter and that
        // lookup must use one resource.
        ArrayAdapter<String> thirdAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item,
                getResources().getStringArray(R.array.spBalanceType));
        thirdAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        balanceRequestBinding.spBalanceType.setAdapter(thirdAdapter);

        // When offline at start, the bank list is not loaded, and nothing in this class loads it
        // later.
        if (!NetworkUtils.isConnected(this.context)) {
            Snackbar.make(this.getWindow().getDecorView(), Messages.internetUnavailable, Snackbar.LENGTH_SHORT).show();
        }else{
            // loadingHelper stays up until BankDetailsPresenter answers through showBankDetails,
            // showSnackbar or showEmptyState, each of which hides it.
            loadingHelper.show();
            bankDetailsPresenter.loadBankDetails();
        }

        balanceRequestBinding.btnRequest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (!NetworkUtils.isConnected(context)) {
                    Toasty.error(context, Messages.internetUnavailable, Toast.LENGTH_SHORT, true).show();
                }else{
                    // releaseResources runs validateInput and, only if it passes, calls
                    // dismissDialogs to show the confirm dialog; nothing is sent yet.
                    presenter.releaseResources();
                }
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {

            // After going back, the method still falls through to super.onOptionsItemSelected and
            // returns its result.
            super.onBackPressed();
            overridePendingTransition(R.anim.enter, R.anim.exit);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public String getBalanceType() {
        // Amount text from editAmount. It is sent as Amount and shown in the confirm dialog.
        return balanceRequestBinding.editAmount.getText().toString();
    }

    /**
     * Returns the paymode text set by the paymode spinner listener, sent as PayMode and compared
     * in validateInput; it is null until that listener has run once.
     */
    @Override
    public String getAmount() {
        return paymode;
    }

    /**
     * Returns parentId, sent as ParentID.
     */
    @Override
    public String getRemark() {
        return parentId;
    }

    @Override
    public String getMpin() {
        // Text from editUTRNo, the UTR field. It is sent as UTRNo.
        return balanceRequestBinding.editUTRNo.getText().toString();
    }

    @Override
    public String getPayMode() {
        // Text from editRemark, the remark field. It is sent as Remark.
        return balanceRequestBinding.editRemark.getText().toString();
    }

    /**
     * Resets every input; when setSelection changes a spinner's position its listener runs, which
     * updates paymode and hides the UTR field and bank spinner.
     */
    public void clearFields() {

        balanceRequestBinding.editUTRNo.setText("");
        balanceRequestBinding.editRemark.setText("");
        balanceRequestBinding.editAmount.setText("");
        balanceRequestBinding.spBank.setSelection(0);
        balanceRequestBinding.spPaymode.setSelection(0);
        balanceRequestBinding.spBalanceType.setSelection(0);
    }

    /**
     * Returns the selected text of spBalanceType, sent as BalanceType; validateInput rejects
     * "Select Balance Type" in any case.
     */
    @Override
    public String getRequestFrom() {
        return getResources().getStringArray(R.array.spBalanceType)[balanceRequestBinding.spBalanceType.getSelectedItemPosition()];
    }

    /**
     * Returns selectedBankPosition, a spinner position rather than a record id; validateInput
     * rejects 0.
     */
    @Override
    public Integer getRequestId() {
        return selectedBankPosition;
    }

    /**
     * Reads the bank name from the selected record and sends it as BankName; for Cash or Credit
     * the hidden spinner is still read, so whatever record is selected is sent, by default the
     * placeholder.
     */
    @Override
    public String getRequestTo() {
        return ((BankDetailsRecord)balanceRequestBinding.spBank.getSelectedItem()).getBankName();
    }

    /**
     * Called by validateInput when a bank paymode has bank position 0; it shows the select-bank
     * alert.
     */
    @Override
    public void clearErrors() {
        messageHelper.showAlert("Please select a bank");
    }

    public void showProgress() {
        progressDialog.show();
    }

    @Override
    public void hideProgress() {
        // Cancels any pending hideProgressTask first, so it cannot run after this call.
        handler.removeCallbacks(hideProgressTask);
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Both bank-load failure paths hide loadingHelper before showing their message.
     */
    @Override
    public void showEmptyState(String message) {
        if (loadingHelper != null) {
            loadingHelper.hide();
        }
        Toast.makeText(this.context, message, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showSnackbar(String message) {
        if (loadingHelper != null) {
            loadingHelper.hide();
        }
        Snackbar.make(this.getWindow().getDecorView(), message, Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void showBankDetails(ArrayList<BankDetailsRecord>  bankDetailsList) {
        if (loadingHelper != null) {
            loadingHelper.hide();
        }

        // Placeholder entry shown first in the bank spinner
        BankDetailsRecord bankDetailsRecord = new BankDetailsRecord();
        bankDetailsRecord.setAccountName("");
        bankDetailsRecord.setAccountNo("");
        bankDetailsRecord.setIntegerIgnored(0);
        bankDetailsRecord.setBankName("-- Select Bank --");
        bankDetailsRecord.setBranchName("");
        bankDetailsRecord.setIfscCode("");
        bankDetailsList.add(0, bankDetailsRecord);

        // getRequestTo casts the items from this adapter back to BankDetailsRecord.
        SpinnerItemAdapter itemAdapter = new SpinnerItemAdapter(context, R.layout.spinner_with_only_text, R.id.txtSpinnerItemName, bankDetailsList);
        balanceRequestBinding.spBank.setAdapter(itemAdapter);
    }

    /**
     * Builds and shows the confirm dialog, which the presenter calls only after validateInput
     * passes; setCancelable(false) blocks the back button, so one of its three buttons must close
     * it.
     */
    @Override
    public void dismissDialogs() {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.setContentView(R.layout.warning_dialog);
        TextView textView = (TextView) dialog.findViewById(R.id.text_dialog);
        // The text shows parentId, parentName and the amount text, e.g. "Request To:(12)X\nAmount:
        // 500".
        textView.setText(String.format("Request To:(%s)%s\nAmount: %s",parentId,parentName,getBalanceType()));

        Button ok = (Button) dialog.findViewById(R.id.btn_dialog);
        Button cancel = (Button) dialog.findViewById(R.id.btnNo);
        ImageView close = (ImageView) dialog.findViewById(R.id.btnClose);

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // refreshReports builds and sends the request; the progress dialog opened after it
                // stays until showError, showMessageDialog or hideProgress closes it.
                presenter.refreshReports();
                dialog.dismiss();
                showProgress();
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * resetForm, reloadReports and clearReports each mark one field with the enter-field message
     * and focus it (amount, UTR and remark), as validateInput calls them.
     */
    @Override
    public void resetForm() {
        balanceRequestBinding.editAmount.setError(String.format(Messages.enterFieldTemplate, "amount"));
        balanceRequestBinding.editAmount.requestFocus();
    }

    @Override
    public void reloadReports() {
        balanceRequestBinding.editUTRNo.setError(String.format(Messages.enterFieldTemplate, "UTR number"));
        balanceRequestBinding.editUTRNo.requestFocus();
    }

    @Override
    public void clearReports() {
        balanceRequestBinding.editRemark.setError(String.format(Messages.enterFieldTemplate, "remark"));
        balanceRequestBinding.editRemark.requestFocus();
    }

    /**
     * Closes the submit progress dialog, if showing, before the alert; loadingHelper is not
     * touched here.
     */
    @Override
    public void showError(String message) {
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        messageHelper.showAlert(message);
    }

    /**
     * Shows the text the presenter passes through deliverResponse, then clears the form for a new
     * request.
     */
    @Override
    public void showMessageDialog(String message) {
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        messageHelper.showMessage(message);
        clearFields();
    }
}
