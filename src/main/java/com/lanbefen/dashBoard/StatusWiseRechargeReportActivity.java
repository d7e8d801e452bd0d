/*
 * Lists per-operator recharge results for one status and date range passed in by the dashboard.
 * loadRequestParams copies FromDate, ToDate and RechargeStatus from the intent, or replaces all
 * three with today and SUCCESS when any of them is missing, and the title is built from the
 * status. onCreate then calls the presenter's validateAndLoad, which calls fetchReport, which
 * shows progress and calls loadReport. The parsed list arrives in showReports and is bound to a
 * single-column RecyclerView. Errors appear as toasts or alerts, and a validation error or lost
 * network closes the screen.
 */
package com.lanbefen.dashBoard;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.MenuItem;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.lanbefen.NetworkUtils;
import com.lanbefen.alert.AlertHelper;
import com.lanbefen.dashBoard.adapter.StatusWiseRechargeAdapter;
import com.lanbefen.dashBoard.model.DiscountSummary;
import com.lanbefen.dashBoard.model.OperatorSummary;
import com.lanbefen.dashBoard.model.RechargeStatusSummary;
import com.lanbefen.progress.ProgressHelper;
import com.lanbefen.userContent.AppState;
import com.lanbefen.userContent.Messages;
import com.lanbefen.userContent.Validator;

import in.brironia.R;
import in.brironia.databinding.ActivityStatusWiseRechargeReportBinding;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class StatusWiseRechargeReportActivity extends AppCompatActivity implements ReportView {
    ActivityStatusWiseRechargeReportBinding binding;
    NetworkUtils networkHelper = new NetworkUtils();
    AlertHelper notifier;
    ProgressHelper progressHelper;
    /**
     * Typed as the interface, since this screen needs only validateAndLoad and loadReport.
     */
    ReportLoader presenter;
    TextView balanceText;

    /**
     * These start empty and are filled by loadRequestParams before anything reads them.
     */
    String fromDate = "", toDate = "", rechargeStatus = "";
    Context context = this;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_status_wise_recharge_report);
        notifier = new AlertHelper(context);
        progressHelper = new ProgressHelper(context);
        presenter = new ReportPresenter(StatusWiseRechargeReportActivity.this);
        // Must run before the title is built and before validateAndLoad, because both read
        // rechargeStatus and the dates.
        loadRequestParams();
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        String title = rechargeStatus + " Report";
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

        getSupportActionBar().setTitle(title);
        SpannableString s = new SpannableString(title);
        // The span ends at title.length(), so it covers the whole title whatever the status text
        // is.
        s.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.white)), 0, title.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        getSupportActionBar().setTitle(s);
        Drawable upArrow = getResources().getDrawable(R.mipmap.ic_arroww);
        getSupportActionBar().setHomeAsUpIndicator(upArrow);

        TextView txtHeader = (TextView) findViewById(R.id.txtHeader);
        txtHeader.setText(title);

        // A span count of 1 in a vertical, non-reversed layout puts one report item on each row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 1, GridLayoutManager.VERTICAL, false);
        binding.recyclerReport.setLayoutManager(gridLayoutManager);

        // CHECK_NETWORK_AVAILABLE
        if (!networkHelper.isNetworkAvailable(context)) {

            Toast.makeText(context, Messages.internetUnavailable, Toast.LENGTH_LONG)
                    .show();

        } else {

            presenter.validateAndLoad();
        }

        balanceText = (TextView) findViewById(R.id.txtToolbarBalance);
        balanceText.setText("\u20B9 "+ String.format("%.2f",AppState.rchBalance) + " :  RCH\n\u20B9 "+ String.format("%.2f",AppState.dmrBalance) + " : DMT");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        if (id == android.R.id.home) {
            super.onBackPressed();
            overridePendingTransition(R.anim.enter, R.anim.exit);

        }
        return super.onOptionsItemSelected(item);
    }

    // read dates and recharge status from the intent extras, falling back to defaults
    private void loadRequestParams() {
        Bundle extras = getIntent().getExtras();
        Validator mValidator = new Validator();
        try {
            // If any one extra is empty, the others are discarded too, so a valid status with a
            // missing date still gives today's SUCCESS report.
            if (extras == null) {
                useDefaultDates();
                return;
            } else {
                if (!mValidator.isNonEmpty(extras.getString("FromDate"))) {
                    useDefaultDates();
                    return;
                } else if (!mValidator.isNonEmpty(extras.getString("ToDate"))) {
                    useDefaultDates();
                    return;
                } else if (!mValidator.isNonEmpty(extras.getString("RechargeStatus"))) {
                    useDefaultDates();
                    return;
                }
                fromDate = extras.getString("FromDate");
                toDate = extras.getString("ToDate");
                rechargeStatus = extras.getString("RechargeStatus");

            }

        } catch (Exception ex) {
            ex.printStackTrace();
            // Any exception while reading extras also falls back to all three defaults.
            useDefaultDates();
        }
    }

    // set today as from and to date and SUCCESS as status
    private void useDefaultDates() {
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
        String today = dateFormat.format(new Date());

        fromDate = today;
        toDate = today;
        // The status default goes with the date defaults, so the title then reads "SUCCESS
        // Report".
        rechargeStatus = "SUCCESS";
    }

    @Override
    public void showDateError(String field) {
        if( progressHelper != null) progressHelper.hide();
        Toast.makeText(context, "Invalid " + field, Toast.LENGTH_LONG)
                .show();
        // Leaves the screen through the onBackPressed override below, which also plays the
        // transition animation.
        onBackPressed();

    }

    @Override
    public void showReports(ArrayList<OperatorSummary> reports) {
        if( progressHelper != null) progressHelper.hide();
        // Detaches the previous adapter before the new list is bound.
        binding.recyclerReport.setAdapter(null);

        StatusWiseRechargeAdapter statusWiseRechargeAdapter = new StatusWiseRechargeAdapter(context, StatusWiseRechargeReportActivity.this, reports);
        binding.recyclerReport.setAdapter(statusWiseRechargeAdapter);
    }

    @Override
    public String getFromDate() {
        return fromDate;
    }

    @Override
    public void fetchReport() {

        // The network is checked again before each load, and a failure here also leaves the
        // screen.
        if (!networkHelper.isNetworkAvailable(context)) {

            Toast.makeText(context, Messages.internetUnavailable, Toast.LENGTH_LONG)
                    .show();

            onBackPressed();

            return;
        }

        progressHelper.show();
        presenter.loadReport();
    }

    @Override
    public String getRechargeStatus() {
        return rechargeStatus;
    }

    @Override
    public String getToDate() {
        return toDate;
    }

    @Override
    public void loadSummaries() {
    }

    @Override
    public void showDashboardSummary(RechargeStatusSummary summary) {
    }

    @Override
    public void showCommissionSummary(DiscountSummary commission) {
    }

    @Override
    public void showError(String message) {
        if( progressHelper != null) progressHelper.hide();
        notifier.showMessage(message);
    }

    @Override
    public void showToast(String message) {
        if( progressHelper != null) progressHelper.hide();
        Toast.makeText(context, message, Toast.LENGTH_LONG)
                .show();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Adds the same enter and exit animations used when this screen was opened.
        overridePendingTransition(R.anim.enter, R.anim.exit);
    }
}
