/*
 * Shows the receipt of one money transfer and can save it as an image. onCreate sets up the
 * toolbar and the save button, checks the bill number and the network, then calls fetchReceipt,
 * which encrypts the request and hands it to TransferApi with this activity as its
 * ReceiptListener. The reply comes back through onSuccess, onFailureResponse or onError, and each
 * of them hides the progress dialog that fetchReceipt showed. saveReceiptImage captures the whole
 * window, writes it as a JPEG and opens it in an image viewer.
 */
package com.lanbefen.report.moneyTransferReport.moneyTransferReceipt;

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
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;

import com.lanbefen.NetworkUtils;
import com.lanbefen.alert.AlertHelper;
import com.lanbefen.allEDMT.aMoneyTransfer.remote.TransferApi;
import com.lanbefen.crypto.AesCipher;
import com.lanbefen.crypto.UserDataEncryptor;
import com.lanbefen.progress.ProgressHelper;
import com.lanbefen.userContent.AppState;
import com.lanbefen.userContent.Messages;

import in.brironia.R;
import in.brironia.databinding.PdfReceiptBase;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Receipt of one money transfer. The report row passes its bill number as "ReceiptBillNumber";
 * the receipt is fetched with it (AlleMoneyTransfer.asmx/TransactionReceipt) and shown. Save takes
 * a screenshot into the app's external files directory and opens it in a viewer.
 */
public class MoneyTransferReceiptActivity extends AppCompatActivity implements ReceiptListener {

