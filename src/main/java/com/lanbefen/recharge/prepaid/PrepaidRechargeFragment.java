/*
 * Runs a prepaid mobile recharge screen. It collects a 10-digit number, an operator from a spinner
 * and an amount, and hands validation and network work to RechargePresenter, BalancePresenter and
 * LastTransactionPresenterImpl, each built with this fragment. Those presenters call back through
 * the view interfaces it implements. When a location arrives, it is stored as JSON and a
 * confirmation dialog opens, whose yes button calls submitRecharge. Plan screens are started with
 * request code 2 and their chosen amount and description come back in onActivityResult. The typed
 * number and spinner position outlive a pause through AppState.pendingOrderId and
 * AppState.pageCount, which onCreateView restores and resetForm clears.
 */
package com.lanbefen.recharge.prepaid;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.ContactsContract;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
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

import com.google.gson.Gson;
import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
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
import com.lanbefen.model.rOfferViewPlan.RofferActivity;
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

/**
 * Most view methods below read or write binding or progressHelper, so they assume onCreateView has
 * already run.
 */
public class PrepaidRechargeFragment extends Fragment implements RechargeView, BalanceListener, LastTransactionView, HistoryAdapter.ComplaintHandler, LocationCallback {


    /**
     * Assigned only in onCreateView; every field and button access goes through it.
     */
    FragmentPrepaidBinding binding;
    View rootView;
    RechargePresenter rechargePresenter;
    AlertHelper alertHelper;
    ProgressHelper progressHelper;
    LastTransactionPresenterImpl lastTransactionPresenter;
    /**
     * Gson JSON of the most recent LocationData, returned by getLocation; it stays null until
     * onLocationFound runs.
     */
    String payloadJson;
    /**
     * A BalancePresenter built with this fragment; loadBalance runs at creation and again when the
     * result dialog closes, and its answer arrives in showBalances.
     */
    BalanceView reloadCallback;
    /**
     * Assigned only when the last-transactions dialog opens, so it points at that dialog's list;
     * showRechargeRecords checks historyVisible before touching it.
     */
    RecyclerView historyList;
    HistoryAdapter historyAdapter;
    /**
     * Source of the SIM info list that the recharge button copies into recentItems on every press.
     */
    DeviceInfoProvider recentStore;

    /**
     * Returns quietly when detached, when no input service exists or when nothing has focus,
     * because the window token comes from the focused view.
     */
    private void hideKeyboard() {
        if (getActivity() == null)
            return;
        InputMethodManager inputManager = (InputMethodManager)
                getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);

        if (inputManager == null || getActivity().getCurrentFocus() == null)
            return;

