/*
 * Collects and validates the inputs for one of four Aadhaar-based transactions and hands a filled
 * request model to a scanner screen. The integer TYPE extra picks the transaction: 1 Aadhaar pay,
 * 2 cash withdrawal, 3 cash deposit, 4 balance enquiry. onCreate reads prefill values from the
 * launching Intent, shapes the form and starts a chain of AsyncTasks: SessionTask checks the
 * session, then BanksTask or the local cache supplies the bank list, and PTypeTask stores constant
 * data in shared preferences. The tasks report failure only through the shared Globals.lastErrMsg
 * string, which each onPreExecute clears, doInBackground sets and the dialog helpers read and
 * clear. When Next is pressed, the method for the type validates the fields in a fixed order,
 * stores its model in a Globals field and calls goNext, which launches the scanner activity and
 * finishes this one.
 */
package com.selbetix.fingpay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;

import com.selbetix.fingpay.custom.CustomDialog;
import com.selbetix.fingpay.data.AadhaarPayDataModel;
import com.selbetix.fingpay.data.AuthConstantData;
import com.selbetix.fingpay.data.BalanceInquiryDataModel;
import com.selbetix.fingpay.data.BankDetailsMasterDataModel;
import com.selbetix.fingpay.data.BanksResponse;
import com.selbetix.fingpay.data.CashDepositDataModel;
import com.selbetix.fingpay.data.CashWithdrawalDataModel;
import com.selbetix.fingpay.data.DeviceConstantDataModel;
import com.selbetix.fingpay.data.FingPayUtils;
import com.selbetix.fingpay.data.GeneralResponse;
import com.selbetix.fingpay.data.MerchantMasterData;
import com.selbetix.fingpay.data.P2CardnumberORUID;
import com.selbetix.fingpay.data.PTypeResponse;
import com.selbetix.fingpay.data.UPIConstantData;
import com.selbetix.fingpay.datacache.DataSource;
import com.selbetix.fingpay.utils.GatherLocation;
import com.selbetix.fingpay.utils.Globals;
import com.selbetix.fingpay.utils.HttpRequest;
import com.selbetix.fingpay.utils.Utils;
import com.selbetix.fingpay.utils.VerhoeffAlgorithm;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;

/**
 * Holds the form state that onCreate, the three tasks and the Next handlers share. The
 * doInBackground bodies run off the UI thread and write Globals and dataSource; everything else
 * runs on the UI thread.
 */
public class PaymentScreen extends Activity {

    private Context context;
    /**
     * Transaction kind from the TYPE extra, 1 to 4, defaulting to 1 when the extra is absent. Both
     * the layout switch in onCreate and the Next switch read it, so a value outside 1 to 4 leaves
     * the default layout and makes Next do nothing.
     */
    private int type;
    private TextView screenTv, bankTv, termsTv;
    private EditText aadhaar1Et, aadhaar2Et, aadhaar3Et, mobileNumEt, amountEt,
            remarksEt, searchEt;
    private ImageView validatedAdhIv;
    private LinearLayout amountLayout, authTypeLayout;
    private CheckBox termsCb;
    private Button nextBtn;
    /**
     * Backing list handed to MyAdapter; clearList empties it in place and reloadData refills it,
     * so the same list object is reused across reloads.
     */
    private List<BankDetailsMasterDataModel> list = new ArrayList<>();

    private MyAdapter adapter;
    /**
     * Bank chosen by tapping the popup list. It stays null until a tap, even though bankTv shows
     * the first bank's name after loading. A null model, or one without a getIinno() value, makes
     * the request builders use payment type "LU" instead of "B".
     */
    private BankDetailsMasterDataModel selectedModel;
    private RelativeLayout spinnerPopup;
    private ListView banksLv;
    /**
     * Kept as fields so the dialogs built by showTaskErrorDialog and showErrorDialogSession stay
     * referenced; each helper replaces its own dialog on every error.
     */
    private CustomDialog errDlg, errDlgSession;
    /**
     * Chooses which pair of boolean flags showTaskErrorDialog passes to CustomDialog; it is set
     * back to false after one use.
     */
    private boolean isLogout = false;
    private String merchId, aadhaarNumber, mobileNumber, amount, remarks, txnId,
            imei, superMerchId,submerchantId;
    private RadioGroup radioGroup;
    private GatherLocation gatherLocation;
    /**
     * Coordinates from the launching Intent, 0 each when absent, copied into every request model
     * that is built.
     */
    private double latitude, longitude;
    private Gson gson = new Gson();
    /**
     * Gives access to shared preferences and the bank cache; it is used both on the UI thread and
     * inside the tasks' background work.
     */
    private DataSource dataSource;
    /**
     * From AMOUNT_EDITABLE, default false. When false and a usable amount was passed in, the
     * amount field is locked.
     */
    private boolean amountEditable = false;


