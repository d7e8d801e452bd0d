/*
 * Activity that lists the notifications stored in NotificationDatabase and lets the user clear
 * them. onCreate builds the toolbar and writes the AppState balances into it. It then turns
 * titleText into the clear action and calls refreshList. refreshList reads every stored row. It
 * either shows "No data found" with titleText hidden, or binds a NotificationHistoryAdapter to the
 * RecyclerView and shows titleText. The clear action is therefore on screen only while rows are
 * listed.
 */
package com.lanbefen.fcmNotificationHistory;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.lanbefen.alert.AlertHelper;
import com.lanbefen.database.NotificationDatabase;
import com.lanbefen.progress.ProgressHelper;
import com.lanbefen.userContent.AppState;

import in.brironia.R;
import in.brironia.databinding.ClearHistoryBaseBinding;

import java.util.ArrayList;
import java.util.HashMap;

public class NotificationHistory extends AppCompatActivity {
    ClearHistoryBaseBinding binding;
    AlertHelper messenger;
    NotificationDatabase notificationDatabase;
    ProgressHelper loadingDialog;
    /**
     * Field initialiser, so it refers to this activity instance for its whole life.
     */
    Context context = this;

    /**
     * Rebuilds the list from the database. The adapter is detached first, so an empty result
     * leaves nothing stale on screen.
     */
    private void refreshList() {
        loadingDialog.show();
        binding.recyclerView.setAdapter(null);
        // Each map in the list is read by the adapter through its "DOC" and "NotificationMessage"
        // keys.
        ArrayList<HashMap> historyList = notificationDatabase.getNotifications();
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        // An empty history hides the clear action, because there is nothing to delete.
        if (historyList.size() == 0) {
            binding.titleText.setVisibility(View.GONE);
            messenger.showMessage("No data found");
        } else {
            binding.titleText.setVisibility(View.VISIBLE);
            NotificationHistoryAdapter adapter = new NotificationHistoryAdapter(context,
                    historyList);
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(context.getApplicationContext());
            binding.recyclerView.setLayoutManager(mLayoutManager);
            binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
            binding.recyclerView.setAdapter(adapter);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_notification_history);

        messenger = new AlertHelper(this);
        notificationDatabase = new NotificationDatabase(this);
        loadingDialog = new ProgressHelper(context);

        // With AppState balances of 125.5 and 40.0, this reads "₹ 125.50 :  RCH" over "₹ 40.00 :
        // DMT". "%.2f" needs floating-point values.
        TextView balanceView = (TextView) findViewById(R.id.txtToolbarBalance);

        balanceView.setText("\u20B9 " + String.format("%.2f", AppState.rchBalance) + " :  RCH" + "\n" + "\u20B9 " + String.format("%.2f", AppState.dmrBalance) + " : DMT");

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setTitle("Notification Inbox");
        SpannableString spannableString = new SpannableString("Notification Inbox");
        // The span end of 18 is exactly the length of "Notification Inbox". A different title
        // needs a matching end index, or setSpan throws.
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.white)), 0, 18, android.text.Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        getSupportActionBar().setTitle(spannableString);
        Drawable mDrawable = getResources().getDrawable(R.mipmap.ic_arroww);
        getSupportActionBar().setHomeAsUpIndicator(mDrawable);
        TextView headerText = (TextView) findViewById(R.id.txtHeader);
        headerText.setText("Notification Inbox");
        // Kept hidden until refreshList finds at least one row.
        binding.titleText.setVisibility(View.GONE);
        binding.titleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadingDialog.show();
                // deleteNotifications returns how many rows went. Any positive count clears the
                // list in place without querying again.
                if (notificationDatabase.deleteNotifications() > 0) {
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }
                    binding.recyclerView.setAdapter(null);
                    binding.titleText.setVisibility(View.GONE);

                    messenger.showMessage("Notification history deleted successfully.");
                } else {
                    // Zero rows deleted reaches this branch, and refreshList then reloads whatever
                    // the database still holds.
                    messenger.showMessage("Error while deleting data.");
                    refreshList();
                }
            }
        });
        // Runs after the click listener is set, so the first load decides whether the clear action
        // is visible.
        refreshList();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar home arrow behaves like back, with the app's enter and exit animations.
        if (id == android.R.id.home) {
            super.onBackPressed();
            overridePendingTransition(R.anim.enter, R.anim.exit);
        }

        return super.onOptionsItemSelected(item);
    }
}
