/*
 * Hosts the electricity bill form and serves as the view for BillPresenterImpl, the balance
 * listener for BalancePresenter and the callback for LocationTracker. Button taps check
 * connectivity and then hand off to the presenter, which reads values back through the getters
 * here and reports through the show methods. Balances land in AppState and feed the
 * insufficient-balance check, and a location fix becomes JSON sent with a payment. Fields are
 * cleared on resume and errors on start, pause and stop, so form input does not survive leaving
 * the screen.
 */
package com.lanbefen.recharge.electricity;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.lanbefen.MainActivity;
import com.lanbefen.NetworkUtils;
import com.lanbefen.adapter.OperatorSpinnerAdapter;
import com.lanbefen.alert.AlertHelper;
import com.lanbefen.balance.BalanceListener;
import com.lanbefen.balance.BalancePresenter;
import com.lanbefen.balance.BalanceView;
import com.lanbefen.device.DeviceInfoProvider;
import com.lanbefen.device.DeviceModel;
import com.lanbefen.location.LocationCallback;
import com.lanbefen.location.LocationData;
import com.lanbefen.location.LocationTracker;
import com.lanbefen.progress.ProgressHelper;
import com.lanbefen.recharge.Operator;
import com.lanbefen.recharge.OperatorList;
import com.lanbefen.userContent.AppState;
import com.lanbefen.userContent.Messages;
import com.lanbefen.model.BalanceInfo;

import in.brironia.R;
import in.brironia.databinding.BillPaymentFormBaseBinding;

import java.util.ArrayList;

public class ElectricityFragment extends Fragment implements ElectricityView, BalanceListener, LocationCallback {

    /**
     * Created in onCreateView with this fragment as its view, and every button action goes through
     * it.
     */
    BillPresenter presenter;
    AlertHelper alertHelper;
    BillPaymentFormBaseBinding binding;
    ProgressHelper loadingHelper;
    BalanceView balanceView;
    /**
     * Source of SIM information. It is re-read into simCards on every Pay tap, so
     * getSimCardDetails serialises the latest list.
     */
    DeviceInfoProvider simCardStore;
    View rootView;
    /**
     * Replaced in onCreateView by the electricity operators. The spinner shows this list, and
     * getOperatorId reads the selected entry's id.
     */
    ArrayList<Operator> operators = new ArrayList<>();
    NetworkUtils connectionUtils = new NetworkUtils();
    ArrayList<DeviceModel> simCards = new ArrayList<>();
    /**
     * billJson holds the last location fix as JSON and stays null until onLocationFound runs. Only
     * simCardJson starts out as an empty string.
     */
    String billJson, simCardJson = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        // Every field and button below is reached through binding, so it must be set before any
        // other method here runs.
        binding = DataBindingUtil.inflate(inflater, R.layout.activity_electricity, container, false);
        rootView = binding.getRoot();

        alertHelper = new AlertHelper(getContext());
        loadingHelper = new ProgressHelper(getContext());

        // BalancePresenter reports back through showBalances. The balance is only requested if a
        // connection exists when the view is created.
        balanceView = new BalancePresenter(this);
        // The tracker keeps this fragment as its callback, and its result arrives in
        // onLocationFound.
        new LocationTracker(getContext(), this);
        simCardStore = new DeviceInfoProvider(getContext());
        presenter = new BillPresenterImpl(this);
        operators = new OperatorList().getElectricityOperators();

        if (!connectionUtils.isConnected(getContext())) {
            Toast.makeText(getContext(), Messages.internetUnavailable, Toast.LENGTH_SHORT).show();
        } else {
            balanceView.loadBalance();
        }
        binding.btnPay.setVisibility(View.VISIBLE);
        binding.layoutForm.setVisibility(View.VISIBLE);


        // The spinner position is an index into operators, which the length switch below relies
        // on.
        OperatorSpinnerAdapter operatorSpinnerAdapter = new OperatorSpinnerAdapter(getActivity(), R.layout.spinner_layout, R.id.txt, operators);
        binding.spOperator.setAdapter(operatorSpinnerAdapter);