    /**
     * The Aadhaar number is typed across three four-character boxes. Once this box holds four
     * characters after trimming, the whole number is checked and focus jumps to the second box.
     * doAadhaarCheck itself does nothing until all three boxes are full, so the check here only
     * matters when the other boxes were already filled.
     */
    private TextWatcher aadhaar1Watcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            String text = aadhaar1Et.getText().toString().trim();
            if (text.length() == 4) {
                doAadhaarCheck();
                aadhaar2Et.requestFocus();
            }

        }
    };

    /**
     * Same as the first watcher, but it moves focus on to the third box.
     */
    private TextWatcher aadhaar2Watcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            String text = aadhaar2Et.getText().toString().trim();
            if (text.length() == 4) {
                doAadhaarCheck();
                aadhaar3Et.requestFocus();
            }

        }
    };

    /**
     * Last box: there is no focus move, so typing the final digit here is what normally completes
     * the check and shows or hides the tick icon.
     */
    private TextWatcher aadhaar3Watcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            String text = aadhaar3Et.getText().toString().trim();
            if (text.length() == 4) {
                doAadhaarCheck();
            }

        }
    };

    private TextWatcher searchWatcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // the bank list may not be loaded yet
            if (adapter != null) {
                // ArrayAdapter's built-in filter matches against each item's toString(), so what a
                // search finds depends on BankDetailsMasterDataModel.toString(), not directly on
                // getBankName().
                adapter.getFilter().filter(s);
            }
        }
    };

    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position,
                                long id) {

            // Takes the item from the adapter rather than from the list field, because once a
            // search filter is active the clicked position indexes the filtered rows, not the full
            // list.
            ListAdapter listAdapter = (ListAdapter) parent.getAdapter();
            BankDetailsMasterDataModel model = (BankDetailsMasterDataModel) listAdapter
                    .getItem(position);
            if (model != null) {
                selectedModel = model;
                bankTv.setText(selectedModel.getBankName());
                // The popup is hidden only on a real selection; tapping bankTv opens it again.
                spinnerPopup.setVisibility(View.GONE);
            }

        }
    };

    /**
     * The order of steps matters: extras are read first, views are bound, the layout is shaped by
     * type, merchant data is restored and SessionTask is started. Only then are fields prefilled,
     * and that prefill fires the Aadhaar watchers. The task's onPostExecute runs on the UI thread
     * after this method returns.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.payment_screen);
        context = PaymentScreen.this;
        dataSource = new DataSource(context);
        Intent intent = getIntent();
        // Each optional prefill extra that fails Utils.isValidString is replaced with an empty
        // string, so later checks can call string methods on it. TXN_ID, IMEI and the merchant ids
        // are stored as they come and stay null when absent.
        if (intent != null) {
            superMerchId = intent.getStringExtra("SUPER_MERCHANTID");
            submerchantId=intent.getStringExtra("SUB_MERCHANTID");
            Utils.logD("sbi"+submerchantId);
            merchId = intent.getStringExtra("MERCHANT_USERID");
            aadhaarNumber = intent.getStringExtra("AADHAAR_NUMBER");
            if (!Utils.isValidString(aadhaarNumber)) {
                aadhaarNumber = "";
            }
            mobileNumber = intent.getStringExtra("MOBILE_NUMBER");
            if (!Utils.isValidString(mobileNumber)) {
                mobileNumber = "";
            }
            amount = intent.getStringExtra("AMOUNT");
            if (!Utils.isValidString(amount)) {
                amount = "";
            }
            remarks = intent.getStringExtra("REMARKS");
            if (!Utils.isValidString(remarks)) {
                remarks = "";
            }
            txnId = intent.getStringExtra("TXN_ID");
            imei = intent.getStringExtra("IMEI");
            // AMOUNT_EDITABLE defaults to false, so an incoming amount is read-only unless the
            // caller passes true.
            amountEditable = intent.getBooleanExtra("AMOUNT_EDITABLE", false);
            latitude = intent.getDoubleExtra("LATITUDE", 0);
            longitude = intent.getDoubleExtra("LONGITUDE", 0);
        }

        screenTv = (TextView) findViewById(R.id.tv_screen_name);
        aadhaar1Et = (EditText) findViewById(R.id.et_aadhaar_one);
        aadhaar1Et.addTextChangedListener(aadhaar1Watcher);

        aadhaar2Et = (EditText) findViewById(R.id.et_aadhaar_two);
        aadhaar2Et.addTextChangedListener(aadhaar2Watcher);

        aadhaar3Et = (EditText) findViewById(R.id.et_aadhaar_three);
        aadhaar3Et.addTextChangedListener(aadhaar3Watcher);

        validatedAdhIv = (ImageView) findViewById(R.id.iv_valid_adh);
        amountLayout = (LinearLayout) findViewById(R.id.layout_amount);
        authTypeLayout = (LinearLayout) findViewById(R.id.layout_auth_type);
        radioGroup = (RadioGroup) findViewById(R.id.rg_auth_type);
        mobileNumEt = (EditText) findViewById(R.id.et_mob_num);
        amountEt = (EditText) findViewById(R.id.et_amount);
        remarksEt = (EditText) findViewById(R.id.et_remarks);
        bankTv = (TextView) findViewById(R.id.tv_bank);
        termsTv = (TextView) findViewById(R.id.tv_pay_terms);
        termsCb = (CheckBox) findViewById(R.id.cb_pay);
        nextBtn = (Button) findViewById(R.id.btn_next);

        // The type decides which optional sections show: the amount section for types 1 to 3, and
        // the fingerprint or iris choice only for type 1. An unknown type leaves the layout's
        // default visibility and title.
        if (intent != null) {
            type = intent.getIntExtra("TYPE", 1);
            switch (type) {
                case 1:// aadhaar pay

                    showView(amountLayout);
                    showView(authTypeLayout);
                    screenTv.setText(getString(R.string.aadhaar_pay));
                    break;
                case 2:// cash withdrawal

                    showView(amountLayout);
                    hideView(authTypeLayout);
                    screenTv.setText(getString(R.string.cash_withdrawal));
                    break;
                case 3:// cash deposit

                    showView(amountLayout);
                    hideView(authTypeLayout);
                    screenTv.setText(getString(R.string.cash_deposit));
                    break;
                case 4:// balance enquiry

                    hideView(amountLayout);
                    hideView(authTypeLayout);
                    screenTv.setText(getString(R.string.balance_enq));
                    break;
            }
        }

        spinnerPopup = (RelativeLayout) findViewById(R.id.layout_spinner_popup);
        searchEt = (EditText) findViewById(R.id.et_search);
        searchEt.addTextChangedListener(searchWatcher);
        banksLv = (ListView) findViewById(R.id.lv_banks);
        banksLv.setOnItemClickListener(itemClickListener);

        // PTypeTask and BanksTask call Globals.merchantMasterData.getId() in the background, so a
        // missing in-memory copy is first rebuilt from the MERCHANT_DATA JSON in shared
        // preferences. If it is still null, the exception thrown inside those tasks becomes the
        // text of the error dialog.
        if (Globals.merchantMasterData == null) {
            String md = dataSource.shardPreferences.getValue("MERCHANT_DATA");
            if (Utils.isValidString(md)) {
                MerchantMasterData mmd = gson.fromJson(md, MerchantMasterData.class);
                if (mmd != null) {
                    Globals.merchantMasterData = mmd;
                }
            }
        }
        // Starts the loading chain; what happens with banks and constant data is decided later in
        // SessionTask.onPostExecute.
        new SessionTask().execute();
        // Clears the previous search before opening the popup, so the list shows every bank again.
        bankTv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                searchEt.setText("");
                searchEt.requestFocus();
                spinnerPopup.setVisibility(View.VISIBLE);
            }
        });

        // Tapping the terms text toggles the checkbox as well, so either one can be tapped.
        termsTv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                termsCb.setChecked(!termsCb.isChecked());
            }
        });

        // Dispatches on type; each handler validates the form and then either shows one alert or
        // moves on to the scanner screen.
        nextBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                switch (type) {
                    case 1:// aadhaar pay

                        aadhaarPay();
                        break;
                    case 2:// cash withdrawal

                        cashWithdrawal();
                        break;
                    case 3:// cash deposit

                        cashDeposit();
                        break;
                    case 4:// balance enquiry

                        balanceEnquiry();
                        break;
                }
            }
        });

        // Prefill path: spaces are stripped, so groups of four separated by spaces become twelve
        // digits. Only a number that passes the Verhoeff check and is 12 characters long is split
        // into three groups and locked; anything else clears the boxes and leaves them editable.
        if (Utils.isValidString(aadhaarNumber)) {
            aadhaarNumber = aadhaarNumber.replaceAll(" ", "");
            if (VerhoeffAlgorithm.validateVerhoeff(aadhaarNumber.trim()) && aadhaarNumber.length() == 12) {
                // For 12 characters the split yields exactly three parts, so indexes 0 to 2 exist.
                // The cast works because splitStringEqually builds an ArrayList. Each setText
                // fires that box's watcher, so the tick icon appears once the third box is set.
                List<String> stringList= splitStringEqually(aadhaarNumber, 4);
                Utils.logD(stringList.toString());
                if (Utils.isValidArrayList((ArrayList<String>) stringList)) {
                    String a1 = stringList.get(0);
                    if (Utils.isValidString(a1)) {
                        aadhaar1Et.setText(a1);
                    }
                    String a2 = stringList.get(1);
                    if (Utils.isValidString(a2)) {
                        aadhaar2Et.setText(a2);
                    }
                    String a3 = stringList.get(2);
                    if (Utils.isValidString(a3)) {
                        aadhaar3Et.setText(a3);
                    }
                }
                // The boxes are locked after filling, so the number passed in cannot be edited;
                // disableView also dims them to half opacity.
                disableView(aadhaar1Et);
                disableView(aadhaar2Et);
                disableView(aadhaar3Et);
            } else {
                aadhaar1Et.setText("");
                aadhaar2Et.setText("");
                aadhaar3Et.setText("");
                enableView(aadhaar1Et);
                enableView(aadhaar2Et);
                enableView(aadhaar3Et);
            }
        } else {
            aadhaar1Et.setText("");
            aadhaar2Et.setText("");
            aadhaar3Et.setText("");
            enableView(aadhaar1Et);
            enableView(aadhaar2Et);
            enableView(aadhaar3Et);
        }

        // A mobile number is prefilled only when it is exactly 10 characters; otherwise the field
        // keeps its layout default.
        if (Utils.isValidString(mobileNumber) && mobileNumber.length() == 10) {
            mobileNumEt.setText(mobileNumber);
        }

        // The amount is prefilled unless it is exactly "0" or "."; a value such as "0.0" still
        // passes here and is left to the Utils range check when Next is pressed.
        if (Utils.isValidString(amount) && !amount.equalsIgnoreCase("0") && !amount.equalsIgnoreCase(".")) {
            amountEt.setText(amount);
            if (!amountEditable) {
                disableView(amountEt);
            } else {
                enableView(amountEt);
            }
        } else {
            amountEt.setText("");
            enableView(amountEt);
        }

        if (Utils.isValidString(remarks)) {
            remarksEt.setText(remarks);
        }
    }

    /**
     * First task in the chain. doInBackground leaves Globals.lastErrMsg empty on success and sets
     * it on failure, and onPostExecute asks showErrorDialogSession whether to continue.
     */
    public class SessionTask extends AsyncTask<Object, Object, Object> {

        @Override
        protected void onPreExecute() {
            // Cleared here so a message left by an earlier task cannot be mistaken for a failure
            // of this one.
            Globals.lastErrMsg = "";
            try {
                // Any open progress dialog is dismissed before a new one is shown, so chained
                // tasks display only one at a time.
                Utils.dismissProgressDialog();
                Utils.getProgressDialog(context);
            } catch (Exception e) {
                Utils.logE(e.toString());
            }
        }

        @Override
        protected Void doInBackground(Object... params) {
            String msg;
            try {
                String url = FingPayUtils.getSessionCheckUrl();
                // An invalid URL skips the request and leaves lastErrMsg empty, which
                // onPostExecute treats as success.
                if (Utils.isValidString(url)) {
                    HttpResponse response = HttpRequest.getInputStreamFromUrl(
                            url, context, superMerchId);

                    if (response != null) {
                        int rc = response.getStatusLine().getStatusCode();
                        // Only a 200 response is parsed. Any other status returns without setting
                        // a message, which also lets the chain continue.
                        if (rc == HttpStatus.SC_OK) {
                            GeneralResponse result = (GeneralResponse) Utils.parseResponse(
                                    response, GeneralResponse.class);

                            if (result != null) {
                                // A true status accepts the session; otherwise the server's
                                // message becomes the error text.
                                if (result.isStatus()) {

                                    return null;
                                } else {
                                    msg = result.getMessage();
                                }
                            } else {
                                msg = getString(R.string.response_null);
                            }
                        } else {
                            return null;
                        }
                    } else {
                        msg = getString(R.string.response_null);
                    }

                    Globals.lastErrMsg = msg;
                }
            } catch (Exception e) {
                // An exception fills lastErrMsg only when no message has been set yet, so a more
                // specific server message is kept.
                if (!Utils.isValidString(Globals.lastErrMsg)) {
                    Globals.lastErrMsg = e.toString();
                }
            }

            return null;
        }

        @Override
        protected void onPostExecute(Object result) {
            // The chain continues only when no error dialog was shown; otherwise the dialog stays
            // up and the bank list is not loaded.
            if (showErrorDialogSession()) {
                try {
                    Utils.dismissProgressDialog();
                } catch (Exception e) {
                    Utils.logE(e.toString());
                }

                // Bank data is fetched again when Utils reports it was not loaded today or the
                // local cache is empty. Otherwise the cached list is used, and PTypeTask runs only
                // if AUTH_CONSTANT_DATA has never been stored.
                if (!Utils.checkIfCalledTodayDate(context)) {
                    new BanksTask().execute();
                } else {
                    ArrayList<BankDetailsMasterDataModel> allBanks = dataSource.banks.getAllBankss();
                    if (!Utils.isValidArrayList(allBanks)) {
                        new BanksTask().execute();
                    } else {
                        Globals.banks = allBanks;
                        // The label shows the first cached bank, but selectedModel is not set, so
                        // a request still uses payment type "LU" until a bank is tapped.
                        bankTv.setText(allBanks.get(0).getBankName());
                        reloadData(allBanks);
                        String pt = dataSource.shardPreferences.getValue("AUTH_CONSTANT_DATA");
                        if (!Utils.isValidString(pt)) {
                            new PTypeTask().execute();
                        }
                    }
                }
            }
            super.onPostExecute(result);

        }

    }

    /**
     * Fetches the merchant's device constant data and stores its UPI and auth parts as JSON
     * strings in shared preferences under UPI_CONSTANT_DATA and AUTH_CONSTANT_DATA. SessionTask
     * checks the second key to decide whether this task must run again.
     */
    public class PTypeTask extends AsyncTask<Object, Object, Object> {

        @Override
        protected void onPreExecute() {
            Globals.lastErrMsg = "";
            try {
                Utils.dismissProgressDialog();
                Utils.getProgressDialog(context);
            } catch (Exception e) {
                Utils.logE(e.toString());
            }
        }

        @Override
        protected Void doInBackground(Object... params) {
            String msg;
            try {
                String url = FingPayUtils.getPaymentTypeUrl(Globals.merchantMasterData.getId());
                if (Utils.isValidString(url)) {
                    HttpResponse response = HttpRequest.getInputStreamFromUrl(
                            url, context, superMerchId);
                    if (response != null) {
                        int rc = response.getStatusLine().getStatusCode();
                        if (rc == HttpStatus.SC_OK) {
                            PTypeResponse ptypesResponse = (PTypeResponse) Utils.parseResponse(
                                    response, PTypeResponse.class);

                            if (ptypesResponse != null) {
                                if (ptypesResponse.isStatus()) {

                                    // Each part is stored on its own, so a response that carries
                                    // only one of them updates only that key and leaves the other
                                    // as it was.
                                    DeviceConstantDataModel ptypeModel = ptypesResponse.getData();
                                    if (ptypeModel != null) {

                                        UPIConstantData upiConstant = ptypeModel.getUpiConstantData();
                                        if (upiConstant != null) {
                                            String ptype = gson.toJson(upiConstant);
                                            if (Utils.isValidString(ptype)) {
                                                dataSource.shardPreferences.set("UPI_CONSTANT_DATA", ptype);
                                            }
                                        }
                                        AuthConstantData auth2_0Constant = ptypeModel.getAuth2_0ConstantData();
                                        if (auth2_0Constant != null) {
                                            String a2p = gson.toJson(auth2_0Constant);
                                            if (Utils.isValidString(a2p)) {
                                                dataSource.shardPreferences.set("AUTH_CONSTANT_DATA", a2p);
                                            }
                                        }
                                    }

                                    // Success returns even when the data object is null; in that
                                    // case nothing is stored and no error is shown.
                                    return null;
                                } else {
                                    msg = ptypesResponse.getMessage();
                                }
                            } else {
                                msg = getString(R.string.response_null);
                            }
                        } else {
                            return null;
                        }
                    } else {
                        msg = getString(R.string.response_null);
                    }

                    Globals.lastErrMsg = msg;
                }
            } catch (Exception e) {
                if (!Utils.isValidString(Globals.lastErrMsg)) {
                    Globals.lastErrMsg = e.toString();
                }
            }

            return null;
        }

        @Override
        protected void onPostExecute(Object result) {
            if (showTaskErrorDialog()) {
                try {
                    Utils.dismissProgressDialog();
                } catch (Exception e) {
                    Utils.logE(e.toString());
                }

                // The time is stamped through Utils only on success, so a failed fetch leaves the
                // earlier stamp in place.
                Utils.updateTimeStamp(context);


            }
            super.onPostExecute(result);

        }
    }


    /**
     * Downloads the bank list for the merchant, keeps it in Globals.banks and caches it through
     * dataSource. On success, onPostExecute fills the popup list and continues with PTypeTask.
     */
    public class BanksTask extends AsyncTask<Object, Object, Object> {

        @Override
        protected void onPreExecute() {
            Globals.lastErrMsg = "";
            try {
                Utils.dismissProgressDialog();
                Utils.getProgressDialog(context);
            } catch (Exception e) {
                Utils.logE(e.toString());
            }
        }

        @Override
        protected Void doInBackground(Object... params) {
            String msg;
            try {
                String url = FingPayUtils.getBanksUrl(Globals.merchantMasterData.getId());
                if (Utils.isValidString(url)) {
                    HttpResponse response = HttpRequest.getInputStreamFromUrl(
                            url, context, superMerchId);
                    if (response != null) {
                        int rc = response.getStatusLine().getStatusCode();
                        if (rc == HttpStatus.SC_OK) {
                            BanksResponse result = (BanksResponse) Utils.parseResponse(
                                    response, BanksResponse.class);
                            if (result != null) {
                                Utils.logD(result.toString());
                                if (result.isStatus()) {
                                    List<BankDetailsMasterDataModel> banks = result.getData();
                                    // An empty list is reported as the error "No Banks" instead of
                                    // being cached.
                                    if (Utils.isValidArrayList((ArrayList<BankDetailsMasterDataModel>) banks)) {
                                        Globals.banks = (ArrayList<BankDetailsMasterDataModel>) banks;
                                        // The cache written here is what SessionTask reads through
                                        // getAllBankss on later launches.
                                        dataSource.banks.cacheBanks(banks);
                                        return null;
                                    } else {
                                        msg = "No Banks";
                                    }
                                } else {
                                    msg = result.getMessage();
                                }
                            } else {
                                msg = getString(R.string.response_null);
                            }
                        } else {
                            return null;
                        }
                    } else {
                        msg = getString(R.string.response_null);
                    }

                    Globals.lastErrMsg = msg;
                }
            } catch (Exception e) {
                if (!Utils.isValidString(Globals.lastErrMsg)) {
                    Globals.lastErrMsg = e.toString();
                }
            }

            return null;
        }

        @Override
        protected void onPostExecute(Object result) {
            if (showTaskErrorDialog()) {
                try {
                    Utils.dismissProgressDialog();
                } catch (Exception e) {
                    Utils.logE(e.toString());
                }

                Utils.updateTimeStamp(context);
                // The adapter is rebuilt before the label is set. PTypeTask starts last, so its
                // onPreExecute replaces the progress dialog that was just dismissed.
                reloadData(Globals.banks);
                bankTv.setText(Globals.banks.get(0).getBankName());

                new PTypeTask().execute();

            } else {
                // On failure the error dialog is already showing; the progress dialog is dismissed
                // here again and PTypeTask is not started.
                Utils.dismissProgressDialog();
            }
            super.onPostExecute(result);

        }
    }

    /**
     * Disables input and drops opacity to 0.5 so locked prefilled fields look inactive; enableView
     * restores both.
     */
    private void disableView(View view) {
        view.setEnabled(false);
        view.setAlpha(0.5f);
    }

    private void enableView(View view) {
        view.setEnabled(true);
        view.setAlpha(1);
    }

    /**
     * Validation runs in a fixed order and stops at the first failure, whose string resource is
     * shown in one alert. The checks are: three full boxes, the Verhoeff check, a 10-character
     * mobile number, a usable amount, the Utils AEPS range and the terms checkbox. Only when all
     * of them pass is the model built.
     */
    private void aadhaarPay() {
        int rc;
        String a1 = aadhaar1Et.getText().toString().trim();
        String a2 = aadhaar2Et.getText().toString().trim();
        String a3 = aadhaar3Et.getText().toString().trim();
        String mob = mobileNumEt.getText().toString().trim();
        String amt = amountEt.getText().toString().trim();
        String rem = remarksEt.getText().toString().trim();

        // Each box must hold exactly four characters after trimming; for example, boxes of 4, 4
        // and 3 characters fail here before the checksum runs.
        if (!(Utils.isValidString(a1) && a1.length() == 4
                && Utils.isValidString(a2) && a2.length() == 4 && Utils
                .isValidString(a3) && a3.length() == 4)) {
            rc = R.string.valid_aadhaar;

        } else if (!VerhoeffAlgorithm.validateVerhoeff(a1 + a2 + a3)) {

            rc = R.string.not_valid_adh;
        } else if (!(Utils.isValidString(mob) && mob.length() == 10)) {

            rc = R.string.valid_mobile;
        } else if (!(Utils.isValidString(amt)
                && !amt.equalsIgnoreCase("0")
                && !amt.equalsIgnoreCase("."))) {

            // Rejects an empty amount and the exact strings "0" and "."; any other text goes on to
            // Utils.isAEPSAmountValid for the range test.
            rc = R.string.valid_amount;
        } else if (!Utils.isAEPSAmountValid(context, amt)) {

            rc = R.string.out_of_range;
        } else if (!termsCb.isChecked()) {
            rc = R.string.agree_terms;
        } else {
            AadhaarPayDataModel transData;
            try {
                Utils.dissmissKeyboard(mobileNumEt);
                transData = new AadhaarPayDataModel();
                Date date = new Date();

                // A MERCHANT_ID in shared preferences takes precedence over the merchant data id.
                // If it is present but not an integer, the exception is printed and no merchant id
                // is set on the model.
                String mi = dataSource.shardPreferences.getValue("MERCHANT_ID");
                if (Utils.isValidString(mi)) {
                    try {
                        int mid = Integer.parseInt(mi);
                        transData.setMarchantId(mid);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                } else {
                    transData.setMarchantId(Globals.merchantMasterData.getId());
                }
                // The timestamp puts the day first and uses 24-hour time.
                transData.setTimestamp(Utils.getDate(date, "dd/MM/yyyy HH:mm:ss"));
                if (Utils.isValidString(mob)) {
                    transData.setMobileNumber(mob);
                }
                // If the amount text does not parse, for example "1.2.3", Double.valueOf throws
                // and the catch below ends the method without any alert.
                transData.setTransactionAmount(Double.valueOf(amt));
                transData.setTransactionType("M");
                // When a bank with a getIinno() value was tapped, the model gets payment type "B"
                // plus a card object carrying that number, the joined 12 digits and UID indicator
                // 0. Otherwise it gets payment type "LU" with the joined digits only.
                if (selectedModel != null && Utils.isValidString(selectedModel.getIinno())) {
                    transData.setPaymentType("B");
                    if (selectedModel != null) {
                        P2CardnumberORUID p2CardnumberORUID = new P2CardnumberORUID();
                        p2CardnumberORUID.setNationalBankIdentificationNumber(selectedModel.getIinno());
                        p2CardnumberORUID.setAdhaarNumber(a1 + a2 + a3);
                        p2CardnumberORUID.setIndicatorforUID(0);
                        transData.setCardnumberORUID(p2CardnumberORUID);
                    }
                } else {

                    transData.setCardnumberORUID(new P2CardnumberORUID("", 0, a1 + a2 + a3));
                    transData.setPaymentType("LU");
                }
                transData.setLatitude(latitude);
                transData.setLongitude(longitude);
                transData.setLanguageCode("en");
                if (Utils.isValidString(rem)) {
                    transData.setRequestRemarks(rem);
                }
                transData.setMerchantTransactionId(txnId);
                // The request is passed on through this Globals field, not the Intent; goNext puts
                // only ids and flags in its extras.
                Globals.adhaarPayTransactionData = transData;
                goNext();
            } catch (Throwable e) {
                e.printStackTrace();
            }
            // Returning here skips the alert below, even when building the model threw.
            return;
        }

        Utils.showSimpleAlert(this, getString(rc));
    }

    /**
     * Follows the same order as aadhaarPay but without the amount checks, because the amount
     * section is hidden for this type. It also copies the sub-merchant id and stores its model in
     * Globals.balanceInquiryDataModel.
     */
    private void balanceEnquiry() {
        int rc;
        String a1 = aadhaar1Et.getText().toString().trim();
        String a2 = aadhaar2Et.getText().toString().trim();
        String a3 = aadhaar3Et.getText().toString().trim();
        String mob = mobileNumEt.getText().toString().trim();
        String rem = remarksEt.getText().toString().trim();

        if (!(Utils.isValidString(a1) && a1.length() == 4
                && Utils.isValidString(a2) && a2.length() == 4 && Utils
                .isValidString(a3) && a3.length() == 4)) {
            rc = R.string.valid_aadhaar;

        } else if (!VerhoeffAlgorithm.validateVerhoeff(a1 + a2 + a3)) {

            rc = R.string.not_valid_adh;
        } else if (!(Utils.isValidString(mob) && mob.length() == 10)) {

            rc = R.string.valid_mobile;
        } else if (!termsCb.isChecked()) {
            rc = R.string.agree_terms;
        } else {
            BalanceInquiryDataModel transData;
            try {
                Utils.dissmissKeyboard(mobileNumEt);
                transData = new BalanceInquiryDataModel();
                if (selectedModel != null && Utils.isValidString(selectedModel.getIinno())) {
                    transData.setPaymentType("B");

                    if (selectedModel != null) {
                        P2CardnumberORUID p2CardnumberORUID = new P2CardnumberORUID();
                        p2CardnumberORUID.setNationalBankIdentificationNumber(selectedModel.getIinno());
                        p2CardnumberORUID.setAdhaarNumber(a1 + a2 + a3);
                        p2CardnumberORUID.setIndicatorforUID(0);
                        transData.setCardnumberORUID(p2CardnumberORUID);


                    }
                } else {

                    transData.setCardnumberORUID(new P2CardnumberORUID("", 0, a1 + a2 + a3));
                    transData.setPaymentType("LU");
                }
                String mi = dataSource.shardPreferences.getValue("MERCHANT_ID");
                if (Utils.isValidString(mi)) {
                    try {
                        int mid = Integer.parseInt(mi);
                        transData.setMarchantId(mid);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                } else {
                    transData.setMarchantId(Globals.merchantMasterData.getId());
                }
                if (Utils.isValidString(mob)) {
                    transData.setMobileNumber(mob);
                }
                transData.setTimestamp(Utils.getDate(new Date(), "dd/MM/yyyy HH:mm:ss"));
                // The type code "BE" identifies this request; aadhaarPay uses "M", cashDeposit
                // "CD" and cashWithdrawal "CW".
                transData.setTransactionType("BE");
                // Only this method and cashWithdrawal copy SUB_MERCHANTID into their model; the
                // value is null when the extra is absent.
                transData.setSubMerchantId(submerchantId);
                Utils.logD("be submerchant :"+submerchantId);
                transData.setLatitude(latitude);
                transData.setLongitude(longitude);
                if (Utils.isValidString(rem)) {
                    transData.setRequestRemarks(rem);
                }
                transData.setLanguageCode("en");
                transData.setMerchantTransactionId(txnId);
                Globals.balanceInquiryDataModel = transData;
                goNext();
            } catch (Throwable e) {
                e.printStackTrace();
            }
            return;
        }

        Utils.showSimpleAlert(this, getString(rc));
    }

    /**
     * Validates like aadhaarPay but uses Utils.isCdAmountValid for the range test, and builds a
     * CashDepositDataModel that carries no sub-merchant id.
     */
    private void cashDeposit() {
        int rc;
        String a1 = aadhaar1Et.getText().toString().trim();
        String a2 = aadhaar2Et.getText().toString().trim();
        String a3 = aadhaar3Et.getText().toString().trim();
        String mob = mobileNumEt.getText().toString().trim();
        String amt = amountEt.getText().toString().trim();
        String rem = remarksEt.getText().toString().trim();

        if (!(Utils.isValidString(a1) && a1.length() == 4
                && Utils.isValidString(a2) && a2.length() == 4 && Utils
                .isValidString(a3) && a3.length() == 4)) {
            rc = R.string.valid_aadhaar;

        } else if (!VerhoeffAlgorithm.validateVerhoeff(a1 + a2 + a3)) {

            rc = R.string.not_valid_adh;
        } else if (!(Utils.isValidString(mob) && mob.length() == 10)) {

            rc = R.string.valid_mobile;
        } else if (!(Utils.isValidString(amt)
                && !amt.equalsIgnoreCase("0")
                && !amt.equalsIgnoreCase("."))) {

            rc = R.string.valid_amount;
        } else if (!Utils.isCdAmountValid(context, amt)) {

            rc = R.string.out_of_range;
        } else if (!termsCb.isChecked()) {
            rc = R.string.agree_terms;
        } else {
            CashDepositDataModel transData;
            try {
                Utils.dissmissKeyboard(mobileNumEt);
                transData = new CashDepositDataModel();
                if (selectedModel != null && Utils.isValidString(selectedModel.getIinno())) {
                    transData.setPaymentType("B");

                    if (selectedModel != null) {
                        P2CardnumberORUID p2CardnumberORUID = new P2CardnumberORUID();

                        p2CardnumberORUID.setNationalBankIdentificationNumber(selectedModel.getIinno());
                        p2CardnumberORUID.setAdhaarNumber(a1 + a2 + a3);
                        p2CardnumberORUID.setIndicatorforUID(0);
                        transData.setCardnumberORUID(p2CardnumberORUID);


                    }
                } else {

                    transData.setCardnumberORUID(new P2CardnumberORUID("", 0, a1 + a2 + a3));
                    transData.setPaymentType("LU");
                }
                String mi = dataSource.shardPreferences.getValue("MERCHANT_ID");
                if (Utils.isValidString(mi)) {
                    try {
                        int mid = Integer.parseInt(mi);
                        transData.setMarchantId(mid);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                } else {
                    transData.setMarchantId(Globals.merchantMasterData.getId());
                }

                if (Utils.isValidString(mob)) {
                    transData.setMobileNumber(mob);
                }
                transData.setTimestamp(Utils.getDate(new Date(), "dd/MM/yyyy HH:mm:ss"));

                transData.setTransactionType("CD");
                transData.setLatitude(latitude);
                transData.setLongitude(longitude);
                if (Utils.isValidString(rem)) {
                    transData.setRequestRemarks(rem);
                }
                transData.setLanguageCode("en");
                // The amount is parsed last among the setters. If parsing fails, the partly filled
                // model is never stored, because the Globals assignment comes after it.
                transData.setTransactionAmount(Double.valueOf(amt));
                transData.setMerchantTransactionId(txnId);
                Globals.cashDepositDataModel = transData;
                goNext();
            } catch (Throwable e) {
                e.printStackTrace();
            }
            return;
        }

        Utils.showSimpleAlert(this, getString(rc));
    }

    /**
     * Validates like aadhaarPay but uses Utils.isCwAmountValid for the range test. The model also
     * gets the sub-merchant id and is stored in Globals.cashWithdrawalDataModel.
     */
    private void cashWithdrawal() {
        int rc;
        String a1 = aadhaar1Et.getText().toString().trim();
        String a2 = aadhaar2Et.getText().toString().trim();
        String a3 = aadhaar3Et.getText().toString().trim();
        String mob = mobileNumEt.getText().toString().trim();
        String amt = amountEt.getText().toString().trim();
        String rem = remarksEt.getText().toString().trim();

        if (!(Utils.isValidString(a1) && a1.length() == 4
                && Utils.isValidString(a2) && a2.length() == 4 && Utils
                .isValidString(a3) && a3.length() == 4)) {
            rc = R.string.valid_aadhaar;

        } else if (!VerhoeffAlgorithm.validateVerhoeff(a1 + a2 + a3)) {

            rc = R.string.not_valid_adh;
        } else if (!(Utils.isValidString(mob) && mob.length() == 10)) {

            rc = R.string.valid_mobile;
        } else if (!(Utils.isValidString(amt)
                && !amt.equalsIgnoreCase("0")
                && !amt.equalsIgnoreCase("."))) {

            rc = R.string.valid_amount;
        } else if (!Utils.isCwAmountValid(context, amt)) {

            rc = R.string.out_of_range;
        } else if (!termsCb.isChecked()) {
            rc = R.string.agree_terms;
        } else {
            CashWithdrawalDataModel transData;
            try {
                Utils.dissmissKeyboard(mobileNumEt);
                transData = new CashWithdrawalDataModel();
                if (selectedModel != null && Utils.isValidString(selectedModel.getIinno())) {
                    transData.setPaymentType("B");

                    if (selectedModel != null) {
                        P2CardnumberORUID p2CardnumberORUID = new P2CardnumberORUID();
                        p2CardnumberORUID.setNationalBankIdentificationNumber(selectedModel.getIinno());
                        p2CardnumberORUID.setAdhaarNumber(a1 + a2 + a3);
                        p2CardnumberORUID.setIndicatorforUID(0);
                        transData.setCardnumberORUID(p2CardnumberORUID);

                    }
                } else {

                    transData.setCardnumberORUID(new P2CardnumberORUID("", 0, a1 + a2 + a3));
                    transData.setPaymentType("LU");
                }
                String mi = dataSource.shardPreferences.getValue("MERCHANT_ID");
                if (Utils.isValidString(mi)) {
                    try {
                        int mid = Integer.parseInt(mi);
                        transData.setMarchantId(mid);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                } else {
                    transData.setMarchantId(Globals.merchantMasterData.getId());
                }
                transData.setSubMerchantId(submerchantId);
                Utils.logD("submerchant id :"+submerchantId);
                if (Utils.isValidString(mob)) {
                    transData.setMobileNumber(mob);
                }
                Utils.logD("mobile num:"+mob);
                transData.setTimestamp(Utils.getDate(new Date(), "dd/MM/yyyy HH:mm:ss"));

                transData.setTransactionType("CW");
                transData.setLatitude(latitude);
                transData.setLongitude(longitude);
                if (Utils.isValidString(rem)) {
                    transData.setRequestRemarks(rem);
                }
                transData.setLanguageCode("en");
                transData.setTransactionAmount(Double.valueOf(amt));
                transData.setMerchantTransactionId(txnId);
                Globals.cashWithdrawalDataModel = transData;
                goNext();
            } catch (Throwable e) {
                e.printStackTrace();
            }
            return;
        }

        Utils.showSimpleAlert(this, getString(rc));
    }

    /**
     * For type 1, the checked radio button picks ScannerScreen with IS_IRIS false or
     * IrisScannerScreen with IS_IRIS true; every other type uses ScannerScreen.
     * FLAG_ACTIVITY_FORWARD_RESULT hands any result this activity owes its caller on to the
     * scanner, which matters because this screen finishes right after starting it.
     */
    private void goNext() {
        Intent intent;
        if (type == 1) {
            switch (radioGroup.getCheckedRadioButtonId()) {

                case R.id.rb_fingerprint:
                    intent = new Intent(context, ScannerScreen.class);
                   intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
                    intent.putExtra("TXN_ID", txnId);
                    intent.putExtra("TYPE", type);
                    intent.putExtra("SUPER_MERCHANTID", superMerchId);
                    intent.putExtra("IMEI", imei);
                    intent.putExtra("IS_IRIS", false);
                    break;
                case R.id.rb_iris:
                    intent = new Intent(context,
                            IrisScannerScreen.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
                    intent.putExtra("TXN_ID", txnId);
                    intent.putExtra("TYPE", type);
                    intent.putExtra("SUPER_MERCHANTID", superMerchId);
                    intent.putExtra("IMEI", imei);
                    intent.putExtra("IS_IRIS", true);
                    break;
                // With no auth type checked, the method returns without navigating. The model is
                // already stored in Globals and this screen stays open.
                default:
                    return;
            }
        } else {
            intent = new Intent(context, ScannerScreen.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
            intent.putExtra("TYPE", type);
            intent.putExtra("TXN_ID", txnId);
            intent.putExtra("SUPER_MERCHANTID", superMerchId);
            intent.putExtra("IMEI", imei);
            intent.putExtra("IS_IRIS", false);

        }
        startActivity(intent);
        finish();
    }

    /**
     * A back press is consumed on key down and handled in onKeyUp.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            // do nothing
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Finishes on release of the back key, skipping the default back handling. Returning true
     * marks every key-up as handled, including keys other than back.
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return true;
    }

    /**
     * Returns true when no message is pending, so the caller may continue. Otherwise it shows a
     * non-cancelable CustomDialog with the message, clears the message, dismisses the progress
     * dialog and returns false. While the activity is finishing, nothing is shown and true is
     * returned, and an exception thrown before goFurther is cleared is logged with true returned
     * as well.
     */
    private boolean showErrorDialogSession() {
        boolean goFurther = true;
        if (!isFinishing()) {
            try {
                if (Globals.lastErrMsg != null
                        && Globals.lastErrMsg.length() > 0) {

                    errDlgSession = new CustomDialog(PaymentScreen.this,
                            Globals.lastErrMsg, true, true);

                    errDlgSession
                            .setTitle(getString(R.string.alert_dialog_title));
                    errDlgSession.setCancelable(false);
                    // Cleared before the dialog is shown, so the next task starts without a stale
                    // message.
                    Globals.lastErrMsg = "";
                    Utils.dismissProgressDialog();
                    goFurther = false;
                    errDlgSession.show();

                }
            } catch (Exception e) {
                Utils.logE(e.toString());
            }
        }
        return goFurther;
    }

    /**
     * Same contract as showErrorDialogSession, used by PTypeTask and BanksTask; the only
     * difference is that isLogout switches the two boolean CustomDialog arguments.
     */
    private boolean showTaskErrorDialog() {
        boolean goFurther = true;
        if (!isFinishing()) {
            try {
                if (Globals.lastErrMsg != null
                        && Globals.lastErrMsg.length() > 0) {
                    if (isLogout) {
                        isLogout = false;
                        errDlg = new CustomDialog(PaymentScreen.this,
                                Globals.lastErrMsg, false, true);
                    } else {
                        errDlg = new CustomDialog(PaymentScreen.this,
                                Globals.lastErrMsg, true, false);
                    }

                    errDlg.setTitle(getString(R.string.alert_dialog_title));
                    errDlg.setCancelable(false);
                    Globals.lastErrMsg = "";
                    Utils.dismissProgressDialog();
                    goFurther = false;
                    errDlg.show();

                }
            } catch (Exception e) {
                Utils.logE(e.toString());
            }
        }
        return goFurther;
    }

    /**
     * Called from each watcher. While any box is short it does nothing, so the icon keeps its last
     * state; only a completed number that fails the checksum hides it.
     */
    private void doAadhaarCheck() {
        String a1 = aadhaar1Et.getText().toString().trim();
        String a2 = aadhaar2Et.getText().toString().trim();
        String a3 = aadhaar3Et.getText().toString().trim();
        if (!(Utils.isValidString(a1) && a1.length() == 4
                && Utils.isValidString(a2) && a2.length() == 4 && Utils
                .isValidString(a3) && a3.length() == 4)) {

        } else if (!VerhoeffAlgorithm.validateVerhoeff(a1 + a2 + a3)) {

            validatedAdhIv.setVisibility(View.GONE);
            // The alert appears on every completed but failing edit; for example, retyping the
            // last digit of a failing number shows it again.
            Utils.showSimpleAlert(this, getString(R.string.not_valid_adh));
        } else {
            validatedAdhIv.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Empties the shared list in place rather than replacing it, so an existing adapter keeps the
     * same backing list, and then notifies that adapter.
     */
    private void clearList() {
        if (list != null) {
            list.clear();
        } else {
            list = new ArrayList<>();
        }
        refresh();
    }

    /**
     * Copies the given banks into the list and builds a new MyAdapter over it, which drops any
     * active search filter. An empty argument leaves the popup empty.
     */
    private void reloadData(List<BankDetailsMasterDataModel> banks) {

        clearList();

        for (BankDetailsMasterDataModel model : banks) {
            list.add(model);
        }

        adapter = new MyAdapter(context, R.layout.bank_child, list);
        banksLv.setAdapter(adapter);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        refresh();
    }

    private void refresh() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }

    }

    /**
     * Per-row holder for the bank name TextView, attached to each row view as its tag.
     */
    class ViewHolder {
        public TextView bank_tv;
    }

    /**
     * Draws each bank as a row from layoutId showing getBankName(); filtering and item lookup come
     * from ArrayAdapter.
     */
    public class MyAdapter extends ArrayAdapter<BankDetailsMasterDataModel> {

        private int layoutId;
        private LayoutInflater inflater;

        /**
         * Constructor
         *
         * @param context
         *            - current application context
         * @param textViewResourceId
         *            - resource id of the layout to be used
         * @param entries
         *            - list of banks
         */
        public MyAdapter(Context context, int textViewResourceId,
                         List<BankDetailsMasterDataModel> entries) {
            // Passes 0 as the resource because getView inflates layoutId itself and never uses the
            // resource given to ArrayAdapter.
            super(context, 0, entries);
            this.layoutId = textViewResourceId;
            inflater = (LayoutInflater) context.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new row is inflated on every call and the convertView handed in by the ListView is
            // ignored, so rows are not recycled.
            convertView = inflater.inflate(layoutId, parent, false);

            ViewHolder holder = new ViewHolder();

            holder.bank_tv = (TextView) convertView.findViewById(R.id.tv_bank);

            convertView.setTag(holder);

            // getItem reads the adapter's current, possibly filtered, data, so the rows match the
            // search results.
            BankDetailsMasterDataModel model = getItem(position);

            holder.bank_tv.setText(model.getBankName());

            return convertView;
        }
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
    }

    private void showView(View v) {
        v.setVisibility(View.VISIBLE);
    }

    /**
     * Uses GONE rather than INVISIBLE, so hidden sections take no layout space.
     */
    private void hideView(View v) {
        v.setVisibility(View.GONE);
    }
    /**
     * Cuts text into consecutive chunks of size characters, with the last chunk shorter when the
     * length is not a multiple of size; for example, 12 characters with size 4 give three chunks.
     * An empty string gives an empty list, and a size of 0 throws ArithmeticException in the
     * capacity computation. The result is an ArrayList, which the cast in onCreate relies on.
     */
    public static List<String> splitStringEqually(String text, int size) {
        // The capacity is the ceiling of length divided by size: for length 10 and size 4, (10 +
        // 3) / 4 = 3.
        List<String> ret = new ArrayList<>((text.length() + size - 1) / size);

        for (int start = 0; start < text.length(); start += size) {
            // Math.min keeps the last chunk inside the string: for length 10 and size 4, the
            // starts are 0, 4 and 8, and the last chunk covers indexes 8 to 9, two characters.
            ret.add(text.substring(start, Math.min(text.length(), start + size)));
        }
        return ret;
    }
}
