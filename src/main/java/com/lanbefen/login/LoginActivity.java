/*
 * Runs sign-in and password recovery for the launcher screen. Input is checked, packed into a
 * JSONObject, AES-encrypted by send and handed to a ServiceCaller that has this activity as its
 * loginService. The outcome comes back through the LoginPresenter methods at the bottom, which
 * decrypt the reply and then show it, open the OTP dialog, or fill AppState and move on. The
 * userName field links the steps: login and the forgot-password dialog set it, and the submit-OTP
 * dialog and the initial-password screen read it later. The progress shown in send stays up until
 * detach is called.
 */
package com.lanbefen.login;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.InputType;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import com.lanbefen.MainActivity;
import com.lanbefen.NetworkUtils;
import com.lanbefen.alert.AlertHelper;
import com.lanbefen.api.ServiceCaller;
import com.lanbefen.changePassword.ChangeInitialPassword;
import com.lanbefen.crypto.AesCipher;
import com.lanbefen.device.DeviceInfoProvider;
import com.lanbefen.progress.ProgressHelper;
import com.lanbefen.userContent.AppState;
import com.lanbefen.userContent.Messages;

import org.json.JSONObject;

import in.brironia.R;
import in.brironia.databinding.LoginBinding;

/**
 * The launcher. Signs the user in (Login), fills AppState from the reply and opens MainActivity,
 * or ChangeInitialPassword when the reply says the password is still the initial one. The forgot
 * password link asks for the user name (ForgotPassword, which sends an OTP), then for the OTP and
 * a new password (ForgotPasswordSubmitOTP). The activity is the listener ServiceCaller reports the
 * four actions to.
 */
public class LoginActivity extends AppCompatActivity implements LoginPresenter {

