/*
 * Shows the notification inbox for a date range and acts as the view for
 * NotificationReportPresenterImpl. On creation it sets up the toolbar and balance line and fills
 * the date fields with the last month. When a network is available, it submits that range at once.
 * The date fields are set through date pickers, and the submit button repeats the request. The
 * presenter answers through showResult, showError, loadNotifications and showNotifications.
 * Progress is shown in loadNotifications and hidden by each of the three display callbacks.
 */
package com.lanbefen.report.pushNotificationReport;

import android.app.DatePickerDialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.MenuItem;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.lanbefen.NetworkUtils;
import com.lanbefen.alert.AlertHelper;
import com.lanbefen.progress.ProgressHelper;
import com.lanbefen.report.pushNotificationReport.adapter.NotificationHistoryAdapter;
import com.lanbefen.report.pushNotificationReport.model.NotificationItem;
import com.lanbefen.userContent.AppState;
import com.lanbefen.userContent.Messages;

import in.brironia.R;
import in.brironia.databinding.ActivityPushNotificationHistoryBinding;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class PushNotificationHistoryActivity extends AppCompatActivity implements NotificationReportView {

    ActivityPushNotificationHistoryBinding binding;
    NotificationPresenter presenter;
    ProgressHelper progressHelper;
    AlertHelper resultViewer;
    TextView balanceText;
    Context context = PushNotificationHistoryActivity.this;
    NetworkUtils networkHelper = new NetworkUtils();
    /**
     * Shared by both date listeners and reset to today's date on each click, so a picker always
     * opens on today rather than on the field's current value.
     */
    private int selectedYear,selectedMonth,selectedDay;

    /**
     * Calendar.add clamps the day, so from the 31st the from-date becomes the last day of a
     * shorter previous month. Both fields use dd/MM/yyyy in the default locale, and any error
     * marker is cleared.
     */
    private void setDefaultDates(){
        Date today = new Date();
        Calendar cal = Calendar.getInstance();
        cal.setTime(today);
        cal.add(Calendar.MONTH, -1);
        Date monthAgo = cal.getTime();

        String AGO = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(monthAgo);

        String TODAY = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(new Date());

        binding.toDate.setText(TODAY);
        binding.toDate.setError(null);

        binding.fromDate.setText(AGO);
        binding.fromDate.setError(null);


    }

    private void hideProgress() {
        if (progressHelper != null) {
            progressHelper.hide();
        }
    }

    /**
     * Right-aligns the text to width 2 with spaces, then turns the spaces into zeros: "7" becomes
     * " 7", then "07", while "12" or longer text is unchanged.
     */
    public String padWithZero(String s) {
        String formatted = String.format("%2s", s).replace(' ', '0');
        return formatted;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Called after super so the custom enter and exit animations replace the default one for
        // this closing.
        overridePendingTransition(R.anim.enter, R.anim.exit);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_push_notification_history);

        presenter = new NotificationReportPresenterImpl(this);
        progressHelper = new ProgressHelper(context);
        resultViewer = new AlertHelper(context);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setTitle("Inbox");
        SpannableString spanString = new SpannableString("Inbox");
        // The span covers characters 0 to 5, the whole "Inbox" title, so its end must change if
        // the text changes.
        spanString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.white)), 0, 5,
                33);
        getSupportActionBar().setTitle(spanString);
        Drawable upArrow = getResources().getDrawable(R.mipmap.ic_arroww);
        getSupportActionBar().setHomeAsUpIndicator(upArrow);
        ((TextView) findViewById(R.id.txtHeader)).setText("Inbox");
        balanceText = (TextView) findViewById(R.id.txtToolbarBalance);
        // Builds two lines, each with a balance from AppState formatted to two decimals in the
        // default locale.
        balanceText.setText("₹ " + String.format("%.2f",
                AppState.rchBalance) + " :  RCH"
                + "\n₹ " + String.format("%.2f",
                AppState.dmrBalance) + " : DMT");

        setDefaultDates();

        // One vertical column, so the grid manager behaves as a plain list.
        GridLayoutManager mLayoutManager = new GridLayoutManager(context, 1,GridLayoutManager.VERTICAL, false);
        binding.recyclerView.setLayoutManager(mLayoutManager);

        binding.toDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                final Calendar newCalendar = Calendar.getInstance();
                selectedYear = newCalendar.get(Calendar.YEAR);

                selectedMonth = newCalendar.get(Calendar.MONTH);
                selectedDay = newCalendar.get(Calendar.DAY_OF_MONTH);

                DatePickerDialog selectDatePicker = new DatePickerDialog(PushNotificationHistoryActivity.this, new DatePickerDialog.OnDateSetListener() {
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

                        // monthOfYear is zero-based, so 1 is added; day 5 of month index 2 is
                        // written as 05/03 followed by the year.
                        String toBeFilled = "" + padWithZero(dayOfMonth + "") + "/" + padWithZero(((monthOfYear + 1) + "")) + "/" + year;

                        binding.toDate.setText(toBeFilled);
                    }
                }, selectedYear, selectedMonth, selectedDay);

                selectDatePicker.show();


            }
        });

        binding.fromDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                final Calendar newCalendar = Calendar.getInstance();
                selectedYear = newCalendar.get(Calendar.YEAR);
                selectedMonth = newCalendar.get(Calendar.MONTH);
                selectedDay = newCalendar.get(Calendar.DAY_OF_MONTH);

                DatePickerDialog fromDatePickerDialog = new DatePickerDialog(PushNotificationHistoryActivity.this, new DatePickerDialog.OnDateSetListener() {
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

                        // Same dd/MM/yyyy layout as the to-date field.
                        String toBeFilled = "" + padWithZero(dayOfMonth + "") + "/" + padWithZero(((monthOfYear + 1) + "")) + "/" + year;
                        binding.fromDate.setText(toBeFilled);
                    }
                }, selectedYear, selectedMonth, selectedDay);

                fromDatePickerDialog.show();


            }
        });

        binding.submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Connectivity is checked here and again in loadNotifications before the request
                // is sent.
                if (!networkHelper.isNetworkAvailable(context)) {
                    Toast.makeText(context, Messages.internetUnavailable, Toast.LENGTH_LONG).show();
                } else {
                    presenter.submitRequest();
                }
            }
        });


        // Loads the default month range as soon as the screen opens, provided a network is
        // available.
        if (!networkHelper.isNetworkAvailable(context)) {
            Toast.makeText(context, Messages.internetUnavailable, Toast.LENGTH_LONG).show();
        } else {
            presenter.submitRequest();
        }


    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Calls the superclass back handling directly, so it skips this class's
                // onBackPressed but applies the same transition itself.
                super.onBackPressed();
                overridePendingTransition(R.anim.enter, R.anim.exit);
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void showResult(String message) {
        hideProgress();

        // A message containing "Data not available" clears the list and shows the empty view
        // instead of an alert. Any other text, including validation messages, goes to the alert
        // helper.
        if (message.contains("Data not available")) {

            binding.recyclerView.setAdapter(null);
            binding.recyclerView.setVisibility(View.GONE);
            binding.noDataView.setVisibility(View.VISIBLE);
            return;
        }

        resultViewer.showMessage(message);
    }

    @Override
    public void showError(String message) {
        hideProgress();
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

    @Override
    public void loadNotifications() {
        if (!networkHelper.isNetworkAvailable(context)) {
            Toast.makeText(context, Messages.internetUnavailable, Toast.LENGTH_LONG).show();
        } else {
            // Progress is shown only when the request is actually sent, so a missing network
            // leaves no spinner to hide.
            progressHelper.show();
            presenter.fetchReport();
        }
    }

    @Override
    public String getToDate() {
        // Returns trimmed field text, so a field holding only spaces reads as empty to the
        // presenter's non-empty checks.
        return binding.toDate.getText().toString().trim();
    }

    @Override
    public String getFromDate() {
        return binding.fromDate.getText().toString().trim();
    }

    @Override
    public void showNotifications(ArrayList<NotificationItem> data) {
        hideProgress();

        // The adapter is rebuilt with the new list on every result, and the empty view is hidden.
        binding.recyclerView.setAdapter(null);
        binding.recyclerView.setVisibility(View.VISIBLE);
        binding.noDataView.setVisibility(View.GONE);

        NotificationHistoryAdapter mAdapter = new NotificationHistoryAdapter(context, this, data);
        binding.recyclerView.setAdapter(mAdapter);


    }
}
