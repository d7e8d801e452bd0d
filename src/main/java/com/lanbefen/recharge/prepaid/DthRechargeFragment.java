/*
 * Serves as the screen for DTH recharges: it fills an operator spinner from OperatorList and wires
 * buttons to RechargePresenter for recharge, plan browsing and customer lookup, to
 * LastTransactionPresenterImpl for a history dialog and to BalancePresenter for balances. The
 * RechargeView getters, such as getConsumerNumber, getAmount and getOperatorId, expose the form,
 * and the show methods answer by building dialogs or updating fields. The typed number and spinner
 * position are kept in AppState across onPause and onCreateView, and balances are written there
 * for MainActivity. onCreateView must run first, since the callbacks use the binding and helpers
 * it creates.
 */
package com.lanbefen.recharge.prepaid;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lanbefen.MainActivity;
import com.lanbefen.NetworkUtils;
import com.lanbefen.adapter.HistoryAdapter;
import com.lanbefen.adapter.OperatorSpinnerAdapter;
import com.lanbefen.alert.AlertHelper;
import com.lanbefen.balance.BalanceListener;
import com.lanbefen.balance.BalancePresenter;
import com.lanbefen.balance.BalanceView;
import com.lanbefen.browsPlan.BrowsePlansActivity;
import com.lanbefen.device.DeviceInfoProvider;
import com.lanbefen.device.DeviceModel;
import com.lanbefen.location.LocationCallback;
import com.lanbefen.location.LocationData;
import com.lanbefen.model.BalanceInfo;
import com.lanbefen.model.CustomerInfoResponse;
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
import in.brironia.databinding.FragmentDthBinding;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

