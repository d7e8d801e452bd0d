/*
 * onCreate sets up the toolbar and balance line, puts today's date in both date fields, and wires
 * the date pickers and the Show button. fetchReport checks both dates and the network,
 * AES-encrypts a {FromDate, ToDate} JSON object, and hands it to ServiceCaller with the encrypted
 * user data under "ViewComplaint", with this activity as the listener. The reply comes back
 * through handleSuccess or handleFailure, which decrypt it and then fill the RecyclerView through
 * ComplaintAdapter, switch to the empty-state image, or show an alert. The progress dialog opens
 * just before the call and closes in onRequestFinished or showMessage.
 */
package com.lanbefen.report.complaintReport;

import android.app.DatePickerDialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lanbefen.NetworkUtils;
import com.lanbefen.alert.AlertHelper;
import com.lanbefen.api.ServiceCaller;
import com.lanbefen.crypto.AesCipher;
import com.lanbefen.crypto.UserDataEncryptor;
import com.lanbefen.progress.ProgressHelper;
import com.lanbefen.report.complaintReport.model.ComplaintItem;
import com.lanbefen.userContent.AppState;
import com.lanbefen.userContent.Messages;

import in.brironia.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.json.JSONObject;

/**
 * Lists the complaints raised between two dd/MM/yyyy dates (the "ViewComplaint" call,
 * Complaint.asmx/ComplaintReport). "Data not available" shows the empty-state image.
 */
public class ComplaintReportActivity extends AppCompatActivity implements ComplaintReportService {

