/*
 * Shows one recharge receipt built from the launching Intent's string extras, showing "N/A" for
 * each missing value, with an operator icon from OperatorList. The share button hides the buttons,
 * captures the whole window as a bitmap and writes it as a JPEG to the app's external files
 * directory. It then opens that image with an ACTION_VIEW intent. onResume shows the buttons again
 * and refreshes the toolbar balances, which are read from AppState.
 */
package com.lanbefen.report.dayreport;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;

import com.lanbefen.recharge.OperatorList;
import com.lanbefen.userContent.AppState;

import in.brironia.R;
import in.brironia.databinding.RechargeReceiptBaseBinding;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class RechargeReceiptActivity extends AppCompatActivity {

    Context context = this;
    RechargeReceiptBaseBinding binding;
    TextView balanceText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        /********** Databinding ************/
        binding =  DataBindingUtil.setContentView(this, R.layout.activity_recharge_report_receipt);

        /********** Setting toolbar ************/
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Keeps the soft keyboard hidden on this read-only screen.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        balanceText = (TextView) findViewById(R.id.txtToolbarBalance);
        balanceText.setText("₹ " +  String.format("%.2f",AppState.rchBalance) + " :  RCH" + "\n" +  "₹ " +  String.format("%.2f",AppState.dmrBalance) + " : DMT");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setTitle("Recharge Receipt");
        SpannableString s = new SpannableString("Recharge Receipt");
        s.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.white)), 0, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        getSupportActionBar().setTitle(s);
        Drawable drawable = getResources().getDrawable(R.mipmap.ic_arroww);
        getSupportActionBar().setHomeAsUpIndicator(drawable);
        TextView header= (TextView) findViewById(R.id.txtHeader);
        header.setText("Recharge Receipt");
        populateReceipt();
        binding.shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Both are hidden before the capture so they don't appear in the saved image.
                binding.shareButton.setVisibility(View.INVISIBLE);
                binding.actionLayout.setVisibility(View.INVISIBLE);
                saveReceiptImage();
            }
        });

    }

    private void saveReceiptImage() {

        // Names look like "RechargeReceipt(<date>_<time>).jpg" with second precision, so two saves
        // within the same second reuse a name and the later file replaces the earlier one.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        // Any failure here, including no app to open the image, is printed and a short message
        // shown. The buttons then stay hidden until the next onResume.
        try {

            // The root decor view covers the whole window, so the image includes the toolbar and
            // balance text as well as the receipt.
            View v = getWindow().getDecorView().getRootView();
            v.setDrawingCacheEnabled(true);
            Bitmap bmp = Bitmap.createBitmap(v.getDrawingCache());
            v.setDrawingCacheEnabled(false);

            String filename = "RechargeReceipt(" + timeStamp + ").jpg";
            // getExternalFilesDir("") is the app's own external directory, which needs no storage
            // permission from API 19 on.
            File imageFile = new File(context.getExternalFilesDir(""), filename);
            FileOutputStream fos = new FileOutputStream(imageFile);
            try {
                bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                fos.flush();
            } finally {
                // The finally block closes the stream even when compress or flush throws.
                fos.close();
            }
            shareFile(imageFile);

        } catch (Throwable e) {
            e.printStackTrace();
            Toast.makeText(context, "Unable to save receipt", Toast.LENGTH_LONG).show();
        }

    }

    private void shareFile(File file) {

        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        Uri uri;
        if (Build.VERSION.SDK_INT < 24){
            uri = Uri.fromFile(file);
        }else{
            // The authority must match the FileProvider declared for the app, or getUriForFile
            // throws.
            uri = FileProvider.getUriForFile(this,"in.brironia.provider",file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        intent.setDataAndType(uri , "image/*");
        startActivity(intent);

    }



    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            super.onBackPressed();
            overridePendingTransition(R.anim.enter, R.anim.exit);

        }

        return super.onOptionsItemSelected(item);
    }


    private void populateReceipt() {

        // With no extras, bundle is null and the first getString throws. The exception is only
        // printed, and every field keeps its layout text.
        Bundle bundle = getIntent().getExtras();

        try {

            // getString returns null both for a missing key and for an extra stored as a
            // non-String, such as a numeric Amount. Either case shows "N/A".
            if (bundle.getString("ConsumerNo") == null) {

                binding.consumerNumberText.setText("N/A");
            } else {

                binding.consumerNumberText.setText(bundle.getString("ConsumerNo"));
            }
            if (bundle.getString("Operator") == null) {

                binding.operatorText.setText("N/A");
            } else {

                binding.operatorText.setText(bundle.getString("Operator"));

            }

            if (bundle.getString("Amount") == null) {

                binding.amountText.setText("N/A");
            } else {

                binding.amountText.setText(bundle.getString("Amount"));

            }


            if (bundle.getString("Date") == null) {

                binding.dateText.setText("N/A");
            } else {

                binding.dateText.setText(bundle.getString("Date"));

            }

            if (bundle.getString("TxID") == null) {

                binding.transactionIdText.setText("N/A");
            } else {

                binding.transactionIdText.setText(bundle.getString("TxID"));
            }


            if (bundle.getString("RechargeStatus") == null) {

                binding.statusText.setText("N/A");
            } else {

                binding.statusText.setText(bundle.getString("RechargeStatus"));


            }

            OperatorList operatorListOperatorObject = new OperatorList();
            // When OperatorID is absent the fixed id 300 is passed. A non-numeric OperatorID
            // throws in parseInt and leaves the image unset, but the text fields above are already
            // filled.
            if(bundle.getString("OperatorID") == null){

                binding.operatorImage.setImageResource(operatorListOperatorObject.getOperatorIcon(300));
            } else{

                int operatorId =  Integer.parseInt(bundle.getString("OperatorID"));
                binding.operatorImage.setImageResource(operatorListOperatorObject.getOperatorIcon(operatorId));
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Brings back the buttons hidden for the capture, for example when returning from the
        // image viewer.
        binding.shareButton.setVisibility(View.VISIBLE);
        binding.actionLayout.setVisibility(View.VISIBLE);
        // Re-reads the shared balances on every resume, so a change made on another screen shows
        // here.
        balanceText.setText("₹ " +  String.format("%.2f",AppState.rchBalance) + " :  RCH" + "\n" +  "₹ " +  String.format("%.2f",AppState.dmrBalance) + " : DMT");


    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        // The animation is applied after finishing. The toolbar home path calls
        // super.onBackPressed directly, so it applies the same animation itself.
        overridePendingTransition(R.anim.enter, R.anim.exit);
    }
}