    /**
     * Generated binding for activity_report_receipt; the receipt texts and the save button are
     * reached through it.
     */
    PdfReceiptBase binding;
    /**
     * Refers to this activity; it is used for network checks, toasts and the file location.
     */
    Context context = this;
    ProgressHelper progressHelper;
    AlertHelper alertHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_report_receipt);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        SpannableString title = new SpannableString("Transfer Receipt");
        title.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.white)), 0, title.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        getSupportActionBar().setTitle(title);
        Drawable drawable = getResources().getDrawable(R.mipmap.ic_arroww);
        getSupportActionBar().setHomeAsUpIndicator(drawable);
        ((TextView) findViewById(R.id.txtHeader)).setText("Transfer Receipt");
        ((TextView) findViewById(R.id.txtToolbarBalance)).setText("₹ " + String.format("%.2f", AppState.rchBalance) + " :  RCH\n₹ " + String.format("%.2f", AppState.dmrBalance) + " : DMT");

        // Both helpers are created before any request starts, so the listener callbacks can always
        // use them.
        progressHelper = new ProgressHelper(this);
        alertHelper = new AlertHelper(this);

        binding.btnSavePdf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button stays out of the image.
                binding.btnSavePdf.setVisibility(View.INVISIBLE);
                // saveReceiptImage runs to completion between the two visibility calls, so the
                // capture is taken while the button is hidden.
                saveReceiptImage();
                binding.btnSavePdf.setVisibility(View.VISIBLE);
            }
        });

        // A missing or empty bill number stops here with an alert, so no request is ever sent
        // without one.
        String billNumber = getIntent().getStringExtra("ReceiptBillNumber");
        if (billNumber == null || billNumber.isEmpty()) {
            alertHelper.showAlert("Receipt not available");
            return;
        }
        // Without a network only a toast is shown; the progress dialog has not been opened yet, so
        // nothing is left spinning.
        if (!NetworkUtils.isNetworkAvailable(context)) {
            Toast.makeText(context, Messages.internetUnavailable, Toast.LENGTH_LONG).show();
            return;
        }
        fetchReceipt(billNumber);
    }

    /**
     * Sends {"BillNumber": billNumber}, encrypted, with the encrypted user data.
     */
    private void fetchReceipt(String billNumber) {
        // Any failure in building, encrypting or sending the request goes to onError, which hides
        // the progress dialog and shows a fixed message.
        try {
            JSONObject request = new JSONObject();
            request.put("BillNumber", billNumber);
            String encrypted = new AesCipher().encrypt(request.toString());
            // The dialog is shown only after encryption has succeeded, so an encryption failure
            // never leaves it open.
            progressHelper.show();
            TransferApi api = new TransferApi();
            // The listener must be set before fetchTxReceipt is called, or the reply would have no
            // receiver.
            api.receiptListener = this;
            api.fetchTxReceipt(encrypted, new UserDataEncryptor().getEncryptedUserData().trim());
        } catch (Exception e) {
            e.printStackTrace();
            onError("Unable to fetch receipt");
        }
    }

    /**
     * The decrypted payload is a JSON array whose first object holds the receipt; each key is the
     * name of the text it fills.
     */
    @Override
    public void onSuccess(String encryptedData) {
        // The dialog is hidden first, so it closes on every path, even when parsing fails.
        progressHelper.hide();
        try {
            String text = new AesCipher().decrypt(encryptedData);
            // An empty array makes getJSONObject(0) throw, and the catch then shows the
            // server-data alert.
            JSONObject receipt = new JSONArray(text).getJSONObject(0);
            // optString returns an empty string for a missing key, so absent fields show blank
            // rather than failing; the two amounts still get the rupee prefix.
            binding.txtTransferType.setText(receipt.optString("TransferType"));
            binding.txtPayDate.setText(receipt.optString("PayDate"));
            binding.txtShopName.setText(receipt.optString("ShopName"));
            binding.txtRetailerNumber.setText(receipt.optString("RetailerNumber"));
            binding.txtSenderName.setText(receipt.optString("SenderName"));
            binding.txtSenderMobileNumber.setText(receipt.optString("SenderMobileNumber"));
            binding.txtBeneficiaryName.setText(receipt.optString("BeneficiaryName"));
            binding.txtAccountNumber.setText(receipt.optString("AccountNumber"));
            binding.txtBankName.setText(receipt.optString("BankName"));
            binding.txtOriginalAmount.setText("₹ " + receipt.optString("OriginalAmount"));
            binding.txtTransactionID.setText(receipt.optString("TransactionID"));
            binding.txtStatus.setText(receipt.optString("Status"));
            binding.txtTransactionAmount.setText("₹ " + receipt.optString("TransactionAmount"));
        } catch (Exception e) {
            e.printStackTrace();
            alertHelper.showAlert("Unable to receive data from server");
        }
    }

    @Override
    public void onFailureResponse(String encryptedData) {
        progressHelper.hide();
        try {
            // The decrypted text of a FAILURE reply is the server's own message and is shown as it
            // is.
            alertHelper.showAlert(new AesCipher().decrypt(encryptedData));
        } catch (Exception e) {
            e.printStackTrace();
            alertHelper.showAlert("Unable to receive data from server");
        }
    }

    @Override
    public void onError(String message) {
        progressHelper.hide();
        alertHelper.showAlert(message);
    }

    private void saveReceiptImage() {
        // The timestamp has second precision, so two saves in the same second use the same name
        // and the later write replaces the earlier file.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        try {
            View v = getWindow().getDecorView().getRootView();
            // The drawing cache is turned on only for the capture and turned off right after it.
            v.setDrawingCacheEnabled(true);
            Bitmap bmp = Bitmap.createBitmap(v.getDrawingCache());
            v.setDrawingCacheEnabled(false);

            File imageFile = new File(context.getExternalFilesDir(""), "MoneyTransferReceipt(" + timeStamp + ").jpg");
            // The stream is closed in the finally block even when compress or flush throws.
            FileOutputStream fos = new FileOutputStream(imageFile);
            try {
                bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                fos.flush();
            } finally {
                fos.close();
            }

            Intent intent = new Intent(Intent.ACTION_VIEW);
            Uri uri;
            if (Build.VERSION.SDK_INT < 24) {
                uri = Uri.fromFile(imageFile);
            } else {
                uri = FileProvider.getUriForFile(this, "in.brironia.provider", imageFile);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }
            intent.setDataAndType(uri, "image/*");
            startActivity(intent);
        } catch (Throwable e) {
            e.printStackTrace();
            Toast.makeText(context, "Unable to save receipt", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the home arrow is handled here: it goes back with the custom transition, and every
        // item still falls through to the superclass.
        if (item.getItemId() == android.R.id.home) {
            super.onBackPressed();
            overridePendingTransition(R.anim.enter, R.anim.exit);
        }
        return super.onOptionsItemSelected(item);
    }
}
