/*
 * Lets the user pick a downline member, a balance type, an amount and a PIN, and request a balance
 * reverse from that member. Picking a suggestion stores the member's name, user id and member id,
 * which the getters hand to transferPresenter. When online, the reverse button calls
 * checkRechargeLimit. submit() checks location permission and settings, then asks LocationTracker
 * for the last location. onLocationFound stores it as JSON and opens a confirm dialog whose Yes
 * calls submitBalanceReverse. A success clears the form and reloads balances, and any error alert
 * also clears the form.
 */
package com.lanbefen.balanceTransfer;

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
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;

import com.google.gson.Gson;

import com.lanbefen.NetworkUtils;
import com.lanbefen.adapter.MemberSuggestionAdapter;
import com.lanbefen.alert.AlertHelper;
import com.lanbefen.balance.BalanceListener;
import com.lanbefen.balance.BalancePresenter;
import com.lanbefen.balance.BalanceView;
import com.lanbefen.location.LocationCallback;
import com.lanbefen.location.LocationData;
import com.lanbefen.location.LocationTracker;
import com.lanbefen.model.BalanceInfo;
import com.lanbefen.model.Member;
import com.lanbefen.progress.ProgressHelper;
import com.lanbefen.userContent.AppState;
import com.lanbefen.userContent.Messages;

import es.dmoral.toasty.Toasty;

import in.brironia.R;
import in.brironia.databinding.ReverseRequestBase;

import java.util.ArrayList;

public class BalanceReverseActivity extends AppCompatActivity implements BalanceTransferView, BalanceListener,LocationCallback {

    /**
     * Toolbar balance line, written at creation from AppState and rewritten by showBalances.
     */
    TextView balanceText;
    ReverseRequestBase binding;
    /**
     * Location serialised by Gson in onLocationFound; it stays null until the first location
     * arrives.
     */
    String requestJson;
    String balanceType;
    /**
     * Balances as strings from the last showBalances call; both are null before the first call.
     */
    String rchBalance, dmtBalance;
    /**
     * Empty until a suggestion is picked, so the confirm dialog shows a blank name rather than the
     * word null.
     */
    String selectedMemberName = "";
    ArrayAdapter<String> balanceTypeAdapter;
    /**
     * User id of the picked member; getSenderId returns it and clearFields resets it to "".
     */
    String selectedContact="";
    BalanceTransferPresenter transferPresenter;
    ProgressHelper progressHelper;
    AlertHelper toaster;
    BalanceView balancePresenter;
    /**
     * Field initialisers run after the superclass constructor, so this is the activity itself.
     */
    Context context = this;
    NetworkUtils networkHelper = new NetworkUtils();
    /**
     * Built in onCreate with this activity as its LocationCallback; its results arrive in
     * onLocationFound.
     */
    LocationTracker submitPresenter;
    String memberId;
    @Override
    public void showPinError() {
        binding.editPin.setError("Please enter valid pin");
        binding.editPin.requestFocus();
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
        // The confirm dialog opens once the last location is published
        if (!submitPresenter.hasLocationPermission()){
            // After asking for permission, submit returns and sends nothing further on this call.
            submitPresenter.requestLocationPermission();
            return;
        }

        if (!submitPresenter.isLocationEnabled()){
            // With location turned off, only a long toast is shown and no location is requested.
            Toast.makeText(context, Messages.enableLocation, Toast.LENGTH_LONG).show();
            return;
        }
        submitPresenter.publishLastLocation();
    }

    @Override
    public String getInsufficientMessage() {
        return "Insufficient balance to reverse amount";
    }

    @Override
    public String getSenderId() {
        // Returns the picked member's user id, so the sender is the member chosen on screen, not
        // the logged-in user.
        return selectedContact;
    }

    @Override
    public void showTypeError() {
        toaster.showError("Please select Type");
        binding.spType.requestFocus();
    }

    @Override
    public String getBalanceType() {
        // Reads the label straight from the spinner. The adapter is built from the same string
        // array, so a given position maps to the same label in both.
        return getResources().getStringArray(R.array.spBalanceType)[binding.spType.getSelectedItemPosition()];
    }

