/*
 * Builds the account statement screen. The user picks a from date, a to date, a member and a
 * balance type, then sees the matching entries in a list. A tap on Show first checks connectivity,
 * then calls presenter.validateInputs, which calls back fetchReport only when every input passes.
 * fetchReport shows the loading dialog and asks the presenter for data. Results come back through
 * showStatement, showError or showToast, each of which hides that dialog. The activity is also the
 * view for the cash-collection presenter, which shares the same loading dialog and supplies member
 * suggestions through showMembers.
 */
package com.lanbefen.report.accountStatement;

import android.app.DatePickerDialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.lanbefen.cashCollection.cashCollectionReport.CashCollectionView;
import com.lanbefen.userContent.AppState;
import com.lanbefen.userContent.UserRole;

import in.brironia.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Both presenters get their input through the getters below. Each getter reads the widget state at
 * the moment it is called, so a request uses whatever is on screen when the presenter builds it.
 */
public class AccountStatementActivity extends AppCompatActivity implements AccountStatementView, CashCollectionView {

    in.brironia.databinding.TransferBinding binding;
    com.lanbefen.alert.AlertHelper messageHelper;
    com.lanbefen.progress.ProgressHelper loadingDialog;

    com.lanbefen.report.accountStatement.AccountStatementPresenter presenter;
    com.lanbefen.cashCollection.cashCollectionReport.CashCollectionPresenter cashCollectionPresenter;

    TextView balanceText;
    /**
     * The spinner listener updates this field, but getBalanceType reads the spinner position
     * directly, so this field does not feed the request.
     */
    String balanceType;
    /**
     * Holds the member id as text and is sent as the request's User. It stays empty until a role
     * preset or a suggestion pick fills it, and while it is empty validation stops with the member
     * error.
     */
    String selectedUser = "";

    Context context = this;
    /**
     * These are reset to today's date just before either picker opens. Both pickers therefore
     * always start on today, whatever date the field already shows.
     */
    private int pickerYear, pickerMonth, pickerDay;

    com.lanbefen.NetworkUtils connectivityHelper = new com.lanbefen.NetworkUtils();

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (in.brironia.databinding.TransferBinding) DataBindingUtil.setContentView(this, R.layout.activity_account_statement);
        loadingDialog = new com.lanbefen.progress.ProgressHelper(this);
        presenter = new com.lanbefen.report.accountStatement.AccountStatementPresenter(this);
        cashCollectionPresenter = new com.lanbefen.cashCollection.cashCollectionReport.CashCollectionPresenter(this);

