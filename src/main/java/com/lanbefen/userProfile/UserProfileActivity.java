/*
 * Shows the signed-in user's profile from AppState and lets the user replace the profile picture.
 * onCreate fills the texts once and sets up the image picker and the change-number button. The
 * picked image returns through onActivityResult, which copies it into the cache and hands the file
 * to ImageUploader with this activity as its UploadCallback. Each of the three callback methods
 * hides the progress bar that onActivityResult showed before it reports the outcome.
 */
package com.lanbefen.userProfile;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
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
import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.lanbefen.NetworkUtils;
import com.lanbefen.alert.AlertHelper;
import com.lanbefen.changeMobileNumber.ChangeMobileNumberActivity;
import com.lanbefen.userContent.AppState;
import com.lanbefen.userContent.Messages;
import com.lanbefen.userProfile.upload.ImageUploader;
import com.lanbefen.userProfile.upload.UploadCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import in.brironia.R;
import in.brironia.databinding.ActivityUserProfileBinding;

/**
 * Profile page of the drawer's "My Profile": name, role, mobile number, RCH and DMT balances,
 * outstanding amount and parent, as the login stored them in AppState. Tapping the picture picks
 * an image and uploads it as the profile picture (ImageUploader); "Change mobile number" opens
 * ChangeMobileNumberActivity.
 */
public class UserProfileActivity extends AppCompatActivity implements UploadCallback {
    /**
     * Request code of the image picker; onActivityResult ignores every other code.
     */
    static final int PICK_IMAGE = 1;

    ActivityUserProfileBinding binding;
    AlertHelper alertHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_user_profile);
        alertHelper = new AlertHelper(this);

        ((TextView) findViewById(R.id.txtToolbarBalance)).setText("\u20b9 " + String.format("%.2f", AppState.rchBalance) + " :  RCH\n\u20b9 " + String.format("%.2f", AppState.dmrBalance) + " : DMT");
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // The action bar is set up only when one exists, so a missing one does not crash the
        // screen.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
            SpannableString title = new SpannableString("Profile");
            title.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.white)), 0, title.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            getSupportActionBar().setTitle(title);
            Drawable upArrow = getResources().getDrawable(R.mipmap.ic_arroww);
            getSupportActionBar().setHomeAsUpIndicator(upArrow);
        }
        ((TextView) findViewById(R.id.txtHeader)).setText("Profile");

        // The values are read from AppState only here, at creation, so changes made later appear
        // only when the screen is opened again.
        binding.txtUName.setText(AppState.userName);
        binding.txtRole.setText(AppState.userRole);
        binding.txtMobile.setText(AppState.mobileNumber);
        binding.txtBalance.setText("RCH Balance: \u20b9 " + String.format("%.2f", AppState.rchBalance));
        binding.txtDMRBalance.setText("DMT Balance: \u20b9 " + String.format("%.2f", AppState.dmrBalance));
        binding.txtOSAmount.setText("O/S Amount: \u20b9 " + String.format("%.2f", AppState.osBalance));
        // The parent line is filled from AppState.userPin.
        binding.txtParentName.setText("Parent: " + AppState.userPin);
        // The login reply carries no parent mobile number.
        binding.txtParentMobile.setVisibility(View.GONE);

        binding.imgProfilePic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
                pick.setType("image/*");
                startActivityForResult(Intent.createChooser(pick, "Select profile picture"), PICK_IMAGE);
            }
        });
        findViewById(R.id.btnChangeMobile).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(UserProfileActivity.this, ChangeMobileNumberActivity.class));
                overridePendingTransition(R.anim.enter, R.anim.exit);
            }
        });
    }

    /** The picked image is copied to the cache and sent as the profile picture. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, another request code or a result with no URI returns silently.
        if (requestCode != PICK_IMAGE || resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        // The network is checked before the copy, so nothing is written to the cache while
        // offline.
        if (!NetworkUtils.isNetworkAvailable(this)) {
            Toast.makeText(this, Messages.internetUnavailable, Toast.LENGTH_LONG).show();
            return;
        }
        try {
            // The picked content URI is copied into a real file because the uploader takes a File.
            File image = copyToCache(data.getData());
            // The progress bar appears only after the copy has succeeded, so a read failure shows
            // an error and leaves no spinner.
            binding.progress.setVisibility(View.VISIBLE);
            ImageUploader uploader = new ImageUploader();
            // The callback must be set before uploadImage, or the outcome would have no receiver.
            uploader.callback = this;
            uploader.uploadImage(image);
        } catch (Exception e) {
            e.printStackTrace();
            alertHelper.showError("Unable to read the selected image");
        }
    }

    private File copyToCache(Uri uri) throws Exception {
        // The fixed name means every pick overwrites the previous copy, and it is named .jpg
        // whatever format the picked image has.
        File image = new File(getCacheDir(), "profile.jpg");
        // Try-with-resources closes both streams even on failure, and a null stream from the
        // resolver throws inside it, which the caller's catch reports.
        try (InputStream in = getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(image)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        }
        return image;
    }

    @Override
    public void onUploadSuccess(String data, String url) {
        binding.progress.setVisibility(View.GONE);
        if (url != null && !url.isEmpty()) {
            Glide.with(this).load(url).into(binding.imgProfilePic);
        }
        alertHelper.showSuccess(data);
    }

    @Override
    public void onUploadFailure(String message) {
        binding.progress.setVisibility(View.GONE);
        alertHelper.showFailure(message);
    }

    @Override
    public void showError(String s) {
        binding.progress.setVisibility(View.GONE);
        alertHelper.showError(s);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home arrow goes back with the custom transition, and other items go to the
        // superclass.
        if (item.getItemId() == android.R.id.home) {
            super.onBackPressed();
            overridePendingTransition(R.anim.enter, R.anim.exit);
        }
        return super.onOptionsItemSelected(item);
    }
}