    @Override
    public String getPin() {
        // Trimmed, so spaces typed around the PIN are dropped.
        return binding.editPin.getText().toString().trim();
    }

    @Override
    public String getRchBalance() {
        return rchBalance;
    }

    @Override
    public String getMemberId() {
        return memberId;
    }

    @Override
    public String getOptionalNote() {
        return null;
    }

    @Override
    public void hideLoader() {
        progressHelper.hide();
    }

    @Override
    public void showErrorAlert(String message) {
        // Every error alert resets the form first, so the user must re-enter member, amount and
        // PIN after any failure.
        clearFields();
        toaster.showError(message);
    }

    @Override
    public void onLocationFound(LocationData data) {
        if (progressHelper != null)
            progressHelper.hide();
        // Serialises the LocationData with Gson; getRequestJson hands this string on.
        requestJson = new Gson().toJson(data);
        showConfirmDialog();
    }

    /**
     * Resets the stored selection as well as the inputs, and moves the spinner back to its first
     * entry.
     */
    private void clearFields() {
        selectedContact = "";
        memberId="";
        selectedMemberName="";
        binding.editMemberId.setText("");
        binding.editAmount.setText("");
        binding.spType.setSelection(0);
        binding.editPin.setText("");
    }

    @Override
    public void showCashRemarkError() {

    }

    @Override
    public void showLoader() {
        progressHelper.show();
    }

    @Override
    public void showReceiverSuggestions(ArrayList<Member> contacts) {
        // Suggestions use a custom row layout; setThreshold(1) opens the drop-down after one typed
        // character.
        MemberSuggestionAdapter adapter = new MemberSuggestionAdapter(context, R.layout.adapter_autocomplete_text, contacts);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        binding.editMemberId.setAdapter(adapter);
        binding.editMemberId.setThreshold(1);
    }

    @Override
    public void showSuccessDialog(String message) {
        hideLoader();
        clearFields();
        // Balances are fetched again so the toolbar line is refreshed after the reverse.
        balancePresenter.loadBalance();
        toaster.showSuccess(message);
    }

    @Override
    public String getConfirmAmount() {
        return null;
    }

