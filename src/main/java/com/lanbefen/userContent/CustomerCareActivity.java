/*
 * Shows a screen with a toolbar titled in white, a header text and the two wallet balances from
 * AppState. Both the up button and back leave the screen.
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
import in.brironia.databinding.AppBarBase;

public class CustomerCareActivity extends AppCompatActivity {

    TextView toolbarBalanceView;

    @Override

    public void onBackPressed() {
        super.onBackPressed();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Data binding inflates the layout and sets it as the content view, so the findViewById
        // calls below must come after it.
        AppBarBase appBarBinding=androidx.databinding.DataBindingUtil
                .setContentView(this, R.layout.activity_customer_care);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);



        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setTitle("Customer Care");

        SpannableString text=new SpannableString("Customer Care");

        Drawable yourdrawable = getResources().getDrawable(R.mipmap.ic_arroww);

        getSupportActionBar().setHomeAsUpIndicator(yourdrawable);

        TextView header=findViewById(R.id.txtHeader);
        header.setText("Customer Care");

        // The span end 13 is the length of "Customer Care". If the title text changes without
        // adjusting it, setSpan throws an IndexOutOfBoundsException when the new text is shorter.
        text.setSpan(new ForegroundColorSpan(this.getResources().getColor(R.color.white)), 0, 13, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        getSupportActionBar().setTitle(text);

        toolbarBalanceView=findViewById(R.id.txtToolbarBalance);
        // With rchBalance 1250.5 and dmrBalance 80 this reads "₹ 1250.50 :  RCH", then "₹ 80.00 :
        // DMT" on a second line.
        toolbarBalanceView.setText("₹ "+String.format("%.2f",AppState.rchBalance)+" : "+" RCH\n₹ "+String.format("%.2f",AppState.dmrBalance)+" : DMT");

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {



        if(item.getItemId() == android.R.id.home)
        {
            super.onBackPressed();
            overridePendingTransition(R.anim.enter, R.anim.exit);
        }

        return super.onOptionsItemSelected(item);
    }


}
