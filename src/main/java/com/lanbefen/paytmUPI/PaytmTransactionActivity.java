/*
 * Runs the Paytm UPI payment screen: the user picks a balance type from a spinner and types an
 * amount, and the proceed button asks the presenter to validate. On success the presenter calls
 * submitPayment, which shows progress and requests a payment token. The token arrives in
 * onPaymentParamsReceived, which starts the Paytm SDK transaction with request code 2 and resets
 * the form. The result comes back through onActivityResult, which fills the details panel and asks
 * the presenter for the order's status.
 */
package com.lanbefen.paytmUPI;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.paytm.pgsdk.PaytmOrder;
import com.paytm.pgsdk.PaytmPaymentTransactionCallback;
import com.paytm.pgsdk.TransactionManager;
import com.lanbefen.NetworkUtils;
import com.lanbefen.alert.AlertHelper;
import com.lanbefen.balance.BalanceListener;
import com.lanbefen.balance.BalanceView;
import com.lanbefen.balance.BalancePresenter;
import com.lanbefen.paytmUPI.model.PaymentRequest;
import com.lanbefen.paytmUPI.model.TransactionStatus;
import com.lanbefen.progress.ProgressHelper;
import com.lanbefen.userContent.AppState;
import com.lanbefen.userContent.Messages;
import com.lanbefen.model.BalanceInfo;

import in.brironia.R;
import in.brironia.databinding.TransactionDetailsBaseBinding;

import java.util.ArrayList;

public class PaytmTransactionActivity extends AppCompatActivity implements BalanceListener, PaytmView {
    //================================================================================
    // Class Variables
    //================================================================================

    TransactionDetailsBaseBinding binding;
    AlertHelper alerts;
    ProgressHelper progressDialog;
    NetworkUtils network = new NetworkUtils();
    BalanceView balanceLoader;
    TextView balanceView;

    ArrayAdapter<String> balanceTypeAdapter;

    /**
     * Field initialisers run inside the constructor, so this is the activity itself; the adapter
     * below uses it.
     */
    Context context = this;

    PaytmPresenter paytmPresenter;

    /**
     * Only the spinner listener sets this; it stays empty until a selection is reported, and the
     * presenter reads it through getBalanceType.
     */
    String balanceType = "";

