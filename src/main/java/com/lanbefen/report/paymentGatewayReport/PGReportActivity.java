/*
 * Screen for the payment gateway report: the user picks two dates, and the Search button sends
 * them through ReportPresenter, which calls back into this activity through the ReportView
 * methods. The button checks connectivity and then calls presenter.validateAndSubmit. That calls
 * back fetchReport here, which starts the request and shows the progress dialog. The presenter's
 * reply handlers then call showReport, showMessage or showFetchError, and each of these hides the
 * dialog. The binding, progressDialog, alerts and presenter are all set in onCreate, and every
 * other method depends on them.
 */
package com.lanbefen.report.paymentGatewayReport;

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

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.snackbar.Snackbar;
import com.lanbefen.NetworkUtils;
import com.lanbefen.alert.AlertHelper;
import com.lanbefen.progress.ProgressHelper;
import com.lanbefen.report.paymentGatewayReport.model.PaymentGatewayEntry;
import com.lanbefen.userContent.AppState;
import com.lanbefen.userContent.Messages;

import in.brironia.R;
import in.brironia.databinding.ButtonListBaseBinding;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * Passes itself to ReportPresenter as the ReportView, so the presenter reads the dates and reports
 * results only through the overridden methods below.
 */
public class PGReportActivity extends AppCompatActivity implements ReportView{
    Context context=this;
    NetworkUtils connectionUtil =new NetworkUtils();
    /**
     * Created in onCreate; hideProgress null-checks it, but showProgress and showFetchError call
     * it directly.
     */
    ProgressHelper progressDialog;
    AlertHelper alerts;
    TextView balanceText;
    ReportPresenter presenter;
    ButtonListBaseBinding binding;


    /**
     * Shared by both date pickers and reset to the current date each time a picker opens, so a
     * picker always starts on today rather than on the date last chosen.
     */
    private int yearValue,monthValue,dayValue;

    /**
     * Fills both date fields with today's date in dd/MM/yyyy, the same format the pickers produce,
     * and clears any error icon, so a search can run without picking dates.
     */
    private void setTodayDate(){
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
        String date = sdf.format(new Date());
        binding.secondText.setText(date);
        binding.secondText.setError(null);
        binding.firstText.setText(date);
        binding.firstText.setError(null);
    }

    /**
     * Left-pads to width 2 with spaces, then turns every space into '0': "7" becomes " 7" then
     * "07"; "12" stays "12"; longer input is not cut.
     */
    public String padTwoDigits(String value){
        value = String.format("%2s", value).replace(' ', '0');
        return value;
    }

    /**
     * The null check lets results that arrive before onCreate has set up the dialog skip hiding
     * it.
     */
    void hideProgress(){
        if(progressDialog!=null)
            progressDialog.hide();
    }

    void showProgress(){
        progressDialog.show();
    }





    @Override
    public void showMessage(String message) {
        hideProgress();

        // A case-sensitive substring match on this exact spelling is treated as an empty result:
        // the list is hidden and the placeholder image shown instead of an alert.
        if(message.contains("Data not avaialble")){
            binding.recyclerView.setVisibility(View.GONE);
            binding.imageView.setVisibility(View.VISIBLE);
        }
        else
            alerts.showAlert(message);
    }

    /**
     * Reads firstText; the presenter checks this value first and sends it under the JSON key
     * "Date".
     */
    @Override
    public String getToDate() {
        return binding.firstText.getText().toString().trim();
    }

    /**
     * The presenter calls this when getFromDate (secondText) is blank; it shows the same "From
     * Date" prompt and focus as showFromDateMissing.
     */
    @Override
    public void showFromDateRequired() {
        alerts.showAlert(String.format(Messages.selectFieldTemplate,"From Date"));
        binding.firstText.requestFocus();
    }

    /**
     * Only dismisses the progress dialog; the message argument is not displayed.
     */
    @Override
    public void showDateError(String message) {
        hideProgress();
    }

    @Override
    public void showFromDateMissing() {
        alerts.showAlert(String.format(Messages.selectFieldTemplate,"From Date"));
        binding.firstText.requestFocus();
    }

    @Override
    public void showFetchError(String message) {
        progressDialog.hide();
        alerts.showAlert(message);
    }


