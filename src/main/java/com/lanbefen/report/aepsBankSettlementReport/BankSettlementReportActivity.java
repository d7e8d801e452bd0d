/*
 * Settlement report screen: two date fields set by date pickers, a status spinner, and a submit
 * button feed the presenter, which reads them back through the view methods here. Submit checks
 * connectivity and asks the presenter to validate; when the inputs pass, the presenter calls
 * loadReport, which clears the list, starts the request and shows progress. Replies come back as
 * showSettlements, which installs a new adapter, or as showError, which either alerts or swaps the
 * list for the image view. The binding's titleText holds the from date and amountText the to date.
 */
package com.lanbefen.report.aepsBankSettlementReport;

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
import com.lanbefen.report.aepsBankSettlementReport.model.SettlementRecord;
import com.lanbefen.userContent.AppState;
import com.lanbefen.userContent.Messages;
import com.lanbefen.userContent.Options;

import in.brironia.R;
import in.brironia.databinding.OperatorFormBaseBinding;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class BankSettlementReportActivity extends AppCompatActivity implements BankSettlementView {

    ArrayAdapter<String> statusAdapter;
    OperatorFormBaseBinding binding;
    Context context = this;
    AlertHelper alertHelper;
    NetworkUtils connection = new NetworkUtils();
    ProgressHelper progressDialog;

    BankSettlementPresenter presenter;

    TextView balanceText;

    private int fromYear, toYear;
    private int fromMonth, toMonth;
    private int fromDay, toDay;
    /**
     * Reset to the current date on each picker open, so every dialog starts at today and not at
     * the last choice.
     */
    private int pickerYear, pickerMonth, pickerDay;

    /**
     * Fills both date fields with today's date as dd/MM/yyyy, the layout the pickers also write.
     * It clears any error mark left on the fields.
     */
    private void setDefaultDates() {
        String defaultDate = new SimpleDateFormat("dd/MM/yyyy").format(new Date());
        String[] defDateParts = defaultDate.split("/");
        Integer.parseInt(defDateParts[0]);
        Integer.parseInt(defDateParts[0]);
        Integer.parseInt(defDateParts[1]);
        Integer.parseInt(defDateParts[1]);
        Integer.parseInt(defDateParts[2]);
        Integer.parseInt(defDateParts[2]);
        binding.amountText.setText(defaultDate);
        binding.amountText.setError(null);
        binding.titleText.setText(defaultDate);
        binding.titleText.setError(null);
    }

    /**
     * "%2s" left-pads to width two with spaces, which then become zeros: "7" gives " 7" and then
     * "07", while "12" stays "12".
     */
    public String padTwoDigits(String num) {
        return String.format("%2s", num).replace(' ', '0');
    }

    @Override
    public void showReportTypeError() {
        alertHelper.showAlert(String.format(Messages.enterFieldTemplate, "report type."));
    }

    @Override
    public void hideProgress() {
        // The null check lets replies or errors call this before the dialog exists.
        if(progressDialog != null) {
            progressDialog.hide();
        }
    }

    @Override
    public void showError(String message) {
        hideProgress();
        // A message containing "data not avai", in any letter case, counts as an empty result. The
        // list is cleared and hidden and the image view shown instead of an alert. Progress is
        // hidden first on every path.
        if(message.toLowerCase().contains("Data not avai".toLowerCase())) {
            binding.recyclerView.setAdapter(null);
            binding.recyclerView.setVisibility(View.GONE);
            binding.imageView.setVisibility(View.VISIBLE);
            return;
        }
        alertHelper.showAlert(message);
    }

    @Override
    public String getFromDate() {
        // The from date lives in titleText; validation and the request both read it here.
        return binding.titleText.getText().toString();
    }

    @Override
    public void showToDateRequired() {
        alertHelper.showAlert(String.format(Messages.enterFieldTemplate, "To Date"));
        binding.amountText.requestFocus();
    }

    @Override
    public void showFromDateRequired() {
        alertHelper.showAlert(String.format(Messages.enterFieldTemplate, "From Date"));
        binding.titleText.requestFocus();
    }

    @Override
    public String getToDate() {
        // The to date lives in amountText.
        return binding.amountText.getText().toString();
    }

    @Override
    public void showSettlements(ArrayList<SettlementRecord> settlementArrayList) {
        hideProgress();

        // Clearing the old adapter and switching visibility before attaching the new one undoes
        // any earlier empty-result state from showError.
        binding.recyclerView.setAdapter(null);
        binding.recyclerView.setVisibility(View.VISIBLE);
        binding.imageView.setVisibility(View.GONE);
        BankSettlementReportAdapter settlementAdapter = new BankSettlementReportAdapter(context, this, settlementArrayList);
        binding.recyclerView.setAdapter(settlementAdapter);
    }

    @Override
    public void loadReport() {
        // Connectivity is checked again here, since the presenter can reach this method without
        // going through the submit button's check.
        if(!NetworkUtils.isNetworkAvailable(context)) {
            Toast.makeText(context, Messages.internetUnavailable, Toast.LENGTH_SHORT).show();
            return;
        }

        // The list is emptied before the request so rows from an earlier query are not shown under
        // the new progress dialog.
        binding.recyclerView.setAdapter(null);
        presenter.sendReportRequest();
        progressDialog.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_bank_settlement_report);

        progressDialog = new ProgressHelper(this);

        presenter = new BankSettlementPresenter(this);

        balanceText = (TextView) findViewById(R.id.txtToolbarBalance);
        // Both AppState balances get two decimals, so 1234.5 shows as 1234.50, on two lines
        // labelled BAL and DMT.
        balanceText.setText("BAL  : \u20B9 " + String.format("%.2f", AppState.rchBalance) +
                "\nDMT : \u20B9 " + String.format("%.2f", AppState.dmrBalance));

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setTitle("Bank Settlement Report");

        SpannableString s = new SpannableString("Bank Settlement Report");
        // The span end 22 is the length of "Bank Settlement Report", so the whole title is white.
        // A different title needs a matching end index.
        s.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.white)), 0, 22, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        getSupportActionBar().setTitle(s);
        Drawable upArrow = getResources().getDrawable(R.mipmap.ic_arroww);
        getSupportActionBar().setHomeAsUpIndicator(upArrow);

        TextView headerText = (TextView) findViewById(R.id.txtHeader);
        headerText.setText("Bank Settlement Report");

        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());

        alertHelper = new AlertHelper(this);

        // Runs after binding is set, because it writes into the bound date fields.
        setDefaultDates();

        // Tapping the to-date field opens a picker at today's date and writes the chosen day back
        // into amountText.
        binding.amountText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Calendar calendar = Calendar.getInstance();
                pickerYear = calendar.get(Calendar.YEAR);
                // Month starts from 0
                pickerMonth = calendar.get(Calendar.MONTH);
                pickerDay = calendar.get(Calendar.DAY_OF_MONTH);

                DatePickerDialog datePickerDialog = new DatePickerDialog(BankSettlementReportActivity.this,
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(android.widget.DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {
                                toDay = dayOfMonth;
                                // The picker's month is zero-based, hence the +1: day 5 and month
                                // index 8 give "05/09/" followed by the year.
                                toMonth = monthOfYear+1;
                                toYear = year;

                                String date =  padTwoDigits(""+dayOfMonth) + "/"
                                        + padTwoDigits(""+(monthOfYear+1))
                                        + "/" + year;
                                binding.amountText.setText(date);
                            }
                        }, pickerYear, pickerMonth, pickerDay);
                datePickerDialog.show();
            }
        });

        // Same flow for the from date, writing into titleText.
        binding.titleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Calendar calendar = Calendar.getInstance();
                pickerYear = calendar.get(Calendar.YEAR);
                // Month starts from 0
                pickerMonth = calendar.get(Calendar.MONTH);
                pickerDay = calendar.get(Calendar.DAY_OF_MONTH);

                DatePickerDialog datePickerDialog = new DatePickerDialog(BankSettlementReportActivity.this,
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(android.widget.DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {
                                fromDay = dayOfMonth;
                                fromMonth = monthOfYear+1;
                                fromYear = year;

                                String date =  padTwoDigits(""+dayOfMonth) + "/"
                                        + padTwoDigits(""+(monthOfYear+1))
                                        + "/" + year;
                                binding.titleText.setText(date);
                            }
                        }, pickerYear, pickerMonth, pickerDay);
                datePickerDialog.show();
            }
        });

        // The spinner shows Options.statuses, and the selected position indexes that same array,
        // so the two stay aligned.
        statusAdapter = new ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, Options.statuses);
        statusAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.operatorSpinner.setAdapter(statusAdapter);
        binding.operatorSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                selectedStatus = Options.statuses[position];
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        binding.submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a connected device gets to validation; otherwise a short toast is shown and
                // nothing else happens.
                if(!NetworkUtils.isNetworkAvailable(context)) {
                    Toast.makeText(context, Messages.internetUnavailable, Toast.LENGTH_SHORT).show();
                    return;
                }
                presenter.validateInputs();
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow acts as back, with the app's enter/exit transition.
        if(item.getItemId() == android.R.id.home) {
            super.onBackPressed();
            overridePendingTransition(R.anim.enter, R.anim.exit);
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Starts empty, so an unchanged selection fails the presenter's status check and shows the
     * report type error.
     */
    String selectedStatus = "";

    @Override
    public String getStatus() {
        // Upper-cased before it goes into the request's Status field.
        return selectedStatus.toUpperCase();
    }
}