        binding.btnClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                clearFields();
            }
        });
        binding.spOperator.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // consumer number length depends on the selected operator
                switch (position) {
                    // Example: position 2 limits the consumer number to 10 characters, position 1
                    // to 12, and any other position, including 0, to 30.
                    case 2:
                        setMaxInputLength(10);
                        break;
                    case 1:

                        setMaxInputLength(12);
                        break;
                    default:
                        setMaxInputLength(30);
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        binding.btnPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The SIM list is refreshed before validation so a confirmed payment carries
                // current SIM data.
                simCards = simCardStore.getSimInfoList();
                if (!connectionUtils.isConnected(getActivity())) {
                    Toast.makeText(getActivity(), Messages.internetUnavailable, Toast.LENGTH_SHORT).show();
                } else {
                    // Validation ends either in a field error or message, or in the confirmation
                    // dialog. The keyboard is hidden in both cases.
                    presenter.validateAndProceed();
                    hideKeyboard();
                }
            }
        });

        binding.btnView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!connectionUtils.isConnected(getActivity())) {
                    Toast.makeText(getActivity(), Messages.internetUnavailable, Toast.LENGTH_SHORT).show();
                } else {
                    // On success, the presenter fills name, dates and amount through
                    // showBillDetails.
                    presenter.validateAndFetchBill();
                    hideKeyboard();
                }
            }
        });


        return rootView;
    }


    /**
     * Resets the form and moves the spinner back to its first entry. Error markers stay, since
     * clearErrors removes those.
     */
    private void clearFields() {
        binding.edtConsumerNo.setText("");
        binding.edtCustomerMobileNumber.setText("");
        binding.spOperator.setSelection(0);
        binding.edtConsumerName.setText("");
        binding.edtBillDate.setText("");
        binding.edtDueDate.setText("");
        binding.edtAmount.setText("");
        binding.edtMPin.setText("");
    }
    private void clearErrors() {
        binding.edtConsumerNo.setError(null);
        binding.edtCustomerMobileNumber.setError(null);
        binding.edtConsumerName.setError(null);
        binding.edtBillDate.setError(null);
        binding.edtDueDate.setError(null);
        binding.edtAmount.setError(null);
    }

    /**
     * Does nothing when the fragment is detached or no view holds focus.
     */
    private void hideKeyboard() {
        if (getActivity() != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);

            if (inputMethodManager != null) {
                if (getActivity().getCurrentFocus() != null)
                    inputMethodManager.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), 0);
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        clearErrors();
    }

    @Override
    public void onStop() {
        super.onStop();
        clearErrors();
    }

    @Override
    public void onPause() {
        super.onPause();
        clearErrors();
    }

    @Override
    public String getConsumerNumber() {
        // Returned untrimmed. The presenter trims it for checks and lookup, but submitPayment and
        // the confirm dialog use it as typed.
        return binding.edtConsumerNo.getText().toString();
    }

    @Override
    public void showConsumerNumberError() {
        binding.edtConsumerNo.setError(String.format(Messages.enterFieldTemplate, "consumer number"));
        binding.edtConsumerNo.requestFocus();
    }

    @Override
    public void showMobileNumberError() {
        binding.edtCustomerMobileNumber.setError("Please enter valid mobile number");
        binding.edtCustomerMobileNumber.requestFocus();
    }

    @Override
    public String getMobileNumber() {
        return binding.edtCustomerMobileNumber.getText().toString().trim();
    }

    @Override
    public String getOptional3() {
        return binding.edtDueDate.getText().toString().trim();
    }

    /**
     * Fixed service id, sent as ServiceId in bill lookups and as ServiceID in payments.
     */
    @Override
    public String getServiceId() {
        return "14";
    }

    @Override
    public String getOptional2() {
        return binding.edtConsumerName.getText().toString();
    }

    @Override
    public String getOperatorId() {
        // The cast holds because the adapter is built only from Operator items.
        return (((Operator) binding.spOperator.getSelectedItem()).getId());
    }

    @Override
    public void hideProgress() {
        if (loadingHelper != null) {
            loadingHelper.hide();
        }
    }

    /**
     * Runs on every reported location. It hides progress, stores the fix as JSON for getLocation,
     * then opens the confirmation dialog with the current consumer number and amount.
     */
    @Override
    public void onLocationFound(LocationData locationData) {
        if (loadingHelper != null) {
            loadingHelper.hide();
        }
        Gson gson = new Gson();
        billJson = gson.toJson(locationData);
        showConfirmDialog();
    }

    @Override
    public void showBillDetails(BillDetails billDetails) {
        hideProgress();
        binding.btnView.setVisibility(View.VISIBLE);
        binding.btnPay.setVisibility(View.VISIBLE);
        binding.edtConsumerName.setText(billDetails.getCustomerName());
        binding.edtBillDate.setText(billDetails.getBillDate());
        binding.edtDueDate.setText(billDetails.getDueDate());
        // Commas are removed so the amount parses as a double. For example, "1,250.50" becomes
        // "1250.50" for the balance check in validateAndProceed.
        binding.edtAmount.setText(billDetails.getBillAmount().replace(",", ""));
    }


    @Override
    public void showMessage(String message) {
        // Every message also makes the form and both buttons visible again.
        alertHelper.showError(message);
        binding.layoutForm.setVisibility(View.VISIBLE);
        binding.btnPay.setVisibility(View.VISIBLE);
        binding.btnView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showProgress() {
        // Skipped when the fragment has no context, for example after it is detached.
        if (getContext() != null) {
            loadingHelper.show();
        }
    }

    @Override
    public void onPaymentSuccess(String successMessage) {
        // After a successful payment the form is emptied and the operator reset, so the next
        // payment starts from a blank form.
        alertHelper.showSuccess(successMessage);
        binding.layoutForm.setVisibility(View.VISIBLE);
        binding.btnView.setVisibility(View.VISIBLE);
        binding.btnPay.setVisibility(View.VISIBLE);
        binding.edtBillDate.setText("");
        binding.edtDueDate.setText("");
        binding.edtAmount.setText("");
        binding.edtConsumerName.setText("");
        binding.edtCustomerMobileNumber.setText("");
        binding.edtConsumerNo.setText("");
        binding.edtMPin.setText("");
        binding.spOperator.setSelection(0);
        // refresh balances now and once more after 45 seconds
        final Handler handler = new Handler();
        // The delay is 45000 ms. The runnable checks getActivity because the fragment may be
        // detached by then.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (getActivity() != null) {
                    ((MainActivity) getActivity()).updateBalances();
                }
            }
        }, 45000);

        if (getActivity() != null) {
            ((MainActivity) getActivity()).updateBalances();
        }
    }

    @Override
    public void showBalances(ArrayList<BalanceInfo> b1) {
        // Each entry overwrites both AppState balances, so with several entries the last one wins.
        // An exception in one entry is printed and the loop goes on.
        for (BalanceInfo balanceInfo : b1) {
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
    public String getMpin() {
        return binding.edtMPin.getText().toString().trim();
    }

    @Override
    public void showAmountError() {
        binding.edtAmount.setError(String.format(Messages.enterFieldTemplate, "amount"));
        binding.edtAmount.requestFocus();
    }

    @Override
    public String getAmount() {
        return binding.edtAmount.getText().toString();
    }

    @Override
    public String getSelectedOperatorId() {
        return (((Operator) binding.spOperator.getSelectedItem()).getId());
    }

    @Override
    public void showMpinError() {
        binding.edtMPin.setError("Please enter valid MPin");
        binding.edtMPin.requestFocus();
    }

    @Override
    public String getLocation() {
        // An empty string until a location fix has arrived.
        return billJson != null ? billJson : "";
    }

    @Override
    public String getSimCardDetails() {
        Gson gson = new Gson();
        // Serialises the list read at the last Pay tap. Before any tap it is the empty list,
        // giving "[]".
        simCardJson = gson.toJson(simCards);
        return simCardJson;
    }

    @Override
    public void showConfirmDialog() {
        // The dialog is not cancelable, so it closes only through one of its three buttons.
        final Dialog dialog = new Dialog(getContext(), R.style.transparentBackground);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.warning_dialog);
        TextView txtText = dialog.findViewById(R.id.text_dialog);
        // Example: "Consumer Number: 123456" and "Amount: 500" on two lines.
        txtText.setText(String.format("Consumer Number: %s\nAmount: %s", getConsumerNumber(), getAmount()));
        Button btnDialog = dialog.findViewById(R.id.btn_dialog);
        Button btnNo = dialog.findViewById(R.id.btnNo);
        ImageView btnClose = dialog.findViewById(R.id.btnClose);

        btnDialog.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Confirming here is the only place submitPayment is called.
                presenter.submitPayment();
                dialog.dismiss();
                showProgress();
            }
        });
        btnNo.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Declining also clears every form field, while the close icon only dismisses.
                clearFields();
                dialog.dismiss();
            }
        });
        btnClose.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    public double getAvailableBalance() {
        // validateAndProceed compares the amount against the DMR balance, not the recharge
        // balance.
        return AppState.dmrBalance;
    }

    @Override
    public String getOptional1() {
        return binding.edtBillDate.getText().toString();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Any menu selection clears the form. The transition animation is only set for the home
        // item.
        clearErrors();
        clearFields();
        if (item.getItemId() == android.R.id.home) {
            getActivity().overridePendingTransition(R.anim.enter, R.anim.exit);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        // Because fields are cleared here, entries are lost whenever the fragment returns to the
        // foreground.
        super.onResume();
        clearErrors();
        clearFields();
    }

   private void setMaxInputLength(int maxLength) {
        // setFilters replaces any existing filters on the consumer number field with this single
        // length limit.
        InputFilter[] filters = new InputFilter[1];
        filters[0] = new InputFilter.LengthFilter(maxLength);
        binding.edtConsumerNo.setFilters(filters);
    }
}
