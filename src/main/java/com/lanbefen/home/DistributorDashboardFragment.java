/*
 * Shows a date-range balance report with two date fields filled through a pop-up DatePicker, a
 * spinner of report types and a Show button. Show clears the list and, when the network is up,
 * asks BalanceReportPresenter to validate. The fragment is the ReportView handed to that
 * presenter, which reaches the chosen dates, report type and UI feedback through the overridden
 * getters and show methods. Results land in the RecyclerView through a new BalanceReportAdapter.
 * Two tiles start other screens with a "btnPress" extra, and every date path writes the dd/MM/yyyy
 * form.
 */
package com.lanbefen.home;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanbefen.NetworkUtils;
import com.lanbefen.activation.ActivationFragment;
import com.lanbefen.adapter.BalanceReportAdapter;
import com.lanbefen.alert.AlertHelper;
import com.lanbefen.balanceTransfer.BalanceTransferFragment;
import com.lanbefen.report.aepsWalletSettlementReport.model.SettlementRecord;
import com.lanbefen.progress.ProgressHelper;
import com.lanbefen.report.balanceReport.BalanceReportPresenter;
import com.lanbefen.report.balanceReport.ReportPresenter;
import com.lanbefen.report.balanceReport.ReportView;
import com.lanbefen.userContent.AppState;
import com.lanbefen.userContent.Messages;
import com.lanbefen.userContent.Options;
import com.lanbefen.userContent.UserRole;

