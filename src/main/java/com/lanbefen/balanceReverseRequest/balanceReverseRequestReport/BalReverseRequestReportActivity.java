/*
 * Lets the operator choose a date range and a status, asks the presenter for the matching reverse
 * requests, and lists them in a RecyclerView. The presenter reports back through the view methods:
 * showRequests fills the list, showError and showNoData show the empty image, and showStatus or
 * showReport confirm an answer and reload the list. The From and To dates are read back from the
 * two date fields as dd/MM/yyyy text. statusFilter keeps the status last chosen with Show, so a
 * reload after an answer uses the same filter.
 */
package com.lanbefen.balanceReverseRequest.balanceReverseRequestReport;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanbefen.alert.AlertHelper;
import com.lanbefen.progress.ProgressHelper;
import com.lanbefen.userContent.AppState;

import in.brironia.R;
import in.brironia.databinding.ReportListBaseBinding;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

/**
 * Balance reverse request report: pick a date range and a status, list the requests, and accept
 * (a balance reverse with the operator's PIN) or reject (with a reason) the pending ones.
 */
public class BalReverseRequestReportActivity extends AppCompatActivity implements BalanceReverseRequestView {
    ReportListBaseBinding binding;
    BalanceReverseRequestPresenter presenter;
    ProgressHelper progressHelper;
    AlertHelper alertHelper;
    /**
     * Set only when Show is pressed. Rows exist only after a Show, so a reload after an accept or
     * reject always reuses a real chosen status.
     */
    String statusFilter = "";
    /**
     * The default dates, the picked dates and the text the presenter reads through getFromDate and
     * getToDate all share this one pattern.
     */
    final SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_bal_rev_req_report);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Reverse Request Report");
        ((TextView) findViewById(R.id.txtHeader)).setText("Reverse Request Report");
        ((TextView) findViewById(R.id.txtToolbarBalance)).setText("₹ " + String.format("%.2f", AppState.rchBalance) + " :  RCH" + "\n₹ " + String.format("%.2f", AppState.dmrBalance) + " : DMT");
        progressHelper = new ProgressHelper(this);
        alertHelper = new AlertHelper(this);
        presenter = new BalanceReverseRequestPresenter(this);

        // Both fields start at today, so pressing Show without picking anything queries a single
        // day.
        String today = dateFormat.format(Calendar.getInstance().getTime());
        binding.txtFromDate.setText(today);
        binding.txtToDate.setText(today);
        binding.txtFromDate.setOnClickListener(v -> pickDate(binding.txtFromDate));
        binding.txtToDate.setOnClickListener(v -> pickDate(binding.txtToDate));

        // The selected item's text is sent as the status filter exactly as the resource array
        // spells it.
        final String[] statuses = getResources().getStringArray(R.array.StatusForStockReport);
        ArrayAdapter<String> statusAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, statuses);
        statusAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.spType.setAdapter(statusAdapter);
        binding.listView.setLayoutManager(new LinearLayoutManager(this));
        binding.btnShow.setOnClickListener(v -> {
            // String.valueOf turns a missing selection into the text "null" rather than throwing.
            statusFilter = String.valueOf(binding.spType.getSelectedItem());
            presenter.submitReport(statusFilter);
        });
    }

    /**
     * Writes the chosen date into the given field. That field's text is the only place the date is
     * kept.
     */
    private void pickDate(final TextView target) {
        Calendar calendar = Calendar.getInstance();
        // The picker always opens on today, not on the date already in the field. Its month is
        // zero-based, like Calendar's, so it can be passed to set unchanged.
        new DatePickerDialog(this, (DatePicker view, int year, int month, int day) -> {
            Calendar picked = Calendar.getInstance();
            // set keeps the current time of day, but the format prints only the date part.
            picked.set(year, month, day);
            target.setText(dateFormat.format(picked.getTime()));
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Up acts like Back and then plays the custom exit animation.
            super.onBackPressed();
            overridePendingTransition(R.anim.enter, R.anim.exit);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void showProgress() {
        progressHelper.show();
    }

    @Override
    public void hideProgress() {
        progressHelper.hide();
    }

    @Override
    public void showError(String message) {
        // The loader is hidden first, so it goes away on either error branch.
        hideProgress();
        // "Unable to find data" is the empty result: the old list goes, the empty image shows.
        if (message.toLowerCase().contains("unable to find data")) {
            showNoData(message);
        } else {
            alertHelper.showError(message);
        }
    }

    @Override
    public void showNoData(String message) {
        hideProgress();
        // The whole list layout is hidden, not just emptied, so stale rows are not left on screen.
        binding.layoutListView.setVisibility(View.GONE);
        binding.imgDataNotFound.setVisibility(View.VISIBLE);
    }

    /** The decrypted reply to an accept; the list is fetched again afterwards. */
    @Override
    public void showStatus(String message) {
        hideProgress();
        alertHelper.showSuccess(message);
        presenter.submitReport(statusFilter);
    }

    /** The decrypted reply to a reject; the list is fetched again afterwards. */
    @Override
    public void showReport(String message) {
        hideProgress();
        alertHelper.showMessage(message);
        presenter.submitReport(statusFilter);
    }

    @Override
    public void showRequests(ArrayList<ReverseRequestData> list) {
        hideProgress();
        binding.layoutListView.setVisibility(View.VISIBLE);
        // An empty list still shows the list layout, with the no-data image over it.
        binding.imgDataNotFound.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
        // A new adapter is built on every result, which replaces the previous rows entirely.
        binding.listView.setAdapter(new RequestAdapter(list));
    }

    @Override
    public void showFromDateError() {
        binding.txtFromDate.setError("Please select from date");
    }

    @Override
    public void showToDateError() {
        binding.txtToDate.setError("Please select to date");
    }

    @Override
    public String getFromDate() {
        return binding.txtFromDate.getText().toString();
    }

    @Override
    public String getToDate() {
        return binding.txtToDate.getText().toString();
    }

    /** Accept asks for the PIN; reject asks for a reason and the PIN. */
    void showAnswerDialog(final ReverseRequestData data, final boolean accept) {
        // Accept and reject share one layout. The remark field and the button label are switched
        // by the accept flag.
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_balance_reverse_request_accept);
        ((TextView) dialog.findViewById(R.id.txtRevFrom)).setText(data.getSenderName() + " (" + data.getSenderId() + ")");
        ((TextView) dialog.findViewById(R.id.txtRevTo)).setText(data.getReceiverName() + " (" + data.getReceiverId() + ")");
        ((TextView) dialog.findViewById(R.id.txtBalType)).setText(data.getBalanceType());
        final EditText remark = (EditText) dialog.findViewById(R.id.edtRemark);
        final EditText amount = (EditText) dialog.findViewById(R.id.edtAmount);
        final EditText pin = (EditText) dialog.findViewById(R.id.edtMPin);
        // The amount comes from the row and cannot be edited, so an answer always covers the full
        // requested amount.
        amount.setText(data.getAmount());
        amount.setEnabled(false);
        remark.setVisibility(accept ? View.GONE : View.VISIBLE);
        Button button = (Button) dialog.findViewById(R.id.btnAccept);
        button.setText(accept ? "ACCEPT" : "REJECT");
        button.setOnClickListener(v -> {
            // Checks run in order, remark first and then PIN, and stop at the first failure. On a
            // failure the dialog stays open, so the user can correct the field.
            if (!accept && remark.getText().toString().trim().isEmpty()) {
                remark.setError("Please enter valid remark");
                remark.requestFocus();
            } else if (pin.getText().toString().trim().isEmpty()) {
                pin.setError("Please enter valid MPin");
                pin.requestFocus();
            } else {
                // The dialog closes before the request starts. The presenter's reply then arrives
                // in showStatus or showReport.
                dialog.dismiss();
                if (accept) {
                    presenter.submitAcceptRequest(data, pin.getText().toString().trim());
                } else {
                    // The reason is written into the row object itself, and the presenter takes it
                    // from there for the reject request.
                    data.setReason(remark.getText().toString().trim());
                    presenter.submitReverseRequest(data, pin.getText().toString().trim());
                }
            }
        });
        dialog.show();
    }

    /**
     * Keeps the list it is given without copying it, so its rows reflect that exact list.
     */
    class RequestAdapter extends RecyclerView.Adapter<RequestAdapter.Row> {
        final ArrayList<ReverseRequestData> items;

        RequestAdapter(ArrayList<ReverseRequestData> items) {
            this.items = items;
        }

        class Row extends RecyclerView.ViewHolder {
            TextView date, from, to, type, remark, amount, status;
            Button accept, reject;

            Row(View view) {
                super(view);
                date = view.findViewById(R.id.txtDate);
                from = view.findViewById(R.id.txtRequestFrom);
                to = view.findViewById(R.id.txtRequestTo);
                type = view.findViewById(R.id.txtBalanceType);
                remark = view.findViewById(R.id.txtRemark);
                amount = view.findViewById(R.id.txtAmount);
                status = view.findViewById(R.id.txtStatus);
                accept = view.findViewById(R.id.btnAccept);
                reject = view.findViewById(R.id.btnReject);
            }
        }

        @Override
        public Row onCreateViewHolder(ViewGroup parent, int viewType) {
            return new Row(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_balance_report, parent, false));
        }

        @Override
        public void onBindViewHolder(Row row, int position) {
            // Holders are reused while scrolling, so every field and listener is reset here for
            // the row at this position.
            final ReverseRequestData data = items.get(position);
            row.date.setText(data.getDate());
            row.from.setText(data.getSenderName() + " (" + data.getSenderId() + ")");
            row.to.setText(data.getReceiverName() + " (" + data.getReceiverId() + ")");
            row.type.setText(data.getBalanceType());
            row.remark.setText(data.getReason());
            row.amount.setText(data.getAmount());
            row.status.setText(data.getStatus());
            // Only the one the request is addressed to may answer it, not its requester (ReceiverID).
            boolean mine = String.valueOf(AppState.currentUserId).equals(data.getReceiverId());
            // The buttons show only for a "Pending" status (any case) when the current user's ID
            // differs from ReceiverID. For example, user 42 and ReceiverID "42" hide them.
            // INVISIBLE keeps the buttons' space, so rows keep the same layout either way.
            int shown = "Pending".equalsIgnoreCase(data.getStatus()) && !mine ? View.VISIBLE : View.INVISIBLE;
            row.accept.setVisibility(shown);
            row.reject.setVisibility(shown);
            // The listeners are set again on each bind so that each one captures this row's data
            // and not a recycled row's.
            row.accept.setOnClickListener(v -> showAnswerDialog(data, true));
            row.reject.setOnClickListener(v -> showAnswerDialog(data, false));
        }

        @Override
        public int getItemCount() {
            // The count comes straight from the list, which matches the positions onBindViewHolder
            // reads.
            return items.size();
        }
    }
}
