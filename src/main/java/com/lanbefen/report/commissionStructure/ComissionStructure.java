/*
 * Shows a commission table, which can be narrowed by service, for the signed-in retailer or for a
 * member picked from suggestions. onCreate fills the toolbar balances. It then either sets
 * memberId to the current user and fetches at once, or asks the presenter for member suggestions.
 * Picking a suggestion sets memberId and goes through the presenter's check before fetching. The
 * presenter calls back into showCommissions, which splits the reply into per-service lists that
 * the spinner switches between; memberId and those lists are shared by the listeners and the view
 * callbacks.
 */
package com.lanbefen.report.commissionStructure;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanbefen.NetworkUtils;
import com.lanbefen.adapter.CommissionListAdapter;
import com.lanbefen.adapter.MemberSuggestionAdapter;
import com.lanbefen.alert.AlertHelper;
import com.lanbefen.model.Member;
import com.lanbefen.progress.ProgressHelper;
import com.lanbefen.userContent.AppState;
import com.lanbefen.userContent.Messages;
import com.lanbefen.userContent.UserRole;

import in.brironia.R;

import java.util.ArrayList;

public class ComissionStructure extends AppCompatActivity implements CommissionView {

    Context context = this;
    NetworkUtils networkUtil = new NetworkUtils();
    /**
     * Created in onCreate before any listener or fetch can use it; the view methods below are the
     * calls it makes back.
     */
    CommissionPresenter presenter;

    ProgressHelper progressLoader;
    AlertHelper messageDialog;
    LinearLayout memberIdLayout;
    AutoCompleteTextView  memberIdInput;
    Spinner serviceSpinner;

    RecyclerView recyclerView;
    CommissionListAdapter adapter;
    /**
     * Empty until a retailer's own ID or a picked suggestion is stored here; the presenter reads
     * it through getMemberId and prompts for a member while it is empty.
     */
    String memberId = "";
    /**
     * allItems is replaced by each reply, while the six service lists below are reused and
     * cleared; each spinner position picks one of these seven lists.
     */
    ArrayList<CommissionItem> allItems = new ArrayList<>();
    ArrayList<CommissionItem> mobileItems = new ArrayList<>();
    ArrayList<CommissionItem> dthItems = new ArrayList<>();
    ArrayList<CommissionItem> postpaidItems = new ArrayList<>();
    ArrayList<CommissionItem> electricityItems = new ArrayList<>();
    ArrayList<CommissionItem> gasItems = new ArrayList<>();
    ArrayList<CommissionItem> panItems = new ArrayList<>();

    TextView balanceText;



    /**
     * Swaps the rows of the adapter built in showCommissions; the spinner calls this only once
     * allItems is non-empty, and allItems only becomes non-empty in showCommissions, so that
     * adapter already exists.
     */
    private void showList(ArrayList<CommissionItem> list) {
        adapter.setItems(list);

    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comission_structure);
        memberIdInput =(AutoCompleteTextView) findViewById(R.id.editMemberId);
        memberIdLayout = findViewById(R.id.layoutMemberID);
        serviceSpinner = findViewById(R.id.spService);
        presenter = new CommissionPresenterImpl(this);
        messageDialog = new AlertHelper(this);
        progressLoader = new ProgressHelper(this);
        recyclerView = findViewById(R.id.listView);



        balanceText = findViewById(R.id.txtToolbarBalance);
        // Two lines with two decimals each, formatted in the default locale; e.g. an RCH balance
        // of 1234.5 and a DMT balance of 0 give "₹ 1234.50 :  RCH" and "₹ 0.00 : DMT".
        balanceText.setText("₹ "+String.format("%.2f", AppState.rchBalance)+ " :  RCH\n"+
                "₹ "+String.format("%.2f", AppState.dmrBalance)+" : DMT");





        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // No rows are shown until showCommissions attaches an adapter.
        recyclerView.setAdapter(null);



        Toolbar toolbar = findViewById(R.id.toolbar);
        // Retailers see only their own commissions, so the member field is hidden and the fetch
        // starts at once. Other roles first get the member list for the suggestions field, and
        // nothing is fetched until a member is picked.
        if(AppState.userRole .equals( UserRole.retailer)){
            memberId = AppState.currentUserId.toString();
            memberIdLayout.setVisibility(View.GONE);
            fetchCommissions();
        }else {
            if(networkUtil.isNetworkAvailable(context)){
                presenter.loadCommissions();
            }else {
                Toast.makeText(context,Messages.internetUnavailable,Toast.LENGTH_SHORT).show();
            }
        }



        // it is used to set toolbar on which you are working..
        setSupportActionBar(toolbar);

        // it is used to show back button on toolbar..
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        getSupportActionBar().setHomeButtonEnabled(true);
        // by it app name not show on action bar
        getSupportActionBar().setTitle("Commission Structure");

