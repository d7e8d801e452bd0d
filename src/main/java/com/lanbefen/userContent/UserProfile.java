/*
 * Shows the mobile number, name, role and three balances held in AppState, all read once in
 * onCreate. Values changed later are not shown until the screen is created again.
 */
package com.lanbefen.userContent;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import in.brironia.R;

public class UserProfile extends AppCompatActivity {

    TextView userNameView, roleView, mobileView, balanceView, toolbarBalanceView, dmrBalanceView, osAmountView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_profile);

        toolbarBalanceView = findViewById(R.id.txtToolbarBalance);
        // Toolbar balances are rounded to two decimals: rchBalance 1250.5 shows as 1250.50 here.
        // The profile fields below use String.valueOf and show 1250.5.
        toolbarBalanceView.setText("₹ " + String.format("%.2f", AppState.rchBalance) + " : " + " RCH\n₹ " + String.format("%.2f", AppState.dmrBalance) + " : DMT");

        Toolbar myToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(myToolbar);

        roleView = findViewById(R.id.txtRole);

        userNameView = findViewById(R.id.txtUName);



        mobileView = (TextView) findViewById(R.id.txtMobile);

        balanceView = findViewById(R.id.txtBalance);

        dmrBalanceView = findViewById(R.id.txtDMRBalance);

        osAmountView = findViewById(R.id.txtOSAmount);

        // The action bar calls are guarded because getSupportActionBar can return null.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);

            getSupportActionBar().setTitle("Profile");

            SpannableString text = new SpannableString("Profile");
            // End index 7 is the length of "Profile"; a shorter title would make setSpan throw.
            text.setSpan(new ForegroundColorSpan(this.getResources().getColor(R.color.white)), 0, 7, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            getSupportActionBar().setTitle(text);

            Drawable yourdrawable = getResources().getDrawable(R.mipmap.ic_arroww);

            getSupportActionBar().setHomeAsUpIndicator(yourdrawable);

        }

        mobileView.setText(AppState.mobileNumber);

        userNameView.setText(AppState.userName);

        roleView.setText(AppState.userRole);

        // String.valueOf on a null Double gives the text "null", so an unset balance shows that
        // word.
        balanceView.setText(String.valueOf(AppState.rchBalance));
        dmrBalanceView.setText(String.valueOf(AppState.dmrBalance));
        osAmountView.setText(String.valueOf(AppState.osBalance));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        // The toolbar's up arrow goes back like the back button and then swaps in the enter and
        // exit animations.
        if (id == android.R.id.home) {
            super.onBackPressed();

            overridePendingTransition(R.anim.enter, R.anim.exit);

        }


        return super.onOptionsItemSelected(item);
    }
}