import in.brironia.R;
import in.brironia.databinding.TransactionListBaseBinding;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class DistributorDashboardFragment extends Fragment implements ReportView {

    TransactionListBaseBinding binding;
    View rootView;
    ProgressHelper loader;
    ArrayAdapter<String> dropdownAdapter;
    AlertHelper messageHelper;
    ReportPresenter balanceReportPresenter;
    BalanceReportAdapter balanceAdapter;
    RecyclerView recyclerView;
    NetworkUtils connectionHelper = new NetworkUtils();
    /**
     * It starts empty and is replaced by the spinner's current entry in onItemSelected;
     * getReportType returns it as is.
     */
    String selectedItem = "";

    private void handleHomeClick() {
        handleHomeClick();
    }

    /**
     * Writes today's date into both fields in the same dd/MM/yyyy form the pickers produce, and
     * clears any error set on either field.
     */
    private void setTodayDates() {

        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
        Date date = new Date();

        String currentDate = sdf.format(date);
        binding.txtToDate.setText(currentDate);
        binding.txtToDate.setError(null);

        binding.txtFromDate.setText(currentDate);
        binding.txtFromDate.setError(null);
    }

    /**
     * Does the same work as setTodayDates. onCreateView calls both, so both fields hold today's
     * date when the view is returned.
     */
    private void resetDates() {
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
        Date date = new Date();
        String currentDate = sdf.format(date);
        binding.txtToDate.setText(currentDate);
        binding.txtToDate.setError(null);

        binding.txtFromDate.setText(currentDate);
        binding.txtFromDate.setError(null);
    }

    /**
     * The ReportView getters read live UI state at call time, so the presenter sees whatever the
     * user last picked.
     */
    @Override
    public String getReportType() {
        return selectedItem;
    }

    @Override
    public void showProgress() {
        loader.show();
    }

    /**
     * Each result set gets a fresh adapter instead of an update to the old one, so rows shown
     * before are replaced.
     */
    @Override
    public void showReportList(ArrayList<SettlementRecord> reportItem) {

        balanceAdapter = new BalanceReportAdapter(reportItem);
        recyclerView.setAdapter(balanceAdapter);
    }

    @Override
    public void showError(String error) {
        messageHelper.showAlert(error);
    }

    @Override
    public void hideProgress() {
        loader.hide();
    }

    @Override
    public String getToDate() {
        return binding.txtToDate.getText().toString();
    }

    /**
     * Fills the shared field-name template with "From Date" and passes it to AlertHelper;
     * showToDateError does the same with "To Date".
     */
    @Override
    public void showFromDateError() {
        String errorMessage = String.format(Messages.enterFieldTemplate, "From Date");
        messageHelper.showAlert(errorMessage);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_distributor_admin_dashboard, container, false);
        rootView = binding.getRoot();

        loader = new ProgressHelper(getActivity());

        // Only sub-agents lose the report-type spinner. This comparison is case-sensitive, unlike
        // the role checks in HomeActivity.
        if (AppState.userRole.equals(UserRole.subAgentRole)) {
            binding.layoutSpinner.setVisibility(View.GONE);
        }

        binding.imgDTH.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent i = new Intent(getContext(), BalanceTransferFragment.class);
                Bundle b = new Bundle();
                b.putString("btnPress", "BalanceTransfer");
                i.putExtras(b);
                startActivity(i);
            }
        });

        binding.imgRecharge.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent i = new Intent(getContext(), ActivationFragment.class);
                Bundle b = new Bundle();
                b.putString("btnPress", "UserActivation");
                i.putExtras(b);
                startActivity(i);
            }
        });

        // The list starts with no adapter, so it stays empty until showReportList installs one.
        recyclerView = (RecyclerView) rootView.findViewById(R.id.listv);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);

        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(null);

        // The spinner and onItemSelected both use Options.transferReceive, so a spinner position
        // maps to the same array index.
        dropdownAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_item, Options.transferReceive);
        dropdownAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.spType.setAdapter(dropdownAdapter);

        // The details section is hidden here, and no code in this fragment makes it visible again.
        binding.layoutDetails.setVisibility(View.GONE);

        messageHelper = new AlertHelper(getActivity());

        loader = new ProgressHelper(getActivity());
        // The presenter receives this fragment as its ReportView. The binding, loader and alert
        // helper used by the callbacks are already set by this point.
        balanceReportPresenter = new BalanceReportPresenter(this);

        setTodayDates();

        binding.txtToDate.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                // Each tap builds a new dialog. The change listener dismisses it, so picking any
                // new date both fills the field and closes the picker.
                final Dialog datePickerDialog = new Dialog(getActivity(), R.style.transparentBackground);
                datePickerDialog.setContentView(R.layout.datepickerview);
                datePickerDialog.setTitle("");
                DatePicker datePicker = (DatePicker) datePickerDialog.findViewById(R.id.datePicker1);

                //Get current date
                Calendar c = Calendar.getInstance();
                c.setTimeInMillis(System.currentTimeMillis());
                // The picker opens on today rather than on the date already in the field.
                // DatePicker months are zero-based, hence the month + 1 below.
                datePicker.init(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH),
                        new DatePicker.OnDateChangedListener() {
                            @Override
                            public void onDateChanged(DatePicker view, int year, int month, int day) {
                                // For example, day 7 and month index 2 become "07" and "03", so
                                // the field reads 07/03/ followed by the four-digit year.
                                String dayText = padTwoDigits("" + day);
                                String monthtext = padTwoDigits("" + (month + 1));
                                binding.txtToDate.setText(dayText + "/" + monthtext + "/" + year);
                                datePickerDialog.dismiss();
                            }
                        });
                datePickerDialog.show();
            }
        });

        binding.txtFromDate.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                final Dialog datePickerDialog = new Dialog(getActivity(), R.style.transparentBackground);
                datePickerDialog.setContentView(R.layout.datepickerview);
                datePickerDialog.setTitle("");
                DatePicker datePicker = (DatePicker) datePickerDialog.findViewById(R.id.datePicker1);

                //Get current date
                Calendar c = Calendar.getInstance();
                c.setTimeInMillis(System.currentTimeMillis());
                datePicker.init(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH),
                        new DatePicker.OnDateChangedListener() {
                            @Override
                            public void onDateChanged(DatePicker view, int year, int month, int day) {

                                String dayText = padTwoDigits("" + day);
                                String monthtext = padTwoDigits("" + (month + 1));
                                // Uses the same formatting as the To Date picker, written to the
                                // From Date field.
                                binding.txtFromDate.setText(dayText + "/" + monthtext + "/" + year);
                                datePickerDialog.dismiss();
                            }
                        });
                datePickerDialog.show();
            }
        });

        binding.btnShow.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the adapter first removes the old report even when no request is sent
                // because the network is down.
                recyclerView.setAdapter(null);
                if (!connectionHelper.isNetworkAvailable(getActivity())) {
                    Toast.makeText(getActivity(), Messages.internetUnavailable, Toast.LENGTH_SHORT).show();
                } else {
                    // Input checks and the request itself are left to the presenter, which was
                    // built with this fragment as its view.
                    balanceReportPresenter.validate();
                }
            }
        });

        binding.spType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1, int position, long id) {
                // The entry is saved on selection, so getReportType reflects the spinner without
                // reading it again.
                selectedItem = Options.transferReceive[position];
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });

        resetDates();

        return rootView;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        // android.R.id.home is the toolbar's home button; the call to super below still runs for
        // every item.
        if (id == android.R.id.home) {
            handleHomeClick();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public String getFromDate() {
        return binding.txtFromDate.getText().toString();
    }

    @Override
    public void showToDateError() {
        String errorMessage = String.format(Messages.enterFieldTemplate, "To Date");
        messageHelper.showAlert(errorMessage);
    }

    /**
     * Left-pads to width two with spaces, then turns every space into a zero: "7" becomes " 7" and
     * then "07", while "12" passes unchanged. A string longer than two characters is kept whole.
     */
    public String padTwoDigits(String str) {
        return String.format("%2s", str).replace(' ', '0');
    }
}
