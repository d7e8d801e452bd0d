/*
 * Screen that runs an AEPS balance enquiry or cash withdrawal by handing off to
 * SolnoniaRegisterActivity and then showing its result. A button press stores the amount and type,
 * and the presenter validates them and asks for the location. The received location is saved to
 * AppState, and the presenter then fetches a transaction id; on success startTransaction launches
 * the SDK with that id, the location and the amount. The SDK result returns through
 * onActivityResult, is shown in a dialog, and triggers a balance reload. The amount and
 * balanceType fields carry the user's choice between these asynchronous steps, and
 * TransactionHolder supplies the ids the presenter stored.
 */
package com.lanbefen.aepsTransaction;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;

import com.google.android.material.snackbar.Snackbar;
import com.solnonia.minkspayaepslibrary.SolnoniaRegisterActivity;
import com.lanbefen.NetworkUtils;
import com.lanbefen.aepsTransaction.e.TransactionErrorResponse;
import com.lanbefen.currentLocationService.GetCurrentLocationService;
import com.lanbefen.currentLocationService.LocationCallback;
import com.lanbefen.location.LocationData;
import com.lanbefen.alert.AlertHelper;
import com.lanbefen.balance.BalanceListener;
import com.lanbefen.balance.BalancePresenter;
import com.lanbefen.balance.BalanceView;
import com.lanbefen.model.BalanceInfo;
import com.lanbefen.userContent.AppState;
import com.lanbefen.userContent.Messages;
import com.lanbefen.userContent.Validator;
import com.lanbefen.progress.ProgressHelper;

import in.brironia.R;
import in.brironia.databinding.AepsTxnBaseBinding;

import java.util.ArrayList;
import java.util.Locale;

public class AEPSActivity extends AppCompatActivity implements AepsView, BalanceListener, LocationCallback {

    AepsTxnBaseBinding binding;
    /**
     * Set at construction to this activity itself, and used for dialogs, toasts and the helpers
     * built in onCreate.
     */
    Context context = AEPSActivity.this;
    AlertHelper dialogHelper;
    AepsPresenter presenter;
    GetCurrentLocationService locationService;
    /**
     * 4 for balance enquiry and 2 for cash withdrawal, passed to the SDK as the type extra; it
     * stays null until one of those buttons is pressed.
     */
    Integer balanceType;
    /**
     * Request code for the SDK launch; onActivityResult only handles results that carry this
     * value.
     */
    int requestCode = 4;
    /**
     * Held as text because the presenter and the SDK both take the amount as a string. "0" is the
     * value set by btnBalanceEnquiry.
     */
    String amount = "0";
    ProgressHelper progressLoader;
    /**
     * Reloads balances into showBalances; it is called at startup and after each shown transaction
     * result.
     */
    BalanceView walletFetcher;
    TextView toolbarBalance;
    com.lanbefen.logging.Validator logger = new com.lanbefen.logging.Validator();

    /**
     * Reads shared static data, so it sees the TransactionData that AepsPresenterImpl stored after
     * a successful id fetch, even though that was done through a different holder instance.
     */
    TransactionHolder transactionHolder = new TransactionHolder();

