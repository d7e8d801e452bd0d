/*
 * Shows the wallet settlement report screen: a from date in binding.titleText, a to date in
 * binding.amountText, a spinner, a submit button and a RecyclerView for results. Both dates start
 * as today and are changed through date picker dialogs. Submit checks the network and asks the
 * presenter to validate; the presenter calls back submitReport, which clears the list, starts the
 * request and shows the loader. Results come back through showReport or showError, and both hide
 * the loader.
 */
package com.lanbefen.report.aepsWalletSettlementReport;

import android.app.DatePickerDialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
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
import com.lanbefen.alert.AlertHelper;
import com.lanbefen.progress.ProgressHelper;
import com.lanbefen.report.aepsWalletSettlementReport.model.SettlementRecord;
import com.lanbefen.userContent.AppState;
import com.lanbefen.userContent.Messages;
import com.lanbefen.userContent.Options;

import in.brironia.R;
import in.brironia.databinding.OperatorFormBaseBinding;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class WalletSettlementReportActivity  extends AppCompatActivity implements WalletSettlementView {

    OperatorFormBaseBinding binding;
    AlertHelper messageDisplay;


    /**
     * Set by the date pickers when a date is chosen; the date getters read the text fields, not
     * these values.
     */
    private int fromYear, fromMonth, fromDay;
    private int toYear, toMonth, toDay;
    /**
     * Refilled with the current date each time a picker opens and used as that picker's start
     * date.
     */
    private int defaultYear, defaultMonth, defaultDay;

    Context context;
    WalletSettlementPresenter presenter;
    ArrayAdapter<String> reportTypeAdapter;
    String selectedReportType;

    NetworkUtils networkUtils;
    TextView balanceText;

    ProgressHelper loader;

    public WalletSettlementReportActivity() {
        context = this;
        networkUtils = new NetworkUtils();
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // The binding sets the content view, so it must come before the findViewById calls below.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_bank_settlement_report);
        loader = new ProgressHelper(this);
        presenter = new WalletSettlementPresenter(this);
        balanceText=findViewById(R.id.txtToolbarBalance);
        // Both balances use two decimals, so a balance of 1500 shows as "₹ 1500.00".
        balanceText.setText("BAL  : \u20B9 "+ String.format("%.2f", AppState.rchBalance)+"\n" +
                "DMT : \u20B9 "+String.format("%.2f", AppState.dmrBalance));
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setTitle("Wallet Settlement Report");
        SpannableString s = new SpannableString("Wallet Settlement Report");
        // The span covers characters 0 to 24, which is exactly the title's length. A title of a
        // different length needs this end index changed, or setSpan throws.
        s.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.white)), 0, 24, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        getSupportActionBar().setTitle(s);

        Drawable upArrow = this.getResources().getDrawable(R.mipmap.ic_arroww);

        getSupportActionBar().setHomeAsUpIndicator(upArrow);

        TextView txtHeader = (TextView) findViewById(R.id.txtHeader);
        txtHeader.setText("Wallet Settlement Report");
        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());

        binding.container.setVisibility(View.GONE);

        messageDisplay = new AlertHelper(this);
        // Prefilling both dates with today means the form can be submitted without opening a
        // picker.
        setTodayDate();
        binding.amountText.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                final Calendar c = Calendar.getInstance();
                defaultYear = c.get(Calendar.YEAR);
                defaultMonth = c.get(Calendar.MONTH);
                defaultDay = c.get(Calendar.DAY_OF_MONTH);


                DatePickerDialog toDatePickerDialog;
                toDatePickerDialog = new DatePickerDialog(WalletSettlementReportActivity.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        toDay = dayOfMonth;
                        // DatePicker months start at zero, so one is added: day 5 with month 2
                        // becomes "05/03/" followed by the year.
                        toMonth = month + 1;
                        toYear = year;
                        String date = formatDatePart("" + toDay) + "/" +
                                formatDatePart("" + toMonth) + "/" + toYear;
                        binding.amountText.setText(date);

                    }
                }, defaultYear, defaultMonth, defaultDay);
                // The dialog always opens on today's date, not on the date already in the field.
                toDatePickerDialog.show();

            }
        });

        binding.titleText.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                final Calendar c = Calendar.getInstance();
                defaultYear = c.get(Calendar.YEAR);
                defaultMonth = c.get(Calendar.MONTH);
                defaultDay = c.get(Calendar.DAY_OF_MONTH);


                DatePickerDialog fromDatePickerDialog;
                fromDatePickerDialog = new DatePickerDialog(WalletSettlementReportActivity.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        fromDay = dayOfMonth;
                        fromMonth = month + 1;
                        fromYear = year;
                        String date = formatDatePart("" + fromDay) + "/" +
                                formatDatePart("" + fromMonth) + "/" + fromYear;
                        binding.titleText.setText(date);

                    }
                }, defaultYear, defaultMonth, defaultDay);
                fromDatePickerDialog.show();

            }
        });
        reportTypeAdapter = new ArrayAdapter<String>(context,
                android.R.layout.simple_spinner_item, Options.statuses);
        reportTypeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.operatorSpinner.setAdapter(reportTypeAdapter);
        binding.operatorSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                selectedReportType = Options.statuses[i];

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        binding.submitButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                // With no connection a toast is shown and validation is skipped; submitReport
                // checks the connection again before sending.
                if (!networkUtils.isConnected(context)) {
                    Toast.makeText(context, Messages.internetUnavailable, Toast.LENGTH_SHORT).show();
                    return;
                }
                presenter.validateInputs();
            }
        });

    }



    private void setTodayDate() {
        // Today is formatted as dd/MM/yyyy, the same format the pickers write. It is put into both
        // date fields, and any error marker on them is cleared.
        String date = new SimpleDateFormat("dd/MM/yyyy").format(new Date());
        String[] dateParts = date.split("/");
        Integer defaultDay = Integer.parseInt(dateParts[0]);
        Integer defaultDay1 = Integer.parseInt(dateParts[0]);
        Integer defaultMonth = Integer.parseInt(dateParts[1]);
        Integer defaultMonth1 = Integer.parseInt(dateParts[1]);
        Integer defaultYear = Integer.parseInt(dateParts[2]);
        Integer defaultYear1 = Integer.parseInt(dateParts[2]);

        binding.amountText.setText(date);
        binding.amountText.setError(null);

        binding.titleText.setText(date);
        binding.titleText.setError(null);

    }

    // Left-pads a date part with zeros to two digits
    public String formatDatePart(String part) {
        // "%2s" pads with spaces to a width of two and the spaces become zeros, so "7" turns into
        // "07" while "12" stays as it is.
        return String.format("%2s", part).replace(' ', '0');
    }







    @Override
    public void showReportTypeRequired() {
        messageDisplay.show(String.format(Messages.enterFieldTemplate, "report type."));
    }



    @Override
    public void showError(String message) {
        hideLoader();
        // A message containing "data not avai" in any case is treated as an empty result: the list
        // is cleared and hidden, and the image view is shown instead of a dialog.
        if (message.toLowerCase().contains("Data not avai".toLowerCase())) {
            binding.recyclerView.setAdapter(null);
            binding.recyclerView.setVisibility(View.GONE);
            binding.imageView.setVisibility(View.VISIBLE);
        } else {

            messageDisplay.show(message);
        }

    }

    @Override
    public String getFromDate() {
        return binding.titleText.getText().toString();
    }

    @Override
    public void showToDateRequired() {
        messageDisplay.show(String.format(Messages.enterFieldTemplate, "To Date"));
        // Focus moves to the to-date field so the user sees which entry is missing.
        binding.amountText.requestFocus();

    }

    @Override
    public void showFromDateRequired() {
        messageDisplay.show(String.format(Messages.enterFieldTemplate, "From Date"));
        binding.titleText.requestFocus();
    }


    @Override
    public String getReportType() {
        // The report type is a constant; the spinner choice is not read here.
        return "WALLETSETTLEMENT";
    }





    @Override
    public String getToDate() {
        return binding.amountText.getText().toString();
    }


    public void hideLoader() {
        // The null check lets this run even if it is called before onCreate has created the
        // loader.
        if (loader != null) loader.hide();
    }



    @Override
    public void showReport(ArrayList<SettlementRecord> records) {
        hideLoader();
        // A new adapter is built for every result list. The recycler view is made visible again in
        // case an earlier empty result hid it.
        binding.recyclerView.setAdapter(null);
        binding.recyclerView.setVisibility(View.VISIBLE);
        binding.imageView.setVisibility(View.GONE);
        WalletSettlementAdapter adapter = new WalletSettlementAdapter(context, this, records);
        binding.recyclerView.setAdapter(adapter);

    }

    @Override
    public void submitReport() {
        if (!networkUtils.isConnected(context)) {
            Toast.makeText(context, Messages.internetUnavailable, Toast.LENGTH_SHORT).show();
            return;
        }
        // The old rows are removed so they do not show while the new request runs.
        binding.recyclerView.setAdapter(null);
        presenter.requestReport();
        loader.show();


    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The home arrow acts as back and plays the custom enter and exit animations.
                super.onBackPressed();
                overridePendingTransition(R.anim.enter, R.anim.exit);
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }


}
