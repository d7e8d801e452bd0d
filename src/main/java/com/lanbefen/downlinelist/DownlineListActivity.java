/*
 * Lists the user's downline members, with live text search and a sort spinner. onCreate wires the
 * views, toolbar, balance header and listeners, and asks the presenter to fetch if the network is
 * up. The presenter's showDownlines call stores the list in both fields and sets a
 * MemberFilterAdapter. Typing filters allDownlines into a new list and adapter. Choosing a sort
 * option sorts displayedDownlines in place and rebinds. Since both fields point to the same list,
 * a sort also changes the order in which search results appear.
 */
package com.lanbefen.downlinelist;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanbefen.NetworkUtils;
import com.lanbefen.adapter.MemberFilterAdapter;
import com.lanbefen.alert.AlertHelper;
import com.lanbefen.model.Member;
import com.lanbefen.progress.ProgressHelper;
import com.lanbefen.userContent.AppState;
import com.lanbefen.userContent.Messages;

import es.dmoral.toasty.Toasty;

import in.brironia.R;

import java.util.ArrayList;
import java.util.Collections;

public class DownlineListActivity extends AppCompatActivity implements DownlineView {

    ProgressHelper progressView;
    AlertHelper messageHandler;
    DownlinePresenter downlinePresenter;
    Context context = this;
    RecyclerView recyclerView;
    /**
     * Empty until showDownlines runs, so typing before then shows an empty list.
     */
    ArrayList<Member> allDownlines = new ArrayList<>();
    NetworkUtils networkUtil = new NetworkUtils();
    ArrayList<Member> displayedDownlines=new ArrayList<>();
    EditText searchBox;
    Spinner sortSpinner;
    /**
     * Stays 0 until the spinner's first selection. Android fires onItemSelected once for the
     * initial item after the adapter is set, and this counter absorbs that call.
     */
    int sortPressCount = 0;
    ArrayAdapter<String> sortAdapter;
    TextView balanceView;
    MemberFilterAdapter downlineAdapter;

    @Override
    public void showProgress() {
        progressView.show();
    }

    @Override
    public void showMessage(String message) {
        messageHandler.showAlert(message);
    }

    @Override
    public void hideProgress() {
        progressView.hide();
    }

    @Override
    public void showDownlines(ArrayList<Member> memberRecords) {

        // Both fields are set to the same list object, not copies; a sort through one is seen
        // through the other.
        displayedDownlines = memberRecords;
        allDownlines = memberRecords;

        for (Member mr : memberRecords) {

            String info=mr.getMobileNo()+mr.getUserId().toString()+mr.getName();

        }

        // A fresh adapter is built for each delivery, replacing any adapter set earlier.
        downlineAdapter = new MemberFilterAdapter(context, recyclerView, memberRecords);
        recyclerView.setAdapter(downlineAdapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_downline_list);

        messageHandler = new AlertHelper(this);
        progressView = new ProgressHelper(this);
        // The presenter keeps this activity as its DownlineView for progress, messages and the
        // list.
        downlinePresenter = new DownlinePresenterImpl(this);
        recyclerView = (RecyclerView) findViewById(R.id.listView);
        searchBox = (EditText) findViewById(R.id.editSearch);
        sortSpinner = (Spinner) findViewById(R.id.spSortBy);

        searchBox.requestFocus();

        //Toolbar setup
        Toolbar toolbar=(Toolbar) findViewById(R.id.toolbar);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setTitle("DownLine List");

        SpannableString s = new SpannableString("DownLine List");
        s.setSpan(new ForegroundColorSpan(this.getResources().getColor(R.color.white)), 0, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        getSupportActionBar().setTitle(s);

        TextView txtHeader = (TextView) findViewById(R.id.txtHeader);
        txtHeader.setText("DownLine List");

        LinearLayoutManager _layoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(_layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        // Without a network only a toast is shown; no fetch is made, so the list stays empty for
        // this screen's life.
        if(NetworkUtils.isNetworkAvailable(context)){
            downlinePresenter.fetchDownlines();
        }else{
            Toasty.error(context, Messages.internetUnavailable, Toast.LENGTH_SHORT, true).show();
        }

        String[] arraySpinner =getResources().getStringArray(R.array.spSortByType);

        sortAdapter=new ArrayAdapter<String>(context,
                android.R.layout.simple_spinner_item,arraySpinner);
        //Specify the layout to use when the list of choices appears

        sortAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        //Apply the adapter to the spinner

        sortSpinner.setAdapter(sortAdapter);

        balanceView = (TextView)findViewById(R.id.txtToolbarBalance);
        // Balances are read once here and formatted to two decimals in the default locale, e.g.
        // rchBalance 150.5 and dmrBalance 20 give "₹ 150.50 :  RCH" over "₹ 20.00 : DMT".
        balanceView.setText("\u20b9 "+String.format("%.2f",AppState.rchBalance)+" :  RCH\n\u20b9 "+String.format("%.2f",AppState.dmrBalance)+" : DMT");

        recyclerView.setAdapter(null);

        Drawable arrow = getResources().getDrawable(R.mipmap.ic_arroww);
        getSupportActionBar().setHomeAsUpIndicator(arrow);

        searchBox.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Rebuilt on every keystroke from the full list. The name is matched ignoring
                // case, while the mobile number and user id are matched as exact substrings.
                // Member values are trimmed but the query is not. An empty query matches everyone,
                // so clearing the box restores the full list.
                ArrayList<Member> searchedList = new ArrayList<Member>();
                searchedList.clear();

                for (int i = 0; i < allDownlines.size(); i++) {

                    if ((allDownlines.get(i).getName().trim().toLowerCase().contains(s.toString().toLowerCase())
                            || allDownlines.get(i).getMobileNo().trim().contains(s.toString())
                            || allDownlines.get(i).getUserId().toString().trim().contains(s.toString()))) {
                        searchedList.add(allDownlines.get(i));

                    }
                }
                // Only the adapter shows the filtered list; displayedDownlines is unchanged, so a
                // later sort works on all members, not on the search results.
                downlineAdapter = new MemberFilterAdapter(context, recyclerView, searchedList);
                recyclerView.setAdapter(downlineAdapter);
            }

            @Override
            public void afterTextChanged(Editable s) {


            }

        });

        sortSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // The position is mapped back to its label through the same string array that
                // fills the spinner, so the two must stay in the same order.
                String selectedItem = getResources().getStringArray(R.array.spSortByType)[position];

                // An empty list is only reported after the first selection, so the automatic
                // initial selection on an empty list reaches the placeholder branch instead of
                // raising a toast.
                if(displayedDownlines==null || (displayedDownlines.isEmpty() && sortPressCount > 0)){
                    Toast.makeText(context,"It seems that you don't have downline",Toast.LENGTH_LONG).show();
                    return;
                }

                // Labels are compared ignoring case, so the array entries must equal these texts
                // apart from letter case. Choosing the placeholder the first time only sets the
                // counter; choosing it later raises a toast and leaves the order as it is.
                if(selectedItem.toLowerCase().equals("-- Sort By --".toLowerCase())){

                    if(sortPressCount > 0){
                        Toast.makeText(context,"Please select correct sort by option",Toast.LENGTH_LONG).show();
                    }else {
                        sortPressCount = 1;
                    }

                    return;
                }

                recyclerView.setAdapter(null);

                // Sorting is done in place with the Member comparators. An option matching
                // none of these leaves the order unchanged.
                if(selectedItem.toLowerCase().equals("O/S Amount".toLowerCase())){

                    Collections.sort(displayedDownlines,Member.OUTSTANDING_COMPARATOR);

                }

                if(selectedItem.toLowerCase().equals("DMT Balance".toLowerCase())){

                    Collections.sort(displayedDownlines,Member.DMT_BALANCE_COMPARATOR);
                }

                if(selectedItem.toLowerCase().equals("RCH Balance".toLowerCase())){

                    Collections.sort(displayedDownlines, Member.RCH_BALANCE_COMPARATOR);

                }

                // Rebinds the whole sorted list, so any search filter on screen is dropped even
                // though the search box still holds its text.
                downlineAdapter = new MemberFilterAdapter(context, recyclerView, displayedDownlines);
                recyclerView.setAdapter(downlineAdapter);

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }

        });
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar's home arrow acts like Back and uses the app's enter and exit animations.
        if(id==android.R.id.home) {
            super.onBackPressed();
            overridePendingTransition(R.anim.enter, R.anim.exit);
        }

        return super.onOptionsItemSelected(item);
    }
}
