/*
 * Runs a mobile recharge form in which the user enters a ten-digit number, picks an operator, and
 * fills in amount and PIN, and RechargePresenter reads those inputs back through the RechargeView
 * getters. The submit button first refreshes SIM details from DeviceInfoProvider, then asks the
 * presenter to check the amount. The presenter reports back through the error, loading, message
 * and result callbacks. onLocationFound stores the location as JSON and opens a confirmation
 * dialog, whose Yes button calls submitRecharge. Static AppState fields carry the entered number
 * and spinner position across view recreation and receive balances from showBalances.
 */
package com.lanbefen.recharge.prepaid;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.provider.ContactsContract;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.crashlytics.android.answers.CustomEvent;
import com.lanbefen.MainActivity;
import com.lanbefen.NetworkUtils;
import com.lanbefen.adapter.HistoryAdapter;
import com.lanbefen.adapter.OperatorSpinnerAdapter;
import com.lanbefen.alert.AlertHelper;
import com.lanbefen.balance.BalanceListener;
import com.lanbefen.balance.BalancePresenter;
import com.lanbefen.balance.BalanceView;
import com.lanbefen.device.DeviceInfoProvider;
import com.lanbefen.device.DeviceModel;
import com.lanbefen.location.LocationCallback;
import com.lanbefen.location.LocationData;
import com.lanbefen.model.BalanceInfo;
import com.lanbefen.model.TransactionItem;
import com.lanbefen.progress.ProgressHelper;
import com.lanbefen.recharge.Operator;
import com.lanbefen.recharge.OperatorList;
import com.lanbefen.recharge.RechargePresenter;
import com.lanbefen.recharge.RechargeView;
import com.lanbefen.report.lasttransaction.LastTransactionPresenterImpl;
import com.lanbefen.report.lasttransaction.LastTransactionView;
import com.lanbefen.userContent.AppState;
import com.lanbefen.userContent.Messages;

import in.brironia.R;
import in.brironia.databinding.FragmentPrepaidBinding;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Implements five callback interfaces so the presenters can both read this screen's inputs and
 * push results back to it. Most fields are filled in onCreateView, so every callback relies on the
 * view having been created first.
 */
public class PrepaidFragment extends Fragment implements RechargeView, BalanceListener, LastTransactionView, HistoryAdapter.ComplaintHandler, LocationCallback {
    FragmentPrepaidBinding binding;
    ProgressHelper progressHelper;
    ArrayList<Operator> operatorList = new ArrayList<>();
    RechargePresenter presenter;
    Context context;
    DeviceInfoProvider dataManager;
    /**
     * True only while the last-transactions dialog is open: its opener sets it and its close label
     * clears it.
     */
    Boolean historyShown = false;
    /**
     * Replaced on each submit click with the current SIM list, so getSimCardDetails serializes
     * what was read at the last click.
     */
    ArrayList<DeviceModel> billItems = new ArrayList<>();
    /**
     * Holds the JSON produced by the most recent getSimCardDetails call.
     */
    String jsonCache = "";
    View rootView;
    RecyclerView historyRecycler;
    BalanceView operatorPresenter;
    LastTransactionPresenterImpl lastTransactionPresenter;
    AlertHelper messageHelper;
    /**
     * Gson JSON of the last LocationData received; getLocation returns an empty string while it is
     * still null.
     */
    String requestId;
    HistoryAdapter historyAdapter;
    NetworkUtils networkUtil = new NetworkUtils();

