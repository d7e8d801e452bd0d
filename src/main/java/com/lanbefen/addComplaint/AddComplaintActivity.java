/*
 * Collects a manual complaint, validates it, and sends it encrypted through ServiceCaller. The
 * outcome comes back through the AddComplaintService callbacks on this activity. The progress
 * dialog opens just before the call and is closed by onRequestFinished or showMessage. Success
 * shows the decrypted reply and clears the three text fields. Failure shows the reply and keeps
 * the input so it can be sent again.
 */
package com.lanbefen.addComplaint;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.lanbefen.NetworkUtils;
import com.lanbefen.alert.AlertHelper;
import com.lanbefen.api.ServiceCaller;
import com.lanbefen.crypto.AesCipher;
import com.lanbefen.crypto.UserDataEncryptor;
import com.lanbefen.progress.ProgressHelper;
import com.lanbefen.userContent.AppState;
import com.lanbefen.userContent.Messages;

import in.brironia.R;

import org.json.JSONObject;

/**
 * Form for a complaint that is not tied to a listed transaction: subject, customer number, amount
 * and description. It is sent as the "AddComplaint" call (Complaint.asmx/ComplaintInsert) with
 * ComplaintType "Manual"; the server's reply text is shown in an alert.
 */
public class AddComplaintActivity extends AppCompatActivity implements AddComplaintService {

    /**
     * The activity itself, captured at construction; used wherever a Context is needed.
     */
    Context context = this;
    Spinner subjectSpinner;
    EditText numberInput, amountInput, remarkInput;
    /**
     * Created in onCreate; every path out of a request, whether it finishes or fails, reaches
     * hide().
     */
    ProgressHelper progressHelper;
    AlertHelper alertHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_complaint);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        SpannableString title = new SpannableString("Complaint");
        // The span covers the whole title, from 0 to its length, so all of it is drawn white.
        title.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.white)), 0, title.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        getSupportActionBar().setTitle(title);
        Drawable drawable = getResources().getDrawable(R.mipmap.ic_arroww);
        // Replaces the default up arrow with the app's own icon.
        getSupportActionBar().setHomeAsUpIndicator(drawable);
        ((TextView) findViewById(R.id.txtHeader)).setText("Complaint");
        ((TextView) findViewById(R.id.txtToolbarBalance)).setText("₹ " + String.format("%.2f", AppState.rchBalance) + " :  RCH\n₹ " + String.format("%.2f", AppState.dmrBalance) + " : DMT");

        progressHelper = new ProgressHelper(this);
        alertHelper = new AlertHelper(this);
        subjectSpinner = (Spinner) findViewById(R.id.spSubject);
        numberInput = (EditText) findViewById(R.id.editNumber);
        amountInput = (EditText) findViewById(R.id.editAmount);
        remarkInput = (EditText) findViewById(R.id.editRemark);

        // The choices come from the complaintSubjects string array, and the chosen text becomes
        // the request's Subject.
        ArrayAdapter<String> subjects = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item, getResources().getStringArray(R.array.complaintSubjects));
        subjects.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        subjectSpinner.setAdapter(subjects);

        ((Button) findViewById(R.id.btnSubmit)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitComplaint();
            }
        });
    }

    /**
     * Checks number, amount and description, in that order, and sends the complaint.
     */
    void submitComplaint() {
        // Trimming makes whitespace-only input count as empty.
        String number = numberInput.getText().toString().trim();
        String amount = amountInput.getText().toString().trim();
        String remark = remarkInput.getText().toString().trim();
        // Checks stop at the first empty field; e.g. a number with a blank amount marks only the
        // amount, and the description is not checked.
        if (number.isEmpty()) {
            numberInput.setError("Please enter customer number");
            numberInput.requestFocus();
            return;
        }
        if (amount.isEmpty()) {
            amountInput.setError("Please enter amount");
            amountInput.requestFocus();
            return;
        }
        if (remark.isEmpty()) {
            remarkInput.setError("Please enter description");
            remarkInput.requestFocus();
            return;
        }
        // Runs after validation so field errors still show while offline.
        if (!NetworkUtils.isNetworkAvailable(context)) {
            Toast.makeText(context, Messages.internetUnavailable, Toast.LENGTH_LONG).show();
            return;
        }
        try {
            JSONObject request = new JSONObject();
            // getSelectedItem is null if the subjects array is empty; the resulting exception is
            // caught below and reported as "Unable to send complaint".
            request.put("Subject", subjectSpinner.getSelectedItem().toString());
            request.put("CustomerNumber", number);
            // The amount is sent as typed, as text; it is not parsed or checked as a number here.
            request.put("Amount", amount);
            request.put("ComplaintType", "Manual");
            request.put("Description", remark);
            // Encrypted before the dialog opens, so a failure here never leaves a progress dialog
            // showing.
            String encrypted = new AesCipher().encrypt(request.toString());
            progressHelper.show();
            ServiceCaller caller = new ServiceCaller();
            // Registers this activity to receive the call's success, failure and finish callbacks.
            caller.addComplaintService = this;
            // The user data travels encrypted as a separate argument beside the request.
            caller.callApi(encrypted, new UserDataEncryptor().getEncryptedUserData(), "AddComplaint");
        } catch (Exception e) {
            e.printStackTrace();
            showMessage("Unable to send complaint");
        }
    }

    /**
     * The accepted complaint's text is shown and the form is cleared for the next one.
     */
    @Override
    public void handleSuccess(String encryptedResponse) {
        // If decrypting fails, the form is not cleared and a generic error is shown instead.
        try {
            alertHelper.showAlert(new AesCipher().decrypt(encryptedResponse));
            numberInput.setText("");
            amountInput.setText("");
            // The subject spinner keeps its choice; only the three text fields are emptied.
            remarkInput.setText("");
        } catch (Exception e) {
            e.printStackTrace();
            showMessage("Unable to receive data from server");
        }
    }

    @Override
    public void handleFailure(String encryptedResponse) {
        try {
            // The input is kept so the user can correct it and send it again.
            alertHelper.showAlert(new AesCipher().decrypt(encryptedResponse));
        } catch (Exception e) {
            e.printStackTrace();
            showMessage("Unable to receive data from server");
        }
    }

    @Override
    public void onRequestFinished() {
        progressHelper.hide();
    }

    @Override
    public void showMessage(String message) {
        // The dialog is hidden first so the alert is not left under it.
        progressHelper.hide();
        alertHelper.showAlert(message);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // After going back, the event still passes on to the superclass handler.
            super.onBackPressed();
            overridePendingTransition(R.anim.enter, R.anim.exit);
        }
        return super.onOptionsItemSelected(item);
    }
}