public class DthRechargeFragment extends Fragment implements RechargeView, BalanceListener,
        LastTransactionView, HistoryAdapter.ComplaintHandler, LocationCallback {
    View rootView;
    RechargePresenter dthPresenter;
    AlertHelper messageHelper;
    private ProgressHelper progressHelper;
    LastTransactionPresenterImpl lastTransactionPresenter;
    FragmentDthBinding binding;
    RecyclerView historyList;
    HistoryAdapter historyAdapter;
    Context context;
    BalanceView dialogCallback;
    /**
     * Location serialized to JSON by onLocationFound and handed out by getLocation; null until a
     * location arrives.
     */
    String jsonResponse;

    DeviceInfoProvider transactionStore;
    ArrayList<Operator> operators = new ArrayList<>();
    /**
     * Toggle state, 0 or 1, for whether the plan name line in the customer details dialog is
     * shown.
     */
    int planPosition = 0;
    NetworkUtils networkChecker = new NetworkUtils();
    /**
     * True only while the history dialog is open; showRechargeRecords drops results when it is
     * false.
     */
    Boolean historyVisible = false;


    /**
     * Device list captured on each customer-info tap, serialized later by getSimCardDetails.
     */
    ArrayList<DeviceModel> recentTransactions = new ArrayList<>();
    String recentJson = "";

    /**
     * Uses the window token of the currently focused view; does nothing when the fragment is
     * detached, the input service is missing or no view has focus.
     */
    private void hideKeyboard() {
        InputMethodManager imm = null;
        if (getActivity() != null) {
            imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            //Find the currently focused view, so we can grab the correct window token from it.
            if (imm == null || getActivity().getCurrentFocus() == null) {
            } else {
                imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), 0);
            }
        }
    }

    /**
     * Sends a custom analytics event with amount and operator label as attributes; callers must
     * read both before the form is cleared.
     */
    private void logDthRecharge(String rechargeAmount, String serviceproviderName) {
        CustomEvent event = new CustomEvent("DTH recharge");
        event.putCustomAttribute("Amount", rechargeAmount);
        event.putCustomAttribute("Operator", serviceproviderName);
        Answers.getInstance().logCustom(event);
    }

    /**
     * Empty hook called from showOperators after the operator list is cached.
     */
    public void onDthPlans(String s) {

    }

    @Override
    public void showPinError() {
        binding.editPin.setError("Please enter valid pin");
        binding.editPin.requestFocus();
    }

    @Override
    public String getConsumerNumber() {
        return binding.editDthNumber.getText().toString().trim();
    }

    @Override
    public void showConsumerNumberError() {
        binding.editDthNumber.setError("Please enter valid DTH number");
        binding.editDthNumber.requestFocus();
    }

    /**
     * Besides resetting the form, it empties the AppState values that onCreateView uses to refill
     * the number and operator, so a recreated view also starts blank.
     */
    public void clearFields() {
        binding.editDthNumber.setText("");
        binding.editAmount.setText("");
        binding.spinnerOperator.setSelection(0);
        binding.editDthNumber.requestFocus();
        binding.layoutPin.setVisibility(View.GONE);
        binding.txtPlanDescription.setText("");
        binding.editPin.setText("");
        AppState.pendingRequestId = "";
        AppState.unreadCount = 0;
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
        // Casts the selected spinner item to Operator, which holds because onCreateView builds the
        // adapter over Operator objects.
        return ( (Operator) binding.spinnerOperator.getSelectedItem()).getId();
    }

    @Override
    public void onDthConsumerValid() {
    }

    @Override
    public void hideLoading() {
        // Null check covers calls arriving before onCreateView created the helper.
        if (progressHelper != null) {
            progressHelper.dismiss();
        }


    }

    @Override
    public void onLocationFound(LocationData locationData) {
        if (progressHelper != null) {
            progressHelper.dismiss();
        }
        Gson gson = new Gson();
        jsonResponse = gson.toJson(locationData);
        showRechargeConfirm();
    }

    /**
     * Shows a non-cancellable dialog with the transaction's subject, operator, customer number and
     * id; Raise passes the item and the trimmed remark to submitComplaint on the presenter.
     */
    public void showComplaintDialog(TransactionItem complaintItem) {
        final Dialog dialog;
        int displayWidth = getActivity().getResources().getDisplayMetrics().widthPixels;

        dialog = new Dialog(getContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_auto_complaint);
        TextView txtSubject = (TextView) dialog.findViewById(R.id.txtSubject);
        TextView txtOperator = (TextView) dialog.findViewById(R.id.txtOperator);
        TextView txtCustomer = (TextView) dialog.findViewById(R.id.txtCustomerNumber);
        TextView txtTransactionID = (TextView) dialog.findViewById(R.id.txtTransactionID);
        final EditText editRemark = (EditText) dialog.findViewById(R.id.editRemark);
        txtSubject.setText(complaintItem.getSubject());
        txtOperator.setText(complaintItem.getOperatorName());
        txtCustomer.setText(complaintItem.getCustomerNumber());
        txtTransactionID.setText(String.valueOf(complaintItem.getTransactionId()));
        final Button btnCancel = (Button) dialog.findViewById(R.id.btnCancel);
        final Button btnRaise = (Button) dialog.findViewById(R.id.btnRaiseComplaint);
        btnCancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        btnRaise.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Progress is shown only while the fragment is attached to a context.
                if (getContext() != null) {
                    progressHelper.show();
                }
                dialog.dismiss();
                dthPresenter.submitComplaint(complaintItem, editRemark.getText().toString().trim());
            }
        });
        if (dialog.getWindow() != null) {
            // Width is six sevenths of the screen in integer pixels, e.g. a 1080 px screen gives
            // 6480 / 7 = 925 px; height wraps the content.
            dialog.getWindow().setLayout(displayWidth * 6 / 7, RelativeLayout.LayoutParams.WRAP_CONTENT);
        }
        dialog.show();
    }

    @Override
    public void showMessage(String message) {
        // Dismisses loading first, clears the form when the text matches the no-internet message
        // ignoring case, then displays it.
        hideLoading();
        if (message.equalsIgnoreCase(Messages.internetUnavailable)) {
            clearFields();
        }
        messageHelper.show(message);
    }

    @Override
    public void showLoading() {
        if (getContext() != null) {
            progressHelper.show();
        }
    }

    @Override
    public void showOfferPlan(String plan) {
        // Logging must come before clearFields, because clearing empties the amount and resets the
        // spinner to position 0. Either close control reloads the balance.
        logDthRecharge(getAmount(), binding.spinnerOperator.getSelectedItem().toString());
        binding.layoutPin.setVisibility(View.GONE);
        clearFields();
        final Dialog dialog;
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.custome_pops);
        TextView textCases = (TextView) dialog.findViewById(R.id.text_dialog);
        textCases.setText(plan);
        ImageView btnClose = (ImageView) dialog.findViewById(R.id.btnClose);
        Button dialogButton = (Button) dialog.findViewById(R.id.btn_dialog);

        btnClose.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                dialogCallback.loadBalance();
            }
        });
        dialogButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                dialogCallback.loadBalance();
            }
        });
        dialog.show();
    }

    @Override
    public void showRechargeRecords(ArrayList<TransactionItem> array) {
        // historyList is assigned only when the history dialog is built, so records arriving while
        // it is closed are ignored; each call replaces any earlier adapter.
        if (!historyVisible) {
            return;
        }
        historyAdapter = new HistoryAdapter(getContext(), this, array);
        historyList.setAdapter(historyAdapter);
    }

    @Override
    public String getServiceId() {
        return "2";
    }

    @Override
    public void showBalances(ArrayList<BalanceInfo> objects) {
        // Each entry overwrites the shared recharge and DMR balances and asks the host
        // MainActivity to refresh, so with several entries the last one remains. A failure on one
        // entry, such as a host that is not MainActivity, is printed and the loop continues.
        for (BalanceInfo object : objects) {
            try {
                object.getRechargeBalance();
                object.getDmrBalance();
                AppState.rchBalance = object.getRechargeBalance();
                AppState.dmrBalance = object.getDmrBalance();
                ( (MainActivity) getActivity()).updateBalances();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void showOperatorError() {
        messageHelper.show(String.format("Please select operator"));
        binding.spinnerOperator.requestFocus();
    }

    @Override
    public void showCircleError() {
        messageHelper.show("Please select operator");
        binding.spinnerOperator.requestFocus();
    }

    @Override
    public Integer getCircleId() {
        // Returns the spinner position, not an operator id; onPause stores it in AppState so that
        // onCreateView can restore the selection.
        return binding.spinnerOperator.getSelectedItemPosition();
    }


    @Override
    public void showOperators(ArrayList<Object> arr) {
        OperatorList.cachedOperators = arr;
        onDthPlans("Dth");
    }

    @Override
    public Integer getAmountInteger() {
        return     binding.spinnerOperator.getSelectedItemPosition();
    }

    @Override
    public String getAmount() {
        return binding.editAmount.getText().toString().trim();
    }

    @Override
    public String getOperatorName() {
        // Maps the spinner name "Videocon D2H" to "Videocon" and passes any other name through;
        // every call also records the result in AppState.lastOperator.
        Operator item = ( (Operator) binding.spinnerOperator.getSelectedItem());
        String name = "";
        if (item.getName().equals("Videocon D2H")) {
            name = "Videocon";
        } else {
            name = item.getName();
        }
        AppState.lastOperator = name;
        return name;
    }

    @Override
    public void showRechargeResult(String responce) {

        if (progressHelper != null) {
            progressHelper.dismiss();
        }
        // Opens the plan browser with the raw response and a DTH marker; request code 3 is what
        // onActivityResult checks to read back the chosen plan.
        Intent plansIntent = new Intent(getContext(), BrowsePlansActivity.class);

        Bundle bundle = new Bundle();
        bundle.putString("plansResponse", responce);
        bundle.putString("btnClick", "DTH");
        plansIntent.putExtras(bundle);
        startActivityForResult(plansIntent, 3);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The saved spinner position in AppState is reset on every result, including cancelled
        // ones.
        AppState.unreadCount = 0;
        // Fills the form only for request code 3 with a non-cancelled result and data; e.g. amount
        // "299" and desc "Basic" set the amount field to 299 and the label to "Plan: Basic".
        if (resultCode != Activity.RESULT_CANCELED && requestCode == 3 && data != null) {
            String amount = data.getStringExtra("amount");
            String desc = data.getStringExtra("desc");
            binding.editAmount.setText(amount);
            binding.txtPlanDescription.setText("Plan: " + desc);
        }
    }

    @Override
    public void navigateToPostpaid() {
        // Reveals the PIN row, then starts a plan fetch with progress shown.
        binding.layoutPin.setVisibility(View.VISIBLE);
        if (getContext() != null) {
            progressHelper.show();
        }
        dthPresenter.fetchViewPlan();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Presenters, helpers and context are created before the listeners that use them, and the
        // adapter is set before the saved selection is restored at the end.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_dth, container, false);
        rootView = binding.getRoot();
        dthPresenter = new RechargePresenter(this);
        lastTransactionPresenter = new LastTransactionPresenterImpl(this);
        messageHelper = new AlertHelper(getContext());
        dialogCallback = new BalancePresenter(this);
        // Balance is requested at once; the result arrives through showBalances.
        dialogCallback.loadBalance();
        transactionStore = new DeviceInfoProvider(getContext());
        binding.layoutPin.setVisibility(View.GONE);
        OperatorList operatorPresenter = new OperatorList();
        operators = operatorPresenter.getDthOperators();
        progressHelper = new ProgressHelper(getContext());
        context = getContext();
        OperatorSpinnerAdapter dataAdapter =
                new OperatorSpinnerAdapter(getActivity(),
                        R.layout.dth_spinner_layout,
                        R.id.txt, operators);
        binding.spinnerOperator.setAdapter(dataAdapter);
        binding.btnRecharge.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each network-bound button checks connectivity first, so an offline tap only
                // shows a toast and leaves the form untouched.
                if (!networkChecker.isConnected(getActivity())) {
                    Toast.makeText(
                            getActivity(),
                            Messages.internetUnavailable, Toast.LENGTH_SHORT)
                            .show();
                    return;
                }
                dthPresenter.submitRecharge();
                hideKeyboard();
            }
        });


        binding.btnBrowsePlans.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!networkChecker.isConnected(getActivity())) {
                    Toast.makeText(
                            getActivity(),
                            Messages.internetUnavailable, Toast.LENGTH_SHORT)
                            .show();
                    return;
                }
                dthPresenter.fetchViewPlan();

                hideKeyboard();
            }
        });


        binding.btnHistory.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap builds a new dialog and reassigns historyList; historyVisible stays
                // true until Close is pressed, letting showRechargeRecords fill the list.
                final Dialog historyDialog = new Dialog(context, R.style.transparentBackground);
                historyDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                historyDialog.setCancelable(false);
                historyDialog.setContentView(R.layout.dialog_lastten_history);
                historyDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                TextView close = (TextView) historyDialog.findViewById(R.id.txtClose);
                final SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) historyDialog.findViewById(R.id.swipeRefresh);
                swipeRefresh.setColorSchemeColors(Color.RED, Color.YELLOW, Color.GREEN, Color.BLUE);
                historyList = (RecyclerView) historyDialog.findViewById(R.id.listView);
                historyVisible = true;
                LinearLayoutManager llm = new LinearLayoutManager(context);
                historyList.setLayoutManager(llm);
                historyList.setItemAnimator(new DefaultItemAnimator());
                swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        swipeRefresh.setRefreshing(true);
                        (new Handler()).postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                swipeRefresh.setRefreshing(false);
                                lastTransactionPresenter.loadTransactions();
                            }
                        }, 3000);
                    }
                });
                close.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        historyVisible = false;
                        historyDialog.dismiss();
                    }
                });
                // Initial load starts before the dialog is shown; results arrive through
                // showRechargeRecords.
                lastTransactionPresenter.loadTransactions();
                historyDialog.show();
                hideKeyboard();
            }
        });


        binding.btnCustomerInfo.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The device list is read on every tap, even when offline, and is later serialized
                // by getSimCardDetails.
                recentTransactions = transactionStore.getSimInfoList();

                if (!networkChecker.isConnected(getActivity())) {
                    Toast.makeText(
                            getActivity(), Messages.internetUnavailable, Toast.LENGTH_SHORT)
                            .show();
                    return;
                }

                // Numbers shorter than 3 characters after trimming are rejected before any
                // request; this length test already covers the empty case.
                if (binding.editDthNumber.getText().toString().trim().isEmpty() ||
                        binding.editDthNumber.getText().toString().trim().length() < 3) {
                    showConsumerNumberError();
                    return;
                }

                dthPresenter.fetchCustomerInfo();
                hideKeyboard();
            }
        });

        binding.editDthNumber.addTextChangedListener(new TextWatcher() {
            Timer timer = null;

            public void beforeTextChanged(CharSequence s, int arg1, int arg2, int arg3) {
            }

            public void onTextChanged(CharSequence cc, int arg1, int arg2, int arg3) {
                if (timer != null) {
                    timer.cancel();
                }
            }

            public void afterTextChanged(Editable arg0) {

                // AppState.unreadCount is set to 0 only when the text has at least 6 characters
                // and the count is not positive; otherwise it is left unchanged.
                if (arg0.length() < 6) {
                } else if (AppState.unreadCount > 0) {
                } else {
                    AppState.unreadCount = 0;
                }
            }
        });


        binding.btnClear.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                clearFields();
                hideKeyboard();
            }
        });

        // Restores the number and spinner position saved by onPause; after clearFields both are
        // empty, so a cleared form comes back empty.
        binding.editDthNumber.setText(AppState.pendingRequestId);
        if (AppState.unreadCount != null) {
            binding.spinnerOperator.setSelection(AppState.unreadCount);
        }
        return rootView;
    }


    @Override
    public void onPause() {
        super.onPause();
        // Clears field errors and saves the current number and spinner position into AppState for
        // the next onCreateView.
        binding.editDthNumber.setError(null);
        binding.editAmount.setError(null);
        AppState.pendingRequestId = getConsumerNumber();
        AppState.unreadCount = getCircleId();
    }

    @Override
    public String getLocation() {
        // Returns the serialized location from onLocationFound, or an empty string before any
        // location has arrived.
        if (jsonResponse != null) {
            return jsonResponse;
        } else {
            return "";
        }
    }

    @Override
    public void showPlanDetails(String object) {
    }

    @Override
    public void showConsumerDetails(String responce) {
        if (progressHelper != null) {
            progressHelper.dismiss();
        }

        Gson gson = new Gson();
        // Parses the response as a JSON array of CustomerInfoResponse; only the first element and
        // its first record are read, so both must be present.
        List<CustomerInfoResponse> customerInfoResponses = gson.fromJson(responce, new TypeToken<ArrayList<CustomerInfoResponse>>() {
        }.getType());

        List<CustomerInfoResponse.CustomerPlanInfo> customerPlan = customerInfoResponses.get(0).getRecords();

        // Since && binds tighter than ||, the number is rejected when the top result is null with
        // status 0, or when the first record has a null or empty customer name and a null status;
        // e.g. a null result with status 0 is rejected whatever the record holds.
        if (customerInfoResponses.get(0).getResult() == null &&
                customerInfoResponses.get(0).getStatus() == 0 ||
                (customerPlan.get(0).getCustomerName() == null || customerPlan.get(0).getCustomerName().equals("")) &&
                        customerPlan.get(0).getStatus() == null) {
            messageHelper.show("Please check DTH number");
            return;
        }

        customerPlan.toString();
        Dialog details = new Dialog(getContext(), R.style.transparentBackgroundDialog);
        details.setCancelable(false);
        details.setContentView(R.layout.custominfo_dialog);
        TextView txtCustomerName = (TextView) details.findViewById(R.id.txtCustomerName);
        TextView txtStatus = (TextView) details.findViewById(R.id.txtStatus);

        final TextView txtPlanName = (TextView) details.findViewById(R.id.txtPlanName);
        TextView txtBalance = (TextView) details.findViewById(R.id.txtBalance);
        TextView txtMonthlyRechargePack = (TextView) details.findViewById(R.id.txtMonthlyRechargePack);
        TextView txtNextRechargeDate = (TextView) details.findViewById(R.id.txtNextRechargeDate);
        TextView txtIconClose = (TextView) details.findViewById(R.id.txtIconClickMe);
        txtIconClose.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips between 0 and 1 to show or hide the plan name; OK resets it to 0, so the
                // next dialog starts from state 0.
                if (planPosition == 0) {
                    planPosition = 1;
                    txtPlanName.setVisibility(View.VISIBLE);
                } else {
                    planPosition = 0;
                    txtPlanName.setVisibility(View.GONE);
                }
            }
        });

        Button btnOK = (Button) details.findViewById(R.id.btnOK);
        btnOK.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                planPosition = 0;
                details.dismiss();
            }
        });

        // The dialog is shown before its labels are filled; if one getter throws, the error is
        // printed and the later labels stay empty. txtStatus first receives the plan name and is
        // then overwritten by the status.
        details.show();
        try {
            txtCustomerName.setText(customerPlan.get(0).getCustomerName());
            txtBalance.setText(customerPlan.get(0).getBalance());
            txtNextRechargeDate.setText(customerPlan.get(0).getNextRechargeDate());
            txtPlanName.setText(customerPlan.get(0).getPlanName());
            txtStatus.setText(customerPlan.get(0).getPlanName());
            txtMonthlyRechargePack.setText(customerPlan.get(0).getMonthlyRecharge());
            txtStatus.setText(customerPlan.get(0).getStatus());
            customerPlan.get(0).getStatus();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void navigateToPrepaid() {
        // Shows progress while the presenter runs fetchROffer.
        if (getContext() != null) {
            progressHelper.show();
        }
        dthPresenter.fetchROffer();
    }

    @Override
    public String getSimCardDetails() {
        // Serializes the list captured at the last customer-info tap; with no tap yet the empty
        // list gives "[]".
        recentJson = new Gson().toJson(recentTransactions);
        return recentJson;
    }

    @Override
    public void showRechargeConfirm() {
        // Shows the number and amount; Yes submits the recharge and closes, No clears the whole
        // form, and Close only dismisses.
        final Dialog dialog = new Dialog(getContext(), R.style.transparentBackground);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.warning_dialog);
        TextView textCases = (TextView) dialog.findViewById(R.id.text_dialog);
        textCases.setText(
                String.format(
                        "Number: %s\nAmount: %s",
                        getConsumerNumber(),
                        getAmount())
        );


        Button dialogButton = (Button) dialog.findViewById(R.id.btn_dialog);
        Button btnNo = (Button) dialog.findViewById(R.id.btnNo);
        ImageView btnClose = (ImageView) dialog.findViewById(R.id.btnClose);
        dialogButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dthPresenter.submitRecharge();
                dialog.dismiss();
            }
        });


        btnNo.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                clearFields();
                dialog.dismiss();
            }
        });

        btnClose.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    public Double getBalance() {
        // Returns the shared recharge balance last written by showBalances.
        return AppState.rchBalance;
    }
}
