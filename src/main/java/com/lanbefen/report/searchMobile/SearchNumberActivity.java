/*
 * Looks up the recharges made to one customer number and lists them. search validates the number,
 * encrypts {"CustomerNumber": number} and hands it to ServiceCaller with this activity as its
 * SearchMobileService. onRequestFinished then hides the progress dialog, and the reply goes to
 * handleSuccess or handleFailure, which decrypt it and call either showRechargeRecords or
 * showNoData. The list and the empty-state image are toggled so that only one of them is visible
 * at a time. Errors in decrypting or parsing end in showMessage.
 */
package com.lanbefen.report.searchMobile;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lanbefen.NetworkUtils;
import com.lanbefen.adapter.HistoryAdapter;
import com.lanbefen.alert.AlertHelper;
import com.lanbefen.api.ServiceCaller;
import com.lanbefen.crypto.AesCipher;
import com.lanbefen.crypto.UserDataEncryptor;
import com.lanbefen.model.TransactionItem;
import com.lanbefen.progress.ProgressHelper;
import com.lanbefen.report.lasttransaction.LastTransactionView;
import com.lanbefen.userContent.AppState;
import com.lanbefen.userContent.Messages;

import in.brironia.R;
import in.brironia.databinding.SearchListBaseBinding;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Finds the recharges made to one customer number (the "SearchNumber" call,
 * QuickSearch.asmx/SelectRechargeReport) and lists them with the same rows as the last
 * transactions. "Data not available" shows the empty-state image.
 */
public class SearchNumberActivity extends AppCompatActivity implements SearchMobileService, LastTransactionView {

    /**
     * Refers to this activity; it is used for toasts, the network check and the adapter.
     */
    Context context = this;
    SearchListBaseBinding binding;
    ProgressHelper progressHelper;
    AlertHelper alertHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_search_number);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        SpannableString title = new SpannableString("Search Number");
        title.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.white)), 0, title.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        getSupportActionBar().setTitle(title);
        Drawable drawable = getResources().getDrawable(R.mipmap.ic_arroww);
        getSupportActionBar().setHomeAsUpIndicator(drawable);
        ((TextView) findViewById(R.id.txtHeader)).setText("Search Number");
        ((TextView) findViewById(R.id.txtToolbarBalance)).setText("₹ " + String.format("%.2f", AppState.rchBalance) + " :  RCH\n₹ " + String.format("%.2f", AppState.dmrBalance) + " : DMT");

        progressHelper = new ProgressHelper(this);
        alertHelper = new AlertHelper(this);
        // The layout manager is set once here, so each search only has to swap the adapter.
        binding.resultsList.setLayoutManager(new LinearLayoutManager(context));
        binding.searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search();
            }
        });
    }

    /**
     * An input that is empty after trimming puts an error on the field, moves focus there and
     * sends nothing.
     */
    void search() {
        String number = binding.searchNumberEdit.getText().toString().trim();
        if (number.isEmpty()) {
            binding.searchNumberEdit.setError("Please enter number");
            binding.searchNumberEdit.requestFocus();
            return;
        }
        if (!NetworkUtils.isNetworkAvailable(context)) {
            Toast.makeText(context, Messages.internetUnavailable, Toast.LENGTH_LONG).show();
            return;
        }
        // An exception here can happen after the progress dialog was shown, which is why
        // showMessage also hides it.
        try {
            JSONObject request = new JSONObject();
            request.put("CustomerNumber", number);
            String encrypted = new AesCipher().encrypt(request.toString());
            progressHelper.show();
            ServiceCaller caller = new ServiceCaller();
            // The listener must be set before callApi, and the "SearchNumber" key selects which
            // call ServiceCaller makes.
            caller.searchMobileService = this;
            caller.callApi(encrypted, new UserDataEncryptor().getEncryptedUserData(), "SearchNumber");
        } catch (Exception e) {
            e.printStackTrace();
            showMessage("Unable to fetch data");
        }
    }

    @Override
    public void handleSuccess(String encryptedResponse) {
        try {
            String text = new AesCipher().decrypt(encryptedResponse);
            // Gson returns null for an empty payload or a literal null, so both that case and an
            // empty array lead to the empty state.
            ArrayList<TransactionItem> items = new Gson().fromJson(text, new TypeToken<ArrayList<TransactionItem>>() {}.getType());
            if (items == null || items.isEmpty()) {
                showNoData();
                return;
            }
            showRechargeRecords(items);
        } catch (Exception e) {
            e.printStackTrace();
            showMessage("Unable to receive data from server");
        }
    }

    @Override
    public void handleFailure(String encryptedResponse) {
        try {
            String text = new AesCipher().decrypt(encryptedResponse);
            // The match is on a lowercased substring, so any casing of the server's "data not
            // available" text counts; any other message is shown in an alert.
            if (text.toLowerCase().contains("data not avai")) {
                showNoData();
            } else {
                alertHelper.showAlert(text);
            }
        } catch (Exception e) {
            e.printStackTrace();
            showMessage("Unable to receive data from server");
        }
    }

    /**
     * The adapter is cleared so that rows from an earlier search are not kept behind the image.
     */
    private void showNoData() {
        binding.resultsList.setAdapter(null);
        binding.resultsList.setVisibility(View.GONE);
        binding.imageNotFound.setVisibility(View.VISIBLE);
    }

    @Override
    public void showRechargeRecords(ArrayList<TransactionItem> items) {
        binding.imageNotFound.setVisibility(View.GONE);
        binding.resultsList.setVisibility(View.VISIBLE);
        binding.resultsList.setAdapter(new HistoryAdapter(context, this, items));
    }

    @Override
    public void onRequestFinished() {
        progressHelper.hide();
    }

    @Override
    public void showMessage(String message) {
        progressHelper.hide();
        alertHelper.showAlert(message);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home arrow goes back with the custom transition, and other items go to the
        // superclass.
        if (item.getItemId() == android.R.id.home) {
            super.onBackPressed();
            overridePendingTransition(R.anim.enter, R.anim.exit);
        }
        return super.onOptionsItemSelected(item);
    }
}
