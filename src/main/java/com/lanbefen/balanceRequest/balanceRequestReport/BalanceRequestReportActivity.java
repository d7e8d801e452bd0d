/*
 * Shows a report of balance requests for a chosen date range and status, and lets the user accept
 * or reject pending requests addressed to them. onCreate finds the views, seeds both dates with
 * today and creates the presenter with this activity as its view. The Show button checks the
 * network and the range before calling fetchReports, and the view methods implemented here
 * (showProgress, showReports, showError, showFetchError, showResultDialog) update the screen. Rows
 * built by ReportAdapter call showAcceptDialog or showRejectDialog, which validate input and pass
 * an edited copy of the row to the presenter with the MPIN.
 */
package com.lanbefen.balanceRequest.balanceRequestReport;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lanbefen.NetworkUtils;
import com.lanbefen.alert.AlertHelper;
import com.lanbefen.model.BalanceRequestData;
import com.lanbefen.progress.ProgressHelper;
import com.lanbefen.userContent.AppState;
import com.lanbefen.userContent.Messages;
import com.lanbefen.userContent.Validator;

import in.brironia.R;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class BalanceRequestReportActivity extends AppCompatActivity implements BalanceRequestReportView {

    /**
     * Declared as the service type but built as BalanceRequestReportPresenter in onCreate. Every
     * report fetch and every accept or reject goes through it.
     */
    BalanceRequestReportService presenter;
    LinearLayout listLayout;
    RecyclerView reportList;
    ImageView noDataImage;
    AlertHelper messageDisplay;
    Spinner statusSpinner;
    TextView fromDateView;
    TextView toDateView;
    TextView balanceView;

    ArrayAdapter<String> statusAdapter;
    /**
     * Last entry chosen in the status spinner. It is null until the spinner reports a selection.
     */
    String statusFilter;

    /**
     * Parts of the chosen range, with months counted from 1. initDates and the date pickers keep
     * them in step with the two date views, and the Show button compares them.
     */
    private int toYear,toMonth,toDay,fromYear,fromMonth,fromDay;
    /**
     * Scratch values used to open each date picker on today's date, whatever date was picked
     * before.
     */
    private int pickerYear, pickerMonth, pickerDay;

    Context context = this;
    NetworkUtils networkChecker = new NetworkUtils();

    /**
     * Replaced with a new instance by showReports for each result set.
     */
    com.lanbefen.balanceRequest.balanceRequestReport.ReportAdapter adapter;

    ProgressHelper progressIndicator;

    /**
     * Seeds both ends of the range with today. It formats the date as dd/MM/yyyy and splits on
     * '/', so index 0 is the day, 1 the month (already 1-based) and 2 the year. It then writes the
     * text to both views and clears any error on them. The date views must already be found, as
     * onCreate arranges before calling this.
     */
    private void initDates(){
        String todayDate = new SimpleDateFormat("dd/MM/yyyy").format(new Date());

        String[] dateParts = todayDate.split("/");
        fromDay = Integer.parseInt(dateParts[0]);
        toDay = Integer.parseInt(dateParts[0]);

        fromMonth = Integer.parseInt(dateParts[1]);
        toMonth = Integer.parseInt(dateParts[1]);

        fromYear = Integer.parseInt(dateParts[2]);
        toYear = Integer.parseInt(dateParts[2]);

        toDateView.setText(todayDate);
        toDateView.setError(null);

        fromDateView.setText(todayDate);
        fromDateView.setError(null);
    }


    /**
     * Left-pads to two characters with zeros. "%2s" right-aligns with spaces and the spaces become
     * '0', so "5" gives "05" and "12" stays "12". Longer input is unchanged, and any space already
     * in s also turns into a zero.
     */
    public String padZero(String s){
        return String.format("%2s",s).replace(' ', '0');
    }

    /**
     * Returns the shown text as written by initDates or a picker (dd/MM/yyyy), trimmed. getToDate
     * below works the same way for the other view.
     */
    @Override
    public String getFromDate() {
        return fromDateView.getText().toString().trim();
    }

    @Override
    public String getToDate() {
        return toDateView.getText().toString().trim();
    }

    @Override
    public String getStatusFilter() {
        return statusFilter;
    }

    @Override
    public void hideProgress() {
        progressIndicator.hide();
    }

    /**
     * Order matters here: the date views must be found before initDates, and messageDisplay,
     * progressIndicator and the presenter must exist before any button can trigger an alert or a
     * fetch.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_balance_request_report);

        balanceView = (TextView) findViewById(R.id.txtToolbarBalance);
        // Shows the RCH and DMT balances from AppState on two lines, each with two decimals, so
        // 150.5 becomes "150.50".
        balanceView.setText(""+"\u20b9 "+String.format("%.2f",AppState.rchBalance)+" :  RCH" + "\n"+"\u20b9 "+
                String.format("%.2f",AppState.dmrBalance)+" : DMT");

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setTitle("Balance Request Report");

        // The spanned title replaces the plain one set above and colours its whole length white.
        SpannableString s = new SpannableString("Balance Request Report");
        s.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.white)), 0, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        getSupportActionBar().setTitle(s);
        Drawable upArrow = getResources().getDrawable(R.mipmap.ic_arroww);
        getSupportActionBar().setHomeAsUpIndicator(upArrow);

        TextView textview = (TextView) findViewById(R.id.txtHeader);
        textview.setText("Balance Request Report");

        SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) findViewById(R.id.swipeRefresh);
        TextView searchBox = (TextView) findViewById(R.id.editSearch);
        Button showButton = (Button) findViewById(R.id.btnShow);
        noDataImage = (ImageView) findViewById(R.id.imgDataNotFound);
        listLayout = (LinearLayout) findViewById(R.id.layoutListView);
        reportList = (RecyclerView) findViewById(R.id.listView);
        statusSpinner = (Spinner) findViewById(R.id.spType);

        messageDisplay = new AlertHelper(this);

        progressIndicator = new ProgressHelper(BalanceRequestReportActivity.this);
        // The presenter gets this activity as its view, so the callbacks below are the ones it can
        // use.
        presenter = new BalanceRequestReportPresenter(this);

        RecyclerView.LayoutManager mLayoutManager =
                new LinearLayoutManager(getApplicationContext());

        reportList.setLayoutManager(mLayoutManager);

        reportList.setItemAnimator(new DefaultItemAnimator());
        // The list starts with no adapter, so it stays empty until showReports installs one.
        reportList.setAdapter(null);

        fromDateView = (TextView) findViewById(R.id.txtFromDate);
        toDateView = (TextView) findViewById(R.id.txtToDate);

        initDates();

        // The spinner shows the StatusForStockReport array. The listener below reads the same
        // array by position, so statusFilter always matches the text shown.
        statusAdapter = new ArrayAdapter<String>(
                context, android.R.layout.simple_spinner_item,
                getResources().getStringArray(R.array.StatusForStockReport));
        statusAdapter
                .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        statusSpinner.setAdapter(statusAdapter);

        statusSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {
                statusFilter= "";
                statusFilter = getResources().getStringArray(
                        R.array.StatusForStockReport)[position];

            }


            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Offline, only a toast is shown and the range is neither checked nor fetched.
        showButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if(!NetworkUtils.isNetworkAvailable(context)) {
                    Toast.makeText(context,Messages.internetUnavailable,Toast.LENGTH_LONG ).show();

                } else {
                    //Validations
                    if(fromYear > toYear){
                        messageDisplay.showAlert("Please select valid from date");
                    } else if(fromMonth > toMonth && fromYear == toYear){
                        messageDisplay.showAlert("Please select valid from date");
                    } else if(fromMonth == toMonth && fromDay > toDay && fromYear == toYear){
                        messageDisplay.showAlert("Please select valid from date");
                    } else {

                        // This is reached only when the from date is not after the to date. The
                        // year is compared first, the month only within the same year, and the day
                        // only within the same month. So fromMonth 12 in one year and toMonth 1 in
                        // the next passes, because the month check needs equal years. Equal dates
                        // also pass.
                        presenter.fetchReports();

                    }
                }

            }
        });


        // Each tap opens a picker on today's date. On set, the to fields get the picked day, the
        // month plus one (the picker counts months from 0, e.g. 2 stores 3) and the year. The view
        // then gets the zero-padded dd/MM/yyyy text.
        toDateView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Calendar c = Calendar.getInstance();
                pickerYear = c.get(Calendar.YEAR);
                pickerMonth = c.get(Calendar.MONTH);
                pickerDay = c.get(Calendar.DAY_OF_MONTH);

                DatePickerDialog datePickerDialog = new DatePickerDialog(BalanceRequestReportActivity.this, new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        toDay = dayOfMonth; toMonth = monthOfYear+1; toYear = year;

                        String date = padZero(""+dayOfMonth) + "/" + padZero(""+(monthOfYear + 1)) + "/" + year;

                        toDateView.setText(date);
                    }
                }, pickerYear, pickerMonth, pickerDay);
                datePickerDialog.show();
            }
        });

        // Works like the to-date picker but fills the from fields and view.
        fromDateView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Calendar c = Calendar.getInstance();
                pickerYear = c.get(Calendar.YEAR);
                pickerMonth = c.get(Calendar.MONTH);
                pickerDay = c.get(Calendar.DAY_OF_MONTH);

                DatePickerDialog datePickerDialog = new DatePickerDialog(BalanceRequestReportActivity.this, new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        fromDay = dayOfMonth; fromMonth = monthOfYear+1; fromYear = year;

                        String date = padZero(""+dayOfMonth) + "/" + padZero(""+(monthOfYear + 1)) + "/" + year;
                        fromDateView.setText(date);
                    }
                }, pickerYear, pickerMonth, pickerDay);
                datePickerDialog.show();
            }
        });

    }

    /**
     * The home arrow goes back with the enter/exit animation. The item still reaches the base
     * handler afterwards, because the case only breaks out of the switch.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                super.onBackPressed();
                overridePendingTransition(R.anim.enter,R.anim.exit);
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Hides the progress indicator if it exists, then alerts with a fixed prefix, so "timeout" is
     * shown as "Unable to fetch/receive timeout".
     */
    @Override
    public void showFetchError(String error) {
        if(progressIndicator!=null){
            progressIndicator.hide();
        }

        messageDisplay.showAlert("Unable to fetch/receive "+error);
    }

    /**
     * Text containing "Unable to find data" in any letter case counts as an empty result: the list
     * is hidden and the no-data image shown, with no alert. Any other text becomes an alert and
     * the list is left as it was. error must not be null, since it is lower-cased first.
     */
    @Override
    public void showError(String error) {
        if(progressIndicator!=null){
            progressIndicator.hide();
        }

        if ((error.toLowerCase()).contains(("Unable to find data").toLowerCase())) {

            listLayout.setVisibility(View.GONE);
            noDataImage.setVisibility(View.VISIBLE);
        } else {
            messageDisplay.showAlert(error);
        }
    }

    /**
     * The dialog cannot be cancelled, so its button is the only way to close it. That button
     * clears the list and fetches again with the current dates and status, so each result message
     * is followed by a fresh report.
     */
    @Override
    public void showResultDialog(String message) {
        final Dialog dialog = new Dialog(context);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(
                android.graphics.Color.TRANSPARENT));

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog);

        TextView text = (TextView) dialog.findViewById(R.id.text_dialog);
        TextView textViewHead = (TextView) dialog.findViewById(R.id.a);
        textViewHead.setText(context.getResources().getString(R.string.app_name));
        text.setText(message);

        Button dialogButton = (Button) dialog.findViewById(R.id.btn_dialog);

        dialogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.dismiss();

                reportList.setAdapter(null);
                presenter.fetchReports();


            }
        });

        dialog.show();

    }

    @Override
    public void showProgress() {

        progressIndicator.show();
    }

    /**
     * Hides progress, swaps the no-data image for the list and installs a new adapter over
     * transactions. Passing this activity lets each row's buttons open the accept and reject
     * dialogs.
     */
    @Override
    public void showReports(ArrayList<BalanceRequestData> transactions) {

        hideProgress();

        listLayout.setVisibility(View.VISIBLE);
        noDataImage.setVisibility(View.GONE);

        adapter = new ReportAdapter(this, context, transactions);
        reportList.setAdapter(adapter);

    }


    /**
     * reqData is the copy made by ReportAdapter, so edits made here leave the listed row unchanged
     * until the next fetch. The dialog can be cancelled by back or by tapping outside, and then
     * nothing is sent.
     */
    public void showAcceptDialog(final BalanceRequestData reqData){
        int width = getResources().getDisplayMetrics().widthPixels;
        final Dialog dialog = new Dialog(context);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.dialog_balance_request_accept);

        TextView reqFrom= (TextView) dialog.findViewById(R.id.txtReqFrom);
        TextView reqTo= (TextView) dialog.findViewById(R.id.txtReqTo);
        TextView bal_type= (TextView) dialog.findViewById(R.id.txtBalType);
        final EditText edtRemark= (EditText) dialog.findViewById(R.id.edtRemark);
        final EditText edtAmount= (EditText) dialog.findViewById(R.id.edtAmount);
        final EditText edt_mpin= (EditText) dialog.findViewById(R.id.edtMPin);

        reqFrom.setText(reqData.getRequestFrom());
        reqTo.setText(reqData.getRequestTo());
        bal_type.setText(reqData.getBalanceType());
        edtRemark.setText(reqData.getRemark());
        // The full amount is shown without rounding, e.g. 1500.75 shows as "1500.75".
        edtAmount.setText(BigDecimal.valueOf(reqData.getAmount()).stripTrailingZeros().toPlainString());
        // The amount stays editable here, unlike in the reject dialog.
        edtAmount.setFocusable(true);
        edtAmount.setClickable(true);
        edtAmount.setFocusableInTouchMode(true);

        Button acceptButton = (Button) dialog.findViewById(R.id.btnAccept);
        acceptButton.setText("ACCEPT");

        acceptButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in this order and stop at the first failure, marking that field:
                // remark present, amount present, amount a number, amount not below the requested
                // one, MPIN present, then network.
                if (!new Validator().isNonEmpty(edtRemark.getText().toString().trim())) {
                    edtRemark.setError("Please enter valid remark");
                    edtRemark.requestFocus();
                }
                else if ( !new Validator().isNonEmpty(edtAmount.getText().toString().trim())) {
                    edtAmount.setError("Please enter valid amount");
                    edtAmount.requestFocus();
                }
                else {

                    // finalAmount keeps the requested amount, both for the lower-bound check and
                    // so it can be restored if updating the copy fails.
                    double finalAmount=reqData.getAmount();
                    double requestAmount=0;
                    try {
                        requestAmount=Double.parseDouble(edtAmount.getText().toString().trim());
                    } catch (NumberFormatException e) {
                        edtAmount.setError("Please enter valid amount");
                        edtAmount.requestFocus();
                        return;
                    }
                    // The amount may be raised but not lowered. For a request of 500, entering 400
                    // is refused and 600 is sent.
                    if(requestAmount<finalAmount) {
                        edtAmount.setError("Please enter valid amount");
                        edtAmount.requestFocus();
                    }else if ( !new Validator().isNonEmpty(edt_mpin.getText().toString().trim())) {
                        edt_mpin.setError("Please enter valid MPin");
                        edt_mpin.requestFocus();
                    } else {
                        // The network is checked only after every field passes. Offline, a toast
                        // shows and the dialog stays open with its input.
                        if(NetworkUtils.isNetworkAvailable(context)) {
                            try {
                                // The copy carries the entered amount and remark to the presenter. If setting
                                // it throws, the original amount is restored, the field is
                                // cleared, and the dialog stays open.
                                reqData.setAmount(requestAmount);
                                reqData.setRemark(edtRemark.getText().toString().trim());
                            } catch (Exception e) {
                                e.printStackTrace();
                                reqData.setAmount(finalAmount);
                                edtAmount.setText("");
                                edtAmount.setError("Please enter valid amount");
                                edtAmount.requestFocus();
                                return;
                            }

                            // The dialog closes and progress shows before the copy and the trimmed
                            // MPIN go to the presenter.
                            dialog.dismiss();
                            progressIndicator.show();
                            presenter.acceptRequest(reqData, edt_mpin.getText().toString().trim());
                        } else {
                            Toast.makeText(context,Messages.internetUnavailable,Toast.LENGTH_LONG ).show();
                        }
                    }
                }
            }
        });

        if(dialog.getWindow()!=null) {
            // The dialog takes six sevenths of the screen width with integer division, so 1080 px
            // gives 925 px.
            dialog.getWindow().setLayout((6 * width) / 7, LinearLayout.LayoutParams.WRAP_CONTENT);
        }
        dialog.show();
    }

    /**
     * Reuses the accept layout and its btnAccept button, relabelled REJECT. The validation chain
     * is the same as in the accept dialog, but rejectRequest is called instead.
     */
    public void showRejectDialog(final BalanceRequestData reqData){
        int width = getResources().getDisplayMetrics().widthPixels;
        final Dialog dialog = new Dialog(context);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.dialog_balance_request_accept);

        TextView reqFrom= (TextView) dialog.findViewById(R.id.txtReqFrom);
        TextView reqTo= (TextView) dialog.findViewById(R.id.txtReqTo);
        TextView bal_type= (TextView) dialog.findViewById(R.id.txtBalType);
        final EditText edtRemark= (EditText) dialog.findViewById(R.id.edtRemark);
        final EditText edtAmount= (EditText) dialog.findViewById(R.id.edtAmount);
        final EditText edt_mpin= (EditText) dialog.findViewById(R.id.edtMPin);

        reqFrom.setText(reqData.getRequestFrom());
        reqTo.setText(reqData.getRequestTo());
        bal_type.setText(reqData.getBalanceType());
        edtRemark.setText(reqData.getRemark());
        // Same unrounded amount as the accept dialog.
        edtAmount.setText(BigDecimal.valueOf(reqData.getAmount()).stripTrailingZeros().toPlainString());
        Button rejectButton = (Button) dialog.findViewById(R.id.btnAccept);
        rejectButton.setText("REJECT");
        // The amount cannot be edited, so a rejection carries the amount that was requested.
        edtAmount.setFocusable(false);
        edtAmount.setClickable(false);
        edtAmount.setFocusableInTouchMode(false);

        rejectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!new Validator().isNonEmpty(edtRemark.getText().toString().trim())) {
                    edtRemark.setError("Please enter valid remark");
                    edtRemark.requestFocus();
                }
                else if ( !new Validator().isNonEmpty(edtAmount.getText().toString().trim())) {
                    edtAmount.setError("Please enter valid amount");
                    edtAmount.requestFocus();
                }
                else {

                    double finalAmount=reqData.getAmount();
                    double requestAmount=0;
                    // The locked field holds the text written from reqData's amount, which parses
                    // back to the same value. So this parse succeeds and the lower-bound check
                    // below passes.
                    requestAmount=Double.parseDouble(edtAmount.getText().toString().trim());
                    if(requestAmount<finalAmount) {
                        edtAmount.setError("Please enter valid amount");
                        edtAmount.requestFocus();
                    }else if ( !new Validator().isNonEmpty(edt_mpin.getText().toString().trim())) {
                        edt_mpin.setError("Please enter valid MPin");
                        edt_mpin.requestFocus();
                    } else {
                        if(NetworkUtils.isNetworkAvailable(context)) {
                            try {
                                reqData.setAmount(requestAmount);
                                reqData.setRemark(edtRemark.getText().toString().trim());
                            } catch (Exception e) {
                                e.printStackTrace();
                                reqData.setAmount(finalAmount);
                                edtAmount.setText("");
                                edtAmount.setError("Please enter valid amount");
                                edtAmount.requestFocus();
                                return;
                            }

                            dialog.dismiss();
                            progressIndicator.show();
                            // Sends the copy, with the entered remark, and the trimmed MPIN for
                            // rejection.
                            presenter.rejectRequest(reqData, edt_mpin.getText().toString().trim());
                        } else {
                            Toast.makeText(context,Messages.internetUnavailable,Toast.LENGTH_LONG ).show();
                        }
                    }
                }
            }
        });

        if(dialog.getWindow()!=null) {
            dialog.getWindow().setLayout((6 * width) / 7, LinearLayout.LayoutParams.WRAP_CONTENT);
        }
        dialog.show();
    }
}
