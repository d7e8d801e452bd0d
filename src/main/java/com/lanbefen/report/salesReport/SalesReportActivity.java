/*
 * Screen where the user picks a from date, a to date and a member (or their own account), then
 * views a sales report list. It acts as the view for a presenter. onCreate wires the widgets and
 * loads the member list. The Show button asks the presenter to validate the inputs, and the
 * presenter then calls requestReport, which shows progress and starts the fetch. Results return
 * through showMembers, showSalesReport, showNoData, showError and showAlert, and each of these
 * hides the progress dialog first.
 */
package com.lanbefen.report.salesReport;

import android.app.DatePickerDialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;

import com.lanbefen.NetworkUtils;
import com.lanbefen.adapter.MemberSuggestionAdapter;
import com.lanbefen.alert.AlertHelper;
import com.lanbefen.model.Member;
import com.lanbefen.progress.ProgressHelper;
import com.lanbefen.report.salesReport.adapter.SalesReportAdapter;
import com.lanbefen.report.salesReport.model.SalesReportItem;
import com.lanbefen.userContent.AppState;
import com.lanbefen.userContent.Messages;

import in.brironia.R;
import in.brironia.databinding.SearchBaseBinding;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class SalesReportActivity extends AppCompatActivity implements SalesReportView {

    Context context = this;
    SearchBaseBinding binding;
    SalesReportContract presenter;
    ProgressHelper progressDialog;
    AlertHelper messageDialog;
    NetworkUtils networkUtils;
    TextView balanceView;
    /**
     * Stays empty until a suggestion is picked, so validation reports a member error until then.
     * Picking the "-- Own --" entry sets it to "0".
     */
    String downlineId = "";
    /**
     * Reset to today's date each time a picker opens, so the dialog always starts on today rather
     * than on the date already in the field.
     */
    private int year, month, day;

    private void hideKeyboard() {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // The window token comes from the focused view, so nothing is hidden when no view has
        // focus.
        if (inputMethodManager != null && getCurrentFocus() != null)
            inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
    }

    /**
     * Fills both date fields with today's date in dd/MM/yyyy, the same form the pickers write, and
     * clears any error markers left on them.
     */
    private void setTodayDates() {
        SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
        String currentDate = formatter.format(new Date());
        binding.txtToDate.setText(currentDate);
        binding.txtToDate.setError(null);
        binding.txtFromDate.setText(currentDate);
        binding.txtFromDate.setError(null);
    }

    private void hideProgress() {
        if (progressDialog != null) progressDialog.hide();
    }

    @Override
    public void requestReport() {
        if (!NetworkUtils.isNetworkAvailable(context)) {
            Toast.makeText(context, Messages.internetUnavailable, Toast.LENGTH_LONG).show();
        } else {
            // The dialog shown here is hidden by whichever result callback the presenter calls
            // next.
            progressDialog.show();
            presenter.fetchSalesReport();
        }
    }

    @Override
    public String getDownlineId() {
        return downlineId;
    }

    @Override
    public void showError(String message) {
        hideProgress();
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showAlert(String message) {
        hideProgress();
        messageDialog.showMessage(message);
    }

    @Override
    public void showMembers(ArrayList<Member> members) {
        hideProgress();
        // Prepends a synthetic entry with id 0 labelled "-- Own --" that carries the user's own
        // mobile number; choosing it sets downlineId to "0". This modifies the list passed in.
        Member member = new Member();
        member.setId(0);
        member.setOutletName("-- Own --");
        member.setName("-- Own --");
        member.setMobileNumber(AppState.mobileNumber);
        members.add(0, member);
        MemberSuggestionAdapter memberSuggestionAdapter = new MemberSuggestionAdapter(this, R.layout.adapter_autocomplete_text, members);
        memberSuggestionAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.editMemberId.setAdapter(memberSuggestionAdapter);
        binding.editMemberId.setThreshold(1); // will start working from first character
    }

    @Override
    public void showSalesReport(ArrayList<SalesReportItem> salesReport) {
        hideProgress();
        binding.layoutHeader.setVisibility(View.VISIBLE);
        binding.listView.setVisibility(View.VISIBLE);
        binding.imgDataNotFound.setVisibility(View.GONE);

        // Detaching the old adapter first drops the previous result rows before the new list is
        // bound.
        binding.listView.setAdapter(null);
        SalesReportAdapter salesReportAdapter = new SalesReportAdapter(context, this, salesReport);
        binding.listView.setAdapter(salesReportAdapter);
    }

    @Override
    public void showNoData(String message) {
        hideProgress();
        binding.layoutHeader.setVisibility(View.GONE);
        binding.listView.setVisibility(View.GONE);
        binding.imgDataNotFound.setVisibility(View.VISIBLE);
        // A message containing "Data not ava" is not toasted; only the no-data image is shown.
        if (!message.contains("Data not ava"))
            Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

    @Override
    public String getToDate() {
        return binding.txtToDate.getText().toString().trim();
    }

    @Override
    public String getFromDate() {
        return binding.txtFromDate.getText().toString().trim();
    }

    @Override
    public void showInvalidFromDate() {
        messageDialog.showMessage("Please select valid from date");
    }

    @Override
    public void showInvalidToDate() {
        messageDialog.showMessage("Please select valid to date");
    }

    @Override
    public void showMemberError() {
        binding.editMemberId.setError("Please select member");
        binding.editMemberId.requestFocus();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.enter, R.anim.exit);
    }

    /**
     * Left-pads to two characters with zeros: "7" becomes "07", while "12" and longer values are
     * unchanged.
     */
    public String padTwoDigits(String value) {
        return String.format("%2s", value).replace(' ', '0');
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_sales_report);
        // The presenter is created before any listener that calls it is attached.
        presenter = new SalesReportPresenter(this);
        progressDialog = new ProgressHelper(context);
        messageDialog = new AlertHelper(context);
        networkUtils = new NetworkUtils();

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setTitle("Sales Report");

        SpannableString s = new SpannableString("Sales Report");
        s.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.white)), 0, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        getSupportActionBar().setTitle(s);

        Drawable upArrow = getResources().getDrawable(R.mipmap.ic_arroww);
        getSupportActionBar().setHomeAsUpIndicator(upArrow);

        TextView headerText = findViewById(R.id.txtHeader);
        headerText.setText("Sales Report"); //this sets the page title

        balanceView = findViewById(R.id.txtToolbarBalance);
        // Both balances come from shared app state and are formatted to two decimals, one per
        // line.
        balanceView.setText("₹ " + String.format("%.2f", AppState.rchBalance) + " : RCH\n" + "₹ " + String.format("%.2f", AppState.dmrBalance) + " : DMT");

        setTodayDates();
        binding.txtToDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Get Current Date
                final Calendar c = Calendar.getInstance();
                year = c.get(Calendar.YEAR);
                month = c.get(Calendar.MONTH);
                day = c.get(Calendar.DAY_OF_MONTH);

                DatePickerDialog datePickerDialog = new DatePickerDialog(SalesReportActivity.this,
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                                // The picker's monthOfYear is zero-based, so 1 is added. For
                                // example, dayOfMonth 5 with monthOfYear 2 gives "05/03/" followed
                                // by the year.
                                String date = padTwoDigits(dayOfMonth + "") + "/" + padTwoDigits((monthOfYear + 1) + "") + "/" + year;
                                binding.txtToDate.setText(date);
                            }
                        }, year, month, day);
                datePickerDialog.show();
            }
        });

        binding.txtFromDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Get Current Date
                final Calendar c = Calendar.getInstance();
                year = c.get(Calendar.YEAR);
                month = c.get(Calendar.MONTH);
                day = c.get(Calendar.DAY_OF_MONTH);

                DatePickerDialog datePickerDialog = new DatePickerDialog(SalesReportActivity.this,
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                                // Uses the same dd/MM/yyyy form as the to-date picker, so both
                                // values reach the request in one format.
                                String date = padTwoDigits(dayOfMonth + "") + "/" + padTwoDigits((monthOfYear + 1) + "") + "/" + year;
                                binding.txtFromDate.setText(date);
                            }
                        }, year, month, day);
                datePickerDialog.show();
            }
        });

        binding.editMemberId.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The item may be the "-- Own --" entry with id 0. Typing text without picking a
                // suggestion leaves downlineId unchanged.
                Member selectedClient = (Member) parent.getItemAtPosition(position);
                downlineId = String.valueOf(selectedClient.getId());
                hideKeyboard();
            }
        });

        binding.btnShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!networkUtils.isNetworkAvailable(context)) {
                    Toast.makeText(context, Messages.internetUnavailable, Toast.LENGTH_LONG).show();
                } else {
                    // Old rows are cleared before validation, so a failed validation leaves the
                    // list empty.
                    binding.listView.setAdapter(null);
                    presenter.validateAndFetch();
                }
            }
        });

        // A one-column vertical grid lays rows out like a plain vertical list.
        GridLayoutManager lLayout = new GridLayoutManager(context, 1, GridLayoutManager.VERTICAL, false);
        binding.listView.setLayoutManager(lLayout);
        binding.listView.setItemAnimator(new DefaultItemAnimator());

        // The member list loads on open only when online. Otherwise the member field has no
        // suggestions and downlineId stays empty, so validation stops at the member check.
        if (!NetworkUtils.isNetworkAvailable(context)) {
            Toast.makeText(context, Messages.internetUnavailable, Toast.LENGTH_LONG).show();
        } else {
            progressDialog.show();
            presenter.fetchDownline();
        }

        // The results area stays hidden until a report or a no-data reply arrives.
        binding.listView.setVisibility(View.GONE);
        binding.layoutHeader.setVisibility(View.GONE);
        binding.imgDataNotFound.setVisibility(View.GONE);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar up arrow acts like back and plays the same transition animation.
        if (id == android.R.id.home) {
            super.onBackPressed();
            overridePendingTransition(R.anim.enter, R.anim.exit);
        }
        return super.onOptionsItemSelected(item);
    }
}
