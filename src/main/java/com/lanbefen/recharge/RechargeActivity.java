/*
 * Hosts one recharge screen chosen by the "btnPress" string extra of the launching intent: the
 * extra sets the toolbar title and picks the fragment that fills the content container. Titles
 * exist for five values, but fragments only for DTH, Prepaid and Postpaid; for the two report
 * values only the title is set. The fields keep the fragment manager and the current transaction
 * from initFragments until the commit that follows it.
 */
package com.lanbefen.recharge;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.lanbefen.recharge.prepaid.DthRechargeFragment;
import com.lanbefen.recharge.prepaid.PrepaidFragment;
import com.lanbefen.recharge.prepaid.PrepaidRechargeFragment;

import in.brironia.R;

public class RechargeActivity extends AppCompatActivity {

    String rechargeType;
    FragmentManager fragmentManager;
    FragmentTransaction fragmentTransaction;
    String title;
    Bundle arguments;

    /**
     * Starts a new transaction on each call; a FragmentTransaction can be committed only once, so
     * each fragment swap calls this right before replace.
     */
    private void initFragments(){
        fragmentManager = getSupportFragmentManager();
        fragmentTransaction = fragmentManager.beginTransaction();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge);

        // The intent must carry extras holding this key, since the comparisons below call methods
        // on the result; they ignore case, so "dth" and "DTH" select the same screen.
        rechargeType = getIntent().getExtras().getString("btnPress");

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {

            if (rechargeType.equalsIgnoreCase("Prepaid")){
                title = "Prepaid Recharge";
            }else if (rechargeType.equalsIgnoreCase("Postpaid")){
                title = "Postpaid Recharge";
            }else if (rechargeType.equalsIgnoreCase("DTH")){
                title = "DTH Recharge";
            }else if (rechargeType.equalsIgnoreCase("BalanceReport")){
                title = "Transfer Report";
            }else if (rechargeType.equalsIgnoreCase("SaleSummary")){
                title = "SaleSummary Report";
            }
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setTitle(title);
            // The title is set twice: first as plain text, then as a SpannableString whose span
            // colours the whole title white, from index 0 to its length.
            SpannableString s = new SpannableString(title);
            s.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.white)), 0, title.length(), 16711680);
            getSupportActionBar().setTitle(s);
        }

        // A separate if from the Prepaid/Postpaid chain; since the extra can equal only one of
        // these values, at most one fragment is committed.
        if (rechargeType.equalsIgnoreCase("DTH")){
            Fragment fragment = new DthRechargeFragment();
            initFragments();
            fragment.setArguments(arguments);
            fragmentTransaction.replace(R.id.content_recharge, fragment);
            fragmentTransaction.commit();
        }

        // Prepaid is shown with PrepaidRechargeFragment, Postpaid with PrepaidFragment.
        if (rechargeType.equalsIgnoreCase("Prepaid")){
            Fragment fragment = new PrepaidRechargeFragment();
            initFragments();
            fragment.setArguments(arguments);
            fragmentTransaction.replace(R.id.content_recharge, fragment);
            fragmentTransaction.commit();
        }else if (rechargeType.equalsIgnoreCase("Postpaid")){
            Fragment fragment = new PrepaidFragment();
            initFragments();
            fragment.setArguments(arguments);
            fragmentTransaction.replace(R.id.content_recharge, fragment);
            fragmentTransaction.commit();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The toolbar's up arrow acts like the back key and then applies custom enter and exit
        // animations; the call still falls through to super, whose result is returned.
        if (id == android.R.id.home) {
            super.onBackPressed();
            overridePendingTransition(R.anim.enter, R.anim.exit);
        }

        return super.onOptionsItemSelected(item);
    }
}