    LoginBinding binding;
    Context context;
    ProgressHelper progressHelper;
    AlertHelper alertHelper;
    /**
     * Holds the remember-me entries, which login rewrites before every request.
     */
    SharedPreferences loginPrefs;
    /**
     * Created at the end of onCreate and used again when the permission answer arrives.
     */
    DeviceInfoProvider deviceInfoProvider;
    /** The user name of the last login or forgot-password request. */
    String userName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_login);
        // Kept as a field so the listeners and dialogs below use the activity as their context.
        context = LoginActivity.this;
        progressHelper = new ProgressHelper(context);
        alertHelper = new AlertHelper(context);
        // The same file MainActivity writes "logoutStatus" to.
        loginPrefs = getSharedPreferences("loginPrefs", MODE_PRIVATE);

        try {
            // Shows the installed versionName; if the package lookup fails, the label keeps its
            // layout text.
            binding.txtAndroidAppVerion.setText("Version " + getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // Remember me: the saved user name fills the form again. The password is never saved.
        if (loginPrefs.getBoolean("saveLogin", false)) {
            // The default "" leaves the field empty if saveLogin is set without a stored userName.
            binding.editUserName.setText(loginPrefs.getString("userName", ""));
            binding.checkBox.setChecked(true);
        }

        binding.btnShow.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The password shows as plain text while pressed and is masked again on ACTION_UP.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        binding.editPassword.setInputType(InputType.TYPE_CLASS_TEXT);
                        break;
                    case MotionEvent.ACTION_UP:
                        // Setting the input type again masks the text, because the password
                        // variation applies together with TYPE_CLASS_TEXT.
                        binding.editPassword.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
                        break;
                }
                // Returning true consumes every touch, so this button never gets a click; the
                // DOWN/UP switch alone drives it.
                return true;
            }
        });

        binding.btnSignIn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                login();
            }
        });

        binding.txtForgotPass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showForgotPasswordDialog();
            }
        });

        // AppState.deviceId is sent as IpAddress in every Keydata.
        deviceInfoProvider = new DeviceInfoProvider(context);
        // checkPermissions may prompt the user; the answer arrives in onRequestPermissionsResult.
        deviceInfoProvider.checkPermissions();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Runs for every result, granted or not, so the device id is read as soon as the prompt is
        // answered.
        deviceInfoProvider.loadDeviceId();
    }

    private void login() {
        // Stored in the field, not a local, because fetchUserDetails later passes it to
        // ChangeInitialPassword.
        userName = binding.editUserName.getText().toString().trim();
        String password = binding.editPassword.getText().toString().trim();
        // Both values are trimmed first, so input of only spaces counts as empty.
        if (userName.isEmpty() || password.isEmpty()) {
            alertHelper.showError(Messages.invalidLogin);
            return;
        }
        // Checked before the preferences are written, so a tap while offline changes nothing.
        if (!NetworkUtils.isNetworkAvailable(context)) {
            Toast.makeText(context, Messages.internetUnavailable, Toast.LENGTH_SHORT).show();
            return;
        }

        // The remember-me choice is saved before the request goes out, so it stays even if the
        // login then fails.
        SharedPreferences.Editor editor = loginPrefs.edit();
        if (binding.checkBox.isChecked()) {
            editor.putBoolean("saveLogin", true);
            editor.putString("userName", userName);
        } else {
            editor.remove("saveLogin");
            editor.remove("userName");
        }
        // The password key is removed on every login, so this file holds no password whichever way
        // the box is set.
        editor.remove("password");
        // commit writes synchronously, before the network call starts.
        editor.commit();

        try {
            JSONObject request = new JSONObject();
            request.put("UserName", userName);
            request.put("Password", password);
            request.put("DeviceId", AppState.deviceId);
            // The FCM token comes from the ah_firebase file; when none is stored, an empty string
            // is sent.
            request.put("FCMToken", getSharedPreferences("ah_firebase", MODE_PRIVATE).getString("FCMToken", ""));
            send(request, "Login");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void send(JSONObject request, String action) throws Exception {
        // Encryption runs before progressHelper.show(), so a failure here is only logged by the
        // caller and leaves no spinner on screen.
        String encrypted = new AesCipher().encrypt(request.toString());
        progressHelper.show();
        ServiceCaller caller = new ServiceCaller();
        // The listener must be set before callApi, since ServiceCaller reports the reply to
        // loginService.
        caller.loginService = this;
        caller.callApi(encrypted, "", action);
    }

    private void showForgotPasswordDialog() {
        final EditText userNameInput = new EditText(context);
        userNameInput.setHint("User name");
        // Pre-filling from the login form saves the user from typing the name again.
        userNameInput.setText(binding.editUserName.getText().toString().trim());
        new AlertDialog.Builder(context)
                .setTitle("Forgot password")
                .setView(userNameInput)
                .setPositiveButton("Send OTP", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String name = userNameInput.getText().toString().trim();
                        if (name.isEmpty()) {
                            alertHelper.showError(String.format(Messages.enterFieldTemplate, "user name"));
                            return;
                        }
                        if (!NetworkUtils.isNetworkAvailable(context)) {
                            Toast.makeText(context, Messages.internetUnavailable, Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // Saved only after the checks pass; showSubmitOtpDialog later sends this
                        // same name with the OTP.
                        userName = name;
                        try {
                            JSONObject request = new JSONObject();
                            request.put("UserName", userName);
                            send(request, "ForgotPassword");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                })
                .setNegativeButton("Cancel", null)
                .show();
    }

    /**
     * Opened by changePasswordRequest after ForgotPassword succeeds, with the decrypted server
     * text as the message.
     */
    private void showSubmitOtpDialog(String message) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        final EditText otpInput = new EditText(context);
        otpInput.setHint("OTP");
        // The number input type gives a digit keyboard, but the OTP is still sent as a string.
        otpInput.setInputType(InputType.TYPE_CLASS_NUMBER);
        final EditText newPasswordInput = new EditText(context);
        newPasswordInput.setHint("New password");
        newPasswordInput.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
        layout.addView(otpInput);
        layout.addView(newPasswordInput);
        new AlertDialog.Builder(context)
                .setTitle("Reset password")
                .setMessage(message)
                .setView(layout)
                .setPositiveButton("Submit", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String otp = otpInput.getText().toString().trim();
                        String newPassword = newPasswordInput.getText().toString().trim();
                        // The checks run in the order OTP, new password, network, so only the
                        // first problem is reported. An AlertDialog closes on Submit even when a
                        // check fails, so the user starts again from Forgot password.
                        if (otp.isEmpty()) {
                            alertHelper.showError(String.format(Messages.enterFieldTemplate, "OTP"));
                            return;
                        }
                        if (newPassword.isEmpty()) {
                            alertHelper.showError(String.format(Messages.enterFieldTemplate, "new password"));
                            return;
                        }
                        if (!NetworkUtils.isNetworkAvailable(context)) {
                            Toast.makeText(context, Messages.internetUnavailable, Toast.LENGTH_SHORT).show();
                            return;
                        }
                        try {
                            JSONObject request = new JSONObject();
                            request.put("UserName", userName);
                            request.put("OTP", otp);
                            request.put("NewPassword", newPassword);
                            send(request, "ForgotPasswordSubmitOTP");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                })
                .setNegativeButton("Cancel", null)
                .show();
    }

    /**
     * Returns Messages.somethingWrong in place of the text when decryption throws, so each handler
     * below always has a string to show.
     */
    private String decrypt(String response) {
        try {
            return new AesCipher().decrypt(response);
        } catch (Exception e) {
            e.printStackTrace();
            return Messages.somethingWrong;
        }
    }

    @Override
    public void detach() {
        // Pairs with progressHelper.show() in send.
        progressHelper.hide();
    }

    @Override
    public void requestOtp(String message) {
        // The text is already plain, so unlike the handlers below it is shown without decrypt.
        alertHelper.showError(message);
    }

    /**
     * Fills AppState from the user JSON: UserID is the user id the Keydata sends (currentUserId),
     * Token the session token (userToken), ParentID/ParentName the upline (parentId/userPin).
     */
    @Override
    public void fetchUserDetails(String response) {
        JsonObject user;
        try {
            // A decryption failure yields a message text instead of JSON. Any exception while
            // parsing it or reading it as an object shows wrongResponse, and the user stays on
            // this screen.
            user = JsonParser.parseString(decrypt(response)).getAsJsonObject();
        } catch (Exception e) {
            e.printStackTrace();
            alertHelper.showError(Messages.wrongResponse);
            return;
        }
        AppState.currentUserId = user.get("UserID").getAsInt();
        AppState.userToken = text(user, "Token");
        // The session token starts out equal to the login token.
        AppState.sessionToken = AppState.userToken;
        AppState.userName = text(user, "Name");
        AppState.userRole = text(user, "Role");
        AppState.mobileNumber = text(user, "MobileNo");
        AppState.userEmail = text(user, "EmailID");
        AppState.userAddress = text(user, "Address");
        // A missing or JSON-null ParentID gives 0, in the same way that text gives "" and amount
        // gives 0.0 for their fields.
        AppState.parentId = user.has("ParentID") && !user.get("ParentID").isJsonNull() ? user.get("ParentID").getAsInt() : 0;
        AppState.userPin = text(user, "ParentName");
        // For example, {"Balance": 250.5, "DMRBalance": null} with no OSBalance sets rchBalance to
        // 250.5, dmrBalance to 0.0 and osBalance to 0.0.
        AppState.rchBalance = amount(user, "Balance");
        AppState.dmrBalance = amount(user, "DMRBalance");
        AppState.osBalance = amount(user, "OSBalance");

        // Only a true IsInitialPassword diverts; a missing or false value goes to MainActivity.
        if (user.has("IsInitialPassword") && user.get("IsInitialPassword").getAsBoolean()) {
            // userName here is the name typed at login, which ChangeInitialPassword reads under
            // UserNameForChangePass.
            startActivity(new Intent(context, ChangeInitialPassword.class).putExtra("UserNameForChangePass", userName));
        } else {
            startActivity(new Intent(context, MainActivity.class));
        }
        // overridePendingTransition follows startActivity so that it animates that transition.
        // finish then removes the login screen from the back stack, so Back does not return to it.
        overridePendingTransition(R.anim.enter, R.anim.exit);
        finish();
    }

    private static String text(JsonObject object, String key) {
        // getAsString on a JSON number returns its text, so a numeric MobileNo still becomes a
        // string.
        return object.has(key) && !object.get(key).isJsonNull() ? object.get(key).getAsString() : "";
    }

    private static Double amount(JsonObject object, String key) {
        // getAsDouble also parses a numeric string, so "125.50" gives 125.5.
        return object.has(key) && !object.get(key).isJsonNull() ? object.get(key).getAsDouble() : 0.0;
    }

    @Override
    public void loadAccounts(String response) {
        // The login failed: the reason is shown and the form stays filled for another try.
        alertHelper.showError(decrypt(response));
    }

    @Override
    public void changePasswordRequest(String response) {
        // The OTP was sent, so the second dialog opens with the server's text as its message.
        showSubmitOtpDialog(decrypt(response));
    }

    @Override
    public void logoutUser(String response) {
        alertHelper.showError(decrypt(response));
    }

    @Override
    public void checkVersion(String response) {
        // The password was reset; the user stays on the login form to sign in with the new one.
        alertHelper.showSuccess(decrypt(response));
    }

    @Override
    public void saveAccounts(String response) {
        alertHelper.showError(decrypt(response));
    }
}
