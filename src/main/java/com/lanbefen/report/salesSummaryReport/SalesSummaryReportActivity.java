/*
 * Screen for the sales summary report. It holds the from and to dates as dd/MM/yyyy text and a
 * balance type spinner, and it implements the view that the presenter reads from and reports to.
 * The Show button checks the network, asks the presenter to fetch, and clears the list. The
 * presenter later calls showSalesSummary to install a fresh adapter, or showError or
 * showFetchError to alert. Each of these three hides the progress dialog that the presenter shows.
 * onCreate must create the binding, helpers and presenter before any click can reach them.
 */
package com.lanbefen.report.salesSummaryReport;

import android.app.DatePickerDialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.MenuItem;
import android.view.View;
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
import com.lanbefen.report.salesSummaryReport.model.SalesSummaryItem;
import com.lanbefen.userContent.AppState;
import com.lanbefen.userContent.Messages;

import in.brironia.R;
import in.brironia.databinding.ReportBaseBinding;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class SalesSummaryReportActivity extends AppCompatActivity implements
    SalesSummaryReportView {

  //UI references
  ReportBaseBinding binding;
  AlertHelper messageDisplayer;
  ProgressHelper progressHelper;

  //Adapter
  SalesSummaryAdapter adapter;
  ArrayAdapter<String> balanceTypeAdapter;

  //Calendar
  private int selectedYear;
  private int selectedMonth;
  private int selectedDay;

  //Context
  Context context = SalesSummaryReportActivity.this;

  //Presenter
  SalesSummaryPresenter presenter;
  NetworkUtils connectivity = new NetworkUtils();

  /**
   * Both fields start on today's date in dd/MM/yyyy, and any error marks on them are cleared.
   */
  private void setTodayDates() {
    String today = new SimpleDateFormat("dd/MM/yyyy").format(new Date());
    binding.txtToDate.setText(today);
    binding.txtToDate.setError(null);
    binding.txtFromDate.setText(today);
    binding.txtFromDate.setError(null);
  }

  /**
   * "%2s" pads on the left to width two with spaces, and each space then becomes '0': "7" gives "
   * 7" and then "07", while "12" stays unchanged.
   */
  public String padTwoDigits(String value) {
    String paddedString = String.format("%2s", value);
    paddedString = paddedString.replace(' ', '0');
    return paddedString;
  }

  @Override
  public String getBalanceType() {
    return getResources().getStringArray(R.array.spBalanceType)
        [binding.spType.getSelectedItemPosition()];
  }

  @Override
  public void showError(String error) {
    //Hide progress
    if (progressHelper != null) {
      progressHelper.hide();
    }

    //Show alert message
    messageDisplayer.showAlert(error);
  }

  @Override
  public void showProgress() {
    // There is no null check because progressHelper is created at the start of onCreate, before
    // the presenter exists.
    progressHelper.show();
  }

  @Override
  public String getFromDate() {
    return binding.txtFromDate.getText().toString();
  }

  @Override
  public void showToDateError() {
    //Show alert message
    messageDisplayer.showAlert(String.format(Messages.enterFieldTemplate, "To Date"));

    //Request focus
    binding.txtToDate.requestFocus();
  }

  @Override
  public void showFetchError(String moduleName) {
    //Hide progress
    if (progressHelper != null) {
      progressHelper.hide();
    }

    //Show error
    String error = "Unable to fetch/receive " + moduleName + " Please restart your app.";
    messageDisplayer.showAlert(error);
  }

  @Override
  public void showFromDateError() {
    //Show alert message
    messageDisplayer.showAlert(String.format(Messages.enterFieldTemplate, "From Date"));

    //Request focus
    binding.txtFromDate.requestFocus();
  }

  @Override
  public String getToDate() {
    return binding.txtToDate.getText().toString();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // The binding's views, such as the date fields, spinner, list and button, are used throughout,
    // so this must run first.
    binding = DataBindingUtil.setContentView(this, R.layout.activity_sales_summary_report);

    //Initialize progress helper
    progressHelper = new ProgressHelper(this);

    presenter = new SalesSummaryPresenter(this);

    //Setting toolbar balance
    TextView txtToolbarBalance = findViewById(R.id.txtToolbarBalance);
    // Two lines, each with two decimals in the default locale: balances of 150.5 and 20 show "₹
    // 150.50 :  RCH" and then "₹ 20.00 : DMT".
    txtToolbarBalance.setText("₹ " + String.format("%.2f", AppState.rchBalance)
        + " :  RCH"
        + "\n"
        + "₹ " + String.format("%.2f", AppState.dmrBalance)
        + " : DMT");


    Toolbar toolbar = findViewById(R.id.toolbar);
    setSupportActionBar(toolbar);

    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    getSupportActionBar().setHomeButtonEnabled(true);
    // This plain title is replaced just below by the same text in white.
    getSupportActionBar().setTitle("Sales Summary Report");

    SpannableString spanString = new SpannableString
        ("Sales Summary Report");
    spanString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.white)), 0,
        spanString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    getSupportActionBar().setTitle(spanString);
    Drawable upArrow = getResources().getDrawable(R.mipmap.ic_arroww);
    getSupportActionBar().setHomeAsUpIndicator(upArrow);
    TextView txtHeader = findViewById(R.id.txtHeader);
    txtHeader.setText("Sales Summary Report");

    LinearLayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
    binding.listView.setLayoutManager(mLayoutManager);
    binding.listView.setItemAnimator(new DefaultItemAnimator());

    // Initialize Message Displayer
    messageDisplayer = new AlertHelper(this);

    setTodayDates();

    // Built from the same spBalanceType array that getBalanceType indexes, which keeps spinner
    // positions and texts aligned.
    balanceTypeAdapter = new ArrayAdapter<>(context,
        android.R.layout.simple_spinner_item, getResources().getStringArray(R.array.spBalanceType));
    balanceTypeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    binding.spType.setAdapter(balanceTypeAdapter);

    binding.txtToDate.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {

        // The fields are reset to today on each open, so the picker starts on today, not on the
        // date already in the field.
        Calendar c = Calendar.getInstance();
        selectedYear = c.get(Calendar.YEAR);
        selectedMonth = c.get(Calendar.MONTH);
        selectedDay = c.get(Calendar.DAY_OF_MONTH);

        // date picker dialog
        DatePickerDialog picker = new DatePickerDialog(SalesSummaryReportActivity.this,
            new DatePickerDialog.OnDateSetListener() {
              @Override
              public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                String day = padTwoDigits(dayOfMonth + "");
                // monthOfYear counts from zero, hence the +1: dayOfMonth 5 and monthOfYear 2 give
                // "05/03/" followed by the year.
                String month = padTwoDigits((monthOfYear + 1) + "");
                String date = day + "/" + month + "/" + year;
                binding.txtToDate.setText(date);
              }
            }, selectedYear, selectedMonth, selectedDay);
        picker.show();

      }
    });

    binding.txtFromDate.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // Works the same as the to-date picker, but writes the from-date field.
        Calendar c = Calendar.getInstance();
        selectedYear = c.get(Calendar.YEAR);
        selectedMonth = c.get(Calendar.MONTH);
        selectedDay = c.get(Calendar.DAY_OF_MONTH);

        // date picker dialog
        DatePickerDialog picker = new DatePickerDialog(SalesSummaryReportActivity.this,
            new DatePickerDialog.OnDateSetListener() {
              @Override
              public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                String day = padTwoDigits(dayOfMonth + "");
                String month = padTwoDigits((monthOfYear + 1) + "");
                String date = day + "/" + month + "/" + year;
                binding.txtFromDate.setText(date);
              }
            }, selectedYear, selectedMonth, selectedDay);
        picker.show();
      }
    });

    binding.btnShow.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // Without a network, only a short toast is shown and the presenter is not called.
        if (!connectivity.isNetworkAvailable(context)) {
          Toast.makeText(context, Messages.internetUnavailable, Toast.LENGTH_SHORT).show();
          return;
        }
        presenter.fetchSalesSummary();
        // The list is cleared right after the call, so it is empty while the request runs, and
        // also when the presenter rejected the input.
        binding.listView.setAdapter(null);
      }
    });


  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    int id = item.getItemId();

    // Home goes back and plays the enter and exit animations; the event still passes to super
    // afterwards.
    if (id == android.R.id.home) {
      super.onBackPressed();
      overridePendingTransition(R.anim.enter, R.anim.exit);

    }
    return super.onOptionsItemSelected(item);
  }

  @Override
  public void showSalesSummary(ArrayList<SalesSummaryItem> salesSummaryList) {

    //Hide progress
    if (progressHelper != null) {
      progressHelper.hide();
    }
    // A new adapter for each result replaces whatever list was shown.
    adapter = new SalesSummaryAdapter(this, salesSummaryList);
    binding.listView.setAdapter(adapter);

  }

}
