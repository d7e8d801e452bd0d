/*
 * Lets the user pick a From and To date and, depending on role, a downline member, then shows that
 * range's recharge transactions in a RecyclerView that a spinner filters. The Show button checks
 * connectivity and hands off to DayReportPresenter. The presenter reads the dates and member id
 * back through the DayReportView getters and answers through onTransactionsLoaded or showAlert.
 * SalesReportPresenter is used here only to load the member suggestions that showMembers receives.
 * Loaded rows are kept in three lists shared by onTransactionsLoaded and the spinner listener, so
 * changing the filter swaps the adapter's list without a new request. showComplaintDialog sends a
 * remark for one transaction through the same presenter.
 */
package com.lanbefen.report.dayreport;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.lanbefen.NetworkUtils;
import com.lanbefen.adapter.DayReportAdapter;
import com.lanbefen.adapter.MemberSuggestionAdapter;
import com.lanbefen.alert.AlertHelper;
import com.lanbefen.model.Member;
import com.lanbefen.model.RechargeTransaction;
import com.lanbefen.progress.ProgressHelper;
import com.lanbefen.report.salesReport.SalesReportContract;
import com.lanbefen.report.salesReport.SalesReportPresenter;
import com.lanbefen.report.salesReport.SalesReportView;
import com.lanbefen.report.salesReport.model.SalesReportItem;
import com.lanbefen.userContent.AppState;
import com.lanbefen.userContent.Messages;
import com.lanbefen.userContent.UserRole;