        inputManager.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), 0);

    }

    NetworkUtils networkUtil = new NetworkUtils();

    /**
     * Sends a custom analytics event through Answers with the amount and operator text as
     * attributes; only showOfferPlan calls it.
     */
    private void logRechargeEvent(String amount, String operator) {
        CustomEvent rechargeEvent = new CustomEvent("Prepaid recharge");
        rechargeEvent.putCustomAttribute("Amount", amount);
        rechargeEvent.putCustomAttribute("Operator", operator);
        Answers.getInstance().logCustom(rechargeEvent);
    }

    /**
     * Strips parentheses, hyphens, spaces and plus signs in turn, so "+91 (98) 765-43210" becomes
     * "919876543210". A null argument throws on the first replace, which is caught, and null is
     * returned.
     */
    private String stripNumber(String mobileNumber) {
        try {

            mobileNumber = mobileNumber.replace("(", "");
            mobileNumber = mobileNumber.replace(")", "");
            mobileNumber = mobileNumber.replace("-", "");
            mobileNumber = mobileNumber.replace(" ", "");
            mobileNumber = mobileNumber.replace("+", "");
        } catch (Exception e) {

            e.printStackTrace();
        }
        return mobileNumber;
    }

    @Override
    public void showPinError() {

        binding.editPin.setError("Please enter valid pin");
        binding.editPin.requestFocus();

    }

    /**
     * Trimmed text is what the presenter reads; onPause also saves this value for the next
     * onCreateView.
     */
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
     * Returns the spinner to its first entry and clears the plan area and pin along with the
     * fields.
     */
    public void resetForm() {

        binding.editMobileNumber.setText("");
        binding.editAmount.setText("");
        binding.spinnerOperator.setSelection(0);
        binding.editMobileNumber.requestFocus();
        binding.layoutPlan.setVisibility(View.GONE);
        binding.txtPlanDescription.setText("");
        binding.editPin.setText("");
        // Clearing the saved state means a recreated view starts empty; onPause then stores the
        // emptied number and spinner position 0 again.
        AppState.pendingOrderId = "";
        AppState.pageCount = 0;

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

        // The cast holds because the spinner adapter is built from
        // OperatorList.getPrepaidOperators in onCreateView.
        return ((Operator) binding.spinnerOperator.getSelectedItem()).getId();
    }

    /**
     * Opens the plan area and asks the presenter for the R-offer; the loader is shown only while
     * attached, since ProgressHelper was built with the context.
     */
    @Override
    public void onDthConsumerValid() {

        binding.layoutPlan.setVisibility(View.VISIBLE);
        if (getContext() != null) {
            progressHelper.show();
        }
        rechargePresenter.fetchROffer();

    }

    @Override
    public void hideLoading() {
        if (progressHelper != null) {
            progressHelper.hide();
        }
    }

    /**
     * Hides the loader, keeps the location as JSON for getLocation, and only then opens the
     * confirmation dialog, so the confirm step waits for a location.
     */
    @Override
    public void onLocationFound(LocationData locationData) {

        if (progressHelper != null) {
            progressHelper.hide();
        }
        Gson gson = new Gson();
        payloadJson = gson.toJson(locationData);
        showRechargeConfirm();

    }

    /**
     * Shows the transaction in a non-cancelable dialog; raising a complaint shows progress, closes
     * the dialog and passes the item with the trimmed remark to the presenter.
     */
    public void showComplaintDialog(final TransactionItem transactionItem) {

        Resources resource = getActivity().getResources();
        DisplayMetrics displayMetrics = resource.getDisplayMetrics();
        final int screenWidth = displayMetrics.widthPixels;


        final Dialog dialog = new Dialog(getContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(false);

        dialog.setContentView(R.layout.dialog_auto_complaint);

        final TextView txtSubject = (TextView) dialog.findViewById(R.id.txtSubject);
        final TextView txtOperator = (TextView) dialog.findViewById(R.id.txtOperator);
        final TextView txtNumber = (TextView) dialog.findViewById(R.id.txtCustomerNumber);
        final TextView txtTransactionID = (TextView) dialog.findViewById(R.id.txtTransactionID);
        final EditText editText = (EditText) dialog.findViewById(R.id.editRemark);

        txtSubject.setText(transactionItem.getSubject());
        txtOperator.setText(transactionItem.getOperator());
        txtNumber.setText(transactionItem.getCustomerNumber());
        // String.valueOf ensures the id is shown as text whatever its numeric type.
        txtTransactionID.setText(String.valueOf(transactionItem.getTransactionId()));

        Button cancel = (Button) dialog.findViewById(R.id.btnCancel);
        cancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(final View view) {

                dialog.dismiss();
            }
        });

        Button raiseComplaint = (Button) dialog.findViewById(R.id.btnRaiseComplaint);
        raiseComplaint.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(final View view) {

                if (getContext() != null) {
                    progressHelper.show();
                }
                dialog.dismiss();

                rechargePresenter.submitComplaint(transactionItem, editText.getText().toString().trim());
            }
        });

        if (dialog.getWindow() != null) {
            // Multiplying before the integer division keeps precision: a 1080 px wide screen gives
            // 6480 / 7 = 925 px.
            dialog.getWindow().setLayout(6 * screenWidth / 7, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        dialog.show();
    }


    /**
     * The loader is hidden first so the alert is not covered; the no-internet message, matched
     * case-insensitively, also wipes the form and saved state.
     */
    @Override
    public void showMessage(String msg) {
        hideLoading();

        if (msg.equalsIgnoreCase(Messages.internetUnavailable)) {

            resetForm();
        }
        alertHelper.showAlert(msg);
    }

    @Override
    public void showLoading() {

        if (getContext() != null) progressHelper.show();
    }

    /**
     * Takes the response text and shows it in a dialog. Either close control dismisses it and
     * reloads the balance.
     */
    @Override
    public void showOfferPlan(String plansResponse) {

        // Logged before resetForm because resetForm empties the amount field that getAmount reads.
        logRechargeEvent(getAmount(), binding.spinnerOperator.getSelectedItem().toString());
        binding.layoutPlan.setVisibility(View.GONE);
        resetForm();

        final Dialog dialog = new Dialog(getContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.custome_pops);
        TextView textDialog = (TextView) dialog.findViewById(R.id.text_dialog);
        textDialog.setText(plansResponse);
        ImageView btn_close = (ImageView) dialog.findViewById(R.id.btnClose);
        btn_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {

                dialog.dismiss();
                reloadCallback.loadBalance();
            }
        });
        Button btn_dialog = (Button) dialog.findViewById(R.id.btn_dialog);
        btn_dialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {

                dialog.dismiss();
                reloadCallback.loadBalance();
            }
        });
        dialog.show();
    }

    /**
     * Results are dropped once the history dialog has been closed; otherwise a fresh adapter
     * replaces the old one, with this fragment as its complaint handler.
     */
    @Override
    public void showRechargeRecords(ArrayList<TransactionItem> transactions) {

        if (!historyVisible) {
            return;
        }

        historyAdapter = new HistoryAdapter(getContext(), this, transactions);
        historyList.setAdapter(historyAdapter);
    }

    @Override
    public String getServiceId() {

        // Fixed value returned for every request from this screen.
        return "1";
    }


    /**
     * Each item overwrites the shared AppState balances, so with several items the last one wins
     * and an empty list changes nothing. A failure such as a detached activity is caught per item.
     */
    @Override
    public void showBalances(ArrayList<BalanceInfo> balance) {


        for (BalanceInfo item : balance) {
            try {

                item.getRechargeBalance();
                item.getDmrBalance();
                AppState.rchBalance = item.getRechargeBalance();
                AppState.dmrBalance = item.getDmrBalance();

                ((MainActivity) getActivity()).updateBalances();


            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }


    @Override
    public void showOperatorError() {
        alertHelper.showAlert(String.format("Please select operator"));
    }

    @Override
    public void showOperators(ArrayList<Object> operatorList) {
        // Stored in the static OperatorList cache, shared beyond this fragment.
        OperatorList.cachedOperators = operatorList;

        onMobileSelected("Mobile");
    }

    public void onMobileSelected(String btnClick) {
    }


    /**
     * Replaced in onCreateView by the prepaid list that backs the spinner.
     */
    ArrayList<Operator> operators = new ArrayList<Operator>();

    /**
     * Returns the operator spinner's selected position, not the amount field; onPause saves it
     * into AppState.pageCount and onCreateView reselects it.
     */
    @Override
    public Integer getAmountInteger() {

        return binding.spinnerOperator.getSelectedItemPosition();
    }

    /**
     * Also the spinner's selected position, the same value as getAmountInteger.
     */
    @Override
    public Integer getCircleId() {

        return binding.spinnerOperator.getSelectedItemPosition();
    }

    @Override
    public String getAmount() {

        return binding.editAmount.getText().toString().trim();

    }

    @Override
    public void showCircleError() {
        alertHelper.showAlert("Please select operator");
        binding.spinnerOperator.requestFocus();

    }

    String operatorName = "";

    /**
     * Maps the selected operator's raw name to the shared name used elsewhere.
     */
    @Override
    public String getOperatorName() {

        Operator operator = (Operator) binding.spinnerOperator.getSelectedItem();
        String selectedItem = binding.spinnerOperator.getSelectedItem().toString();

        // Four pairs of variant names each collapse to one shared name, three single names map to
        // a mixed-case form, and any other name is returned unchanged; equals is case-sensitive,
        // so a lowercase variant also passes through unchanged.
        operatorName =  operator.getName().equals("BSNL STV") || operator.getName().equals("BSNL TOPUP") ? "BSNL": operator.getName().equals("TATA DOCOMO") || operator.getName().equals("DOCOMO SPECIAL") ? "Tata Docomo":
                operator.getName().equals("TELENOR TOPUP") || operator.getName().equals("TELENOR STV") ? "Telenor" : operator.getName().equals("INDICOM/VIRGIN/T24") || operator.getName().equals("MTNL MUMBAI") ? "Tata Indicome": operator.getName().equals("VODAFONE") ?"Vodafone" : operator.getName().equals("AIRTEL") ? "Airtel" : operator.getName().equals("IDEA") ? "Idea" : operator.getName() ;

        // The mapped name is also written to AppState.operatorName and overwritten on every call.
        AppState.operatorName = operatorName;

        return operatorName;
    }

    /**
     * Hides the loader and opens the plan browser with the response and a "Mobile" flag under
     * request code 2, the same code the R-offer screen uses, so onActivityResult treats both
     * alike.
     */
    @Override
    public void showRechargeResult(String plansResponse) {

        if (progressHelper != null)
            progressHelper.hide();

        Intent viewPlanintent = new Intent(getContext(), BrowsePlansActivity.class);
        Bundle b = new Bundle();
        b.putString("plansResponse", plansResponse);
        b.putString("btnClick", "Mobile");
        viewPlanintent.putExtras(b);
        startActivityForResult(viewPlanintent, 2);
    }

    // Request code 1: contact picker, 2: plan selection
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reset on every result, cancelled ones included, before anything else is checked.
        AppState.pageCount = 0;
        // A cancelled picker or plan screen leaves the form untouched apart from the reset above.
        if (resultCode != Activity.RESULT_CANCELED) {

            if (requestCode == 1) {

                Cursor c;
                // Query the picked contact once and stop if the cursor has no row
                if (resultCode != Activity.RESULT_OK) {
                    return;
                }

                Uri contactData = data.getData();
                // managedQuery lets the activity manage the cursor's lifecycle.
                c = getActivity().managedQuery(contactData, null, null, null, null);

                if (!c.moveToFirst()) {
                    return;
                }

                // getColumnIndexOrThrow throws if the picked row has no phone number column.
                String name = c.getString(c.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Phone.NUMBER));
                name = stripNumber(name);
                // Keep the last 10 digits
                if (name.length() > 10) {
                    // "919876543210" has 12 characters, so substring(2) leaves "9876543210".
                    name = name.substring(name.length() - 10);
                }
                binding.editMobileNumber.setText(name);
            } else if (requestCode == 2) {
                // The plan screens return the amount and description as the "amount" and "desc"
                // extras; a null intent leaves the form as it is.
                if (data != null) {
                    String bundleAmount = data.getStringExtra("amount");
                    String disc = data.getStringExtra("desc");
                    binding.editAmount.setText(bundleAmount);
                    binding.txtPlanDescription.setText("Plan: " + disc);
                }
            }
        }
    }

    /**
     * True only while the last-transactions dialog is open.
     */
    boolean historyVisible = false;

    /**
     * Builds the helpers and presenters, starts the balance load, fills the spinner, wires every
     * button and finally restores the saved number and spinner position.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_prepaid, container, false);
        rootView = binding.getRoot();
        alertHelper = new AlertHelper(getActivity());
        rechargePresenter = new RechargePresenter(this);
        alertHelper = new AlertHelper(getContext());
        reloadCallback = new BalancePresenter(this);
        // The balance request starts here, before any button is wired; its answer arrives in
        // showBalances.
        reloadCallback.loadBalance();
        lastTransactionPresenter = new LastTransactionPresenterImpl(this);
        recentStore = new DeviceInfoProvider(getContext());
        progressHelper = new ProgressHelper(getContext());

        OperatorList ope = new OperatorList();
        operators = OperatorList.getPrepaidOperators();

        binding.layoutPlan.setVisibility(View.GONE);

        OperatorSpinnerAdapter dataAdapter = new OperatorSpinnerAdapter(getActivity(),
                R.layout.spinner_layout, R.id.txt, operators);
        binding.spinnerOperator.setAdapter(dataAdapter);

        // Checks the network and then lets the presenter validate the input for the R-offer
        // lookup.
        binding.btnROffer.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                if (!networkUtil.isNetworkAvailable(getActivity())) {
                    Toast.makeText(getActivity(), Messages.internetUnavailable, Toast.LENGTH_SHORT).show();
                    return;
                }
                rechargePresenter.checkDthInput();
                hideKeyboard();
            }
        });

        // Checks the network, then lets the presenter validate the input for the plan lookup.
        binding.btnViewPlan.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                if (!networkUtil.isNetworkAvailable(getActivity())) {
                    Toast.makeText(getActivity(), Messages.internetUnavailable, Toast.LENGTH_SHORT).show();
                    return;
                }

                rechargePresenter.checkPostpaidInput();

                hideKeyboard();

            }
        });

        // Copies the current SIM info into recentItems before validating, so getSimCardDetails
        // serialises it. The raw, untrimmed text must be exactly 10 characters: with 9 or 11 the
        // number error shows and checkAmount is never called.
        binding.btnRecharge.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                recentItems = recentStore.getSimInfoList();
                if (binding.editMobileNumber.getText().toString().length() != 10) {
                    showConsumerNumberError();
                    return;
                }
                rechargePresenter.checkAmount();

                hideKeyboard();

            }
        });

        // Once the trimmed number reaches 10 characters, focus moves to the amount field and a
        // long toast warns if offline; no request is sent from here.
        binding.editMobileNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                if (s.toString().trim().length() == 10) {

                    binding.editAmount.requestFocus();

                    if (!networkUtil.isNetworkAvailable(getContext())) {


                        Toast.makeText(getContext(), Messages.internetUnavailable, Toast.LENGTH_LONG).show();
                        return;

                    } else if (AppState.pageCount > 0) {


                        return;
                    }

                    AppState.pageCount = 0;
                    return;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        binding.btnReset.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                resetForm();
                hideKeyboard();
            }
        });

        // Opens the phone-number picker under request code 1; a failure such as no app handling
        // ACTION_PICK is caught and reported by toast.
        binding.btnContacts.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                try {

                    Intent contact_intent = new Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI);
                    startActivityForResult(contact_intent, 1);
                    hideKeyboard();

                } catch (Exception e) {
                    Toast.makeText(getActivity(), "Number is not format" + e.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Builds a non-cancelable dialog and points historyList at its RecyclerView, setting
        // historyVisible before the first load so the results land in this dialog.
        binding.btnLastTransactions.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                final Dialog dialog = new Dialog(getContext(), R.style.transparentBackground);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setCancelable(false);

                dialog.setContentView(R.layout.dialog_lastten_history);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                TextView closePop = (TextView) dialog.findViewById(R.id.txtClose);

                final SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) dialog.findViewById(R.id.swipeRefresh);
                swipeRefresh.setColorSchemeColors(Color.RED, Color.YELLOW, Color.GREEN, Color.BLUE);

                historyList = (RecyclerView) dialog.findViewById(R.id.listView);
                historyVisible = true;
                LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
                historyList.setLayoutManager(layoutManager);
                historyList.setItemAnimator(new DefaultItemAnimator());

                swipeRefresh.setOnRefreshListener(
                        new SwipeRefreshLayout.OnRefreshListener() {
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
                        }
                );

                closePop.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Clearing the flag first makes showRechargeRecords ignore any load that
                        // finishes after the dialog is gone.
                        historyVisible = false;
                        dialog.dismiss();
                    }
                });
                lastTransactionPresenter.loadTransactions();
                dialog.show();
                hideKeyboard();
            }
        });

        // Restores the number saved by onPause, or the empty string left by resetForm.
        binding.editMobileNumber.setText(AppState.pendingOrderId);

        // pageCount is a boxed Integer, so it is checked for null before setSelection unboxes it.
        if (AppState.pageCount != null) {
            binding.spinnerOperator.setSelection(AppState.pageCount);
        }


        return rootView;
    }

    /**
     * Clears error markers so they do not reappear on return, then saves the number and spinner
     * position for the next onCreateView.
     */
    @Override
    public void onPause() {
        super.onPause();

        binding.editMobileNumber.setError(null);
        binding.editAmount.setError(null);

        AppState.pendingOrderId = getConsumerNumber();
        AppState.pageCount = getAmountInteger();
    }

    @Override
    public String getLocation() {

        // Empty until the first onLocationFound.
        return payloadJson != null ? payloadJson : "";
    }

    /**
     * Hides the loader and opens the R-offer screen with the response under request code 2, so its
     * choice fills the amount field in onActivityResult.
     */
    @Override
    public void showPlanDetails(String pojos) {
        if (progressHelper != null)
            progressHelper.hide();

        Intent viewPlanintent = new Intent(getContext(), RofferActivity.class);
        Bundle b = new Bundle();
        b.putString("rofferPojos", pojos);
        viewPlanintent.putExtras(b);
        startActivityForResult(viewPlanintent, 2);
    }


    @Override
    public void showConsumerDetails(String responce) {

    }

    @Override
    public void navigateToPrepaid() {

    }

    /**
     * Opens the plan area, shows the loader while attached and asks the presenter for the plan
     * list.
     */
    @Override
    public void navigateToPostpaid() {
        binding.layoutPlan.setVisibility(View.VISIBLE);
        if (getContext() != null) {
            progressHelper.show();
        }
        rechargePresenter.fetchMobileViewPlan();
    }

    /**
     * Refreshed from recentStore on each recharge press; empty until then.
     */
    ArrayList<DeviceModel> recentItems = new ArrayList<>();
    String recentJson = "";

    /**
     * Serialises recentItems as they stand at call time, for example "[]" before the recharge
     * button has been pressed, and keeps the result in recentJson.
     */
    @Override
    public String getSimCardDetails() {
        Gson gson = new Gson();
        recentJson = gson.toJson(recentItems);
        return recentJson;
    }

    /**
     * Shows the number and amount in a non-cancelable dialog. Yes submits the recharge before
     * dismissing, No also resets the form, and the close icon only dismisses and keeps the fields.
     */
    @Override
    public void showRechargeConfirm() {

        final Dialog customDialog = new Dialog(getContext(), R.style.transparentBackground);
        customDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        customDialog.setCancelable(false);
        customDialog.setContentView(R.layout.warning_dialog);

        TextView textDialog = (TextView) customDialog.findViewById(R.id.text_dialog);
        textDialog.setText(String.format("Number: %s\nAmount: %s", getConsumerNumber(), getAmount()));
        Button btnDilaog = (Button) customDialog.findViewById(R.id.btn_dialog);
        Button btnNo = (Button) customDialog.findViewById(R.id.btnNo);
        ImageView btnClose = (ImageView) customDialog.findViewById(R.id.btnClose);

        btnDilaog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                rechargePresenter.submitRecharge();
                customDialog.dismiss();
            }
        });

        btnNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                resetForm();
                customDialog.dismiss();

            }
        });

        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customDialog.dismiss();

            }
        });

        customDialog.show();
    }

    /**
     * The last recharge balance stored by showBalances; it stays as is until the next balance
     * load.
     */
    @Override
    public Double getBalance() {

        return AppState.rchBalance;
    }

}
