/*
 * Activity, despite its name, showing the current balances and the last transactions. onCreate
 * builds the toolbar and shows the AppState balances. It asks BalancePresenter and
 * LastTransactionPresenterImpl to load data, and they answer through showBalances and
 * showRechargeRecords. Until showBalances runs, titleText shows a placeholder. Tapping imageView
 * resets that placeholder, spins the icon and requests the balances again after two seconds.
 */
package com.lanbefen.fragment;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.lanbefen.adapter.HistoryAdapter;
import com.lanbefen.balance.BalanceListener;
import com.lanbefen.balance.BalancePresenter;
import com.lanbefen.balance.BalanceView;
import com.lanbefen.model.BalanceInfo;
import com.lanbefen.model.TransactionItem;
import com.lanbefen.progress.ProgressHelper;
import com.lanbefen.report.lasttransaction.LastTransactionPresenterImpl;
import com.lanbefen.report.lasttransaction.LastTransactionView;
import com.lanbefen.userContent.AppState;

import in.brironia.R;
import in.brironia.databinding.ImageListTextBaseBinding;

import java.util.ArrayList;

public class HomeFragment extends AppCompatActivity implements  BalanceListener, LastTransactionView {
    Context context = this;
    ImageListTextBaseBinding binding;
    HistoryAdapter serviceAdapter;
    TextView balanceText;
    BalanceView balancePresenter;
    Animation rotateAnimation;
    ProgressHelper loadingDialog;
    LastTransactionPresenterImpl transactionPresenter;
    /**
     * Latest values from showBalances, starting at "0.00".
     */
    String rchBalance = "0.00";
    String dmrBalance = "0.00";



    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_home);
        // Replaces the content set just above. The findViewById calls below therefore return views
        // from this binding's hierarchy.
        binding = DataBindingUtil.setContentView(this, R.layout.fragment_home);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setTitle("Home");
        SpannableString spannableString = new SpannableString("Home");
        // The end index of 4 equals the length of "Home" and must change with the title.
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.white)), 0, 4, android.text.Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        getSupportActionBar().setTitle(spannableString);
        Drawable mDrawable = getResources().getDrawable(R.mipmap.ic_arroww);
        getSupportActionBar().setHomeAsUpIndicator(mDrawable);
        TextView labelText = (TextView) findViewById(R.id.txtHeader);
        labelText.setText("Home");
        balanceText = (TextView) findViewById(R.id.txtToolbarBalance);
        balanceText.setText("\u20B9 " + String.format("%.2f", AppState.rchBalance) + " :  RCH" + "\n" + "\u20B9 " + String.format("%.2f", AppState.dmrBalance) + " : DMT");

        // Passing this registers the activity as the BalanceListener, so results arrive in
        // showBalances.
        balancePresenter = new BalancePresenter(this);
        loadingDialog = new ProgressHelper(context);
        balancePresenter.loadBalance();
        transactionPresenter = new LastTransactionPresenterImpl(this);
        // Results arrive in showRechargeRecords, which sets the adapter on the RecyclerView
        // configured just below.
        transactionPresenter.loadTransactions();
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(context);
        binding.recyclerView.setLayoutManager(mLayoutManager);
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        // Placeholder shown until showBalances fills in real amounts.
        binding.titleText.setText("RCH : __.__ /-" + "\n" + "DMR : __.__ /-");
        binding.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.titleText.setText("RCH : __.__ /-" + "\n" + "DMR : __.__ /-");
                rotateAnimation = AnimationUtils.loadAnimation(context, R.anim.rotate);
                binding.imageView.startAnimation(rotateAnimation);
                // Created on the main thread during the click, so the reload runs there 2000 ms
                // later, while the rotation plays. Each tap schedules its own reload.
                Handler mHandler = new Handler();
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        balancePresenter.loadBalance();
                    }
                }, 2000);

            }
        });
    }

    /**
     * Messages from either presenter are not displayed on this screen.
     */
    @Override
    public void showMessage(String message) {

    }

    @Override
    public void showRechargeRecords(ArrayList<TransactionItem> records) {
        // A new adapter per call replaces the whole list rather than appending to it.
        serviceAdapter = new HistoryAdapter(context, this, records);
        binding.recyclerView.setAdapter(serviceAdapter);

    }

    @Override
    public void showBalances(ArrayList<BalanceInfo> balanceInfo) {

        loadingDialog.dismiss();
        for (BalanceInfo item: balanceInfo) {
            try {
                rchBalance = String.valueOf(item.getRchBalance());
                dmrBalance = String.valueOf(item.getDmrBalance());
                // The toolbar switches here from the "₹ x : RCH" layout set in onCreate to "RCH :
                // ₹ x".
                balanceText.setText("RCH : ₹ " + rchBalance + "\nDMR : ₹ " + dmrBalance);

                binding.titleText.setText("RCH : " + rchBalance + " /-" + "\n" + "DMR : " + dmrBalance + " /-");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

            int id = item.getItemId();
            // The toolbar home arrow acts as back, with the app's enter and exit animations.
            if (id == android.R.id.home) {
                super.onBackPressed();
                overridePendingTransition(R.anim.enter, R.anim.exit);
            }
            return super.onOptionsItemSelected(item);
        }

}