    @Override
    public void showBalances(ArrayList<BalanceInfo> obj) {
        // Each entry overwrites the same fields, so when there are several entries only the last
        // one remains.
        for (BalanceInfo balanceObj : obj) {
            try {
                rchBalance = String.valueOf(balanceObj.getRchBalance());
                dmtBalance = String.valueOf(balanceObj.getDmrBalance());
                // Also stored in the shared AppState, which onCreate reads for the initial toolbar
                // text.
                AppState.rchBalance = balanceObj.getRchBalance();
                AppState.dmrBalance = balanceObj.getDmrBalance();
                // Two decimals per line: an rch balance of 1500.5 and a dmr balance of 20 render
                // as "₹ 1500.50 :  RCH" and then "₹ 20.00 : DMT" on the next line.
                balanceText.setText("₹ "+String.format("%.2f", AppState.rchBalance) + " :  RCH" + "\n₹ "+String.format("%.2f", AppState.dmrBalance) + " : DMT");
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
        return binding.spType.getSelectedItemPosition();
    }

    @Override
    public void showAmountError() {
        binding.editAmount.setError("Please enter amount");
        binding.editAmount.requestFocus();
    }

    @Override
    public void showConfirmDialog() {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Not cancelable, so back presses and outside touches leave it open. Only the close icon,
        // No, or a Yes while online dismisses it.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.warning_dialog);

        TextView textdetail = (TextView) dialog.findViewById(R.id.text_dialog);
        // Shows name, member id and amount as entered; before any pick, the name is blank.
        textdetail.setText(String.format("Name : %s\nMember ID: %s\nAmount: %s", selectedMemberName, getMemberId(), getAmount()));

        Button dialogButtonYes = (Button) dialog.findViewById(R.id.btn_dialog);
        Button dialogButtonNo = (Button) dialog.findViewById(R.id.btnNo);
        ImageView imgClose = (ImageView) dialog.findViewById(R.id.btnClose);
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialogButtonYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Connectivity is checked again at confirm time. When offline, the dialog stays
                // open so Yes can be tried again.
                if (!networkHelper.isOnline(context)) {
                    Toasty.error(context, Messages.internetUnavailable, Toast.LENGTH_SHORT, true).show();
                } else {
                    transferPresenter.submitBalanceReverse();
                    dialog.dismiss();
                }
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
        binding.editMemberId.setError(String.format("Please select member from downline"));
        binding.editMemberId.requestFocus();
    }

    @Override
    public String getAmount() {
        return binding.editAmount.getText().toString().trim();
    }

    @Override
    public void showTransferRemarkError() {

    }

    @Override
    public void onMessageReceived(String msg) {
        // Case-insensitive substring test against one fixed phrase. Only matching messages are
        // toasted; every other message is ignored.
        if (msg.toLowerCase().contains("Data not avaialble".toLowerCase())) {
            Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void showCashAmountError() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set first, since most view methods here go through binding.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_reverse);
        progressHelper = new ProgressHelper(this);
        toaster = new AlertHelper(this);

        transferPresenter = new BalanceTransferPresenterImpl(this);
        submitPresenter=new LocationTracker(context,this);
        transferPresenter.loadDownlines();
        Toolbar mToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setTitle("Balance Reverse");
        SpannableString s12 = new SpannableString("Balance Reverse");
        // The span runs from index 0 to 15, which is exactly the 15 characters of "Balance
        // Reverse", so the whole title turns white.
        s12.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.white)), 0, 15, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        getSupportActionBar().setTitle(s12);
        Drawable yourdrawable = getResources().getDrawable(R.mipmap.ic_arroww);
        getSupportActionBar().setHomeAsUpIndicator(yourdrawable);
        TextView txtHeader = (TextView) findViewById(R.id.txtHeader);
        txtHeader.setText("Balance Reverse");

        balancePresenter = new BalancePresenter(this);
        balancePresenter.loadBalance();
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        // Picking a suggestion is the only place the name, user id and member id are set. Typing
        // without picking leaves them as they were.
        binding.editMemberId.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Member contact = (Member) adapterView.getItemAtPosition(i);
                selectedMemberName=String.valueOf(contact.getName());
                selectedContact= String.valueOf(contact.getUserId().toString());
                memberId= String.valueOf(contact.getMemberId());
            }
        });
        binding.btnReverse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!networkHelper.isOnline(context)) {
                    Toasty.error(context, Messages.internetUnavailable, Toast.LENGTH_SHORT, true).show();
                } else {
                    // Reached only when online; the presenter's limit check decides what happens
                    // next.
                    transferPresenter.checkRechargeLimit();
                }
            }
        });
        balanceTypeAdapter = new ArrayAdapter<String>(context,
                android.R.layout.simple_spinner_item, getResources().getStringArray(R.array.spBalanceType));
        balanceTypeAdapter.setDropDownViewResource(
                android.R.layout.simple_spinner_dropdown_item);
        binding.spType.setAdapter(balanceTypeAdapter);
        binding.spType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                balanceType = "";
                // Looks up the label in the same array the adapter shows, using the selected
                // index.
                balanceType = (String) (getResources().getStringArray(R.array.spBalanceType))[i].toString();

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        balanceText = (TextView) findViewById(R.id.txtToolbarBalance);
        // Shows the current AppState values at once; showBalances replaces the text when balances
        // arrive.
        balanceText.setText("₹ "+String.format("%.2f", AppState.rchBalance) + " :  RCH" + "\n₹ "+String.format("%.2f", AppState.dmrBalance) + " : DMT");


    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Goes back with the custom enter and exit animations, then still passes the item
                // to the superclass.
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
        // Returns "" rather than null until a location has been stored.
        if(requestJson!=null)
        {
            return requestJson;
        }
        else
        {
            return "";
        }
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
        // The same "RE" code that the accept payload sends as its Type.
        return "RE";
    }

    @Override
    public String getSenderClosingBalance() {
        // The DMT balance string from the last showBalances call, or null before any call.
        return dmtBalance;
    }

    @Override
    public String getSecondaryRemark() {
        // Member id of the picked member, the same value shown in the confirm dialog.
        return memberId;
    }
}