    /**
     * Holds the activity itself, so the anonymous listeners below can pass it to dialogs, toasts
     * and the network check.
     */
    Context context = this;
    TextView fromDate, toDate;
    ImageView noDataImage;
    RecyclerView listView;
    ProgressHelper progressHelper;
    AlertHelper alertHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_complaint_report);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        SpannableString title = new SpannableString("Complaint Report");
        // The span covers the whole title, from 0 to its length, so all of it is drawn white.
        title.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.white)), 0, title.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        getSupportActionBar().setTitle(title);
        Drawable drawable = getResources().getDrawable(R.mipmap.ic_arroww);
        getSupportActionBar().setHomeAsUpIndicator(drawable);
        ((TextView) findViewById(R.id.txtHeader)).setText("Complaint Report");
        ((TextView) findViewById(R.id.txtToolbarBalance)).setText("₹ " + String.format("%.2f", AppState.rchBalance) + " :  RCH\n₹ " + String.format("%.2f", AppState.dmrBalance) + " : DMT");

        progressHelper = new ProgressHelper(this);
        alertHelper = new AlertHelper(this);
        fromDate = (TextView) findViewById(R.id.txtFromDate);
        toDate = (TextView) findViewById(R.id.txtToDate);
        noDataImage = (ImageView) findViewById(R.id.imgDataNotFound);
        listView = (RecyclerView) findViewById(R.id.listView);
        // A RecyclerView lays out no rows until it has a layout manager, so this must be set
        // before any adapter.
        listView.setLayoutManager(new LinearLayoutManager(context));

        // Both fields start at today in the same dd/MM/yyyy form that pickDate writes, so Show
        // works without picking a date.
        String today = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(new Date());
        fromDate.setText(today);
        toDate.setText(today);
        fromDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickDate(fromDate);
            }
        });
        toDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickDate(toDate);
            }
        });
        ((Button) findViewById(R.id.btnShow)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fetchReport();
            }
        });
    }

    /**
     * The dialog always opens on today's date, not on the date already in the field.
     */
    private void pickDate(final TextView field) {
        Calendar c = Calendar.getInstance();
        new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int day) {
                // DatePicker months count from 0, hence month + 1; day 5 with month index 2
                // becomes "05/03", and the year is written unpadded.
                field.setText(String.format(Locale.US, "%02d/%02d/%d", day, month + 1, year));
                // Clears the "Please select" error that fetchReport may have set on this field.
                field.setError(null);
            }
        }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show();
    }

    void fetchReport() {
        // The checks run in order (from date, to date, network) and stop at the first failure,
        // before any encryption or progress dialog.
        if (fromDate.getText().toString().trim().isEmpty()) {
            fromDate.setError("Please select From Date");
            return;
        }
        if (toDate.getText().toString().trim().isEmpty()) {
            toDate.setError("Please select To Date");
            return;
        }
        if (!NetworkUtils.isNetworkAvailable(context)) {
            Toast.makeText(context, Messages.internetUnavailable, Toast.LENGTH_LONG).show();
            return;
        }
        try {
            JSONObject request = new JSONObject();
            request.put("FromDate", fromDate.getText().toString().trim());
            request.put("ToDate", toDate.getText().toString().trim());
            // The request is the JSON text of the two trimmed dates, for example
            // {"FromDate":"…","ToDate":"…"}, encrypted as one string.
            String encrypted = new AesCipher().encrypt(request.toString());
            // The dialog is shown only after encryption succeeds; if anything in this block
            // throws, showMessage hides it again.
            progressHelper.show();
            ServiceCaller caller = new ServiceCaller();
            // The listener must be set before callApi, because ServiceCaller routes the reply to
            // it.
            caller.complaintReportService = this;
            caller.callApi(encrypted, new UserDataEncryptor().getEncryptedUserData(), "ViewComplaint");
        } catch (Exception e) {
            e.printStackTrace();
            showMessage("Unable to fetch data");
        }
    }

    @Override
    public void handleSuccess(String encryptedResponse) {
        try {
            String text = new AesCipher().decrypt(encryptedResponse);
            // The TypeToken keeps the element type, so Gson builds ComplaintItem objects rather
            // than maps.
            ArrayList<ComplaintItem> items = new Gson().fromJson(text, new TypeToken<ArrayList<ComplaintItem>>() {}.getType());
            // Both a null parse (an empty decrypted text) and an empty array count as no data.
            if (items == null || items.isEmpty()) {
                showNoData();
                return;
            }
            // Reverses a previous showNoData, so a later search with results shows the list again.
            noDataImage.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
            listView.setAdapter(new ComplaintAdapter(items));
        } catch (Exception e) {
            e.printStackTrace();
            showMessage("Unable to receive data from server");
        }
    }

    @Override
    public void handleFailure(String encryptedResponse) {
        try {
            String text = new AesCipher().decrypt(encryptedResponse);
            // Lower-cases the text and matches only its start, so "Data not available" in any
            // letter case shows the image instead of an alert.
            if (text.toLowerCase().contains("data not avai")) {
                showNoData();
            } else {
                // Any other failure text is shown as an alert, and the list from an earlier search
                // stays on screen.
                alertHelper.showAlert(text);
            }
        } catch (Exception e) {
            e.printStackTrace();
            showMessage("Unable to receive data from server");
        }
    }

    /**
     * Dropping the adapter clears the old rows before the list is hidden.
     */
    private void showNoData() {
        listView.setAdapter(null);
        listView.setVisibility(View.GONE);
        noDataImage.setVisibility(View.VISIBLE);
    }

    /**
     * Per the listener contract this runs before the success or failure handler, so the dialog is
     * closed before rows or alerts appear.
     */
    @Override
    public void onRequestFinished() {
        progressHelper.hide();
    }

    /**
     * Also hides the dialog, because error paths may reach here without onRequestFinished.
     */
    @Override
    public void showMessage(String message) {
        progressHelper.hide();
        alertHelper.showAlert(message);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The up arrow acts as back with the app's enter/exit animation, then still falls
            // through to the superclass result.
            super.onBackPressed();
            overridePendingTransition(R.anim.enter, R.anim.exit);
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * One row per complaint: date, subject, number, amount, description and a coloured status
     * (green resolved/success, red rejected/failed, orange otherwise).
     */
    class ComplaintAdapter extends RecyclerView.Adapter<ComplaintAdapter.Holder> {
        /**
         * Holds the caller's list without copying it, so getItemCount and binding see that same
         * list.
         */
        private final ArrayList<ComplaintItem> items;

        ComplaintAdapter(ArrayList<ComplaintItem> items) {
            this.items = items;
        }

        class Holder extends RecyclerView.ViewHolder {
            TextView date, subject, number, amount, remark, status;

            Holder(View v) {
                super(v);
                date = (TextView) v.findViewById(R.id.txtDate);
                subject = (TextView) v.findViewById(R.id.txtSubject);
                number = (TextView) v.findViewById(R.id.txtCustomerNumber);
                amount = (TextView) v.findViewById(R.id.txtAmount);
                remark = (TextView) v.findViewById(R.id.txtRemark);
                status = (TextView) v.findViewById(R.id.txtStatus);
            }
        }

        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_complaint_report, parent, false));
        }

        @Override
        public void onBindViewHolder(Holder holder, int position) {
            ComplaintItem item = items.get(position);
            holder.date.setText(item.getDoc());
            holder.subject.setText(item.getSubject());
            holder.number.setText(item.getCustomerNumber());
            // Double concatenation prints the decimal form, so 150 shows as "₹ 150.0" and a
            // missing amount as "₹ null".
            holder.amount.setText("\u20B9 " + item.getAmount());
            holder.remark.setText(item.getDescription());
            holder.status.setText(item.getStatus());
            String status = item.getStatus().toUpperCase();
            // getStatus never returns null, so upper-casing is safe; "Resolved" becomes "RESOLVED"
            // and is green, "Failed" is red, and "Pending" or an empty status is orange. mutate()
            // gives this row its own background, so recolouring one status does not change the
            // others.
            int colour = status.startsWith("RESOLVE") || status.startsWith("SUCCESS") || status.startsWith("CLOSE") ? R.color.green
                    : status.startsWith("REJECT") || status.startsWith("FAIL") ? R.color.red : R.color.orange;
            ((GradientDrawable) holder.status.getBackground().mutate()).setColor(getResources().getColor(colour));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }
}