    //================================================================================
    // Event Handlers
    //================================================================================

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_paytm_transaction);

        progressDialog = new ProgressHelper(this);
        alerts = new AlertHelper(this);

        //Adding Toolbar
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

        getSupportActionBar().setTitle("Paytm UPI");
        SpannableString spannableString = new SpannableString("Paytm UPI");
        // End index 9 is the length of "Paytm UPI"; a shorter title would make setSpan throw
        // IndexOutOfBoundsException, and a longer one would be only partly coloured.
        spannableString.setSpan( new ForegroundColorSpan(getResources().getColor(R.color.white)), 0, 9, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE );
        getSupportActionBar().setTitle(spannableString);
        Drawable icon = getResources().getDrawable( R.mipmap.ic_arroww);
        getSupportActionBar().setHomeAsUpIndicator( icon );

        TextView heading = findViewById(R.id.txtHeader);
        heading.setText("Paytm UPI");

        TextView headerText = findViewById(R.id.txtToolbarBalance);
        balanceView = headerText;
        // String.format uses the default locale, so a balance of 1234.5 shows as 1234.50, and some
        // locales print a comma in place of the point.
        headerText.setText("BAL  : ₹ " + String.format("%.2f", AppState.rchBalance) + "\n" + "DMT : ₹ " + String.format(
                "%.2f", AppState.dmrBalance));

        balanceLoader = new BalancePresenter(this);
        // Until showBalances runs, the header keeps the cached AppState values set above.
        balanceLoader.loadBalance();

        //showing the keyboard
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);

        //Initialization
        paytmPresenter = new PaytmPresenterImpl(this);

        // Built from the same string array that onItemSelected indexes, so each spinner position
        // maps to the matching entry.
        balanceTypeAdapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item, getResources().getStringArray(R.array.spBalanceTransferType));
        balanceTypeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.balanceTypeSpinner.setAdapter(balanceTypeAdapter);

        // INVISIBLE keeps the button's space in the layout; onActivityResult shows it once a
        // result arrives.
        binding.makeAnotherButton.setVisibility(View.INVISIBLE);

        binding.balanceTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                balanceType = getResources().getStringArray(R.array.spBalanceTransferType)[position];
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // GONE takes the details panel out of the layout until onActivityResult has a result to
        // show.
        binding.transactionDetailsLayout.setVisibility(View.GONE);

        binding.proceedButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only validation runs here; the presenter calls submitPayment once both fields
                // pass.
                paytmPresenter.validateInput();
            }
        });

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        if (id == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 2 is the request code that startTransaction uses in onPaymentParamsReceived; a null
        // Intent leaves the screen unchanged.
        if (requestCode == 2 && data != null) {
            String response = data.getStringExtra("response");
            Gson gson = new Gson();

            //Converting into java object
            TransactionStatus transactionStatus = gson.fromJson(response, new TypeToken<TransactionStatus>(){}.getType());

            // Gson returns null for a null or empty response, so the parsed object is used only
            // after this check confirms the text is non-empty.
            if (response != null && !response.equals("")) {

                //Populate the views
                binding.transactionDetailsLayout.setVisibility(View.VISIBLE);
                binding.makeAnotherButton.setVisibility(View.VISIBLE);

                binding.statusText.setText(transactionStatus.getStatus());
                binding.dateText.setText(transactionStatus.getTxnDate());
                binding.orderText.setText(transactionStatus.getOrderId());
                binding.amountText.setText(transactionStatus.getTxnAmount());
                binding.txIdText.setText(transactionStatus.getBankTxnId());
                binding.remarkText.setText(transactionStatus.getResponseMessage());

                // Success of this status request changes nothing more; only its failures and
                // errors reach showError.
                paytmPresenter.requestTokenForOrder(transactionStatus.getOrderId());

            } else {
                // Java writes a null extra as the text null when the two extras are joined.
                showError(data.getStringExtra("nativeSdkForMerchantMessage") + data.getStringExtra("response"));

            }
        }
    }

    /**
     * Clears the amount and the result texts, resets the spinner to its first entry and moves
     * focus back to the amount field; remarkText keeps its value.
     */
    private void resetForm() {
        binding.amountEdit.setText("");
        binding.balanceTypeSpinner.setSelection(0);
        binding.amountEdit.requestFocus();

        binding.statusText.setText("");
        binding.orderText.setText("");
        binding.txIdText.setText("");
        binding.dateText.setText("");
        binding.amountText.setText("");
        binding.amountEdit.requestFocus();
    }

    //================================================================================
    // Paytm View Methods
    //================================================================================
    @Override
    public String getBalanceType() { return this.balanceType; }

    @Override
    public void showAmountError() {
        binding.amountEdit.setError(Messages.invalidAmount);
        binding.amountEdit.requestFocus();
    }


    @Override
    public void showBalanceTypeError() {
        alerts.showMessage("Please select balance type");
    }

    @Override
    public void onPaymentParamsReceived(PaymentRequest paymentRequest) {
        // Closes the progress dialog that submitPayment opened.
        progressDialog.hide();

        PaytmOrder order;

        String token;
        // Prefixing "" turns a null token into the text "null" rather than passing null to
        // PaytmOrder.
        token = "" + paymentRequest.getTxnToken();

        order = new PaytmOrder(paymentRequest.getOrderId(), paymentRequest.getMid(),
                token, paymentRequest.getAmount(), paymentRequest.getCallbackUrl()
        );

        // All six overrides have empty bodies; the outcome is read from the activity result
        // carrying request code 2.
        TransactionManager transactionManager = new TransactionManager(order, new PaytmPaymentTransactionCallback() {
            @Override
            public void a() {

            }

            @Override
            public void a(Bundle bundle) {

            }

            @Override
            public void a(String inResponse) {

            }

            @Override
            public void a(String s, Bundle bundle) {

            }

            @Override
            public void b() {

            }

            @Override
            public void b(String s) {

            }
        });

        transactionManager.startTransaction(this, 2);
        // The form is cleared as soon as the SDK screen starts, before any result comes back.
        resetForm();
    }

    @Override
    public void showError(String errorMessage) {
        // Only hides the progress dialog; errorMessage itself is not displayed.
        progressDialog.hide();
    }

    @Override
    public void showBalances(ArrayList<BalanceInfo> balances) {
        // Each entry overwrites the same two AppState values, so the last entry wins. An empty
        // list redraws the existing values, and an entry that throws is skipped.
        for (BalanceInfo bal : balances) {
            try {
                AppState.rchBalance = bal.getRchBalance();
                AppState.dmrBalance = bal.getDmrBalance();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        balanceView.setText("BAL  : ₹ " + String.format("%.2f", AppState.rchBalance) + "\n" + "DMT : ₹ " + String.format(
                "%.2f", AppState.dmrBalance));
    }

    @Override
    public void submitPayment() {
        // The dialog shown here is closed by onPaymentParamsReceived or showError.
        progressDialog.show();
        paytmPresenter.requestPaymentToken();
    }

    @Override
    public String getAmount() {
        // Trimmed, so " 100 " gives "100" and a blank field gives an empty string.
        return binding.amountEdit.getText().toString().trim();
    }

}
