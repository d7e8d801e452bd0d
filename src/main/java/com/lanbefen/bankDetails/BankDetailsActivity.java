/*
 * Shows the user's bank details as a list, with the RCH and DMT balances in the toolbar. On create
 * it builds the toolbar, the alert and progress helpers and a BankDetailsPresenter, then, when a
 * network connection is present, shows progress and asks the presenter to load. The presenter
 * answers through the BankDetailsView methods, each of which hides the progress dialog before
 * showing the list, an alert, a snackbar or the data-not-found image.
 */
package com.lanbefen.bankDetails;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.google.android.material.snackbar.Snackbar;
import com.lanbefen.NetworkUtils;
import com.lanbefen.alert.AlertHelper;
import com.lanbefen.bankDetails.model.BankDetailsRecord;
import com.lanbefen.progress.ProgressHelper;
import com.lanbefen.userContent.AppState;
import com.lanbefen.userContent.Messages;

import in.brironia.R;
import in.brironia.databinding.ImageListBaseBinding;

import java.util.ArrayList;

public class BankDetailsActivity extends AppCompatActivity implements BankDetailsView {
    TextView balanceText;
    AlertHelper toast;
    ProgressHelper progressDialog;
    Context context=this;
    ImageListBaseBinding binding;

    BankDetailsPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bank_details);

        // The binding sets the layout as content again, and the views looked up below come from
        // this bound hierarchy.
        binding = (ImageListBaseBinding) DataBindingUtil.setContentView(this,R.layout.activity_bank_details);

        balanceText= findViewById(R.id.txtToolbarBalance);
        // Both balances use two decimals; rchBalance 1250.5 and dmrBalance 80 give "₹ 1250.50 :
        // RCH" and "₹ 80.00 : DMT" on two lines.
        balanceText.setText("₹ "+String.format("%.2f", AppState.rchBalance)+" :  RCH\n"+"₹ "+String.format("%.2f", AppState.dmrBalance)+" : DMT");

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setTitle("Bank Details");


        // The spannable title, white over its full length, replaces the plain title set just
        // above.
        SpannableString s = new SpannableString("Bank Details");
        s.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.white)), 0, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        getSupportActionBar().setTitle(s);

        Drawable upArrow = getResources().getDrawable(R.mipmap.ic_arroww);

        getSupportActionBar().setHomeAsUpIndicator(upArrow);

        TextView txtHeader = findViewById(R.id.txtHeader);
        txtHeader.setText("Bank Details" );

        toast =new AlertHelper(context);
        progressDialog = new ProgressHelper(context);
        presenter =new BankDetailsPresenter(this);

        // One span per row in a vertical grid makes the recycler lay out like a plain list.
        GridLayoutManager grid = new GridLayoutManager(context,1,GridLayoutManager.VERTICAL,false);

        binding.recyclerView.setLayoutManager(grid);

        // Offline, only a snackbar appears: no request is made and no progress dialog is shown.
        if (!NetworkUtils.isConnected(context)) {
            Snackbar.make(getWindow().getDecorView(), Messages.internetUnavailable, Snackbar.LENGTH_LONG).show();
        }
        else {


            // The list is shown empty and the progress dialog opened before loading, because every
            // view callback hides it again.
            binding.dataNotFoundImage.setVisibility(View.GONE);
            binding.recyclerView.setVisibility(View.VISIBLE);
            binding.recyclerView.setAdapter(null);
            progressDialog.show();
            presenter.loadBankDetails();
        }
    }

    NetworkUtils networkHelper =new NetworkUtils();

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's home arrow acts as back, with the enter and exit animations applied to the
        // transition.
        if(item.getItemId() == android.R.id.home){
            super.onBackPressed();
            overridePendingTransition(R.anim.enter,R.anim.exit);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void showBankDetails(ArrayList<BankDetailsRecord> records) {

        if(progressDialog !=null){
            progressDialog.hide();
        }

        // The old adapter is cleared and the list made visible again in case an earlier empty
        // state hid it.
        binding.recyclerView.setAdapter(null);
        binding.recyclerView.setVisibility(View.VISIBLE);
        binding.dataNotFoundImage.setVisibility(View.GONE);
        BankDetailsAdapter adapter = new BankDetailsAdapter(this,records);
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    public void showError(String string) {
        if(progressDialog !=null){
            progressDialog.hide();
        }
       toast.showAlert(string);
    }

    @Override
    public void showSnackbar(String message) {
        if(progressDialog !=null){
            progressDialog.hide();
        }
        Snackbar.make(getWindow().getDecorView(), message, Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void showEmptyState(String message) {
        if (progressDialog != null) {
            progressDialog.hide();
        }

        binding.recyclerView.setAdapter(null);
        binding.recyclerView.setVisibility(View.GONE);
        binding.dataNotFoundImage.setVisibility(View.VISIBLE);
    }
}