import in.brironia.R;
import in.brironia.databinding.MemberReportBaseBinding;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class DayReportActivity extends AppCompatActivity  implements DayReportView, SalesReportView {
    MemberReportBaseBinding binding;
    Context context = this;

    ProgressHelper progressHelper;
    AlertHelper alertHelper;
    DayReportPresenter dayReportPresenter;
    SalesReportContract salesReportPresenter;
    /********************* networkUtils Variable **********************/
    NetworkUtils networkUtils = new NetworkUtils();


    /********************* DatePicker Variable **********************/
    private int currentYear, currentMonth, currentDay, toDay, fromDay, toMonth, fromMonth, toYear, fromYear;

     /********************* Filter Adapter **********************/

    ArrayAdapter<String> filterAdapter;

    /**
     * Member id that getDownlineId hands to the presenter, which sends it as "UserID". It stays
     * empty until a suggestion is picked or the role branch at the end of onCreate fills it.
     * Typing in the member field without picking a suggestion leaves it unchanged.
     */
    String selectedMemberId = "";
    /*******************Adapter ******************/

    DayReportAdapter reportAdapter;
    /**
     * allList holds the last response as received, and the other two split it by service type.
     * onTransactionsLoaded refills all three on every response, and the spinner listener chooses
     * among them.
     */
    ArrayList<RechargeTransaction> mobileAndDthList = new ArrayList<>(), otherList = new  ArrayList<>(), allList = new ArrayList<>();
    TextView balanceText;
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_day_report);
        progressHelper = new ProgressHelper(this);
        dayReportPresenter = new DayReportPresenter(this);
        salesReportPresenter = new SalesReportPresenter(this);
        /********** Set toolbar text ************/

        balanceText = (TextView) findViewById(R.id.txtToolbarBalance);

        // "%.2f" gives two decimals, so an rchBalance of 150.5 shows as "₹ 150.50 :  RCH" on the
        // first line, with the DMT balance on the second.
        balanceText.setText("₹ " +  String.format("%.2f",AppState.rchBalance) + " :  RCH" + "\n" +  "₹ " +  String.format("%.2f",AppState.dmrBalance) + " : DMT");


        /********** Setting toolbar ************/
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setTitle("Day Report");
        // The title is set a second time as a span so that it is drawn in the white colour
        // resource whatever the toolbar theme uses.
        SpannableString s = new SpannableString("Day Report");
        s.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.white)), 0, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        getSupportActionBar().setTitle(s);
        Drawable drawable = getResources().getDrawable(R.mipmap.ic_arroww);
        getSupportActionBar().setHomeAsUpIndicator(drawable);
        TextView header = (TextView) findViewById(R.id.txtHeader);
        header.setText("Day Report");

        /********** Setting RecyclerView ************/
        final LinearLayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
        binding.listView.setLayoutManager(mLayoutManager);
        binding.listView.setItemAnimator(new DefaultItemAnimator());
        alertHelper = new AlertHelper(this);

        // Runs before any listener is attached, so both date fields start at today and pass the
        // presenter's empty checks without the user touching them.
        setTodayDate();

        /********** Set Up Date Picker ************/
        binding.txtToDate.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                // Current date
                final Calendar c = Calendar.getInstance();
                // The dialog always opens at today's date, not at the date already shown in the
                // field.
                currentYear = c.get(Calendar.YEAR);
                currentMonth = c.get(Calendar.MONTH);
                currentDay = c.get(Calendar.DAY_OF_MONTH);

                // Date Picker Dialog
                DatePickerDialog datePickerDialog = new DatePickerDialog(DayReportActivity.this, new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

                        // Despite the field names, this picker edits txtToDate, which getToDate
                        // reads and the request sends as "ToDate".
                        fromDay = dayOfMonth;
                        fromMonth = monthOfYear + 1;
                        fromYear = year;

                        // DatePicker months are 0-based, hence the +1. dayOfMonth 5 and
                        // monthOfYear 2 give "05" and "03", so the field reads "05/03/" plus the
                        // year. That is the same dd/MM/yyyy shape setTodayDate writes.
                        String strm = "" + padWithZero("" + dayOfMonth);
                        String strmonth = "" + padWithZero("" + (monthOfYear + 1));
                        String stryear = year + "";
                        binding.txtToDate.setText(strm + "/" + strmonth + "/" + stryear);

                    }
                }, currentYear, currentMonth, currentDay);

                datePickerDialog.show();
            }
        });

        binding.txtFromDate.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                // Current date
                final Calendar c = Calendar.getInstance();
                currentYear = c.get(Calendar.YEAR);
                currentMonth = c.get(Calendar.MONTH);
                currentDay = c.get(Calendar.DAY_OF_MONTH);

                // Date Picker Dialog
                DatePickerDialog datePickerDialog = new DatePickerDialog(DayReportActivity.this, new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

                        // txtFromDate is the From Date: getFromDate reads it and the request sends
                        // it as "Date".
                        toDay = dayOfMonth;
                        toMonth = monthOfYear + 1;
                        toYear = year;

                        // Same formatting as the To Date picker, written into the From Date field.
                        String strm = "" + padWithZero("" + dayOfMonth);
                        String strmonth = "" + padWithZero("" + (monthOfYear + 1));
                        String stryear = year + "";
                        binding.txtFromDate.setText(strm + "/" + strmonth + "/" + stryear);

                    }
                }, currentYear, currentMonth, currentDay);

                datePickerDialog.show();
            }
        });
        /********** AUTOCOMPLETE Listener************/

        binding.editMemberId.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // The cast relies on the adapter set in showMembers holding Member objects.
                Member selectedMember = (Member) parent.getItemAtPosition(position);
                selectedMemberId = String.valueOf(selectedMember.getUserId());
                hideKeyboard();

            }
        });
        /********** Submit button ************/
        binding.btnShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // With no network only a toast is shown; nothing is sent and the list is left as
                // it is.
                if(!networkUtils.isNetworkAvailable(context)){
                    Toast.makeText(context, Messages.internetUnavailable,Toast.LENGTH_SHORT).show();
                }
                else{
                    // The list is emptied after the request is started, so rows from the previous
                    // range don't stay on screen. onTransactionsLoaded later fills it, or
                    // showAlert hides it.
                    dayReportPresenter.validateAndFetch();
                    binding.listView.setAdapter(null);
                }
            }
        });

        /********** Setting Spinner Adapter ************/

         filterAdapter = new ArrayAdapter<>(
                context, android.R.layout.simple_spinner_item, getResources().getStringArray(R.array.spDayReportFilterBy)
        );
        // Spinner positions 0, 1 and 2 must match the order of spDayReportFilterBy, because the
        // listener maps them to allList, mobileAndDthList and otherList.
        filterAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.spShowBy.setAdapter(filterAdapter);
        binding.spShowBy.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // Before the first report is loaded there is no adapter, so the selection callback
                // Android fires when the spinner is set up does nothing.
                if (reportAdapter == null) {
                    return;
                }
                // Each branch reuses the existing adapter with a stored list; no new request is
                // made.
                if (position == 0) {
                    if (allList != null) {
                        reportAdapter.updateList(allList);
                    }
                }
                if (position == 1) {
                    if (mobileAndDthList != null) {
                        reportAdapter.updateList(mobileAndDthList);
                    }
                }
                if (position == 2) {
                    if (otherList != null) {
                        reportAdapter.updateList(otherList);
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // Retailers and API users can only report on their own account, so the member picker is
        // hidden and their own user id is used.
        if (AppState.userRole.equals(UserRole.retailer) || AppState.userRole.equals(UserRole.apiUser)) {
            binding.lytMemberID.setVisibility(View.GONE);
            selectedMemberId = String.valueOf(AppState.currentUserId);
        } else {

            // Other roles need the member list for the autocomplete. The progress shown here is
            // hidden again in showMembers.
            if (!networkUtils.isNetworkAvailable(context)) {
                Toast.makeText(DayReportActivity.this.context, Messages.internetUnavailable, Toast.LENGTH_LONG).show();
            } else {
                progressHelper.show();
                salesReportPresenter.fetchDownline();
            }
        }

    }

    @Override
    public void showSalesReport(ArrayList<SalesReportItem> reportList) {


    }

    /**
     * Called after a member is picked from the suggestions. It does nothing when no view has focus
     * or the input service is unavailable.
     */
    private  void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        //Find the currently focused view, so we can grab the correct window token from it.
        View view = getCurrentFocus();
        if (imm != null && view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }



    public String padWithZero(String stringToPad) {

        // "%2s" left-pads to width 2 with spaces, and those spaces become zeros: "7" becomes " 7"
        // and then "07", while "12" is unchanged. Any space inside the input is also turned into
        // '0'.
        return String.format("%2s", stringToPad).replace(' ', '0');

    }

    private void setTodayDate() {

        // Formats today's date in the device's default time zone, in the same dd/MM/yyyy form the
        // pickers write, and clears any error shown on either field.
        String todayDate = new SimpleDateFormat("dd/MM/yyyy").format(new Date());
        String[] splits = todayDate.split("/");
        Integer.parseInt(splits[0]);
        Integer.parseInt(splits[0]);
        Integer.parseInt(splits[1]);
        Integer.parseInt(splits[1]);
        Integer.parseInt(splits[2]);
        Integer.parseInt(splits[2]);
        binding.txtToDate.setText(todayDate);
        binding.txtToDate.setError(null);

        binding.txtFromDate.setText(todayDate);
        binding.txtFromDate.setError(null);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar home arrow acts as back with the enter/exit animations. The super call still
        // runs afterwards.
        if (id == android.R.id.home) {
            super.onBackPressed();
            overridePendingTransition(R.anim.enter, R.anim.exit);
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    public void showError(String message) {
        if(progressHelper!= null){

            progressHelper.hide();
        }
        Toast.makeText(context,message,Toast.LENGTH_LONG).show();

    }

    /**
     * Builds a dialog with no title, filled in from the transaction. Because it is not cancelable,
     * only Cancel or Raise closes it.
     */
    public void showComplaintDialog(final RechargeTransaction transaction)
    {
        int width = context.getResources().getDisplayMetrics().widthPixels;
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A transparent window background lets the dialog layout draw its own shape.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_auto_complaint);
        TextView txtSubject = (TextView) dialog.findViewById(R.id.txtSubject);
        TextView txtOperator = (TextView) dialog.findViewById(R.id.txtOperator);
        TextView txtNumber = (TextView) dialog.findViewById(R.id.txtCustomerNumber);
        TextView txtTransactionID = (TextView) dialog.findViewById(R.id.txtTransactionID);
        TextView txtAmount = (TextView) dialog.findViewById(R.id.txtAmount);
        final EditText editText = (EditText) dialog.findViewById(R.id.editRemark);

        txtSubject.setText(transaction.getServiceType());
        txtOperator.setText(transaction.getOperatorName());
        txtNumber.setText(transaction.getCustomerNumber());
        // Wrapped in String.valueOf so numeric values are shown as text; an int passed to setText
        // would be looked up as a string resource id.
        txtAmount.setText(String.valueOf(transaction.getAmount()));
        txtTransactionID.setText(String.valueOf(transaction.getRechargeId()));
        Button btnCancel = (Button) dialog.findViewById(R.id.btnCancel);
        Button btnRaise = (Button) dialog.findViewById(R.id.btnRaiseComplaint);

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                dialog.dismiss();
            }
        });
        btnRaise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The remark is trimmed and may be empty. Progress is shown and the dialog closed
                // before the request. The presenter's decrypted reply arrives in showAlert, which
                // hides the progress.
                String remark = editText.getText().toString().trim();
                progressHelper.show();
                dialog.dismiss();
                dayReportPresenter.raiseComplaint(transaction, remark);
            }
        });
        if (dialog.getWindow() != null)
        {
            // Width is six sevenths of the screen by integer division: a 1080 px screen gives 6480
            // / 7 = 925 px. Height wraps the content.
            dialog.getWindow().setLayout(6 * width / 7, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        dialog.show();
    }
    @Override
    public void showAlert(String message)
    {
        if(progressHelper!= null){

            progressHelper.hide();
        }
        // Any message containing "data not avai", in any letter case, hides the list and shows
        // imgDataNotFound instead of a dialog. Every other message goes to alertHelper.
        if(message.toLowerCase().contains("Data not avai".toLowerCase()))
        {

            binding.listView.setAdapter(null);
            binding.listView.setVisibility(View.GONE);
            binding.imgDataNotFound.setVisibility(View.VISIBLE);
        }else {

            alertHelper.showMessage(message);
        }
    }
    @Override
    public void showProgress()
    {

        progressHelper.show();
    }

    @Override
    public void hideProgress()
    {

        progressHelper.hide();
    }

    @Override
    public String getFromDate() {

        return binding.txtFromDate.getText().toString();
    }

    @Override
    public String getToDate() {

        return binding.txtToDate.getText().toString();
    }

    @Override
    public void showInvalidFromDate() {
        alertHelper.showMessage(String.format(Messages.enterFieldTemplate, "From Date"));
        binding.txtFromDate.requestFocus();

    }

    @Override
    public void showInvalidToDate() {
        alertHelper.showMessage(String.format(Messages.enterFieldTemplate, "To Date"));
        binding.txtToDate.requestFocus();

    }
    @Override
    public String getDownlineId() {
        return selectedMemberId;
    }

    @Override
    public void showMembers(ArrayList<Member> members) {
        hideProgress();
        // A "-- All --" entry carrying the user's own id is put first. Choosing it
        // requests the report under that id.
        Member member = new Member();
        member.setUserId(AppState.currentUserId);
        member.setName("-- All --");
        member.setDisplayName("-- All --");
        member.setMobile(" ");
         // Inserting at index 0 changes the caller's list itself.
         members.add(0, member);

        // A threshold of 1 shows suggestions after one typed character.
        MemberSuggestionAdapter memberSuggestionAdapter = new MemberSuggestionAdapter(context, R.layout.adapter_autocomplete_text, members);
        memberSuggestionAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.editMemberId.setAdapter(memberSuggestionAdapter);
        binding.editMemberId.setThreshold(1);
    }

    @Override
    public void showMemberError() {
        binding.editMemberId.setError("Please select member");
        binding.editMemberId.requestFocus();
    }

    @Override
    public void onTransactionsLoaded(ArrayList<RechargeTransaction> data) {

        if(progressHelper!=null)
        {
            progressHelper.hide();
        }
        // The old lists are cleared and then allList is pointed at data, so from here on allList
        // and data are the same object.
        allList.clear();
        otherList.clear();
        mobileAndDthList.clear();
        allList = data ;
        // The match ignores case. Rows of type "mobile", "DTH" and any other type put the first
        // two in mobileAndDthList and the third in otherList.
        for (RechargeTransaction transaction : data){
            if(transaction.getServiceType().equalsIgnoreCase("Mobile") || transaction.getServiceType().equalsIgnoreCase("DTH")){
                mobileAndDthList.add(transaction);
            }else{
                otherList.add(transaction);
            }
        }

        // Showing the list and hiding the empty image undoes what showAlert does for a no-data
        // reply.
        binding.listView.setAdapter(null);
        binding.listView.setVisibility(View.VISIBLE);
        binding.imgDataNotFound.setVisibility(View.GONE);

        ArrayList<RechargeTransaction> list  = data;
        // The current spinner position picks the starting list, so a chosen filter survives a new
        // fetch. A fresh adapter is made on every load, and the spinner listener then updates that
        // one.
        if(binding.spShowBy.getSelectedItemPosition() == 1){
            list = mobileAndDthList;
        }

        if(binding.spShowBy.getSelectedItemPosition() == 2){
            list = otherList;
        }
        reportAdapter = new DayReportAdapter(context,DayReportActivity.this,list);
        binding.listView.setAdapter(reportAdapter);
    }

    @Override
    public void requestReport() {

    }

    @Override
    public void showNoData(String response) {

    }
}
