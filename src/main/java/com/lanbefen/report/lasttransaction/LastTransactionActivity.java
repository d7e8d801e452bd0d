/*
 * Shows the user's latest transactions in a list. onCreate builds the views, an alert helper, a
 * progress helper and the presenter, then asks the presenter to load only when a network is
 * available; otherwise a toast appears and nothing is requested. The presenter reports back
 * through the LastTransactionView callbacks: showRechargeRecords hides the progress helper and
 * binds a fresh HistoryAdapter, and showMessage shows an alert. The toolbar shows two balances
 * read from AppState and a white title, and its up arrow acts as back.
 */
package com.lanbefen.report.lasttransaction;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.MenuItem;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanbefen.NetworkUtils;
import com.lanbefen.adapter.HistoryAdapter;
import com.lanbefen.alert.AlertHelper;
import com.lanbefen.model.TransactionItem;
import com.lanbefen.progress.ProgressHelper;
import com.lanbefen.userContent.AppState;
import com.lanbefen.userContent.Messages;

import es.dmoral.toasty.Toasty;

import in.brironia.R;

import java.util.ArrayList;

public class LastTransactionActivity extends AppCompatActivity implements LastTransactionView {


    RecyclerView txList;

    TextView txtToolbarBalance;

    HistoryAdapter txAdapter;

    AlertHelper alertHelper;
    ProgressHelper spinner;
    Context context = this;
    NetworkUtils networkUtils = new NetworkUtils();
    LastTransactionPresenter presenter;


    @Override
    public void showRechargeRecords(ArrayList<TransactionItem> items) {
        hideProgress();
        // A new adapter is built for each result, so the list is replaced wholesale rather than
        // appended to.
        txAdapter = new HistoryAdapter(context, this, items);
        txList.setAdapter(txAdapter);
    }

    public void hideProgress() {
        spinner.hide();
    }

    @Override
    public void showMessage(String message) {
        alertHelper.showAlert(message);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_last_transaction);

       TextView txtSearch = (TextView) findViewById(R.id.editSearch);

       txList = (RecyclerView) findViewById(R.id.listView);

       alertHelper = new AlertHelper(this);
       spinner = new ProgressHelper(this);
       presenter = new LastTransactionPresenterImpl(this);
       
       LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(getApplicationContext());
       txList.setLayoutManager(linearLayoutManager1);
       txList.setItemAnimator(new DefaultItemAnimator());


        // Without a network nothing is requested and there is no retry here.
        if (NetworkUtils.isNetworkAvailable(context)) {


           presenter.loadTransactions();

        } else {
            Toasty.error(context, Messages.internetUnavailable, Toast.LENGTH_SHORT, true).show();

        }

       txList.setAdapter(null);


       txtToolbarBalance = (TextView) findViewById(R.id.txtToolbarBalance);
       // Two lines, each balance rounded to two decimals in the default locale; for example a
       // recharge balance of 1234.5 becomes "₹ 1234.50 :  RCH".
       txtToolbarBalance.setText("₹ " + String.format("%.2f", AppState.rchBalance) + " :  RCH\n₹ " + String.format("%.2f", AppState.dmrBalance) + " : DMT");
       final Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
       setSupportActionBar(toolbar);
       getSupportActionBar().setDisplayHomeAsUpEnabled(true);
       getSupportActionBar().setHomeButtonEnabled(true);
       getSupportActionBar().setTitle("Last Transaction");

       SpannableString title = new SpannableString("Last Transaction");
       // The span covers the whole title, from index 0 to its length, and the setTitle below
       // replaces the plain title set just above.
       title.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.white)), 0, title.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
       getSupportActionBar().setTitle(title);

       Drawable drawable = getResources().getDrawable(R.mipmap.ic_arroww);
       getSupportActionBar().setHomeAsUpIndicator(drawable);
        TextView tooltext = findViewById(R.id.txtHeader);
        tooltext.setText("Last Transaction");


    }







    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        switch (item.getItemId())
        {
            case android.R.id.home:
                // The up arrow behaves like back; overridePendingTransition right after it swaps
                // in the enter and exit animations for this transition.
                super.onBackPressed();
                overridePendingTransition(R.anim.enter, R.anim.exit);
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
