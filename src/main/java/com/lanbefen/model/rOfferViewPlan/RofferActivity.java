/*
 * onCreate fills the header and the RCH/DMT balance line from AppState, parses the "rofferPojos"
 * extra into offers, and builds one text row per offer in the same order, so a tapped row's
 * position picks its offer directly. Only a tap returns data; the up arrow just closes the screen.
 */
package com.lanbefen.model.rOfferViewPlan;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lanbefen.model.OfferItem;
import com.lanbefen.userContent.AppState;

import in.brironia.R;

import java.util.ArrayList;

/**
 * Lists the R-offers of a number ("rofferPojos": the decrypted JSON array of OfferItem). Tapping an
 * offer ends the screen with RESULT_OK and the extras "amount" and "desc", which
 * PrepaidRechargeFragment puts into its amount and plan fields.
 */
public class RofferActivity extends AppCompatActivity {

    /**
     * Starts empty, so a missing extra, or JSON that parses to null, leaves an empty list rather
     * than null for the loop and the click handler.
     */
    ArrayList<OfferItem> offers = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_roffer);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("R-Offers");
        ((TextView) findViewById(R.id.txtHeader)).setText(AppState.operatorName + " R-Offers");
        ((TextView) findViewById(R.id.txtToolbarBalance)).setText("\u20B9 " + String.format("%.2f", AppState.rchBalance)
                + " :  RCH\n\u20B9 " + String.format("%.2f", AppState.dmrBalance) + " : DMT");

        String json = getIntent().getStringExtra("rofferPojos");
        // Gson returns null for a null or empty JSON string; the check below then keeps the empty
        // list.
        ArrayList<OfferItem> parsed = new Gson().fromJson(json, new TypeToken<ArrayList<OfferItem>>() {
        }.getType());
        if (parsed != null) {
            offers = parsed;
        }

        ArrayList<String> rows = new ArrayList<>();
        for (OfferItem offer : offers) {
            // Each row is the amount after the rupee sign, with the details on a second line; a
            // null field prints as "null".
            rows.add("\u20B9 " + offer.getAmount() + "\n" + offer.getDetails());
        }
        ListView listView = (ListView) findViewById(R.id.listView);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent result = new Intent();
                // rows and offers share their indexes, so position picks the same offer whose text
                // was tapped.
                result.putExtra("amount", offers.get(position).getAmount());
                result.putExtra("desc", offers.get(position).getDetails());
                setResult(Activity.RESULT_OK, result);
                finish();
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Finishing without setResult leaves the default RESULT_CANCELED, so the caller gets no
        // amount or desc.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
