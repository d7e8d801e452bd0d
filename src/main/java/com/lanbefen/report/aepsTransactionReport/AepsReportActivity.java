/*
 * Screen for the AEPS transaction report: it collects a from date, a to date and, for some roles,
 * a user, then asks ReportPresenter to load the report and renders what comes back. As the
 * ReportView, it lets the presenter read the dates from headerText (from) and emptyText (to) and
 * read the selectedUserId field. The presenter then calls back to show or hide the loader, show
 * alerts, or fill resultsList with a new TransactionReportAdapter. Both dates start as today.
 */
package com.lanbefen.report.aepsTransactionReport;

import android.app.DatePickerDialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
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
import com.lanbefen.model.Member;
import com.lanbefen.report.aepsTransactionReport.model.TransactionRecord;
import com.lanbefen.userContent.AppState;
import com.lanbefen.userContent.Messages;
import com.lanbefen.userContent.UserRole;

import in.brironia.R;
import in.brironia.databinding.OperatorSearchBaseBinding;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class AepsReportActivity extends AppCompatActivity implements ReportView {

    OperatorSearchBaseBinding binding;
    Context context = this;
    /**
     * Picker start values, refreshed to today before each dialog opens, with Calendar's zero-based
     * month.
     */
    private int pickerYear, pickerMonth, pickerDay;
    /**
     * Set by setDefaultDates and by the date pickers, in both cases with a one-based month from 1
     * to 12.
     */
    private int fromDay, fromYear, fromMonth;
    private int toDay, toYear, toMonth;
    ProgressHelper progressLoader;
    AlertHelper messageDialog;
    ReportPresenter reportPresenter;
    /**
     * Empty until a user is chosen from searchField, or set in onCreate for retailer and API
     * roles; an empty value is sent as SelectedUserID unchanged.
     */
    String selectedUserId = "";
    TextView balanceText;


    private void setDefaultDates() {
        // Formatted as dd/MM/yyyy, so after splitting on "/" parts 0, 1 and 2 are day, month and
        // year.
        String defaultDate = new SimpleDateFormat("dd/MM/yyyy").format(new Date());
        String[] dateparts = defaultDate.split("/");
        fromDay = Integer.parseInt(dateparts[0]);
        toDay = Integer.parseInt(dateparts[0]);

        fromMonth = Integer.parseInt(dateparts[1]);
        toMonth = Integer.parseInt(dateparts[1]);

        fromYear = Integer.parseInt(dateparts[2]);
        toYear = Integer.parseInt(dateparts[2]);

        // emptyText holds the to date and headerText the from date; setError(null) clears any
        // error shown on them.
        binding.emptyText.setText(defaultDate);
        binding.emptyText.setError(null);

        binding.headerText.setText(defaultDate);
        binding.headerText.setError(null);

    }

    @Override
    public void showTransactions(ArrayList<TransactionRecord> results) {
        // Detaching the old adapter and attaching a new one built from results replaces the whole
        // list on each load.
        binding.resultsList.setAdapter(null);
        binding.resultsList.setVisibility(View.VISIBLE);
        // operatorImage is the empty-state image; it comes back only when showMessage sees a
        // no-data text.
        binding.operatorImage.setVisibility(View.GONE);
        TransactionReportAdapter itemsAdapter = new TransactionReportAdapter(context,this,results);
        binding.resultsList.setAdapter(itemsAdapter);

    }

    public String padTwoDigits(String number) {
        // Left-pads to two characters: "7" formats to " 7" and becomes "07", while "12" stays
        // "12". Longer input is kept whole, since %2s sets only a minimum width.
        return String.format("%2s", number).replace(' ', '0');
    }


    @Override
    public void hideLoader() {
        progressLoader.hide();
    }

    @Override
    public void showMessage(String message) {
        if (progressLoader != null)
            progressLoader.hide();

           // A message containing "data not avai" in any case, such as "Data not available", is
           // treated as an empty result. The list is hidden and the empty image is shown instead
           // of an alert.
           if (message.toLowerCase().contains("Data not avai".toLowerCase())) {
            binding.resultsList.setAdapter(null);
            binding.resultsList.setVisibility(View.GONE);
            binding.operatorImage.setVisibility(View.VISIBLE);

        } else {
          messageDialog.showAlert(message);
        }




    }

    @Override
    public void showLoader() {
        progressLoader.show();
    }

    @Override
    public String getFromDate() {
        return binding.headerText.getText().toString();
    }

    @Override
    public void onToDateMissing() {
        // Focus moves to the to-date field so the user lands on the missing input.
        messageDialog.showAlert(String.format(Messages.enterFieldTemplate,"To Date"));
        binding.emptyText.requestFocus();

    }

    @Override
    public void onFromDateMissing() {
        messageDialog.showAlert(String.format(Messages.enterFieldTemplate,"From Date"));
        binding.headerText.requestFocus();
    }

    @Override
    public String getToDate() {
        return binding.emptyText.getText().toString();
    }

    @Override
    public String getSelectedUserId() {
        return selectedUserId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_aeps_report);
        progressLoader = new ProgressHelper(this);

        reportPresenter=new ReportPresenter(this);

        balanceText=findViewById(R.id.txtToolbarBalance);
        // Both balances use two decimals; for example, 1234.5 gives "₹ 1234.50 :  RCH" on the
        // first line, and the DMT balance follows on the second.
        String rchBalance = String.format("%.2f", AppState.rchBalance);
        String balanceString = "₹ " + rchBalance + " :  RCH" + "\n₹ " + String.format("%.2f", AppState.dmrBalance) + " : DMT";

        balanceText.setText(balanceString);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setTitle("AEPS Report");
        SpannableString ss1 = new SpannableString("AEPS Report");
        // The span end 11 equals the length of "AEPS Report", and a changed title needs a matching
        // end, since an end past the text throws.
        ss1.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.white)), 0, 11, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        getSupportActionBar().setTitle(ss1);

        Drawable upArrow = getResources().getDrawable(R.mipmap.ic_arroww);
        getSupportActionBar().setHomeAsUpIndicator(upArrow);


        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        binding.resultsList.setLayoutManager(layoutManager);
        binding.resultsList.setItemAnimator(new DefaultItemAnimator());

        messageDialog = new AlertHelper(this);

        setDefaultDates();



        binding.searchField.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Relies on the dropdown's adapter holding Member objects; the chosen user's id is
                // kept as a string for the request.
                Member selectedUser = (Member) adapterView.getItemAtPosition(i);
                selectedUserId = String.valueOf(selectedUser.getUserId());

            }
        });


        if (NetworkUtils.isNetworkAvailable(context)) {
            if (AppState.userRole.equals(UserRole.retailer)) {
            } else if (AppState.userRole.equals(UserRole.apiUser)) {
            }
        } else {
            // Without a network only a toast appears here; the report loads only when the action
            // button is pressed.
            Toast.makeText(context, Messages.internetUnavailable, Toast.LENGTH_LONG).show();
        }

        // These roles only see their own report, so the user picker is hidden
        if (AppState.userRole.equals(UserRole.retailer) || AppState.userRole.equals(UserRole.apiUser)) {
            // For these roles the request always carries AppState.currentUserId as SelectedUserID.
            selectedUserId = String.valueOf(AppState.currentUserId);
            binding.contentLayout.setVisibility(View.GONE);
        }


        binding.emptyText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each opening starts the picker on today, not on the date already in the field.
                final Calendar c = Calendar.getInstance();
                pickerYear = c.get(Calendar.YEAR);
                pickerMonth = c.get(Calendar.MONTH);
                pickerDay = c.get(Calendar.DAY_OF_MONTH);

                DatePickerDialog datePickerDialog = new DatePickerDialog(AepsReportActivity.this,
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {

                                toDay =dayOfMonth;
                                // DatePickerDialog reports a zero-based month, so one is added
                                // before storing and showing it; March arrives as 2 and is shown
                                // as "03".
                                toMonth=monthOfYear+1;
                                toYear=year;

                                // Builds dd/MM/yyyy to match setDefaultDates; for example, day 5
                                // with month index 2 gives "05/03/" followed by the year.
                                String date = padTwoDigits("" + dayOfMonth) + "/" + padTwoDigits("" + (monthOfYear + 1)) + "/" + year;
                                binding.emptyText.setText(date);
                            }
                        }, pickerYear, pickerMonth, pickerDay);
                datePickerDialog.show();
            }
        });

        binding.headerText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final Calendar c = Calendar.getInstance();
                pickerYear = c.get(Calendar.YEAR);
                pickerMonth = c.get(Calendar.MONTH);
                pickerDay = c.get(Calendar.DAY_OF_MONTH);

                DatePickerDialog datePickerDialog = new DatePickerDialog(AepsReportActivity.this,
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {

                                fromDay =dayOfMonth;
                                fromMonth=monthOfYear+1;
                                fromYear =year;

                                String date = padTwoDigits("" + dayOfMonth) + "/" + padTwoDigits("" + (monthOfYear + 1)) + "/" + year;
                                binding.headerText.setText(date);
                            }
                        }, pickerYear, pickerMonth, pickerDay);
                datePickerDialog.show();
            }
        });


        binding.actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            if (NetworkUtils.isNetworkAvailable(context))
            {
                // The old rows are cleared at once, so a failed or empty load leaves no earlier
                // results on screen.
                binding.resultsList.setAdapter(null);
                // loadReport checks both dates first and shows the loader only once a request has
                // been handed to the loader.
                reportPresenter.loadReport();
            }else {
                Toast.makeText(context,Messages.internetUnavailable,Toast.LENGTH_SHORT).show();
            }

            }
        });


    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            // Goes back through onBackPressed, then swaps in the enter and exit animations for the
            // transition.
            super.onBackPressed();
            overridePendingTransition(R.anim.enter, R.anim.exit);
        }

        return super.onOptionsItemSelected(item);
    }
}