    /**
     * Reads secondText; the presenter sends it under the JSON key "ToDate".
     */
    @Override
    public String getFromDate() {
        return binding.secondText.getText().toString().trim();
    }

    /**
     * Builds a new adapter for each result and reverses the empty-state visibility that
     * showMessage may have set.
     */
    @Override
    public void showReport(ArrayList<PaymentGatewayEntry> reportList) {
        hideProgress();
        binding.recyclerView.setVisibility(View.VISIBLE);
        binding.imageView.setVisibility(View.GONE);
        ReportAdapter adapter = new ReportAdapter(context, this,reportList);
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before anything touches binding, since every view access below goes through it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_payment_gateway_report);
        progressDialog = new ProgressHelper(PGReportActivity.this);
        alerts = new AlertHelper(PGReportActivity.this);
        presenter = new ReportPresenter(this);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setTitle("Payment Gateway Report");
        SpannableString s = new SpannableString("Payment Gateway Report");
        // The span runs from 0 to 22, the full length of "Payment Gateway Report"; a shorter title
        // would make setSpan throw unless the end index is changed to match.
        s.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.white)), 0, 22, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        getSupportActionBar().setTitle(s);
        Drawable drawable = getResources().getDrawable(R.mipmap.ic_arroww);
        getSupportActionBar().setHomeAsUpIndicator(drawable);

        TextView txtHeader = findViewById(R.id.txtHeader);
        txtHeader.setText("Payment Gateway Report");

        // Setting RecyclerView
        LinearLayoutManager layoutManager =
                new LinearLayoutManager(getApplicationContext());
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        // The list stays empty until the first successful fetch installs an adapter.
        binding.recyclerView.setAdapter(null);

        setTodayDate();

        balanceText = (TextView) findViewById(R.id.txtToolbarBalance);
        // Both balances come from the shared AppState and are formatted to two decimals.
        balanceText.setText("BAL  : ₹ "+String.format("%.2f", AppState.rchBalance) + "\nDMT : ₹ "+String.format("%.2f",AppState.dmrBalance));
        // DatePicker months are zero-based, hence month + 1; picking day 7 of month index 0 shows
        // "07/01/" followed by the year.
        binding.secondText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final Calendar calendar = Calendar.getInstance();
                yearValue = calendar.get(Calendar.YEAR);
                monthValue = calendar.get(Calendar.MONTH);
                dayValue = calendar.get(Calendar.DAY_OF_MONTH);
                DatePickerDialog datePickerDialog = new DatePickerDialog(PGReportActivity.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int year, int month, int day_of_month) {
                        String day = padTwoDigits("" + day_of_month);
                        String monthOfYear = padTwoDigits("" + (month + 1));
                        String displayDate = day + "/" + monthOfYear + "/" + year;
                        binding.secondText.setText(displayDate);

                    }
                }, yearValue, monthValue, dayValue);
                datePickerDialog.show();
            }
        });

        binding.firstText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final Calendar calendar = Calendar.getInstance();
                yearValue = calendar.get(Calendar.YEAR);
                monthValue = calendar.get(Calendar.MONTH);
                dayValue = calendar.get(Calendar.DAY_OF_MONTH);
                DatePickerDialog datePickerDialog = new DatePickerDialog(PGReportActivity.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int year, int month, int day_of_month) {
                        String day = padTwoDigits("" + day_of_month);
                        String monthOfYear = padTwoDigits("" + (month + 1));
                        String displayDate = day + "/" + monthOfYear + "/" + year;
                        binding.firstText.setText(displayDate);
                    }
                }, yearValue, monthValue, dayValue);
                datePickerDialog.show();
            }
        });

        // When offline only a Snackbar appears and the presenter is never called, so no progress
        // dialog is shown.
        binding.button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (connectionUtil.isConnected(context))
                    presenter.validateAndSubmit();
                else
                    Snackbar.make(view, Messages.internetUnavailable, Snackbar.LENGTH_LONG).show();
            }
        });

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){
            // Goes back with the custom transition, then still falls through to the super call
            // below.
            case android.R.id.home:{
                super.onBackPressed();
                overridePendingTransition(R.anim.enter, R.anim.exit);
            }
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * The request is started before the dialog is shown; hideProgress is called in each result
     * handler.
     */
    @Override
    public void fetchReport() {
        presenter.fetchReport();
        showProgress();
    }

}
