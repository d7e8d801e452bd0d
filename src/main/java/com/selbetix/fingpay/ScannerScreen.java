/*
 * Lets the user pick a fingerprint scanner, remembers the pick and hands the transaction on to
 * FingerPrintScreen. onCreate restores the last choice from the SCANNER preference, where the
 * codes "1" to "8" each map to one radio button, and stores the transaction extras from the
 * launching intent. When Done is pressed, next saves the new code, maps the choice to a package
 * name and checks that package is installed. If it is not, next opens the store listing and stays
 * on this screen; otherwise it forwards the extras with IS_IRIS false and closes.
 */
package com.selbetix.fingpay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;

import com.selbetix.fingpay.datacache.DataSource;
import com.selbetix.fingpay.utils.Utils;

public class ScannerScreen extends Activity {

    int type;
    private String txnId;
    private Context context;
    private DataSource dataSource;
    private String superMerchId;
    private String imei;
    boolean isIris;
    private RadioGroup radioGroup;
    private Button nextBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.scanner_screen);

        context = this;
        dataSource = new DataSource(context);
        radioGroup = (RadioGroup) findViewById(R.id.rg_scanner);

        nextBtn = (Button) findViewById(R.id.btn_next);
        nextBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                next();
            }
        });

        // A value outside "1" to "8" leaves the group as the layout set it, so next may ask the
        // user to choose.
        String savedScanner = dataSource.shardPreferences.getValue("SCANNER");

        if (Utils.isValidString(savedScanner)) {
            if (savedScanner.equalsIgnoreCase("1")) {
                radioGroup.check(R.id.rb_three_m);
            } else if (savedScanner.equalsIgnoreCase("2")) {
                radioGroup.check(R.id.rb_secugen);
            } else if (savedScanner.equalsIgnoreCase("3")) {
                radioGroup.check(R.id.rb_precision);
            }else if (savedScanner.equalsIgnoreCase("4")) {
                radioGroup.check(R.id.rb_mantra);
            }else if (savedScanner.equalsIgnoreCase("5")) {
                radioGroup.check(R.id.rb_morpho);
            }else if (savedScanner.equalsIgnoreCase("6")) {
                radioGroup.check(R.id.rb_startek);
            } else if (savedScanner.equalsIgnoreCase("7")) {
                radioGroup.check(R.id.rb_evolute);
            } else if (savedScanner.equalsIgnoreCase("8")) {
                radioGroup.check(R.id.rb_tatvik);
            }
        }

        Intent intent = getIntent();
        if (intent != null) {
            // TYPE falls back to 1 and IS_IRIS to false when the extras are absent; the string
            // extras stay null.
            type = intent.getIntExtra("TYPE", 1);
            txnId = intent.getStringExtra("TXN_ID");
            superMerchId = intent.getStringExtra("SUPER_MERCHANTID");
            imei = intent.getStringExtra("IMEI");
            isIris = intent.getBooleanExtra("IS_IRIS",false);
        }

        nextBtn.setText(getString(R.string.done));
    }

    private void next() {

        int selectedId = radioGroup.getCheckedRadioButtonId();

        // -1 means no button is checked; 0 is rejected the same way, and the toast leaves the
        // screen open.
        if (selectedId == 0 || selectedId == -1) {

            Utils.showToast(context, getString(R.string.sel_scanner));

        } else {

            // Set by the branch that matches the checked button, together with the package whose
            // installation is checked below.
            String selectedApp = null;

            // Each branch saves the code that onCreate maps back to the same button. For example,
            // rb_mantra stores "4", and on the next visit onCreate reads "4" and checks rb_mantra
            // again.
            if (selectedId == R.id.rb_secugen) {
                dataSource.shardPreferences.set("SCANNER", "2");
                selectedApp = "com.secugen.rdservice";
            } else if (selectedId == R.id.rb_precision) {
                dataSource.shardPreferences.set("SCANNER", "3");
                selectedApp = "com.precision.pb510.rdservice";
            }else if (selectedId == R.id.rb_mantra) {
                dataSource.shardPreferences.set("SCANNER", "4");
                selectedApp = "com.mantra.rdservice";
            } else if (selectedId == R.id.rb_morpho) {
                dataSource.shardPreferences.set("SCANNER", "5");
                selectedApp = "com.scl.rdservice";
            } else if (selectedId == R.id.rb_startek) {
                dataSource.shardPreferences.set("SCANNER", "6");
                selectedApp = "com.acpl.registersdk";
            } else if (selectedId == R.id.rb_evolute) {
                dataSource.shardPreferences.set("SCANNER", "7");
                selectedApp = "com.evolute.rdservice";
            } else if (selectedId == R.id.rb_tatvik){
                dataSource.shardPreferences.set("SCANNER", "8");
                selectedApp = "com.tatvik.bio.tmf20";
            }

            // Code to open appstore application if we need to download app.
            Intent intent;
            // The code is already saved at this point, so the choice survives while the user
            // installs the app. Returning without finishing lets Done be pressed again afterwards.
            if (!Utils.appInstalledOrNot(context, selectedApp)) {
                intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("market://details?id=" + selectedApp));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);

                return;
            }

            intent = new Intent(context, FingerPrintScreen.class);

            // FORWARD_RESULT passes this screen's caller on, so FingerPrintScreen's result reaches
            // the activity that opened this picker.
            intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);

            intent.putExtra("TYPE", type);
            intent.putExtra("TXN_ID", txnId);
            intent.putExtra("SUPER_MERCHANTID", superMerchId);
            intent.putExtra("IMEI", imei);
            // IS_IRIS is always false from this screen, whereas the iris picker sends true.
            intent.putExtra("IS_IRIS",false);
            startActivity(intent);
            // Finishing here drops the picker from the back stack once FingerPrintScreen has been
            // started.
            finish();
        }
    }
}
