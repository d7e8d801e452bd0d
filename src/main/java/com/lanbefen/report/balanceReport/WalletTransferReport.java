/*
 * Implements ReportView for a fixed report type. The presenter reads the constant type and the two
 * request dates kept in fields, while the text fields show the same dates spelled out. Both date
 * strings start empty, so pressing Show before picking a date makes the presenter put an inline
 * error on that field and focus it. The Show button goes straight to validate, and results replace
 * the adapter of the listView RecyclerView.
 */
package com.lanbefen.report.balanceReport;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.MenuItem;
import android.view.View;
import android.widget.DatePicker;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanbefen.adapter.BalanceReportAdapter;
import com.lanbefen.alert.AlertHelper;
import com.lanbefen.report.aepsWalletSettlementReport.model.SettlementRecord;
import com.lanbefen.progress.ProgressHelper;
import com.lanbefen.userContent.DateUtils;
import com.lanbefen.userContent.Messages;

import in.brironia.R;
import in.brironia.databinding.ReportBinding;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * Date-range screen that reports the type "Wallet Report", which the presenter sends as
 * "WalletTranReport": the user's wallet-to-wallet transfers in the range.
 */
public class WalletTransferReport extends AppCompatActivity implements ReportView {
    ReportBinding binding;
    Calendar calendar;
    /**
     * Request dates in dd/MM/yyyy, kept separate from the displayed text; each stays empty until
     * its dialog sets it, which is what validate checks.
     */
    String fromDate = "", toDate = "";
    ReportPresenter presenter;
    AlertHelper messageHelper;
    ProgressHelper progressHelper;
    DatePickerDialog.OnDateSetListener fromDateListener, toDateListener;

    @Override
    public String getReportType() {
        // Must equal the Wallet Report string that validate compares case-sensitively, or Show
        // sends nothing.
        return "Wallet Report";
    }

    @Override
    public void hideProgress() {
        progressHelper.hide();
    }

    @Override
    public void showReportList(ArrayList<SettlementRecord> data) {
        // Looked up and given a new layout manager on every call. Each result set replaces the
        // previous adapter, and an empty list shows an empty list with no message.
        RecyclerView list = findViewById(R.id.listView);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(new BalanceReportAdapter(data));
    }

    @Override
    public void showError(String error) {
        // Every error, including a data-not-available reply, goes to the message dialog; there is
        // no no-data image here.
        messageHelper.showMessage(error);
    }

    @Override
    public void showProgress() {
        progressHelper.show();
    }

    @Override
    public String getToDate() {
        return toDate;
    }

    @Override
    public void showFromDateError() {
        // Puts an inline error on the field rather than opening a dialog; the date listener clears
        // it once a date is picked.
        binding.txtFromDate.setError(String.format(Messages.selectFieldTemplate, "From Date"));
        binding.txtFromDate.requestFocus();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_wallet_transfer_report);
        messageHelper = new AlertHelper(this);
        progressHelper = new ProgressHelper(this);
        presenter = new BalanceReportPresenter(WalletTransferReport.this);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setTitle("Wallet Transfer report");

        SpannableString spannableTitle = new SpannableString("Wallet Transfer report");
        // End index 22 is the length of "Wallet Transfer report"; it must change with the title,
        // or setSpan throws.
        spannableTitle.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.white)), 0, 22, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        getSupportActionBar().setTitle(spannableTitle);

        binding.txtFromDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                calendar = Calendar.getInstance();

                // fromDateListener is read when the field is tapped, not now, so assigning it
                // further down in onCreate still works. The dialog opens on today.
                new DatePickerDialog(WalletTransferReport.this, fromDateListener, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE)).show();
            }
        });

        binding.txtToDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                calendar = Calendar.getInstance();

                new DatePickerDialog(WalletTransferReport.this, toDateListener, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE)).show();
            }
        });

        fromDateListener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {

                // Builds a compact ddMMyyyy string with a one-based month; for example, day 5 and
                // month index 2 give 0503 followed by the year. That string is then converted
                // twice: to the request form and to the spelled-out display form.
                String tempDate = String.format("%02d%02d%d",dayOfMonth,(month+1),year);
                fromDate = DateUtils.convertDate(tempDate, "ddMMyyyy", "dd/MM/yyyy");
                String date = DateUtils.convertDate(tempDate, "ddMMyyyy", "dd MMMM yyyy");

                binding.txtFromDate.setText(date);
                // Clears the error left by showFromDateError.
                binding.txtFromDate.setError(null);

            }
        };

        toDateListener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                String tempDate = String.format("%02d%02d%d",dayOfMonth,(month+1),year);
                // Same conversion as the from-date listener, kept for getToDate.
                toDate = DateUtils.convertDate(tempDate, "ddMMyyyy", "dd/MM/yyyy");
                String date = DateUtils.convertDate(tempDate, "ddMMyyyy", "dd MMMM yyyy");

                binding.txtToDate.setText(date);
                binding.txtToDate.setError(null);
            }
        };

        binding.btnShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Validation and the request run entirely in the presenter.
                presenter.validate();
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        //goes back on click of back arrow on the ActionBar
        if (menuItem.getItemId() == android.R.id.home) {
            // The back arrow leaves with the custom transition and still returns the superclass
            // result.
            super.onBackPressed();
            overridePendingTransition(R.anim.enter, R.anim.exit);

        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public String getFromDate() {
        return fromDate;
    }

    @Override
    public void showToDateError() {
        binding.txtToDate.setError(String.format(Messages.selectFieldTemplate, "To Date"));
        binding.txtToDate.requestFocus();
    }
}