        // white title text
        SpannableString subTextSpannable = new  SpannableString("Commission Structure");
        // The span covers offsets 0 to 20, the full length of "Commission Structure", so the whole
        // title is white; a title of another length needs these bounds changed.
        subTextSpannable.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.white)), 0 , 20,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        getSupportActionBar().setTitle(subTextSpannable);

        // custom back arrow icon
        Drawable drawable = getResources().getDrawable(R.mipmap.ic_arroww);
        getSupportActionBar().setHomeAsUpIndicator(drawable);

        TextView txtHeader = findViewById(R.id.txtHeader);
        txtHeader.setText("Commission Structure");
        memberIdInput.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The suggestions adapter holds Member objects, so the clicked item is cast back
                // to Member and its ID becomes the member to fetch.
                Member member = (Member) parent.getItemAtPosition(position);
                memberId = member.getId().toString();

                if(networkUtil.isNetworkAvailable(context)){
                    // loadOrPromptMember checks memberId again and then calls fetchCommissions,
                    // which tests the network once more and shows the loader.
                    presenter.loadOrPromptMember();
                }else{
                    Toast.makeText(context,Messages.internetUnavailable,Toast.LENGTH_LONG).show();
                }
            }
        });

        // The order of entries in spServiceNames must match the position checks below: 0 is all
        // items, and 1 to 6 are mobile, DTH, postpaid, electricity, gas and PAN card.
        ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item, getResources().getStringArray(R.array.spServiceNames));
        spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        serviceSpinner.setAdapter(spinnerArrayAdapter);
        serviceSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                /*
                by default it should show all the items
                after that based on user selection it will show the particular item type
                by parsing each item string

                */
                if(allItems.isEmpty())return;

                // Before the first reply allItems is empty and the selection is ignored; after it,
                // allItems holds at least the placeholder row. A position outside 0 to 6 leaves
                // the shown list unchanged.
                if(position == 0){
                    showList(allItems);
                }
                if(position ==1){
                    showList(mobileItems);
                }
                if(position == 2){
                    showList(dthItems);
                }
                if(position == 3){
                    showList(postpaidItems);
                }
                if(position == 4){
                    showList(electricityItems);
                }
                if(position == 5){
                    showList(gasItems);
                }
                if(position == 6){
                    showList(panItems);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home arrow closes the screen with a custom transition, and the event still
        // goes on to the superclass.
        switch (item.getItemId()) {
            case android.R.id.home:
                super.onBackPressed();
                overridePendingTransition(R.anim.enter, R.anim.exit);
                break;
        }
        return super.onOptionsItemSelected(item);


    }

    @Override
    public void hideLoader() {
        if(progressLoader !=null){
            progressLoader.hide();
        }
    }

    @Override
    public void showError(String message) {
        // Hides the loader first so an error after fetchCommissions does not leave it showing;
        // errors go to a toast, while showMessage uses the dialog.
        if(progressLoader != null){
            progressLoader.hide();
        }
        Toast.makeText(context,message,Toast.LENGTH_LONG).show();
    }

    @Override
    public void showMessage(String message) {
        messageDialog.show(message);
    }


    @Override
    public void showMemberIdRequired() {
        messageDialog.show("Please select member ID ");
    }

    @Override
    public void fetchCommissions() {
        // The loader is shown only when a request is actually sent; with no network only a toast
        // appears and memberId keeps its value.
        if(networkUtil.isNetworkAvailable(context)){
            progressLoader.show();
            presenter.requestCommissions();
        }else{
            Toast.makeText(context,Messages.internetUnavailable,Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void showCommissions(ArrayList<CommissionItem> commissions) {
        // allItems takes the presenter's list object itself, so the placeholder added below also
        // lands in that list.
        allItems = commissions;
        // drop the previous member's items before filling the service lists again
        mobileItems.clear();
        dthItems.clear();
        postpaidItems.clear();
        electricityItems.clear();
        gasItems.clear();
        panItems.clear();
        // Matching is a case-insensitive substring test, and the checks do not exclude each other:
        // a service named "Mobile Postpaid" goes into both the mobile and postpaid lists. A name
        // matching none of them appears only under all items.
        for (CommissionItem item : commissions){
            if(item.getServiceName().toLowerCase().contains("Mobile".toLowerCase())){
                mobileItems.add(item);
            }
            if(item.getServiceName().toLowerCase().contains("DTH".toLowerCase())){
                dthItems.add(item);
            }
            if(item.getServiceName().toLowerCase().contains("Postpaid".toLowerCase())){
                postpaidItems.add(item);
            }
            if(item.getServiceName().toLowerCase().contains("Electricity".toLowerCase())){
                electricityItems.add(item);
            }
            if(item.getServiceName().toLowerCase().contains("Gas".toLowerCase())){
                gasItems.add(item);
            }
            if(item.getServiceName().toLowerCase().contains("PAN Card".toLowerCase())){
                panItems.add(item);
            }

        }

        // One shared item, with service "Service", operator "OpName" and no commission values,
        // goes first in every list, so each list is one longer than its matches; e.g. two mobile
        // matches give a mobile list of three.
        CommissionItem item = new CommissionItem();
        item.setServiceName("Service");
        item.setOperatorName("OpName");
        mobileItems.add(0,item);
        dthItems.add(0,item);
        postpaidItems.add(0,item);
        electricityItems.add(0,item);
        gasItems.add(0,item);
        panItems.add(0,item);

        allItems.add(0,item);


        // A new adapter over allItems is attached for each reply, and the spinner is set back to
        // all items so the shown list and the selection agree.
        recyclerView.setAdapter(null);
        adapter = new CommissionListAdapter(context, this, allItems);
        recyclerView.setAdapter(adapter);
        serviceSpinner.setSelection(0);

    }

    @Override
    public String getMemberId() {
        return memberId;
    }



    @Override
    public void showMemberSuggestions(ArrayList<Member> members) {
        for (Member member: members) {
            String member1 = member.getName()+member.getId().toString()+member.getMobile();

        }
        // A threshold of 1 makes suggestions drop down after one typed character; the loader is
        // hidden here because this call ends the member request.
        ArrayAdapter<Member> memberArrayAdapter = new MemberSuggestionAdapter(context, R.layout.adapter_autocomplete_text, members);
        memberArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        memberIdInput.setAdapter(memberArrayAdapter);
        memberIdInput.setThreshold(1);

        if(progressLoader !=null){
            progressLoader.hide();
        }
    }


}
