/*
 * Shows the cash collection report. onCreate sets up the toolbar and helpers and, if the device is
 * online, shows the spinner and starts the presenter, whose replies come back through the
 * CashCollectionView methods below. The spinner is hidden by the collections reply, an error or a
 * toast, but not by the members reply.
 */
package com.lanbefen.cashCollection.cashCollectionReport;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.lanbefen.NetworkUtils;
import com.lanbefen.alert.AlertHelper;
import com.lanbefen.model.Member;
import com.lanbefen.progress.ProgressHelper;
import com.lanbefen.userContent.AppState;
import com.lanbefen.userContent.Messages;

import in.brironia.R;

import java.util.ArrayList;

/**
 * Lists the cash collections the user has recorded (date, member, amount, remark).
 */
public class CashCollectionReportActivity extends AppCompatActivity implements CashCollectionView {

    ListView listView;
    TextView emptyView;
    ProgressHelper progressHelper;
    AlertHelper alertHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cash_collection_report);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The title, header and balance are set once here; a balance of 12.5 shows as ₹ 12.50
        // through %.2f.
        getSupportActionBar().setTitle("Cash Collection Report");
        ((TextView) findViewById(R.id.txtHeader)).setText("Cash Collection Report");
        ((TextView) findViewById(R.id.txtToolbarBalance)).setText("\u20B9 " + String.format("%.2f", AppState.rchBalance)
                + " :  RCH\n\u20B9 " + String.format("%.2f", AppState.dmrBalance) + " : DMT");
        listView = (ListView) findViewById(R.id.listView);
        emptyView = (TextView) findViewById(R.id.txtNoData);
        progressHelper = new ProgressHelper(this);
        alertHelper = new AlertHelper(this);

        // Offline, nothing is requested, so the list stays unfilled and only the toast appears.
        if (NetworkUtils.isConnected(this)) {
            progressHelper.show();
            new CashCollectionPresenter(this).fetchCashCollections();
        } else {
            Toast.makeText(this, Messages.internetUnavailable, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // super.onBackPressed leaves the screen, and the enter/exit animation is applied after
            // it.
            super.onBackPressed();
            overridePendingTransition(R.anim.enter, R.anim.exit);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void showMembers(ArrayList<Member> members) {
        // The report lists every member's collections; the member list is not needed here.
    }

    @Override
    public void showCashCollections(ArrayList<CashCollectionItem> collections) {
        hideProgress();
        ArrayList<String> rows = new ArrayList<>();
        // Each row has three lines: date and amount, member name, remark. An amount of 500 prints
        // as ₹ 500.0 (Double's own text, not %.2f), and a null field prints as null.
        for (CashCollectionItem item : collections) {
            rows.add(item.getDate() + "  \u20B9 " + item.getAmount() + "\n" + item.getMemberName() + "\n" + item.getRemark());
        }
        // A new adapter replaces any earlier rows rather than adding to them.
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows));
        emptyView.setVisibility(rows.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showError(String errorMessage) {
        hideProgress();
        alertHelper.showError(errorMessage);
    }

    @Override
    public void showToast(String toastMessage) {
        hideProgress();
        Toast.makeText(this, toastMessage, Toast.LENGTH_LONG).show();
    }

    @Override
    public void hideProgress() {
        // The guard makes the call a no-op if the helper was never created.
        if (progressHelper != null) {
            progressHelper.hide();
        }
    }

    @Override
    public String getDefaultValue() {
        return "";
    }
}
