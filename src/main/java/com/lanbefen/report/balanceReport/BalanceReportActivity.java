/*
 * Date-range report screen that implements ReportView for BalanceReportPresenter: it collects a
 * from date, a to date and a report type, then shows the returned records in a RecyclerView or a
 * no-data image. onCreate fills the date fields with today, picks the spinner options by
 * AppState.userRole and wires the listeners. The Show button checks connectivity before asking the
 * presenter to validate. The presenter reads dates and type back through the getters, sends the
 * request and answers through showProgress, hideProgress, showReportList or showError. The date
 * text fields hold the values sent, in dd/MM/yyyy form.
 */
package com.lanbefen.report.balanceReport;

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
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.lanbefen.NetworkUtils;
import com.lanbefen.adapter.BalanceReportAdapter;
import com.lanbefen.alert.AlertHelper;
import com.lanbefen.report.aepsWalletSettlementReport.model.SettlementRecord;
import com.lanbefen.progress.ProgressHelper;
import com.lanbefen.userContent.AppState;
import com.lanbefen.userContent.Messages;
import com.lanbefen.userContent.Options;
import com.lanbefen.userContent.UserRole;

import in.brironia.R;
import in.brironia.databinding.ReceiveReportBaseBinding;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class BalanceReportActivity extends AppCompatActivity implements ReportView {
    /**
     * Today's year, month and day, refreshed before each date dialog opens; the month is
     * zero-based, as Calendar returns it.
     */
    private int initialYear;
    private int initialMonth;
    private int initialDay;
    /**
     * Numeric day, one-based month and year, set from today by the date setup methods and by the
     * dialogs.
     */
    private int fromDay;
    private int fromMonth;
    private int fromYear;
    private int toDay;
    private int toMonth;
    private int toYear;
    ReceiveReportBaseBinding binding;
    AlertHelper messageHelper; //helper to handle messages
    ProgressHelper progressHelper; //handle progress indication
    ReportPresenter presenter; //presenter to fetch balance report
    TextView balanceText; //shows the wallet balances

    Context context = this;
    /**
     * Selected report type, which starts as Receive until the spinner reports a selection.
     * validate matches it case-sensitively against Transfer, Receive and Wallet Report.
     */
    String reportType = "Receive";

    NetworkUtils networkHelper = new NetworkUtils();

    /**
     * Formats today as dd/MM/yyyy, splits it into numeric parts, and writes the same text into
     * both fields while clearing any error mark. A first Show with untouched fields therefore
     * sends a one-day range for today.
     */
    private void initDatePickers() {
        String today = new SimpleDateFormat("dd/MM/yyyy").format(new Date());

        String[] dateArr = today.split("/");
        fromDay = Integer.parseInt(dateArr[0]);

        toDay = Integer.parseInt(dateArr[0]);
        fromMonth = Integer.parseInt(dateArr[1]);
         toMonth = Integer.parseInt(dateArr[1]);
        this.fromYear = Integer.parseInt(dateArr[2]);
        this.toYear = Integer.parseInt(dateArr[2]);

        binding.txtToDate.setText(today);
        binding.txtToDate.setError(null);
        binding.txtFromDate.setText(today);
        binding.txtFromDate.setError(null);
    }

    /**
     * Same steps as initDatePickers. onCreate calls it before the helpers and presenter exist,
     * which works because it touches only the binding.
     */
    private void resetDatePickers()
    {
        String today = new SimpleDateFormat("dd/MM/yyyy").format(new Date());

        String[] dateArr = today.split("/");
        fromDay = Integer.parseInt(dateArr[0]);

        toDay = Integer.parseInt(dateArr[0]);
        fromMonth = Integer.parseInt(dateArr[1]);
        toMonth = Integer.parseInt(dateArr[1]);
        this.fromYear = Integer.parseInt(dateArr[2]);
        this.toYear = Integer.parseInt(dateArr[2]);

        binding.txtToDate.setText(today);
        binding.txtToDate.setError(null);
        binding.txtFromDate.setText(today);
        binding.txtFromDate.setError(null);
    }

    /**
     * Left-pads to width two with zeros: "5" formats to " 5", whose space becomes "05", while "12"
     * is unchanged and longer input is never cut.
     */
    public String padTwoDigits(String input)
    {
        return String.format("%2s",input).replace(' ', '0');
    }

    @Override
    public String getReportType() {
        return reportType;
    }

    @Override
    public void hideProgress() {
        progressHelper.hide();
    }

    @Override
    public void showReportList(ArrayList<SettlementRecord> data) {
        // Replaces any earlier adapter with one over the new records and swaps the no-data image
        // for the list; an empty list still shows the list layout.
        binding.layoutListView.setVisibility(View.VISIBLE);
        binding.listView.setAdapter(null);
        binding.imgDataNotFound.setVisibility(View.GONE);
        BalanceReportAdapter adapter = new BalanceReportAdapter(data);
        binding.listView.setAdapter(adapter);
    }

    @Override
    public void showError(String error) {

        // Matched ignoring case, so any message containing "data not avai" shows the no-data image
        // in place of the list rather than an alert; every other error goes to the message dialog.
        if(error.toLowerCase().contains("Data not avai".toLowerCase()))
        {
            binding.layoutListView.setVisibility(View.GONE);
            binding.listView.setAdapter(null);
            binding.imgDataNotFound.setVisibility(View.VISIBLE);
        }
        else
        messageHelper.showMessage(error);
    }

    @Override
    public void showProgress() {
        progressHelper.show();
    }

    @Override
    public String getToDate() {
        return binding.txtToDate.getText().toString();
    }

    @Override
    public void showFromDateError() {
        messageHelper.showMessage(String.format(Messages.selectFieldTemplate, "From Date"));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // The binding must exist before resetDatePickers and the listeners below, which all reach
        // views through it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_balance_report);

        // Setup toolbar
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setTitle("Balance Report");

        SpannableString spannableTitle = new SpannableString("Balance Report");
        Drawable yourDrawable = getResources().getDrawable(R.mipmap.ic_arroww);
        getSupportActionBar().setHomeAsUpIndicator(yourDrawable);
        resetDatePickers();

        TextView titleTxt = (TextView) findViewById(R.id.txtHeader);
        titleTxt.setText("Balance Report");

        balanceText = (TextView) findViewById(R.id.txtToolbarBalance);

        // Shows both balances to two decimals, for example 1250.5 as 1250.50, on two lines
        // labelled RCH and DMT, read once when the screen is created.
        balanceText.setText("₹ " + String.format("%.2f", AppState.rchBalance) + " :  RCH\n₹ " + String.format("%.2f", AppState.dmrBalance) + " : DMT");

        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        binding.listView.setLayoutManager(layoutManager);
        binding.listView.setItemAnimator(new DefaultItemAnimator());
        binding.listView.setAdapter(null);

        // Colours all 14 characters of "Balance Report" white. The end index must change with the
        // title text, or setSpan throws.
        spannableTitle.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.white)), 0, 14, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        getSupportActionBar().setTitle(spannableTitle);

        ArrayAdapter adapter = null;

        // The role decides the spinner choices: primary or secondary group roles get
        // transferReceive, separateRole gets receiveOnly, and every other role gets transferOnly.
        // The selection listener below must use the same arrays in the same order.
        if(AppState.userRole.equalsIgnoreCase(UserRole.primaryGroupRole) || AppState.userRole.equalsIgnoreCase(UserRole.secondaryGroupRole))
        adapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, Options.transferReceive);
        else if(AppState.userRole.equalsIgnoreCase(UserRole.separateRole))
            adapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, Options.receiveOnly);
        else
            adapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, Options.transferOnly);

        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.spType.setAdapter(adapter);
        binding.linearLayoutReceiveText.setVisibility(View.GONE);


        messageHelper = new AlertHelper(this); //init message helper
        progressHelper = new ProgressHelper(this); //init progress helper
        // The presenter keeps this activity as its view and is created after the helpers it will
        // drive through showProgress and showError.
        presenter = new BalanceReportPresenter(BalanceReportActivity.this); //init presenter

        initDatePickers(); // init the datepickers
        //sets the click listener for the to date field
        binding.txtToDate.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The dialog always opens on the current date, not on a date picked earlier.
                Calendar c = Calendar.getInstance();
                initialYear = c.get(Calendar.YEAR);
                initialMonth = c.get(Calendar.MONTH);
                initialDay = c.get(Calendar.DAY_OF_MONTH);

                // date picker dialog
                DatePickerDialog datePickerDialog = new DatePickerDialog(BalanceReportActivity.this,
                        new DatePickerDialog.OnDateSetListener() {

                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {


                                fromDay = dayOfMonth;
                                fromMonth = monthOfYear + 1;
                                fromYear = year;

                                // DatePicker months are zero-based, so one is added. Padding gives
                                // a two-digit day and month; for example, day 7 and month index 0
                                // become 07/01 before the year.
                                String dev = padTwoDigits(""+dayOfMonth)+"/"+padTwoDigits(""+(monthOfYear+1))+"/"+year;

                                binding.txtToDate.setText(dev);

                            }
                        }, initialYear, initialMonth, initialDay);

                datePickerDialog.show();
            }
        });

        //sets the click listener for the from date field
        binding.txtFromDate.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Calendar c = Calendar.getInstance();
                initialYear = c.get(Calendar.YEAR);
                initialMonth = c.get(Calendar.MONTH);
                initialDay = c.get(Calendar.DAY_OF_MONTH);

                // date picker dialog
                DatePickerDialog datePickerDialog = new DatePickerDialog(BalanceReportActivity.this,
                        new DatePickerDialog.OnDateSetListener() {

                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {


                                toDay = dayOfMonth;
                                toMonth = monthOfYear + 1;
                                toYear = year;

                                // Built the same way as the to-date text, keeping both fields in
                                // the dd/MM/yyyy form the presenter sends.
                                String dev = padTwoDigits(""+dayOfMonth)+"/"+padTwoDigits(""+(monthOfYear+1))+"/"+year;


                                binding.txtFromDate.setText(dev);

                            }
                        }, initialYear, initialMonth, initialDay);

                datePickerDialog.show();
            }
        });


        //sets click listener for the button

        binding.btnShow.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Clears the previous results before any check, so a stale list never stays under
                // a new request or an offline toast.
                binding.listView.setAdapter(null);
                if(!networkHelper.isConnected(context))
                {
                    Toast.makeText(context, Messages.internetUnavailable, Toast.LENGTH_LONG).show();
                }
                else
                {
                    // Validation, the request and the display of results all continue inside the
                    // presenter from here.
                    presenter.validate(); // ask the presenter to validate the request
                }
            }
        });


        binding.spType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            // Maps the spinner position back to its text through the same role test as the
            // adapter, so position indexes the array the spinner shows.
            @Override
            public void onItemSelected(AdapterView<?> parent,View view, int position, long id) {
                // On selecting a spinner item

                if(AppState.userRole.equalsIgnoreCase(UserRole.primaryGroupRole) || AppState.userRole.equalsIgnoreCase(UserRole.secondaryGroupRole))
                reportType = Options.transferReceive[position];
                else if(AppState.userRole.equalsIgnoreCase(UserRole.separateRole))
                    reportType = Options.receiveOnly[position];
                else
                    reportType = Options.transferOnly[position];
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        //goes back on click of back arrow on the ActionBar
        if (menuItem.getItemId() == android.R.id.home) {
            // Handles the toolbar back arrow with a custom transition; the call still falls
            // through to the superclass result.
            super.onBackPressed();
            overridePendingTransition(R.anim.enter, R.anim.exit);

        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public String getFromDate() {
        return binding.txtFromDate.getText().toString();
    }

    @Override
    public void showToDateError() {
        messageHelper.showMessage(String.format(Messages.selectFieldTemplate, "To Date"));
    }


}
