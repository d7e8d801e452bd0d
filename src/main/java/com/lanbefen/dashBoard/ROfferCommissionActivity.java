/*
 * Shows a dashboard of recharge totals and commission for a date range the user picks, and opens a
 * per-status report screen when a total is tapped. Both date fields start at today and are filled
 * by date pickers as dd/MM/yyyy text. The search button and the first load in onCreate both go
 * through the presenter's validateDates, which calls back loadSummaries when both dates are
 * present. loadSummaries runs two presenter requests on worker threads. Their results come back
 * through showDashboardSummary, showCommissionSummary, showError or showToast, and each of these
 * hides the shared progress indicator.
 */
package com.lanbefen.dashBoard;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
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

import com.lanbefen.NetworkUtils;
import com.lanbefen.alert.AlertHelper;
import com.lanbefen.dashBoard.model.DiscountSummary;
import com.lanbefen.dashBoard.model.OperatorSummary;
import com.lanbefen.dashBoard.model.RechargeStatusSummary;
import com.lanbefen.progress.ProgressHelper;
import com.lanbefen.userContent.AppState;
import com.lanbefen.userContent.Messages;

import in.brironia.R;
import in.brironia.databinding.CommissionReportBaseBinding;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class ROfferCommissionActivity extends AppCompatActivity implements ReportView {
    CommissionReportBaseBinding binding;
    NetworkUtils networkHelper = new NetworkUtils();
    AlertHelper notifier;
    ProgressHelper progressHelper;
    /**
     * Typed as ReportPresenter rather than ReportLoader because this screen calls validateDates,
     * loadSuccessFailCount and loadTotalCommission, none of which are on that interface.
     */
    ReportPresenter presenter;
    TextView balanceText;

    /**
     * Refers to this activity and is used for the pickers, toasts, alerts and intents.
     */
    Context context = this;
    /**
     * Scratch values for the date pickers. Each picker click resets them to the current date, so a
     * picker always opens on today rather than on the date already in its field.
     */
    private int mYear, mMonth, mDay;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.fragment_roffer_commission);
        binding.getRoot();
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setTitle("DashBoard");
        SpannableString s = new SpannableString("DashBoard");
        // The span end 9 is the length of "DashBoard". A shorter title with this end index makes
        // setSpan throw, and a longer one leaves the extra characters uncoloured.
        s.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.white)), 0, 9, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        getSupportActionBar().setTitle(s);
        Drawable upArrow = getResources().getDrawable(R.mipmap.ic_arroww);
        getSupportActionBar().setHomeAsUpIndicator(upArrow);

        TextView txtHeader = (TextView) findViewById(R.id.txtHeader);
        txtHeader.setText("DashBoard");

        notifier = new AlertHelper(context);
        progressHelper = new ProgressHelper(context);
        presenter = new ReportPresenter(ROfferCommissionActivity.this);

        balanceText = (TextView) findViewById(R.id.txtToolbarBalance);
        // Shows both cached balances from AppState to two decimals, one per line. %.2f uses the
        // device's default locale, so the decimal separator may be a comma.
        balanceText.setText("\u20B9 "+ String.format("%.2f",AppState.rchBalance) + " :  RCH\n\u20B9 "+ String.format("%.2f",AppState.dmrBalance) + " : DMT");
        // Must run before the load at the end of onCreate, so that the first validateDates call
        // finds both dates non-empty.
        setDefaultDates();

        binding.txtFromDate.
                setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        // Get Current Date
                        final Calendar c = Calendar.getInstance();
                        mYear = c.get(Calendar.YEAR);
                        mMonth = c.get(Calendar.MONTH);
                        mDay = c.get(Calendar.DAY_OF_MONTH);

                        DatePickerDialog datePickerDialog = new DatePickerDialog(context,
                                new DatePickerDialog.OnDateSetListener() {

                                    @Override
                                    public void onDateSet(DatePicker view, int year,
                                                          int monthOfYear, int dayOfMonth) {
                                        // DatePicker months are zero-based, hence the +1. For
                                        // dayOfMonth 5 and monthOfYear 2 this gives "05/03/"
                                        // followed by the year, the same dd/MM/yyyy shape that
                                        // setDefaultDates writes.
                                        String fromDate = padWithZero(""+dayOfMonth) + "/" + padWithZero(""+ (monthOfYear + 1)) + "/" + year;
                                        binding.txtFromDate.setText(fromDate);
                                    }
                                }, mYear, mMonth, mDay);
                        datePickerDialog.show();
                    }
                });

        binding.txtToDate.
                setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        // Get Current Date
                        final Calendar c = Calendar.getInstance();
                        mYear = c.get(Calendar.YEAR);
                        mMonth = c.get(Calendar.MONTH);
                        mDay = c.get(Calendar.DAY_OF_MONTH);

                        DatePickerDialog datePickerDialog = new DatePickerDialog(context,
                                new DatePickerDialog.OnDateSetListener() {

                                    @Override
                                    public void onDateSet(DatePicker view, int year,
                                                          int monthOfYear, int dayOfMonth) {
                                        // Uses the same formatting as the from-date picker and is
                                        // written independently of it; the two fields are not
                                        // compared here.
                                        String toDate = padWithZero(""+dayOfMonth) + "/" + padWithZero(""+ (monthOfYear + 1)) + "/" + year;
                                        binding.txtToDate.setText(toDate);
                                    }
                                }, mYear, mMonth, mDay);
                        datePickerDialog.show();
                    }
                });

        binding.btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Runs the same validation and load as the end of onCreate, so a search reloads
                // both summaries for the dates now in the fields.
                validateAndLoadSummaries();

            }
        });

        // Click listener to open success report
        binding.layoutSuccess.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                openSuccessReport();
            }
        });

        // Click listener to open pending report
        binding.layoutPending.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                openPendingReport();
            }
        });

        // Click listener to open failed report
        binding.layoutFail.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                openFailedReport();
            }
        });

        // CHECK_NETWORK_AVAILABLE
        if (!networkHelper.isNetworkAvailable(context)) {

            Toast.makeText(context, Messages.internetUnavailable, Toast.LENGTH_LONG)
                    .show();

            // Returning here skips only the initial load. The listeners above are already
            // attached, so the search button can retry once a connection returns, and
            // loadSummaries checks the network again on its own.
            return;
        }
        validateAndLoadSummaries();
    }

    // start intent to show failed report
    private void openFailedReport() {
        if (!networkHelper.isNetworkAvailable(context)) {

            Toast.makeText(context, Messages.internetUnavailable, Toast.LENGTH_LONG)
                    .show();

            return;
        }
        // These keys must match the ones StatusWiseRechargeReportActivity.loadRequestParams reads.
        // If either date text is empty, that screen drops all three values and falls back to today
        // and SUCCESS.
        Bundle extras = new Bundle();
        extras.putString("FromDate", getFromDate());
        extras.putString("ToDate", getToDate());
        // FAIL is the only value that differs from openPendingReport and openSuccessReport.
        extras.putString("RechargeStatus", "FAIL");

        Intent i = new Intent(context, StatusWiseRechargeReportActivity.class);
        i.putExtras(extras);
        startActivity(i);

        // Called right after startActivity so that the custom enter and exit animations replace
        // the default transition.
        overridePendingTransition(R.anim.enter, R.anim.exit);

    }

    // pad date digit to append 0
    private String padWithZero(String number) {
        // "%2s" left-pads to width two with spaces, and the spaces then become zeros. So "7"
        // becomes " 7" and then "07", while "12" is unchanged.
        return String.format("%2s", number).replace(' ', '0');
    }

    // start intent to show pending report
    private void openPendingReport() {

        if (!networkHelper.isNetworkAvailable(context)) {

            Toast.makeText(context, Messages.internetUnavailable, Toast.LENGTH_LONG)
                    .show();

            return;
        }
        Bundle extras = new Bundle();
        extras.putString("FromDate", getFromDate());
        extras.putString("ToDate", getToDate());
        // Same bundle as openFailedReport, with PENDING as the status.
        extras.putString("RechargeStatus", "PENDING");

        Intent i = new Intent(context, StatusWiseRechargeReportActivity.class);
        i.putExtras(extras);
        startActivity(i);

        overridePendingTransition(R.anim.enter, R.anim.exit);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        if (id == android.R.id.home) {
            // Calls the superclass back handling directly and adds the transition animation here,
            // then still returns the superclass result for the item.
            super.onBackPressed();
            overridePendingTransition(R.anim.enter, R.anim.exit);

        }
        return super.onOptionsItemSelected(item);
    }

    // show success report
    private void openSuccessReport() {

        if (!networkHelper.isNetworkAvailable(context)) {

            Toast.makeText(context, Messages.internetUnavailable, Toast.LENGTH_LONG)
                    .show();

            return;
        }

        Bundle extras = new Bundle();
        extras.putString("FromDate", getFromDate());
        extras.putString("ToDate", getToDate());
        // Same bundle as the other two report openers, with SUCCESS as the status.
        extras.putString("RechargeStatus", "SUCCESS");

        Intent i = new Intent(context, StatusWiseRechargeReportActivity.class);
        i.putExtras(extras);
        startActivity(i);

        overridePendingTransition(R.anim.enter, R.anim.exit);
    }


    // set current date initially
    private void setDefaultDates() {
        // Uses the same pattern as the picker callbacks, so both fields always hold text in one
        // format.
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
        String today = dateFormat.format(new Date());

        binding.txtFromDate.setText(today);
        binding.txtToDate.setText(today);
        // Clears any error marker left on either field from earlier input.
        binding.txtFromDate.setError(null);
        binding.txtToDate.setError(null);
    }

    // validate and load data if user inputs are valid show error otherwise
    private void validateAndLoadSummaries() {
        // The presenter reads the dates back through getFromDate and getToDate. If both are
        // non-empty it calls loadSummaries; otherwise it calls showDateError.
        presenter.validateDates();
    }

    @Override
    public void showDateError(String field) {
        // field is "From" or "To" from validateDates, which gives for example "Please enter valid
        // From date".
        notifier.showMessage("Please enter valid " + field + " date");
    }

    @Override
    public String getFromDate() {
        // Trimmed, so the presenter's check and the report extras see the date without surrounding
        // spaces.
        return binding.txtFromDate.getText().toString().trim();
    }

    @Override
    public String getRechargeStatus() {
        // Only validateAndLoad and loadReport read the status, and this screen calls neither of
        // them.
        return null;
    }

    /**
     * Called only from validateAndLoad, which this screen never triggers, so it does nothing here.
     */
    @Override
    public void fetchReport() {

    }

    @Override
    public String getToDate() {
        return binding.txtToDate.getText().toString().trim();
    }

    // load recharge summary and commission summary count
    @Override
    public void loadSummaries() {
        if (!networkHelper.isNetworkAvailable(context)) {

            Toast.makeText(context, Messages.internetUnavailable, Toast.LENGTH_LONG)
                    .show();

            return;
        }

        // Whichever result callback arrives first hides this indicator, not the last one. A fast
        // error can therefore hide it while the other request is still running.
        progressHelper.show();
        final Thread getRechargeStatusSummary = new Thread() {
            @Override
            public void run() {
                presenter.loadSuccessFailCount();
            }
        };

        final Thread getCommissionSummary = new Thread() {
            @Override
            public void run() {
                presenter.loadTotalCommission();
            }
        };

        // Both workers are started before either is joined, so the two requests run at the same
        // time.
        getRechargeStatusSummary.start();
        getCommissionSummary.start();

        try{
            // join blocks the calling thread until each worker's run method returns. Progress is
            // hidden here only if waiting throws.
            getRechargeStatusSummary.join();
            getCommissionSummary.join();
        }catch(Exception e){
            e.printStackTrace();
            if(progressHelper != null) progressHelper.hide();
        }
    }

    // show success,pending and fail counts and amount
    @Override
    public void showDashboardSummary(RechargeStatusSummary summary) {
        if( progressHelper != null) progressHelper.hide();

        // Each line shows the amount with the count in brackets, for example "Rs. 250.0 (4)".
        binding.txtSuccess.setText("Rs. "+ summary.getSuccessAmount() + " (" + (summary.getSuccess()) + ")");
        binding.txtPending.setText("Rs. "+ summary.getProcessAmount() + " (" + (summary.getProcess()) + ")");
        // Auto-refunds are added to both the fail amount and the fail count. A fail amount of 100
        // and an autorefund amount of 50, with counts 2 and 1, display "Rs. 150.0 (3)".
        binding.txtFail.setText("Rs. "+ (summary.getFailAmount() + (double)(summary.getAutorefundAmount())) + " (" +
                            (summary.getFail() + summary.getAutorefund()) + ")");

        // The total covers success, pending and fail only, with auto-refunds left out. Success
        // 200, pending 0 and fail 100 give "Total Sale : Rs. 300.0" even when the fail line also
        // shows an autorefund amount.
        double totalSale = summary.getSuccessAmount()+summary.getProcessAmount()+summary.getFailAmount()+0;
        int totalSaleCount = summary.getSuccess()+summary.getProcess()+summary.getFail()+0;

        binding.txtTotalSale.setText("Total Sale : Rs. "+ totalSale + " (" +
                (totalSaleCount)  + ")");
    }

    @Override
    public void showReports(ArrayList<OperatorSummary> reports) {}

    @Override
    public void showCommissionSummary(DiscountSummary commission) {
        if( progressHelper != null) progressHelper.hide();
        // Shows the discount amount with the number of discounted recharges in brackets.
        binding.txtCommission.setText("Rs. "+ commission.getDiscountAmount()+ " (" + commission.getDiscountRechargeCount() + ")");
    }

    @Override
    public void showError(String message) {
        if( progressHelper != null) progressHelper.hide();
        // Sends the message through AlertHelper, unlike showToast, which uses a toast.
        notifier.showMessage(message);
    }

    @Override
    public void showToast(String message) {
        if( progressHelper != null) progressHelper.hide();
        Toast.makeText(context, message, Toast.LENGTH_LONG)
                .show();
    }
}