    /**
     * Builds the SDK intent from AppState (mobile number, location, device id), the stored
     * transaction (agent id, request id, udd) and this screen's amount and type; a launch
     * exception is reported through showError.
     */
    private void startAepsSdk(){

        // AppState.locationService is set in onLocationReceived before the id fetch that leads
        // here.
        logger.log("SendToAEPSSDK Lat===",String.valueOf(AppState.locationService.getLatitude()));
        logger.log("SendToAEPSSDK Long===",String.valueOf(AppState.locationService.getLongitude()));

        Intent intent  = new Intent(context, SolnoniaRegisterActivity.class);
        intent.putExtra("developer_key","YOUR_DEVELOPER_KEY");
        intent.putExtra("developer_pass","YOUR_DEVELOPER_PASS");
        intent.putExtra("retailer_mobile_number", AppState.mobileNumber);
        intent.putExtra("partner_agent_id",transactionHolder.getTransaction().getPartnerAgentId());
        intent.putExtra("txn_req_id",transactionHolder.getTransaction().getTxnReqId());
        intent.putExtra("actionbar_title",getResources().getString(R.string.app_name));
        intent.putExtra("latitude", AppState.locationService.getLatitude());
        intent.putExtra("longitude", AppState.locationService.getLongitude());
        intent.putExtra("imei", AppState.deviceId);
        intent.putExtra("udd", transactionHolder.getTransaction().getUdd());
        // The SDK takes amount as a string. type is the last value set by btnBalanceEnquiry (4) or
        // btnCashWithDraw (2).
        intent.putExtra("amount", String.valueOf(getAmount())); // (string)
        intent.putExtra("type", balanceType);
        intent.putExtra("amount_editable",false); //(boolean)

        logger.log("SendToAEPSSDK amount===",getAmount());
        logger.log("Balance Type",String.valueOf(balanceType));
        logger.log("udd","");

        try {
            // The SDK result comes back to onActivityResult with this request code, 4.
            startActivityForResult(intent, requestCode);
        } catch (Exception e) {
            e.printStackTrace();
            showError("Unable to init APES Data");
        }
    }

    /**
     * Empties the amount field and hides it together with its note, so the next cash withdrawal
     * press starts again from an empty, hidden field.
     */
    private void clearAmountError(){
        binding.editAmount.setText("");
        binding.editAmount.setError(null);
        binding.editAmount.setVisibility(View.GONE);
        binding.txtNote.setVisibility(View.GONE);
    }

    private void hideProgress(){
        if(progressLoader != null)
            progressLoader.hide();
    }

    /**
     * Builds the result text from the SDK extras and shows it in a non-cancelable dialog, then
     * clears the amount input and reloads balances; any empty text value is shown as an empty
     * string.
     */
    private void showTransactionResult(String message,boolean status,String transType,String bankRrn,Double balAmnt,Double transAmnt){

        Validator dataValidator = new Validator();
        String txnStatus =  "SUCCESS";
        String msg = "";
        String txnType = "";
        String txn_amount;
        String balAmount;
        String bankRefNo = "";

        if(dataValidator.isNonEmpty(message))
            msg = message;

        if(dataValidator.isNonEmpty(transType))
            txnType = transType;

        if(dataValidator.isNonEmpty(bankRrn))
            bankRefNo = bankRrn;


        // Amounts pass through double and are printed with two decimals in the device locale. For
        // example, 1234.5 becomes "1234.50", and some locales use a comma.
        txn_amount = String.format(Locale.getDefault(),"%.02f",Double.parseDouble(String.valueOf(transAmnt)));
        balAmount = String.format(Locale.getDefault(),"%.02f",Double.parseDouble(String.valueOf(balAmnt)));

        String msgToUser;
        // A failed result shows only the status FAIL and the message; the amounts, type and bank
        // reference are left out.
        if (status){
            msgToUser = "Tx Status : " + txnStatus + "\nMessage : " + msg + "\n\nTx Amount : " + txn_amount + "\nTxn Type : " + txnType + "\nBal Amount : " + balAmount + "\nBank Ref No : " + bankRefNo;
        } else {
            msgToUser = "Tx Status : " + "FAIL" + "\nMessage : " + msg;
        }


        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new
                ColorDrawable(Color.TRANSPARENT));

        // The dialog can then close only through the close icon or the OK button.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.custome_pops);

        TextView textview = dialog.findViewById(R.id.text_dialog);
        textview.setText(msgToUser);