    /**
     * Does nothing when the fragment is detached or no view has focus, because the focused view's
     * window token is needed to close the soft keyboard.
     */
    private void hideKeyboard() {
        if (getActivity() == null) {
            return;
        }
        InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            if (getActivity().getCurrentFocus() != null) {
                inputMethodManager.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), 0);
            }
        }
    }

    /**
     * Sends a custom Answers event named "Postpaid recharge" carrying amount and operator name as
     * attributes.
     */
    private void logPostpaidEvent(String str, String str2) {
        com.crashlytics.android.answers.Answers.getInstance().logCustom(new CustomEvent("Postpaid recharge").putCustomAttribute("Amount", str).putCustomAttribute("Operator", str2));
    }

    /**
     * Removes parentheses, dashes, spaces and plus signs, so "+1 (234) 567-8900" becomes
     * "12345678900"; if anything throws, the input is returned as it was.
     */
    private String stripPhoneNumber(String str) {
        try {
            return str.replace("(", "").replace(")", "").replace("-", "").replace(" ", "").replace("+", "");
        } catch (Exception e) {
            e.printStackTrace();
            return str;
        }
    }

    @Override
    public void showPinError() {
        binding.editPin.setError("Please enter valid pin");
        binding.editPin.requestFocus();
    }

    @Override
    public String getConsumerNumber() {
        return binding.editMobileNumber.getText().toString().trim();
    }

    @Override
    public void showConsumerNumberError() {
        binding.editMobileNumber.setError("Please enter valid mobile number");
        binding.editMobileNumber.requestFocus();
    }

    /**
     * Clears the form and selects the first operator. It also clears the saved number and spinner
     * position in AppState, so a recreated view starts empty on position 0.
     */
    public void resetFields() {
        binding.editMobileNumber.setText("");
        binding.editAmount.setText("");
        binding.spinnerOperator.setSelection(0);
        binding.editMobileNumber.requestFocus();
        binding.editPin.setText("");
        AppState.pendingTxnId = "";
        AppState.retryCount = 0;
    }

    @Override
    public void showAmountError() {
        binding.editAmount.setError("Please enter valid amount");
        binding.editAmount.requestFocus();
    }

    @Override
    public String getRechargePin() {
        return binding.editPin.getText().toString().trim();
    }

    @Override
    public String getOperatorId() {
        // The cast holds because the spinner adapter is built from operatorList, a list of
        // Operator.
        return ((Operator) binding.spinnerOperator.getSelectedItem()).getId();
    }

    /**
     * This callback and the other empty ones below do nothing on this screen.
     */
    @Override
    public void onDthConsumerValid() {
    }

    public void setServiceType(String str) {
    }

    @Override
    public void hideLoading() {
        // progressHelper is only created in onCreateView, so the null check keeps this callback
        // from failing if it arrives before then.
        ProgressHelper progressHelper2 = this.progressHelper;
        if (progressHelper2 != null) {
            progressHelper2.hide();
        }
    }

    @Override
    public void showPlanDetails(String str) {
    }

    @Override
    public void onLocationFound(LocationData locationData) {
        ProgressHelper progressHelper2 = this.progressHelper;
        if (progressHelper2 != null) {
            progressHelper2.hide();
        }
        // Serializes the location so getLocation can return it as a string, then asks the user to
        // confirm number and amount.
        this.requestId = new com.google.gson.Gson().toJson(locationData);
        showRechargeConfirm();
    }

    /**
     * Builds a non-cancelable complaint dialog that shows the transaction's subject, operator,
     * customer number and id, sized to six sevenths of the screen width.
     */
    public void showComplaintDialog(final TransactionItem transactionItem) {
        int i = getActivity().getResources().getDisplayMetrics().widthPixels;
        final Dialog dialog = new Dialog(getContext());
        // 1 is Window.FEATURE_NO_TITLE, and the ColorDrawable of 0 makes the window background
        // transparent, so only the layout's own shape shows.
        dialog.requestWindowFeature(1);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_auto_complaint);
        TextView textView = (TextView) dialog.findViewById(R.id.txtSubject);
        TextView textView2 = (TextView) dialog.findViewById(R.id.txtOperator);
        TextView textView3 = (TextView) dialog.findViewById(R.id.txtCustomerNumber);
        TextView textView4 = (TextView) dialog.findViewById(R.id.txtTransactionID);
        final EditText editText = (EditText) dialog.findViewById(R.id.editRemark);
        textView.setText(transactionItem.getSubject());
        textView2.setText(transactionItem.getOperator());
        textView3.setText(transactionItem.getCustomerNumber());
        textView4.setText(String.valueOf(transactionItem.getTransactionId()));
        Button button = (Button) dialog.findViewById(R.id.btnCancel);
        Button button2 = (Button) dialog.findViewById(R.id.btnRaiseComplaint);
        button.setOnClickListener(new OnClickListener() {
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        button2.setOnClickListener(new OnClickListener() {
            public void onClick(View view) {
                // The progress indicator is shown only while attached to a context. The dialog is
                // dismissed before the complaint is submitted with the trimmed remark.
                if (PrepaidFragment.this.getContext() != null) {
                    PrepaidFragment.this.progressHelper.show();
                }
                dialog.dismiss();
                PrepaidFragment.this.presenter.submitComplaint(transactionItem, editText.getText().toString().trim());
            }
        });
        if (dialog.getWindow() != null) {
            // Integer division: a 1080-pixel-wide screen gives 6480 / 7 = 925 pixels; -2 is
            // WRAP_CONTENT for the height.
            dialog.getWindow().setLayout((i * 6) / 7, -2);
        }
        dialog.show();
    }

    @Override
    public void showMessage(String str) {
        // Progress is hidden before any alert. When the message equals
        // Messages.internetUnavailable, ignoring case, the form is also cleared first.
        hideLoading();
        if (str.equalsIgnoreCase(Messages.internetUnavailable)) {
            resetFields();
        }
        this.messageHelper.showAlert(str);
    }

    @Override
    public void showLoading() {
        if (getContext() != null) {
            this.progressHelper.show();
        }
    }

    @Override
    public void showOfferPlan(String str) {
        // The event is logged before resetFields, because logging reads the amount and operator
        // from fields that the reset clears.
        logPostpaidEvent(getAmount(), this.binding.spinnerOperator.getSelectedItem().toString());
        resetFields();
        final Dialog dialog = new Dialog(this.context);
        dialog.requestWindowFeature(1);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.custome_pops);
        ((TextView) dialog.findViewById(R.id.text_dialog)).setText(str);
        ((ImageView) dialog.findViewById(R.id.btnClose)).setOnClickListener(new OnClickListener() {
            // Both the close icon and the button reload the balance after dismissing, so the shown
            // balance reflects the completed recharge.
            public void onClick(View view) {
                dialog.dismiss();
                PrepaidFragment.this.operatorPresenter.loadBalance();
            }
        });
        ((Button) dialog.findViewById(R.id.btn_dialog)).setOnClickListener(new OnClickListener() {
            public void onClick(View view) {
                dialog.dismiss();
                PrepaidFragment.this.operatorPresenter.loadBalance();
            }
        });
        dialog.show();
    }

    @Override
    public void showRechargeRecords(ArrayList<TransactionItem> arrayList) {
        // Records are shown only while the history dialog is open, since historyRecycler belongs
        // to that dialog. A fresh adapter is built on each call, with this fragment passed as its
        // ComplaintHandler.
        if (this.historyShown) {
            this.historyAdapter = new HistoryAdapter(getContext(), this, arrayList);
            this.historyRecycler.setAdapter(this.historyAdapter);
        }
    }

    @Override
    public String getServiceId() {
        // Constant service id string returned for every request made from this screen.
        return "4";
    }

    @Override
    public void showBalances(ArrayList<BalanceInfo> arrayList) {
        // Each entry overwrites both AppState balances and asks MainActivity to refresh its
        // display, so with several entries the last one wins. An exception for one entry is
        // printed and the loop moves on.
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            BalanceInfo balanceInfo = (BalanceInfo) it.next();
            try {
                balanceInfo.getRchBalance();
                balanceInfo.getDmrBalance();
                AppState.rchBalance = balanceInfo.getRchBalance();
                AppState.dmrBalance = balanceInfo.getDmrBalance();
                ((MainActivity) getActivity()).updateBalances();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void navigateToPrepaid() {
    }

    @Override
    public void showConsumerDetails(String str) {
    }

    @Override
    public void navigateToPostpaid() {
    }

    @Override
    public void showOperatorError() {
        // String.format with no arguments returns the text unchanged.
        this.messageHelper.showAlert(String.format("Please select operator", new Object[0]));
        this.binding.spinnerOperator.requestFocus();
    }

    @Override
    public void showOperators(ArrayList<Object> arrayList) {
        // Stores the received list in the static OperatorList.cachedOperators; setServiceType has
        // an empty body.
        OperatorList.cachedOperators = arrayList;
        setServiceType("Postpaid");
    }

    @Override
    public Integer getAmountInteger() {
        // Returns the operator spinner's selected position. onPause saves this into
        // AppState.retryCount, and onCreateView uses it to restore the selection.
        return Integer.valueOf(this.binding.spinnerOperator.getSelectedItemPosition());
    }

    @Override
    public Integer getCircleId() {
        // Same value as getAmountInteger: the spinner's selected position.
        return Integer.valueOf(this.binding.spinnerOperator.getSelectedItemPosition());
    }

    @Override
    public String getAmount() {
        return this.binding.editAmount.getText().toString().trim();
    }

    @Override
    public void showCircleError() {
        this.messageHelper.showAlert("Please select operator");
        this.binding.spinnerOperator.requestFocus();
    }

    @Override
    public String getOperatorName() {
        return this.binding.spinnerOperator.getSelectedItem().toString();
    }

    @Override
    public void showRechargeResult(String str) {
    }

    @Override
    public String getSimCardDetails() {
        // Before the first submit click billItems is still the empty initial list, which Gson
        // writes as "[]".
        this.jsonCache = new com.google.gson.Gson().toJson(this.billItems);
        return this.jsonCache;
    }

    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        // The saved spinner position is reset to 0 on every returned result, before the request
        // code is checked.
        AppState.retryCount = 0;
        // A result code of 0 is RESULT_CANCELED and -1 is RESULT_OK. For contacts, anything but OK
        // returns without touching the form.
        if (i2 != 0) {
            // 1: contact picked, 2: plan picked
            if (i == 1) {
                Cursor managedQuery;
                // The loop body runs only once: if moveToFirst fails, the method has already
                // returned inside it, so the while condition never repeats it.
                do {
                    if (i2 != -1) {
                        return;
                    }
                    managedQuery = getActivity().managedQuery(intent.getData(), null, null, null, null);
                    if (!managedQuery.moveToFirst()) {
                        return;
                    }
                } while (!managedQuery.moveToFirst());
                // "data1" is the phone-number column of the picked contact row. For example "+91
                // 98765-43210" strips to "919876543210", which has twelve characters and is cut to
                // "9876543210".
                String stripPhoneNumber = stripPhoneNumber(managedQuery.getString(managedQuery.getColumnIndexOrThrow("data1")));
                // keep the last 10 digits, dropping any country code
                this.binding.editMobileNumber.setText(stripPhoneNumber.length() > 10 ? stripPhoneNumber.substring(stripPhoneNumber.length() - 10) : stripPhoneNumber);
            } else if (i == 2 && intent != null) {
                // The plan picker returns "amount" and "desc" extras: the amount fills the amount
                // field and the description becomes the "Plan: ..." label.
                String stringExtra = intent.getStringExtra("amount");
                String stringExtra2 = intent.getStringExtra("desc");
                this.binding.editAmount.setText(stringExtra);
                this.binding.textPlan.setText(String.format("Plan: %s", new Object[]{stringExtra2}));
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Order matters: the binding must exist before any view is touched, and the balance
        // request is fired early, before the spinner and progress helper are set up.
        FragmentPrepaidBinding fragmentPrepaidBinding = (FragmentPrepaidBinding) DataBindingUtil.inflate(layoutInflater, R.layout.fragment_prepaid, viewGroup, false);
        this.binding = fragmentPrepaidBinding;
        this.rootView = fragmentPrepaidBinding.getRoot();
        this.presenter = new RechargePresenter(this);
        this.binding.prepaidOnlySection.setVisibility(View.GONE);
        this.binding.prepaidOnlyActions.setVisibility(View.GONE);
        this.messageHelper = new AlertHelper(getContext());
        this.operatorPresenter = new BalancePresenter(this);
        this.lastTransactionPresenter = new LastTransactionPresenterImpl(this);
        this.operatorPresenter.loadBalance();
        this.dataManager = new DeviceInfoProvider(getContext());
        // Fills the spinner with the postpaid operator list, so getOperatorId and getOperatorName
        // read from these entries.
        this.operatorList = new OperatorList().getPostpaidOperators();
        this.binding.spinnerOperator.setAdapter(new OperatorSpinnerAdapter(getActivity(), R.layout.spinner_layout, R.id.txt, this.operatorList));
        this.context = getContext();
        this.progressHelper = new ProgressHelper(getContext());
        this.binding.prepaidOnlySection.setVisibility(View.GONE);
        this.binding.prepaidOnlyActions.setVisibility(View.GONE);
        this.binding.prepaidOnlyExtra.setVisibility(View.GONE);
        this.binding.btnSubmit.setText(R.string.payment);
        this.binding.btnSubmit.setOnClickListener(new OnClickListener() {
            public void onClick(View view) {
                // Refreshes SIM info on each click. The length check uses the untrimmed text, so
                // exactly ten characters are required before the presenter validates the amount;
                // any other length shows the number error instead.
                PrepaidFragment.this.billItems = PrepaidFragment.this.dataManager.getSimInfoList();
                if (PrepaidFragment.this.binding.editMobileNumber.getText().toString().length() == 10) {
                    PrepaidFragment.this.presenter.checkAmount();
                    PrepaidFragment.this.hideKeyboard();
                    return;
                }
                PrepaidFragment.this.showConsumerNumberError();
            }
        });
        this.binding.btnReset.setOnClickListener(new OnClickListener() {
            public void onClick(View view) {
                PrepaidFragment.this.resetFields();
                PrepaidFragment.this.hideKeyboard();
            }
        });
        this.binding.editMobileNumber.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable editable) {
            }

            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                // When the tenth character is typed, focus moves to the amount field. Without a
                // network a long toast is shown; with one, a saved position of 0 or less is set to
                // 0 and a positive one is left alone.
                if (charSequence.toString().length() == 10) {
                    PrepaidFragment.this.binding.editAmount.requestFocus();
                    if (NetworkUtils.isNetworkAvailable(PrepaidFragment.this.getContext())) {
                        if (AppState.retryCount.intValue() > 0) {
                            return;
                        }
                        AppState.retryCount = Integer.valueOf(0);
                        return;
                    }
                    Toast.makeText(PrepaidFragment.this.getContext(), Messages.internetUnavailable, Toast.LENGTH_LONG).show();
                }
            }
        });
        this.binding.btnPickContact.setOnClickListener(new OnClickListener() {
            public void onClick(View view) {
                try {
                    // Request code 1 matches the contact branch in onActivityResult. If no picker
                    // can start, the exception message is shown as a toast.
                    PrepaidFragment.this.startActivityForResult(new Intent("android.intent.action.PICK", ContactsContract.CommonDataKinds.Phone.CONTENT_URI), 1);
                    PrepaidFragment.this.hideKeyboard();
                } catch (Exception e) {
                    Toast.makeText(PrepaidFragment.this.getActivity(), "Number is not format" + e.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        });
        this.binding.btnLastTransactions.setOnClickListener(new OnClickListener() {
            public void onClick(View view) {
                final Dialog dialog = new Dialog(PrepaidFragment.this.context, R.style.transparentBackground);
                dialog.requestWindowFeature(1);
                dialog.setCancelable(false);
                dialog.setContentView(R.layout.dialog_lastten_history);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                TextView textView = (TextView) dialog.findViewById(R.id.txtClose);
                final SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) dialog.findViewById(R.id.swipeRefresh);
                swipeRefreshLayout.setColorSchemeColors(-65536, -256, -16711936, -16776961);
                // historyRecycler and historyShown are set before loadTransactions, so
                // showRechargeRecords can attach the results to this dialog's list.
                PrepaidFragment.this.historyRecycler = (RecyclerView) dialog.findViewById(R.id.listView);
                PrepaidFragment.this.historyShown = true;
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(PrepaidFragment.this.context);
                PrepaidFragment.this.historyRecycler.setLayoutManager(linearLayoutManager);
                PrepaidFragment.this.historyRecycler.setItemAnimator(new DefaultItemAnimator());
                swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                    public void onRefresh() {
                        swipeRefreshLayout.setRefreshing(true);
                        // Keeps the refresh spinner visible for 3000 ms, then hides it and reloads
                        // the transactions on the main thread's handler.
                        new Handler().postDelayed(new Runnable() {
                            public void run() {
                                swipeRefreshLayout.setRefreshing(false);
                                PrepaidFragment.this.lastTransactionPresenter.loadTransactions();
                            }
                        }, 3000);
                    }
                });
                textView.setOnClickListener(new OnClickListener() {
                    public void onClick(View view) {
                        // Clearing the flag makes later showRechargeRecords calls ignore results
                        // once the dialog is closed.
                        PrepaidFragment.this.historyShown = false;
                        dialog.dismiss();
                    }
                });
                PrepaidFragment.this.lastTransactionPresenter.loadTransactions();
                dialog.show();
                PrepaidFragment.this.hideKeyboard();
            }
        });
        // Restores the number and spinner position that onPause saved into AppState; resetFields
        // clears them back to empty and 0.
        this.binding.editMobileNumber.setText(AppState.pendingTxnId);
        Integer num = AppState.retryCount;
        if (num != null) {
            this.binding.spinnerOperator.setSelection(num.intValue());
        }
        return this.rootView;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Errors are cleared so they do not reappear on return. Number and spinner position are
        // then saved for the next onCreateView.
        this.binding.editMobileNumber.setError(null);
        this.binding.editAmount.setError(null);
        AppState.pendingTxnId = getConsumerNumber();
        AppState.retryCount = getAmountInteger();
    }

    @Override
    public String getLocation() {
        String str = this.requestId;
        return str != null ? str : "";
    }

    @Override
    public void showRechargeConfirm() {
        // Yes submits the recharge and No clears the form; the close icon only dismisses the
        // dialog, keeping the entered values.
        final Dialog dialog = new Dialog(getContext(), R.style.transparentBackground);
        dialog.requestWindowFeature(1);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.warning_dialog);
        ((TextView) dialog.findViewById(R.id.text_dialog)).setText(String.format("Number: %s\nAmount: %s", new Object[]{getConsumerNumber(), getAmount()}));
        Button button = (Button) dialog.findViewById(R.id.btn_dialog);
        Button button2 = (Button) dialog.findViewById(R.id.btnNo);
        ImageView imageView = (ImageView) dialog.findViewById(R.id.btnClose);
        button.setOnClickListener(new OnClickListener() {
            public void onClick(View view) {
                PrepaidFragment.this.presenter.submitRecharge();
                dialog.dismiss();
            }
        });
        button2.setOnClickListener(new OnClickListener() {
            public void onClick(View view) {
                PrepaidFragment.this.resetFields();
                dialog.dismiss();
            }
        });
        imageView.setOnClickListener(new OnClickListener() {
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    public Double getBalance() {
        // Returns the dmrBalance that showBalances last stored in AppState.
        return AppState.dmrBalance;
    }
}