        Toolbar mToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setTitle("Account Statement");
        // The title is set again as a spannable so it renders in white, replacing the plain title
        // set just above.
        SpannableString s = new SpannableString("Account Statement");
        s.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.white)), 0, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        getSupportActionBar().setTitle(s);

        Drawable upArrow = getResources().getDrawable(R.mipmap.ic_arroww);
        getSupportActionBar().setHomeAsUpIndicator(upArrow);

        TextView txtPageHeader = findViewById(R.id.txtHeader);
        txtPageHeader.setText("Account Statement");

        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        binding.listView.setLayoutManager(layoutManager);
        binding.listView.setItemAnimator(new DefaultItemAnimator());

        messageHelper = new com.lanbefen.alert.AlertHelper(this);

        //balanceType
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item, com.lanbefen.userContent.Options.transactionFilter);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.spBalanceType.setAdapter(adapter);

        balanceText = (TextView) findViewById(R.id.txtToolbarBalance);
        // Shows two balances on separate lines, each to two decimals; for example, 1234.5 shows as
        // 1234.50. String.format uses the default locale, so the decimal mark follows the device.
        balanceText.setText("\u20B9 " + String.format("%.2f", AppState.rchBalance) + " :  RCH" + "\n" + "\u20B9 " + String.format("%.2f", AppState.dmrBalance) + " : DMT");

        // Both date fields start at today, so the date checks in validateInputs pass without the
        // user opening a picker.
        setTodayDate();
        // When offline, the user only gets a toast and cash collections are not fetched. The role
        // preset below still runs either way.
        if (!com.lanbefen.NetworkUtils.isConnected(context))
            Toast.makeText(context, com.lanbefen.userContent.Messages.internetUnavailable, Toast.LENGTH_LONG).show();
        else if (!AppState.userRole.equals(UserRole.selfOnlyRole) && !AppState.userRole.equals(UserRole.directRole))
            cashCollectionPresenter.fetchCashCollections();

        // For these two roles the request always uses the current user's id and the member field
        // is hidden. The member check in validation then passes at once.
        if (AppState.userRole.equals(UserRole.selfOnlyRole) || AppState.userRole.equals(UserRole.directRole)) {
            selectedUser = String.valueOf(AppState.currentUserId);
            binding.layoutMemberId.setVisibility(View.GONE);
        }

        binding.txtToDate.setOnClickListener(new android.view.View.OnClickListener(){

            @Override
            public void onClick(android.view.View view)
            {
                final Calendar c = Calendar.getInstance();
                pickerYear = c.get(Calendar.YEAR);
                pickerMonth = c.get(Calendar.MONTH);
                pickerDay = c.get(Calendar.DAY_OF_MONTH);
                DatePickerDialog datePickerDialog = new DatePickerDialog(AccountStatementActivity.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(android.widget.DatePicker datePicker, int year, int month, int day) {
                        // The picker's month is zero-based, hence the +1. Day 5 and month 0 become
                        // 05/01 followed by the year, which is the same dd/MM/yyyy shape that
                        // setTodayDate writes.
                        String date = padTwoDigits(day + "") + "/" + padTwoDigits((month + 1) + "") + "/" + year;
                        binding.txtToDate.setText(date);
                    }
                }, pickerYear, pickerMonth, pickerDay);
                datePickerDialog.show();
            }
        });

        binding.txtFromDate.setOnClickListener(new android.view.View.OnClickListener(){

            @Override
            public void onClick(android.view.View view)
            {
                final Calendar c = Calendar.getInstance();
                pickerYear = c.get(Calendar.YEAR);
                pickerMonth = c.get(Calendar.MONTH);
                pickerDay = c.get(Calendar.DAY_OF_MONTH);
                DatePickerDialog datePickerDialog = new DatePickerDialog(AccountStatementActivity.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(android.widget.DatePicker datePicker, int year, int month, int day) {
                        // Uses the same formatting as the to-date picker, so both fields always
                        // hold dd/MM/yyyy text.
                        String date = padTwoDigits(day + "") + "/" + padTwoDigits((month + 1) + "") + "/" + year;
                        binding.txtFromDate.setText(date);
                    }
                }, pickerYear, pickerMonth, pickerDay);
                datePickerDialog.show();
            }
        });

        binding.editMemberId.setOnItemClickListener(new android.widget.AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(android.widget.AdapterView<?> parent, android.view.View view, int position, long id) {
                // Items come from the adapter set in showMembers, and only the picked member's id
                // is kept. Typing text without picking a suggestion never changes selectedUser.
                com.lanbefen.model.Member selectedMember = (com.lanbefen.model.Member) parent.getItemAtPosition(position);
                selectedUser = String.valueOf(selectedMember.getId());
            }
        });

        binding.btnShow.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View view) {

                if (!com.lanbefen.NetworkUtils.isConnected(context))
                    Toast.makeText(context, com.lanbefen.userContent.Messages.internetUnavailable, Toast.LENGTH_SHORT).show();
                else {
                    // validateInputs reaches fetchReport only if every field passes. The old rows
                    // are cleared right after either way, so a failed validation also empties the
                    // list.
                    presenter.validateInputs();
                    binding.listView.setAdapter(null);
                }
            }
        });

        binding.spBalanceType.setOnItemSelectedListener(new android.widget.AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(android.widget.AdapterView<?> adapterView, android.view.View view, int i, long l) {
                balanceType = com.lanbefen.userContent.Options.transactionFilter[i];
            }

            @Override
            public void onNothingSelected(android.widget.AdapterView<?> adapterView) {

            }
        });
        // Preselects the second filter entry, which assumes transactionFilter has at least two
        // entries. The listener is already attached, so it records this choice in balanceType.
        binding.spBalanceType.setSelection(1);
    }

    private void setTodayDate() {
        String today = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(new Date());
        binding.txtToDate.setText(today);
        binding.txtToDate.setError(null);
        binding.txtFromDate.setText(today);
        binding.txtFromDate.setError(null);
    }

    /**
     * "%2s" left-pads to width 2 with spaces, which are then turned into zeros. For example, "7"
     * becomes " 7" and then "07", while "12" is left unchanged.
     */
    public String padTwoDigits(String num) {
        return String.format("%2s", num).replace(' ', '0');
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The Up button goes back with a custom transition, and the call still falls through to
        // the superclass.
        if (id == android.R.id.home) {
            onBackPressed();
            overridePendingTransition(R.anim.enter, R.anim.exit);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public String getSelectedUser() {
        return selectedUser;
    }

    @Override
    public String getFromDate() {
        return binding.txtFromDate.getText().toString();
    }

    @Override
    public String getToDate(){
        return binding.txtToDate.getText().toString();
    }

    @Override
    public String getBalanceType() {
        // Reads the spinner's current position rather than the balanceType field.
        return com.lanbefen.userContent.Options.transactionFilter[binding.spBalanceType.getSelectedItemPosition()];
    }

    @Override
    public void fetchReport() {
        // The dialog shown here is hidden by whichever result callback arrives.
        loadingDialog.show();
        presenter.fetchStatement();
    }

    @Override
    public void showStatement(ArrayList<com.lanbefen.report.accountStatement.model.AccountStatementEntry> statements) {
        if (loadingDialog != null)
            loadingDialog.hide();

        // Any old adapter is dropped and the no-data image hidden. A fresh adapter is built for
        // each result list.
        binding.listView.setAdapter(null);
        binding.listView.setVisibility(View.VISIBLE);
        binding.imgDataNotFound.setVisibility(View.GONE);

        AccountStatementAdapter dataAdapter = new AccountStatementAdapter(context, this, statements);
        binding.listView.setAdapter(dataAdapter);
    }

    @Override
    public void showCashCollections(ArrayList<com.lanbefen.cashCollection.cashCollectionReport.CashCollectionItem> collections) {
        // Only hides the loading dialog; the collection items are not shown on this screen.
        if (loadingDialog != null)
            loadingDialog.hide();
    }

    @Override
    public void showBalanceTypeError() {
        messageHelper.showMessage("Please select balance type.");
    }

    @Override
    public void showFromDateError() {
        messageHelper.showMessage(String.format(com.lanbefen.userContent.Messages.enterFieldTemplate, "from date"));
        binding.txtFromDate.requestFocus();
    }

    @Override
    public void showToDateError() {
        messageHelper.showMessage(String.format(com.lanbefen.userContent.Messages.enterFieldTemplate, "to date"));
        binding.txtToDate.requestFocus();
    }

    @Override
    public void showMemberError() {
        messageHelper.showMessage(String.format("Please select member from downline"));
        binding.editMemberId.requestFocus();
    }

    @Override
    public void showMembers(ArrayList<com.lanbefen.model.Member> members) {
        // Puts an "-- Own --" entry carrying the current user's id at index 0, so the user can
        // choose their own account. The passed list itself is modified.
        com.lanbefen.model.Member ownM = new com.lanbefen.model.Member();
        ownM.setId(AppState.currentUserId);
        ownM.setName("-- Own --");
        ownM.setLabel("-- Own --");
        ownM.setCode(" ");
        members.add(0, ownM);
        ArrayAdapter<com.lanbefen.model.Member> memberArrayAdapter
                = new com.lanbefen.adapter.MemberSuggestionAdapter(context, R.layout.adapter_autocomplete_text, members);
        memberArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.editMemberId.setAdapter(memberArrayAdapter);
        // Suggestions appear after one typed character.
        binding.editMemberId.setThreshold(1);
    }

    @Override
    public void showError(String errorMessage) {
        if(loadingDialog != null)
            loadingDialog.hide();
        // The match is a substring test that ignores case. The presenter's "Data not available"
        // matches, so it shows the empty-state image instead of a message dialog.
        if (errorMessage.toLowerCase().contains("Data not avai".toLowerCase())) {
            binding.listView.setAdapter(null);
            binding.listView.setVisibility(View.GONE);
            binding.imgDataNotFound.setVisibility(View.VISIBLE);
        } else
            messageHelper.showMessage(errorMessage);
    }

    @Override
    public void showToast(String toastMessage) {
        if(loadingDialog != null)
            loadingDialog.hide();
        Toast.makeText(context, toastMessage, Toast.LENGTH_LONG).show();
    }

    @Override
    public void hideProgress() {
        if(loadingDialog != null)
            loadingDialog.hide();
    }

    @Override
    public String getDefaultValue() {
        return "";
    }
}