        ImageView close_button = (ImageView) dialog.findViewById(R.id.btnClose);
        close_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        Button okButton =  dialog.findViewById(R.id.btn_dialog);
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();
        // This runs as soon as the dialog is shown, not when it is dismissed.
        clearAmountError();
        walletFetcher.loadBalance();

    }
    @Override
    public void requestLocation() {
        if(!NetworkUtils.isConnected(context)) {
            Toast.makeText(context, Messages.internetUnavailable ,Toast.LENGTH_LONG).show();
            return;
        }
        locationService.requestLocation();

    }

    @Override
    public void showAmountError() {
        binding.editAmount.setError("Please enter valid amount");
        binding.editAmount.requestFocus();
    }

    @Override
    public void showServiceDisabled(TransactionErrorResponse responseData) {
        hideProgress();
        // The charge passes through float and is formatted in the device locale, so a charge of 25
        // is shown as "25.00".
        String message = "Dear " + AppState.userName + ", your AEPS service is disabled. To enable your AEPS service you need to pay service charge of ₹ " +
                (String.format(Locale.getDefault(),"%.02f",Float.parseFloat(String.valueOf(responseData.getServiceCharge())))) + "\n Do you want to enable your AEPS service?";


        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawable(new
                ColorDrawable(Color.TRANSPARENT));

        dialog.setContentView(R.layout.warning_dialog);
        TextView confirm = dialog.findViewById(R.id.text_dialog);
        confirm.setText(message);

        Button yesBtn =  dialog.findViewById(R.id.btn_dialog);
        Button noButton =  dialog.findViewById(R.id.btnNo);
        ImageView close_button = dialog.findViewById(R.id.btnClose);
        close_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        noButton.setText("Cancel");
        noButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        yesBtn.setText("Enable");
        yesBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // The charge is compared with the RCH balance set by showBalances, and an equal
                // balance passes: with a charge of 50, a balance of 50.00 proceeds and 49.99 is
                // refused.
                if(responseData.getServiceCharge() > AppState.rchBalance){
                    dialogHelper.showError("Your current balance is low to proceed. Please update your balance and try again.");
                    return;
                }
                progressLoader.show();
                // On success the outcome comes back as showInfoDialog; otherwise it comes back as
                // showError.
                presenter.enableAepsService();

            }
        });

        dialog.show();

    }
    @Override
    public void onLocationReceived(LocationData locationData) {
        if(progressLoader != null)
            progressLoader.hide();

        logger.log("location ===",locationData.getAddress());
        logger.log("locationLat ===",String.valueOf(locationData.getLatitude()));
        logger.log("locationLong ===",String.valueOf(locationData.getLongitude()));

        // Must be stored before fetchTransactionId, because the SDK launch later reads it from
        // AppState.
        AppState.locationService = locationData;

        if(!NetworkUtils.isConnected(context)) {
            Toast.makeText(context, Messages.internetUnavailable ,Toast.LENGTH_LONG).show();
            return;
        }
        progressLoader.show();
        presenter.fetchTransactionId();

    }
    @Override
    public void showError(String errorMsg) {
        hideProgress();
        dialogHelper.showError(errorMsg);
    }
    @Override
    public void showProgress() {

        if(progressLoader != null)
            progressLoader.show();

    }

    @Override
    public void showBalances(ArrayList<BalanceInfo> balances) {
        // Each item overwrites both balances and the toolbar, so the last entry wins. RCH is
        // rounded to two decimals through double, for example 12.346 becomes 12.35. If an entry
        // throws, it is skipped and the previous value is kept.
        for (BalanceInfo balanceItem : balances){
            try {
                AppState.rchBalance = Double.parseDouble(String.format(Locale.US, "%.02f",
                        Double.parseDouble(String.valueOf(balanceItem.getBalance()))));
                AppState.dmrBalance = balanceItem.getDmrBalance();
                toolbarBalance.setText("\u20b9 "+String.format("%.2f",AppState.rchBalance) + " :  RCH" + "\n" + "\u20b9 " +  String.format("%.2f",AppState.dmrBalance) + " : DMT");

            } catch (Exception e){
                e.printStackTrace();
            }

        }
    }
    @Override
    public String getAmount() {
        return amount;
    }

    @Override
    public void showInfoDialog(String msg) {
        hideProgress();

        final Dialog infoDialog = new Dialog(context);
        infoDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        infoDialog.setCancelable(false);
        infoDialog.getWindow().setBackgroundDrawable(new
                ColorDrawable(Color.TRANSPARENT));
        infoDialog.setContentView(R.layout.dialog);

        TextView textview = infoDialog.findViewById(R.id.text_dialog);
        textview.setText(msg);

        Button okButton =  infoDialog.findViewById(R.id.btn_dialog);
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                infoDialog.dismiss();
                if(!NetworkUtils.isConnected(context)) {
                    Toast.makeText(context, Messages.internetUnavailable ,Toast.LENGTH_LONG).show();
                    return;
                }
                progressLoader.show();
                locationService.requestLocation();
            }
        });

        infoDialog.show();

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == this.requestCode && resultCode == RESULT_OK){
            showTransactionResult(

                    data.getStringExtra("message"),
                    data.getBooleanExtra("status",false),
                    data.getStringExtra("transType"),
                    data.getStringExtra("bankRrn"),
                    data.getDoubleExtra("balAmount",0.0),
                    data.getDoubleExtra("transAmount",0.0)
            );
        }
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Each helper is built with this activity as its view or callback, so the presenter,
        // balance loader and location service all report back to the methods of this class.
        binding = DataBindingUtil.setContentView(this, R.layout.fragment_aeps);
        dialogHelper = new AlertHelper(context);
        progressLoader = new ProgressHelper(context);
        presenter  = new AepsPresenterImpl(this);
        walletFetcher = new BalancePresenter(this);
        locationService = new GetCurrentLocationService(context,this);

        toolbarBalance = findViewById(R.id.txtToolbarBalance);
        // Shows the balances already held in AppState until loadBalance calls showBalances.
        toolbarBalance.setText("\u20b9 "+String.format("%.2f",AppState.rchBalance) + " :  RCH" + "\n" + "\u20b9 " +  String.format("%.2f",AppState.dmrBalance) + " : DMT");

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setTitle("AEPS Transaction");
        SpannableString s = new SpannableString("AEPS Transaction");
        // The span covers characters 0 to 16, the full length of "AEPS Transaction", so the whole
        // title is white.
        s.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.white)), 0, 16, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        getSupportActionBar().setTitle(s);
        Drawable upArrow = getResources().getDrawable(R.mipmap.ic_arroww);
        getSupportActionBar().setHomeAsUpIndicator(upArrow);
        // The balances arrive later through showBalances.
        walletFetcher.loadBalance();

        // btnBalanceEnquiry sends amount "0" with type 4 and skips amount validation, going
        // straight to the location request.
        binding.btnBalanceEnquiry.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {

                amount = "0";
                binding.txtNote.setVisibility(View.GONE);
                binding.editAmount.setVisibility(View.GONE);
                balanceType = 4;

                if(!NetworkUtils.isConnected(context)) {
                    Toast.makeText(context, Messages.internetUnavailable ,Toast.LENGTH_LONG).show();
                    return;
                }
                presenter.proceedToTransaction();
            }
        });

        binding.btnCashWithDraw.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {

                // btnCashWithDraw reads the amount before revealing the field. On the first press
                // the field is empty, so validation fails until the user types.
                amount = binding.editAmount.getText().toString().trim();
                balanceType = 2;

                // The field and its note are shown and hidden together, including by
                // clearAmountError, so they are checked as a pair.
                if(binding.editAmount.getVisibility() == View.GONE && binding.txtNote.getVisibility() == View.GONE) {
                    binding.editAmount.setVisibility(View.VISIBLE);
                    binding.txtNote.setVisibility(View.VISIBLE);
                }

                if(!NetworkUtils.isConnected(context)) {
                    Toast.makeText(context, Messages.internetUnavailable ,Toast.LENGTH_LONG).show();
                    return;
                }
                // A typed amount such as "500" passes and leads to requestLocation; "5", or text
                // that is not a number, shows the amount error.
                presenter.validateAmount();

            }
        });

        // btnMakeAepsTxn reuses the amount and balanceType left by the last press of
        // btnBalanceEnquiry or btnCashWithDraw.
        binding.btnMakeAepsTxn.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {

                if(!NetworkUtils.isConnected(context)) {
                    Toast.makeText(context, Messages.internetUnavailable ,Toast.LENGTH_LONG).show();
                    return;
                }
                // Before any button press, amount is still "0", so validation passes as a balance
                // enquiry while balanceType is still null.
                presenter.validateAmount();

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
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void startTransaction() {
        hideProgress();

        if(!NetworkUtils.isConnected(context)) {
            Snackbar.make(getWindow().getDecorView(), Messages.internetUnavailable, Snackbar.LENGTH_SHORT).show();
            return;
        }

        startAepsSdk();
    }

}
