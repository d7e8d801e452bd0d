/*
 * Shows a report screen where the user picks a from date, a to date and, for some roles, a debit
 * or credit type, then presses Show to fetch a report list. The date pickers write the chosen
 * dates into fromDate and toDate, and the spinner writes transactionType. The presenter reads
 * these through the view getters when validate runs. It then drives the loader, the alerts and the
 * report adapter through the PurchaseReportView methods. The user role decides whether the type
 * spinner and the two text layouts are visible.
 */
package com.lanbefen.purchaseReport;

import android.app.DatePickerDialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanbefen.NetworkUtils;
import com.lanbefen.adapter.ReportAdapter;
import com.lanbefen.alert.AlertHelper;
import com.lanbefen.model.ReportItem;
import com.lanbefen.progress.ProgressHelper;
import com.lanbefen.userContent.AppState;
import com.lanbefen.userContent.DateUtils;
import com.lanbefen.userContent.Messages;
import com.lanbefen.userContent.Options;
import com.lanbefen.userContent.UserRole;

import in.brironia.R;

import java.util.ArrayList;
import java.util.Calendar;

public class PurchaseReportActivity extends AppCompatActivity implements PurchaseReportView {

    RecyclerView reportList;
    TextView fromDateView, toDateView, balanceView;
    ArrayAdapter<String> typeAdapter;
    Button showButton;
    Spinner typeSpinner;
    Calendar calendar;
    Context context;
    DatePickerDialog.OnDateSetListener fromDateListener, toDateListener;
    AlertHelper alertHelper;
    ProgressHelper progressHelper;
    PurchaseReportPresenter presenter;
    NetworkUtils connectivity = new NetworkUtils();
    /**
     * Empty until a date is picked; the presenter treats empty as missing and shows a field error.
     */
    String fromDate = "", toDate = "";
    /**
     * The type used before any spinner selection; it is replaced by the spinner's entry whenever
     * an item is selected.
     */
    String transactionType = "Credit";
    LinearLayout spinnerLayout, receiveLayout, senderLayout;
    ReportAdapter reportAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_purchase_report);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setTitle("Purchase Report");

        SpannableString s = new SpannableString("Purchase Report");
        Drawable arrow = getResources().getDrawable(R.mipmap.ic_arroww);
        getSupportActionBar().setHomeAsUpIndicator(arrow);

        balanceView = (TextView) findViewById(R.id.txtToolbarBalance);
        // Both balances are printed with two decimals, so 1234.5 shows as 1234.50; they are read
        // once here and are not refreshed while the screen is open.
        balanceView.setText("₹ " + String.format("%.2f", AppState.rchBalance) + " :  RCH\n" + "₹ " + String.format("%.2f", AppState.dmrBalance)+" : DMT");

        reportList = (RecyclerView) findViewById(R.id.listv);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        reportList.setLayoutManager(layoutManager);
        reportList.setItemAnimator(new androidx.recyclerview.widget.DefaultItemAnimator());
        // Starts with no adapter, so the list stays empty until showReport installs one.
        reportList.setAdapter(null);


        typeSpinner = (Spinner) findViewById(R.id.spType);
        spinnerLayout = (LinearLayout) findViewById(R.id.LaySpinner);
        receiveLayout = (LinearLayout) findViewById(R.id.LayReceiveText);
        senderLayout = (LinearLayout) findViewById(R.id.LaySenderText);


        LinearLayout dateLayout = (LinearLayout) findViewById(R.id.dateFieldBackground);
        fromDateView = (TextView) findViewById(R.id.txtFromDate);
        toDateView = (TextView) findViewById(R.id.txtToDate);
        showButton = (Button) findViewById(R.id.btnShow);

        //setting purchase report text color to white
        s.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.white)), 0, 15, s.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The span covers characters 0 to 15, which is the full length of "Purchase Report", and
        // this styled title replaces the plain one set earlier.
        getSupportActionBar().setTitle(s);

        // The spinner entries come from Options.debitCredit, and the selection listener indexes
        // the same array, so positions line up.
        typeAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, Options.debitCredit);
        typeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        typeSpinner.setAdapter(typeAdapter);

        context = this;
        alertHelper = new AlertHelper(this);
        progressHelper = new ProgressHelper(this);
        presenter = new PurchaseReportPresenterImpl(this);

        // Receivers get the spinner and the sender layout hidden. Basic users get the spinner and
        // both text layouts hidden. All other roles keep only the spinner.
        if (AppState.userRole.equals(UserRole.receiverRole)) {

            // The type is not set directly here; the selection listener registered at the end of
            // onCreate copies entry 1 into transactionType.
            typeSpinner.setSelection(1);
            spinnerLayout.setVisibility(View.GONE);
            senderLayout.setVisibility(View.GONE);
        }

        else if (AppState.userRole.equals(UserRole.basicRole)) {
            spinnerLayout.setVisibility(View.GONE);
            senderLayout.setVisibility(View.GONE);
            receiveLayout.setVisibility(View.GONE);
        } else {
            receiveLayout.setVisibility(View.GONE);
            senderLayout.setVisibility(View.GONE);
        }




        // The picker opens on today's date each time. It passes fromDateListener, which is
        // assigned further down; this works because the field is read only when the user taps,
        // after onCreate has finished.
        fromDateView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Process to get Current Date
                calendar = Calendar.getInstance();
                // Launch Date Picker Dialog
                DatePickerDialog dpd = new DatePickerDialog(PurchaseReportActivity.this, R.style.datepicker,
                        fromDateListener, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                        calendar.get(Calendar.DAY_OF_MONTH));

                dpd.show();

            }

        });

        // Works like the from-date picker but reports through toDateListener.
        toDateView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Process to get Current Date
                calendar = Calendar.getInstance();
                // Launch Date Picker Dialog
                DatePickerDialog dpd = new DatePickerDialog(PurchaseReportActivity.this, R.style.datepicker,
                        toDateListener, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                        calendar.get(Calendar.DAY_OF_MONTH));

                dpd.show();

            }

        });


        fromDateListener = new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                // Display Selected date in TextView
                String rDate = String.format("%02d%02d%d", dayOfMonth, monthOfYear + 1, year);
                // monthOfYear is zero-based, hence the +1. Day 5 in month index 2 gives "0503"
                // followed by the year, which is parsed as ddMMyyyy and stored as dd/MM/yyyy for
                // the request, while the text view shows dd MMMM yyyy.
                fromDate = DateUtils.convertDate(rDate, "ddMMyyyy", "dd/MM/yyyy");
                String viewDate = DateUtils.convertDate(rDate, "ddMMyyyy", "dd MMMM yyyy");
                fromDateView.setText(viewDate);
                fromDateView.setError(null);
            }
        };

        toDateListener = new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                // Display Selected date in TextView
                String rDate = String.format("%02d%02d%d", dayOfMonth, monthOfYear + 1, year);
                // Same conversion as the from date, stored in toDate.
                toDate = DateUtils.convertDate(rDate, "ddMMyyyy", "dd/MM/yyyy");
                String viewDate = DateUtils.convertDate(rDate, "ddMMyyyy", "dd MMMM yyyy");
                toDateView.setText(viewDate);
                toDateView.setError(null);
            }
        };

        showButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Validation and the request run only when connected; otherwise a short toast
                // appears and the stored dates stay as they are.
                if (connectivity.isConnected(context)) {
                    presenter.validate();

                } else{
                    Toast.makeText(context, Messages.internetUnavailable, Toast.LENGTH_SHORT).show();
                }
            }
        });

        typeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // position indexes the array that backs typeAdapter, so the stored text is exactly
                // the entry shown.
                transactionType = Options.debitCredit[position];
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            // The up arrow goes back with the custom enter and exit animation; the super call
            // below still runs for every item.
            super.onBackPressed();
            overridePendingTransition(R.anim.enter, R.anim.exit);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void hideLoader() {
        progressHelper.hide();
    }

    @Override
    public void showMessage(String message) {
        alertHelper.show(message);
    }

    @Override
    public void showReport(ArrayList<ReportItem> reportData) {
        // Each report replaces the adapter rather than updating the old one, so the list shows
        // only the latest result.
        reportAdapter = new ReportAdapter(reportData);
        reportList.setAdapter(reportAdapter);
    }

    @Override
    public void showLoader() {

        progressHelper.show();

    }
    @Override
    public String getFromDate() {
        return fromDate;
    }

    @Override
    public String getToDate() {
        return toDate;
    }

    @Override
    public String getTransactionType() {
        return transactionType;
    }

    @Override
    public void showFromDateError() {
        // Fills the shared template with the field label, so the alert names the missing date.
        String errorMessage = String.format(Messages.enterFieldTemplate, "From Date");
        alertHelper.show(errorMessage);
    }

    @Override
    public void showToDateError() {
        String errorMessage = String.format(Messages.enterFieldTemplate, "To Date");
        alertHelper.show(errorMessage);
    }

}
