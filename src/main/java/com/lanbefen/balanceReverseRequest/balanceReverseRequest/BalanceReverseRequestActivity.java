/*
 * Collects a reverse request on a single form, validates it field by field, and sends the
 * encrypted JSON through BalanceReverseApi with a new BalanceReverseRequestPresenter bound to this
 * screen. Progress is shown just before the post and hidden by whichever view method the presenter
 * calls; showError and showReport each hide it first. The screen also implements the report view,
 * so its list and date methods return empty results.
 */
package com.lanbefen.balanceReverseRequest.balanceReverseRequest;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;

import com.lanbefen.alert.AlertHelper;
import com.lanbefen.api.reverse.BalanceReverseApi;
import com.lanbefen.balanceReverseRequest.balanceReverseRequestReport.BalanceReverseRequestPresenter;
import com.lanbefen.balanceReverseRequest.balanceReverseRequestReport.BalanceReverseRequestView;
import com.lanbefen.balanceReverseRequest.balanceReverseRequestReport.ReverseRequestData;
import com.lanbefen.crypto.AesCipher;
import com.lanbefen.crypto.UserDataEncryptor;
import com.lanbefen.progress.ProgressHelper;
import com.lanbefen.userContent.AppState;

import in.brironia.R;
import in.brironia.databinding.ReverseTransferBaseBinding;

import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Asks for a balance reverse: member id, balance type, amount and reason go to
 * BalanceReverse.asmx/ReverseRequest as a new request (RequestID "0"). The reply comes back
 * through BalanceReverseRequestPresenter: showReport on SUCCESS, showError otherwise.
 */
public class BalanceReverseRequestActivity extends AppCompatActivity implements BalanceReverseRequestView {
    ReverseTransferBaseBinding binding;
    ProgressHelper progressHelper;
    AlertHelper alertHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_reverse_request);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Balance Reverse Request");
        ((TextView) findViewById(R.id.txtHeader)).setText("Balance Reverse Request");
        ((TextView) findViewById(R.id.txtToolbarBalance)).setText("₹ " + String.format("%.2f", AppState.rchBalance) + " :  RCH" + "\n₹ " + String.format("%.2f", AppState.dmrBalance) + " : DMT");
        progressHelper = new ProgressHelper(this);
        alertHelper = new AlertHelper(this);
        // The member id is typed into editMemberId, so the spinner version of that field is
        // hidden.
        binding.spMemberId.setVisibility(android.view.View.GONE);
        // submit treats position 0 of spBalanceType as no selection.
        ArrayAdapter<String> typeAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, getResources().getStringArray(R.array.spBalanceType));
        typeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.spType.setAdapter(typeAdapter);
        binding.btnReverse.setOnClickListener(v -> submit());
    }

    void submit() {
        String memberId = binding.editMemberId.getText().toString().trim();
        String amount = binding.editAmount.getText().toString().trim();
        String reason = binding.editRemark.getText().toString().trim();
        // The checks run in order and stop at the first one that fails, so each tap shows only one
        // error.
        if (memberId.isEmpty()) {
            binding.editMemberId.setError("Please enter member id");
            binding.editMemberId.requestFocus();
        } else if (binding.spType.getSelectedItemPosition() == 0) {
            alertHelper.showError("Please select balance type");
        } else if (amount.isEmpty() || amount.equals("0")) {
            binding.editAmount.setError("Please enter amount");
            binding.editAmount.requestFocus();
        } else if (reason.isEmpty()) {
            binding.editRemark.setError("Please enter remark");
            binding.editRemark.requestFocus();
        } else {
            try {
                JSONObject request = new JSONObject();
                request.put("RequestID", "0");
                request.put("ReceiverID", memberId);
                request.put("Amount", amount);
                // The selected label text is sent, not its position.
                request.put("BalanceType", String.valueOf(binding.spType.getSelectedItem()));
                request.put("Reason", reason);
                request.put("Type", "BalanceReverse");
                BalanceReverseApi api = new BalanceReverseApi();
                api.callback = new BalanceReverseRequestPresenter(this);
                // Shown before post so the spinner stays up until the presenter calls back, which
                // hides it.
                showProgress();
                api.post(new AesCipher().encrypt(request.toString()), new UserDataEncryptor().getEncryptedUserData());
            } catch (Exception e) {
                e.printStackTrace();
                // A JSON or encryption failure never reaches the network, so the spinner is hidden
                // here.
                hideProgress();
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Goes back with the enter and exit animations; the item is still passed on to super
            // afterwards.
            super.onBackPressed();
            overridePendingTransition(R.anim.enter, R.anim.exit);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void showProgress() {
        progressHelper.show();
    }

    @Override
    public void hideProgress() {
        progressHelper.hide();
    }

    @Override
    public void showError(String message) {
        // Every error path clears the spinner before the dialog appears.
        hideProgress();
        alertHelper.showError(message);
    }

    @Override
    public void showNoData(String message) {
        // The message names what could not be fetched; for example, "data" becomes "Unable to
        // fetch/receive data".
        showError("Unable to fetch/receive " + message);
    }

    @Override
    public void showStatus(String message) {
        // Status text is handled like a success report, so the form is cleared too.
        showReport(message);
    }

    /** The decrypted SUCCESS reply; the form is cleared for the next request. */
    @Override
    public void showReport(String message) {
        hideProgress();
        alertHelper.showSuccess(message);
        binding.editMemberId.setText("");
        binding.editAmount.setText("");
        binding.editRemark.setText("");
        // Returns to the first entry, which submit treats as no balance type chosen.
        binding.spType.setSelection(0);
    }

    /**
     * This form has no request list, so the report view's list call does nothing here.
     */
    @Override
    public void showRequests(ArrayList<ReverseRequestData> list) {
    }

    @Override
    public void showFromDateError() {
    }

    @Override
    public void showToDateError() {
    }

    /**
     * This form has no date range, so both date getters return empty text.
     */
    @Override
    public String getFromDate() {
        return "";
    }

    @Override
    public String getToDate() {
        return "";
    }
}
