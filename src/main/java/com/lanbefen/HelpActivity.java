/*
 * Shows the static Help page. onCreate installs the layout's toolbar as the action bar with an up
 * arrow and an empty title, puts "Help" in the header and writes both wallet balances from
 * AppState into the toolbar. The up arrow leaves the page with the enter/exit animation.
 */
package com.lanbefen;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.lanbefen.userContent.AppState;

import in.brironia.R;

/**
 * The Help page of the drawer: a static text under the usual toolbar with the balances.
 */
public class HelpActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Works only after setSupportActionBar above; before that call there is no support action
        // bar to return.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");
        TextView header = findViewById(R.id.txtHeader);
        header.setText("Help");
        TextView toolbarBalanceView = findViewById(R.id.txtToolbarBalance);
        // The balances are read once, at creation, so a change while the page is open is not
        // shown; e.g. 1500.5 and 20 give "₹ 1500.50 :  RCH" over "₹ 20.00 : DMT".
        toolbarBalanceView.setText("\u20B9 " + String.format("%.2f", AppState.rchBalance) + " : " + " RCH\n\u20B9 " + String.format("%.2f", AppState.dmrBalance) + " : DMT");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            // Runs right after onBackPressed so the closing uses these animations instead of the
            // default ones.
            overridePendingTransition(R.anim.enter, R.anim.exit);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
