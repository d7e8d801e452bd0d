/*
 * Lets the user pick a from and a to date and lists the money transfers between them. onCreate
 * binds the layout, sets up the toolbar and list, and fills both date fields with today's date.
 * The Show button checks the network, clears the list, shows the progress helper and asks the
 * presenter to validate; the presenter replies with showInvalidFromDate, showInvalidToDate or
 * onDatesValid, and onDatesValid starts the fetch. Results come back through showReport,
 * showMessage or showFetchError. The presenter reads the dates as field text through getFromDate
 * and getToDate.
 */
package com.lanbefen.report.moneyTransferReport;

import android.app.DatePickerDialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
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
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.lanbefen.NetworkUtils;
import com.lanbefen.alert.AlertHelper;
import com.lanbefen.progress.ProgressHelper;
import com.lanbefen.userContent.AppState;
import com.lanbefen.userContent.DateUtils;
import com.lanbefen.userContent.Messages;

import in.brironia.R;
import in.brironia.databinding.ListScreenBinding;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class MoneyTransferReportActivity extends AppCompatActivity implements MoneyTransferReportView {


    ListScreenBinding txBinding;
    MoneyTransferReportPresenter presenter;
    AlertHelper alertHelper;
    ProgressHelper spinner;
    TextView txtToolbarBalance;
    Context context = this;
    NetworkUtils networkUtils = new NetworkUtils();
    /**
     * Day, month and year ints set by setDefaultDates and the pickers, with months counted from 1;
     * the presenter reads the field text, not these.
     */
    private int toDay, toMonth, toYear;

    private int fromDay, fromMonth, fromYear;
    /**
     * Picker start values, refreshed from the current Calendar each time a picker opens.
     */
    private int defaultYear, defaultMonth, defaultDay;


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        txBinding = DataBindingUtil.setContentView(this, R.layout.activity_money_tx_report);

        presenter = new MoneyTransferReportPresenterImpl(this);

        final Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar( toolbar);

        txtToolbarBalance = (TextView) findViewById(R.id.txtToolbarBalance);
        txtToolbarBalance.setText("₹ " + String.format("%.2f", AppState.rchBalance) + " :  RCH\n₹ " + String.format("%.2f", AppState.dmrBalance) + " : DMT");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setTitle("Money Transfer Report");

        SpannableString title = new SpannableString("Money Transfer Report");
        title.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.white)), 0, title.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        getSupportActionBar().setTitle(title);

        Drawable drawable = getResources().getDrawable(R.mipmap.ic_arroww);
        getSupportActionBar().setHomeAsUpIndicator(drawable);
        TextView tooltext = findViewById(R.id.txtHeader);
        tooltext.setText("Money Transfer Report");

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext());
        txBinding.listView.setLayoutManager(linearLayoutManager);
        txBinding.listView.setItemAnimator(new DefaultItemAnimator());


        alertHelper = new AlertHelper(this);
        spinner = new ProgressHelper(this);

        // setDefaultDates below overwrites both texts with its own dd/MM/yyyy formatting of today.
        txBinding.txtToDate.setText(DateUtils.getCurrentDateText());
        DateUtils.getCurrentDate();
        txBinding.txtFromDate.setText(DateUtils.getCurrentDateText());
        DateUtils.getCurrentDate();

        setDefaultDates();

        txBinding.txtToDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog opens on today's date, not on the date already in the field.
                Calendar calendar = Calendar.getInstance();
                defaultYear = calendar.get(Calendar.YEAR);
                defaultMonth = calendar.get(Calendar.MONTH);
                defaultDay = calendar.get(Calendar.DAY_OF_MONTH);


                DatePickerDialog datePickerDialog = new DatePickerDialog(MoneyTransferReportActivity.this,
                        new DatePickerDialog.OnDateSetListener() {

                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {
                                fromDay = dayOfMonth;
                                fromMonth = monthOfYear + 1;
                                fromYear = year;
                                // DatePicker months start at 0, so 1 is added; day 5 and month
                                // index 2 become "05" and "03".
                                String date = padTwoDigits("" + dayOfMonth) + "/" + padTwoDigits("" + (monthOfYear + 1)) + "/"
                                        + year;

                                txBinding.txtToDate.setText(date);
                            }
                        }, defaultYear, defaultMonth, defaultDay);
                datePickerDialog.show();
            }
        });

        txBinding.txtFromDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Calendar calendar = Calendar.getInstance();
                defaultYear = calendar.get(Calendar.YEAR);
                defaultMonth = calendar.get(Calendar.MONTH);
                defaultDay = calendar.get(Calendar.DAY_OF_MONTH);


                DatePickerDialog datePickerDialog = new DatePickerDialog(MoneyTransferReportActivity.this,
                        new DatePickerDialog.OnDateSetListener() {

                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {
                                toDay = dayOfMonth;
                                toMonth = monthOfYear + 1;
                                toYear = year;
                                String date = padTwoDigits("" + dayOfMonth) + "/" + padTwoDigits("" + (monthOfYear + 1)) + "/"
                                        + year;
                                txBinding.txtFromDate.setText(date);
                            }
                        }, defaultYear, defaultMonth, defaultDay);
                datePickerDialog.show();
            }
        });
        txBinding.btnShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The network is checked first; without it only a long toast appears and the list
                // and progress helper are left alone.
                if (!NetworkUtils.isNetworkAvailable(context)) {
                    Toast.makeText(context, Messages.internetUnavailable, Toast.LENGTH_LONG).show();
                    return;
                }
                // Removing the adapter clears rows from the previous search while the new one
                // loads.
                txBinding.listView.setAdapter(null);
                spinner.show();
                // The presenter answers through the view callbacks below, which hide the progress
                // helper again.
                presenter.validateAndFetch();

            }
        });

    }


    @Override
    public void showMessage(String message) {
        spinner.hide();
        alertHelper.showAlert(message);
    }

    @Override
    public void showInvalidToDate() {
        spinner.hide();
        alertHelper.showAlert("Please select To Date");
    }

    @Override
    public void showFetchError(String message) {
        // Unlike the other callbacks, this one tolerates a null spinner.
        if (spinner != null) {
            spinner.hide();
        }
        // The argument completes the sentence: "data." gives "Unable to fetch/receive data. Please
        // restart your app."
        alertHelper.showAlert("Unable to fetch/receive "+message+" Please restart your app.");
    }

    @Override
    public void showInvalidFromDate() {
        spinner.hide();
        alertHelper.showAlert("Please select From Date");
    }

    @Override
    public void onDatesValid() {
        // Called by the presenter once both date fields are non-empty; the progress helper is
        // shown again before the request starts.
        spinner.show();
        presenter.fetchReport();

    }

    @Override
    public void showReport(ArrayList<MoneyTransferItem> items) {
        spinner.hide();
        // A new adapter per result replaces the previous list; this activity is the context the
        // adapter later uses to open receipts.
        MoneyTransferReportAdapter txAdapter = new MoneyTransferReportAdapter(context, this, items);
        txBinding.listView.setAdapter(txAdapter);

    }
    private void setDefaultDates() {
        // Formats today as dd/MM/yyyy and splits on "/", so parts holds day, month and year in
        // that order and both ends of the range start as today.
        SimpleDateFormat mdformat = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());

        String strDate = mdformat.format(new Date());

        String[] parts = strDate.split("/");
        toDay = Integer.parseInt(parts[0]);
        fromDay = Integer.parseInt(parts[0]);

        toMonth = Integer.parseInt(parts[1]);
        fromMonth = Integer.parseInt(parts[1]);

        toYear = Integer.parseInt(parts[2]);
        fromYear = Integer.parseInt(parts[2]);


        txBinding.txtToDate.setText(strDate);
        // Clearing errors removes any error marker left on the fields.
        txBinding.txtToDate.setError(null);

        txBinding.txtFromDate.setText(strDate);
        txBinding.txtFromDate.setError(null);

    }




    public String padTwoDigits(String str) {
        // Left-pads to width two with spaces, then turns spaces into zeros: "7" gives " 7" and
        // then "07"; "12" is unchanged and longer text is not cut.
        return String.format("%2s", str).replace(' ', '0');
    }

    @Override
    public String getToDate() {
        // Returns the raw field text; validateAndFetch trims it for its emptiness check, while
        // fetchReport sends it untrimmed.
        return txBinding.txtToDate.getText().toString();
    }

    @Override
    public String getFromDate() {
        return txBinding.txtFromDate.getText().toString();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        switch (item.getItemId())
        {
            case android.R.id.home:
                // The up arrow behaves like back, then the enter and exit animations replace the
                // default transition.
                super.onBackPressed();
                overridePendingTransition(R.anim.enter, R.anim.exit);
                break;
        }
        // The item is still passed to super after the up action is handled.
        return super.onOptionsItemSelected(item);
    }
}
