/*
 * Shows one AEPS transaction receipt passed in through intent extras and lets the user save it as
 * an image. onCreate sets up the toolbar, reads the extras into fields and copies them into the
 * bound views. When a network is found, the save button snapshots the whole window to a JPEG in
 * app-specific external storage and opens it in a viewer through shareFile.
 */
package com.lanbefen.report.aepsTransactionReport;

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
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;

import com.lanbefen.NetworkUtils;
import com.lanbefen.userContent.Messages;

import in.brironia.R;
import in.brironia.databinding.PdfReceiptBaseBinding;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

public class AEPSReportReceiptActivity extends AppCompatActivity {

    PdfReceiptBaseBinding binding;
    /**
     * Filled by readIntentExtras and left null when the activity starts without extras;
     * setText(null) then shows nothing, but the amount view reads " ₹ null".
     */
    String senderNumber, message, amount, timestamp;

    NetworkUtils isInternetAvailable = new NetworkUtils();
    Context context = this;


    private void readIntentExtras() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // The keys match the ones the report adapter puts. "UserName" goes into amount, shown
            // in senderNameText; "TransactionID" goes into senderNumber, shown as the transaction
            // id; "Amount" goes into message, shown in amountText.
            timestamp = extras.getString("Date");
            amount = extras.getString("UserName");
            senderNumber = extras.getString("TransactionID");
            message = extras.getString("Amount");


        }
    }

    private void saveReceiptImage() {
        // The pattern names the file to the second, so two saves within one second reuse the name
        // and the later one overwrites the earlier.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        try {
            String path = getExternalFilesDir("") + "/MoneyTransferReceipt(" + timeStamp + ").jpg";

            // Captures the root of the whole window, so the toolbar and the save button appear in
            // the image too.
            View v1 = getWindow().getDecorView().getRootView();
            v1.setDrawingCacheEnabled(true);
            // createBitmap copies the cache, so the image survives the cache being released when
            // the drawing cache is turned off on the next line.
            Bitmap bitmap = Bitmap.createBitmap(v1.getDrawingCache());
            v1.setDrawingCacheEnabled(false);
            File imageFile = new File(path);

            FileOutputStream outputStream = new FileOutputStream(imageFile);
            int quality = 100;
            try {
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, outputStream);
                outputStream.flush();
            } finally {
                outputStream.close();
            }
            shareFile(imageFile);

        } catch (Throwable e) {
            // Any failure, such as storage not writable or no permission, is logged. Nothing
            // is opened and the user is shown a short message.
            e.printStackTrace();
            Toast.makeText(context, "Unable to save receipt", Toast.LENGTH_SHORT).show();

        }
    }

    private void shareFile(File file) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        Uri fileUri;

        if (Build.VERSION.SDK_INT < 24) {
            fileUri = Uri.fromFile(file);
        } else {
            fileUri = FileProvider.getUriForFile(this, "in.brironia.provider", file);
            // The viewer gets read access to the content URI only through this flag.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }

        intent.setDataAndType(fileUri, "image/*");

        // With no app able to view images, this throws ActivityNotFoundException, which the catch
        // in saveReceiptImage turns into the failure toast.
        startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_aeps_reciept);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setTitle("AEPS Transaction");
        SpannableString ss1 = new SpannableString("AEPS Transaction");
        // The span end 16 is the length of "AEPS Transaction". A different title needs a matching
        // end, since an end past the text length throws.
        ss1.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.white)), 0, 16, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        getSupportActionBar().setTitle(ss1);

        Drawable upArrow = getResources().getDrawable(R.mipmap.ic_arroww);
        getSupportActionBar().setHomeAsUpIndicator(upArrow);

        readIntentExtras();
        binding.dateText.setText(timestamp);
        binding.senderNameText.setText(amount);
        binding.transactionIdText.setText(senderNumber);
        binding.amountText.setText(" ₹ " + message);


        binding.saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NetworkUtils.isNetworkAvailable(context)) {

                    saveReceiptImage();
                } else {
                    Toast.makeText(context, Messages.internetUnavailable, Toast.LENGTH_SHORT).show();

                }
            }
        });


    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

}
