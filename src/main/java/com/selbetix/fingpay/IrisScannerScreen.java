/*
 * Lets the user pick an iris scanner, remembers the pick and hands the transaction on to
 * FingerPrintScreen. onCreate restores the last choice from the IRIS_SCANNER preference, where the
 * stored codes "101" and "102" map to rb_samsung and rb_biomatiques, and copies the transaction
 * extras from the launching intent into fields. When Done is pressed, next reads those fields, so
 * it depends on onCreate having run first. It saves the new code and either diverts to the store
 * listing through checkApp or forwards the extras and closes this screen.
 */
package com.selbetix.fingpay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.selbetix.fingpay.datacache.DataSource;
import com.selbetix.fingpay.utils.Globals;
import com.selbetix.fingpay.utils.Utils;

public class IrisScannerScreen extends Activity {

    /**
     * Transaction kind read from the TYPE extra; it is 1 when the extra is absent.
     */
    int type;
    private String txnID;
    private Context context;
    private DataSource dataSource;
    private String superMerchId;
    private String imei;
    boolean isIris;
    private RadioGroup radioGroup;
    private RadioButton samsungRb;
    private Button nextBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.iris_scanner_screen);

        context = this;
        dataSource = new DataSource(context);
        radioGroup = (RadioGroup) findViewById(R.id.rg_scanner);

        samsungRb = (RadioButton) findViewById(R.id.rb_samsung);


        nextBtn = (Button) findViewById(R.id.btn_next);
        nextBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                next();
            }
        });

        // Called before the size test below, which reads Globals.screenInches.
        Utils.checkScreenSize(context);

        // The Samsung iris option is only offered on tablet-sized screens
        if(Globals.screenInches >= 7){
            samsungRb.setVisibility(View.VISIBLE);
        }else {
            samsungRb.setVisibility(View.GONE);
        }

        // A stored value other than "101" or "102" (compared ignoring case) leaves the group as
        // the layout set it, and next then asks for a choice if nothing is checked.
        String savedScanner = dataSource.shardPreferences.getValue("IRIS_SCANNER");

        if (Utils.isValidString(savedScanner)){
            if(savedScanner.equalsIgnoreCase("101")){
                radioGroup.check(R.id.rb_samsung);
            }else if(savedScanner.equalsIgnoreCase("102")){
                radioGroup.check(R.id.rb_biomatiques);
            }
        }

        Intent intent = getIntent();
        if (intent != null) {
            txnID = intent.getStringExtra("TXN_ID");
            // TYPE falls back to 1 and IS_IRIS to true when absent; the string extras stay null.
            type = intent.getIntExtra("TYPE", 1);
            superMerchId = intent.getStringExtra("SUPER_MERCHANTID");
            imei = intent.getStringExtra("IMEI");
            isIris = intent.getBooleanExtra("IS_IRIS",true);
        }

        nextBtn.setText(getString(R.string.done));
    }

    private void next() {

        int selectedId = radioGroup.getCheckedRadioButtonId();

        // getCheckedRadioButtonId returns -1 when no button is checked; 0 is rejected the same
        // way.
        if (selectedId == 0 || selectedId == -1) {

            Utils.showToast(context, getString(R.string.sel_scanner));

        } else {

            final Intent intent;


            if (selectedId == R.id.rb_samsung) {
                // The preference is written before any install check, so the choice is remembered
                // even when the store is opened instead.
                dataSource.shardPreferences.set("IRIS_SCANNER", "101");
                intent = new Intent(context, FingerPrintScreen.class);

            } else if (selectedId == R.id.rb_biomatiques) {
                dataSource.shardPreferences.set("IRIS_SCANNER", "102");
                String selApp = "com.biomatiques.rdservice.iris";
                if (!Utils.appInstalledOrNot(context, selApp)) {
                    // A missing service package opens its store listing and returns without
                    // finishing, so the user can install it and press Done again here.
                    checkApp(selApp);
                    return;
                } else {
                    intent = new Intent(context, FingerPrintScreen.class);
                }
            } else {
                // An unknown checked id saves nothing and starts nothing.
                return;
            }

            // FORWARD_RESULT hands this screen's caller on to FingerPrintScreen, so the result
            // FingerPrintScreen sets goes back to whoever started this screen.
            intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);

            intent.putExtra("TYPE", type);
            intent.putExtra("TXN_ID", txnID);
            intent.putExtra("SUPER_MERCHANTID", superMerchId);
            intent.putExtra("IMEI", imei);
            // IS_IRIS is sent as true here, whatever value was received.
            intent.putExtra("IS_IRIS",true);
            startActivity(intent);
            // Finishing removes the picker from the back stack, so Back from FingerPrintScreen
            // does not return here.
            finish();
        }
    }

    private void checkApp(String selApp) {
        Uri uri = Uri.parse("market://details?id=" + selApp);
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);

        // NEW_TASK opens the store app in a task of its own.
        goToMarket.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(goToMarket);
    }
}
