/*
 * Runs a balance transfer screen: a spinner picks which stored balance to move, an autocomplete
 * picks the receiving member, and text fields take the amount, its confirmation, remarks, cash
 * collected and a PIN. Getters read the widgets and the static AppState fields. Show-methods
 * display the errors, alerts, loaders and dialogs. Submitting checks location permission and
 * service, and the last location then arrives through onLocationFound. That location is serialised
 * into requestJson and opens a confirm dialog, whose OK calls submitBalanceTransfer. A later
 * success dialog continues with confirmTransfer only when cash collected is non-zero. resetForm
 * clears both the widgets and the receiver selection kept in AppState.
 */
package com.lanbefen.balanceTransfer;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.lanbefen.MainActivity;
import com.lanbefen.NetworkUtils;
import com.lanbefen.adapter.MemberFilterAdapter;
import com.lanbefen.adapter.MemberSuggestionAdapter;
import com.lanbefen.alert.AlertHelper;
import com.lanbefen.balance.BalanceListener;
import com.lanbefen.balance.BalancePresenter;
import com.lanbefen.balance.BalanceView;
import com.lanbefen.device.DeviceInfoProvider;
import com.lanbefen.device.DeviceModel;
import com.lanbefen.location.LocationCallback;
import com.lanbefen.location.LocationData;
import com.lanbefen.location.LocationTracker;
import com.lanbefen.model.BalanceInfo;
import com.lanbefen.model.Member;
import com.lanbefen.progress.ProgressHelper;
import com.lanbefen.userContent.AppState;
import com.lanbefen.userContent.Messages;
import com.lanbefen.userContent.NumberToWords;

import in.brironia.R;
import in.brironia.databinding.BalanceTransferBinding;

import java.util.ArrayList;

public class BalanceTransferFragment extends Fragment implements  BalanceTransferView,BalanceListener, LocationCallback {
     /**
      * Generated binding for activity_balance_transfer. It is assigned in onCreateView, so every
      * widget access assumes that has already run.
      */
     BalanceTransferBinding binding;
    MemberFilterAdapter resultAdapter;
    /**
     * Source list that filterMembers searches. It starts empty.
     */
    ArrayList<Member> memberList = new ArrayList<>();

    BalanceTransferPresenter presenter;
    BalanceView dataFetcher ;
    EditText searchInput;
    /**
     * Gson JSON of the last LocationData from onLocationFound. It stays null until the first
     * location arrives.
     */
    String requestJson;
    NetworkUtils connectivity = new NetworkUtils();
     AlertHelper alertHelper;
    View rootView;
    ArrayAdapter<String> balanceTypeAdapter;
    /**
     * Snapshot from downlineRepository.getSimInfoList(), taken on each check-balance click and
     * serialised by getDownlineJson.
     */
    ArrayList<DeviceModel> downlineMembers = new ArrayList<>();
    DeviceInfoProvider downlineRepository;
    ProgressHelper loader;
    LocationTracker validator;
    String responseJson = "";


   /**
    * Clears the AppState fields filled by the receiver click (receiver id, name, sender id, member
    * id) and the balance type name stored by the spinner, so the getters return empty strings
    * until a receiver is picked again. It then restores each label's placeholder, empties the
    * inputs, selects the first balance type and hides both balance rows.
    */
   private void resetForm(){
       AppState.lastStatus = "";
       AppState.lastError = "";
       AppState.lastReference = "";
       AppState.lastOperator ="";
       AppState.lastMessage = "";
        binding.senderNameLabel.setText("Sender Name");
        binding.senderOpeningBalanceLabel.setText("Sender Opening Balance");
        binding.receiverSearch.setText("");
        binding.receiverNameLabel.setText("Receiver Name");
        binding.receiverOpeningBalanceLabel.setText("Receiver Opening Balance");
        binding.receiverOsAmountLabel.setText("Receiver OS Amount");
        binding.amountInput.setText("");
        binding.amountInWordsLabel.setText( "Amount in words");
        binding.confirmAmountInput.setText("");
        binding.senderClosingBalanceLabel.setText( "Sender Closing Balance");
        binding.transferRemarkInput.setText("");
        binding.cashCollectedInput.setText("");
        binding.cashCollectedWordsLabel.setText("Cash collected amount in words");
        binding.cashRemarkInput.setText("");
        binding.balanceTypeSpinner.setSelection(0);
        binding.senderBalanceRow.setVisibility(View.GONE);
        binding.receiverBalanceRow.setVisibility(View.GONE);
        binding.pinInput.setText("");
    }

    @Override
    public void showPinError() {
        binding.pinInput.setError("Please enter valid pin");
        binding.pinInput.requestFocus();
    }

    @Override
    public String getCashRemark() {
        return binding.cashRemarkInput.getText().toString().trim();
    }

    @Override
    public String getCashCollectedAmount() {
        return binding.cashCollectedInput.getText().toString().trim();
    }

    @Override
    public String getTransferRemark() {
        return binding.transferRemarkInput.getText().toString().trim();
    }

    /**
     * Clearing amountInput also fires the amount watcher, which copies the empty text into the
     * confirm field and restores the amount-in-words placeholder.
     */
    @Override
    public void showConfirmMismatch() {
        alertHelper.showAlert("Amount and confirm amount must be same");
        binding.amountInput.setText("");
        binding.confirmAmountInput.setText("");
        binding.amountInput.requestFocus();
    }

    /**
     * A new LocationTracker is built on each call. Without permission it only requests it, and the
     * user must submit again. With location off it only shows a toast. Otherwise the loader stays
     * up until onLocationFound hides it.
     */
    @Override
    public void submit() {

        validator = new LocationTracker(getContext(),this);
        if(!validator.hasLocationPermission()){
            validator.requestLocationPermission();
        }else{
            if(!validator.isLocationEnabled()){
                Toast.makeText(getContext(), Messages.enableLocation, Toast.LENGTH_LONG).show();
            }else{
                loader.show();
                validator.publishLastLocation();
            }
        }
    }

    @Override
    public String getInsufficientMessage() {
        return InsufficientMessage;
    }

  /**
   * Returned unchanged by getInsufficientMessage.
   */
  private final  String InsufficientMessage = "Insufficient balance to transfer amount";


    @Override
    public String getSenderId() {
        // Set from AppState.currentUserId when a receiver is clicked, not when the screen opens. It
        // is empty until then.
        return  AppState.lastOperator;
    }

    /**
     * Returns AppState.lastError, which the receiver click sets to the chosen member's name and
     * resetForm empties. The confirm dialog shows this value.
     */
    public String getMemberName(){
        return AppState.lastError;
    }

    @Override
    public void showTypeError() {
        alertHelper.showAlert("Please select type");
        binding.balanceTypeSpinner.requestFocus();
    }

    @Override
    public String getBalanceType() {
        // Indexes the same spBalanceType array that the spinner adapter displays, so the returned
        // label matches the visible entry. Position 0 returns the first entry.
        return getResources().getStringArray(R.array.spBalanceType)[binding.balanceTypeSpinner.getSelectedItemPosition()] ;
    }
    @Override
    public String getPin(){
        return binding.pinInput.getText().toString().trim();
    }
    @Override
    public String getRchBalance() {
        // String form of AppState.rchBalance, which showBalances overwrites.
        return String.valueOf(AppState.rchBalance);
    }

    @Override
    public String getMemberId() {
        // Member id stored by the receiver click. It is empty after resetForm.
        return AppState.lastReference;
    }

    @Override
    public String getOptionalNote() {
        return null ;
    }

    @Override
    public void hideLoader() {
        loader.hide();
    }

    /**
     * The form is reset before the alert, so after a failure the user must pick the receiver and
     * enter every field again.
     */
    @Override
    public void showErrorAlert(String message) {
        hideLoader();
        resetForm();
        alertHelper.showAlert(message);
    }


    /**
     * The loader is checked for null because this callback may arrive outside the submit path.
     * getRequestJson later hands out the JSON built here.
     */
    @Override
    public void onLocationFound(LocationData locationData) {
        if (loader != null) {
          loader.hide();
        }
        requestJson = new Gson().toJson(locationData);
        showConfirmDialog();
    }

    @Override
    public void showCashRemarkError() {
        binding.cashRemarkInput.setError("Please enter cash collection remark");
        binding.cashRemarkInput.requestFocus();
    }

    @Override
    public void showLoader() {
        loader.show();
    }

    /**
     * Refreshes the activity's balance before building the dialog. The dialog cannot be cancelled,
     * and its close icon only dismisses it, leaving the form filled.
     */
    @Override
    public void showSuccessDialog(String message) {
        hideLoader();
       MainActivity mainActivity = (MainActivity) getActivity();
        mainActivity.refreshBalance();
        Dialog dialog = new Dialog(getContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.custome_pops);
        TextView textView = (TextView) dialog.findViewById(R.id.text_dialog);
        textView.setText(message);
        ImageView btnClose = (ImageView) dialog.findViewById(R.id.btnClose);
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        Button dialogButton = (Button) dialog.findViewById(R.id.btn_dialog);
        dialogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // a non-zero cash collected amount continues the flow, otherwise the form is cleared
                if(getCashCollectedAmount()!=null && !getCashCollectedAmount().trim().isEmpty() && getCashCollectedAmount().trim().length()>0&& Double.parseDouble(getCashCollectedAmount())!=0) {
                    presenter.confirmTransfer();
                }else{
                    resetForm();
                }
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @SuppressLint("NewApi")
    @Override
    public void showReceiverSuggestions(ArrayList<Member> receiverSuggestion) {

        String json = new Gson().toJson(receiverSuggestion);
        loader.hide();
        MemberSuggestionAdapter adapter = new MemberSuggestionAdapter( getActivity(), R.layout.adapter_autocomplete_text, receiverSuggestion);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.receiverSearch.setAdapter(adapter);
        binding.receiverSearch.setThreshold(1);
    }

    @Override
    public String getConfirmAmount() {
        return binding.confirmAmountInput.getText().toString().trim();
    }

    @Override
    public void showErrorToast(String message) {
        if (loader != null) {
           loader.hide();
        }
        Toast.makeText(getContext(), message, Toast.LENGTH_LONG).show();
    }

    /**
     * Each entry overwrites both AppState balances and calls updateBalances, so with several
     * entries the last one wins, and an empty list changes nothing. An exception for one entry,
     * such as a failed activity cast, is printed and the loop moves on.
     */
    @Override
    public void showBalances(ArrayList<BalanceInfo> balance) {
        for(BalanceInfo info:balance){
            try {
                AppState.rchBalance = info.getRchBalance();
                AppState.dmrBalance = info.getDmrBalance();
                MainActivity mainActivity = (MainActivity) getActivity();
                mainActivity.updateBalances();
            } catch (Exception e) {
               e.printStackTrace();
            }
        }
    }
    /**
     * Required by the interface and does nothing here.
     */
    @Override
    public void onMessageReceived(String response) {

    }

    @Override
    public Integer getBalanceTypePosition() {
            return binding.balanceTypeSpinner.getSelectedItemPosition();
    }

    @Override
    public void showAmountError() {
        binding.amountInput.setError("Please enter valid amount");
        binding.amountInput.requestFocus();
    }

    /**
     * Built on each call and not cancellable, so only its three buttons close it. No and the close
     * icon both call resetForm, and only OK calls submitBalanceTransfer.
     */
    @Override
    public void showConfirmDialog() {
        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.warning_dialog);
        TextView textView = (TextView) dialog.findViewById(R.id.text_dialog);
        getAmount();
        // For a member named A with id 7 and an amount of 500, this shows the three lines "Name :
        // A", "Member ID: 7" and "Amount: 500". The amount is shown untrimmed, exactly as typed.
        textView.setText(String.format("Name : %s\nMember ID: %s\nAmount: %s", getMemberName(), getMemberId(), getAmount()));
        Button dialogButton = (Button) dialog.findViewById(R.id.btn_dialog);
        ImageView btnClose = (ImageView) dialog.findViewById(R.id.btnClose);
        Button btnNo = (Button) dialog.findViewById(R.id.btnNo);
        // Listener for the OK button
        dialogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.submitBalanceTransfer();
                dialog.dismiss();
            }
        });
        btnNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                resetForm();
                dialog.dismiss();
            }
        });
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                resetForm();
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    public void showReceiverError() {
        binding.receiverSearch.setError(String.format("Please select member from downline"));
        binding.receiverSearch.requestFocus();
    }

    /**
     * Unlike the other field getters, this one does not trim.
     */
    @Override
    public String getAmount() {
        return binding.amountInput.getText().toString();
    }

    @Override
    public void showTransferRemarkError() {
        binding.transferRemarkInput.setError("Please enter balance transfer remark");
        binding.transferRemarkInput.requestFocus();
    }

    @Override
    public void showCashAmountError() {
        binding.cashCollectedInput.setError("Please enter cash collection amount");
        binding.cashCollectedInput.requestFocus();
    }

    /**
     * The loader, alert helper and both presenters are created before loadBalance and
     * loadDownlines run, so callbacks into this fragment find them set. Only the downline load
     * depends on connectivity.
     */
    @SuppressLint("NewApi")
    @Override
    public View onCreateView(LayoutInflater factory, ViewGroup container, Bundle savedInstanceState) {
        binding = (BalanceTransferBinding) DataBindingUtil.inflate(factory, R.layout.activity_balance_transfer, container, false);
        rootView = binding.getRoot();
        loader = new ProgressHelper(getContext());
        alertHelper = new AlertHelper(getContext());
        presenter = new BalanceTransferPresenterImpl(this);
        dataFetcher = new BalancePresenter(this);
        downlineRepository = new DeviceInfoProvider(getContext());
        dataFetcher.loadBalance();
        if (!NetworkUtils.isConnected(getContext())) {
           Toast.makeText(getActivity(), Messages.internetUnavailable, Toast.LENGTH_SHORT).show();
        } else {
            presenter.loadDownlines();
        }
        resetForm();
        // Uses the same array that getBalanceType indexes, so positions 0, 1 and 2 line up with
        // the branches in the listener below.
        balanceTypeAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_item, getResources().getStringArray(R.array.spBalanceType));
        balanceTypeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.balanceTypeSpinner.setAdapter(balanceTypeAdapter);
        binding.balanceTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            // Stores the chosen type name in AppState.lastMessage. Position 0 hides the sender row
            // and shows placeholders. Position 1 shows rchBalance and position 2 shows dmrBalance,
            // both next to the user's name, mobile number and role. For example, rchBalance 1500.0
            // at position 1 gives "Sender Op. Bal : 1500.0". Any other position leaves the balance
            // label blank.
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String balances = "";
                AppState.lastMessage = "" ;
                AppState.lastMessage = getResources().getStringArray(R.array.spBalanceType)[position];
                if (position == 0) {
                    binding.senderBalanceRow.setVisibility(View.GONE);
                    binding.senderNameLabel.setText( "Sender Name");
                    balances = "Sender Opening Balance";
                }

                if (position == 1) {
                    binding.senderBalanceRow.setVisibility(View.VISIBLE);
                    balances ="Sender Op. Bal : " + AppState.rchBalance;
                    binding.senderNameLabel.setText(AppState.userName + " - " + AppState.mobileNumber + " - " + AppState.userRole);
                }

                if (position == 2) {
                    binding.senderBalanceRow.setVisibility(View.VISIBLE);
                    balances = "Sender Op. Bal : " + AppState.dmrBalance;
                    binding.senderNameLabel.setText(AppState.userName + " - " + AppState.mobileNumber + " - " + AppState.userRole);
                }

                binding.senderOpeningBalanceLabel.setText(balances);
            }

            public void onNothingSelected(AdapterView<?> parent) {
            }

        });
       binding.amountInput.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            // Each edit is mirrored into the confirm field, so the two match unless the confirm
            // field is changed afterwards. Empty text resets only the words label. A lone "-" or
            // non-numeric text returns early and leaves both labels as they were.
            public void onTextChanged(CharSequence s, int start, int before, int count) {
               binding.confirmAmountInput.setText(s.toString());
                String balances = "";
                TextView textView;
                StringBuilder stringBuilder;

                if (s.length() == 0) {
                    textView = binding.amountInWordsLabel;
                     stringBuilder = new StringBuilder();
                    stringBuilder.append("Amount in words");
                } else if (s.toString().equalsIgnoreCase("-") || !isNumeric(s.toString())) {
                    return;
                } else {

                    // The cast drops the fraction, so "99.9" is spelled from 99.
                    String words = NumberToWords.convert((int) Double.parseDouble(s.toString()));
                    binding.amountInWordsLabel.setText(words + " Only");
                    balances = "Sender Closing Balance";
                    if(binding.balanceTypeSpinner.getSelectedItemPosition() == 0){
                        balances = "Sender Closing Balance";
                    } else {
                        balances = "Sender Cl Bal : 0.0";
                    }
                    // With rchBalance 1000.0, typing 250 at position 1 gives " ₹ Sender Cl Bal :
                    // 750.0". At position 0 it gives " ₹ Sender Closing Balance". A position above
                    // 2 keeps "Sender Cl Bal : 0.0".
                    if (binding.balanceTypeSpinner.getSelectedItemPosition() == 1) {
                        balances = "Sender Cl Bal : " + (AppState.rchBalance - Double.parseDouble(s.toString()));
                    }

                    if (binding.balanceTypeSpinner.getSelectedItemPosition() == 2) {
                        balances = "Sender Cl Bal : " + (AppState.dmrBalance - Double.parseDouble(s.toString()));
                    }

                    if (s.length() == 0) {
                        balances = "Sender Closing Balance";
                    }

                    textView = binding.senderClosingBalanceLabel;
                     stringBuilder = new StringBuilder();
                    stringBuilder.append(" ₹ " + balances);
                }

                textView.setText(stringBuilder.toString());
            }

        });
       binding.cashCollectedInput.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            // Spells out the cash amount the same way as the amount field, but neither mirrors it
            // nor touches any balance label.
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() == 0) {
                    binding.cashCollectedWordsLabel.setText("Cash collected amount in words");
                } else {
                    if (s.toString().equalsIgnoreCase("-") || !isNumeric(s.toString())) {
                        return;
                    }

                    String words = NumberToWords.convert((int) Double.parseDouble(s.toString()));
                    binding.cashCollectedWordsLabel.setText( words + " Only");
                }

            }

        });
        TextView txtToolbarBalance = (TextView) rootView.findViewById(R.id.txtToolbarBalance);

       binding.receiverSearch.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            // Records the chosen member's id, name and member id in AppState. The sender id comes
            // from AppState.currentUserId. These are the values that getMemberName, getMemberId
            // and getSenderId later read. The receiver balance follows the type selected at this
            // moment and is not recomputed if the type changes later.
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                Member obj = (Member) parent.getItemAtPosition(position);
                AppState.lastStatus = String.valueOf(obj.getId());
                AppState.lastError = String.valueOf(obj.getName());
                AppState.lastOperator = String.valueOf(AppState.currentUserId);
                AppState.lastReference = String.valueOf(obj.getMemberId());
                String member = obj.getName() + " - " + obj.getRole();
                binding.receiverNameLabel.setText(member);
                String balanaces = "";
                if (binding.balanceTypeSpinner.getSelectedItemPosition() == 0) {
                    balanaces = "Receiver Opening Balance";
                }
                if (binding.balanceTypeSpinner.getSelectedItemPosition() == 1) {
                    balanaces = "Receiver Op Bal : ₹ " + obj.getRchBalance();
                }
                if (binding.balanceTypeSpinner.getSelectedItemPosition() == 2) {
                    balanaces = "Receiver Op Bal : ₹ " + obj.getDmrBalance();
                }
                binding.receiverBalanceRow.setVisibility(View.VISIBLE);
                binding.receiverOpeningBalanceLabel.setText(balanaces);
                 // The outstanding amount is shown whatever balance type is selected.
                 balanaces = "Receiver OS Amt : ₹ " + obj.getOsAmount();
                binding.receiverOsAmountLabel.setText(balanaces);
            }
        });
       binding.checkBalanceButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The device list is refreshed before the connectivity check, so getDownlineJson
                // reflects the latest snapshot even when offline.
                downlineMembers = downlineRepository.getSimInfoList();
                if (!NetworkUtils.isConnected(getActivity())) {
                    Toast.makeText(getActivity(), Messages.internetUnavailable, Toast.LENGTH_SHORT).show();
                } else {
                    presenter.checkMinimumBalance();
                }
            }

        });
        searchInput = (EditText) rootView.findViewById(R.id.editSearch);
        // Set up listener for text changes
       searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // filterMembers runs here and again in afterTextChanged, with the same text, on
                // each edit.
                filterMembers(charSequence.toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {
                filterMembers(editable.toString());
            }
        });
        return rootView;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home item only sets the transition animation and still falls through to the
        // superclass.
        if (item.getItemId() == android.R.id.home) {
            getActivity().overridePendingTransition(R.anim.enter, R.anim.exit);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
       // Clears error popups so they do not reappear when the screen returns.
       binding.receiverSearch.setError(null);
       binding.amountInput.setError(null);
    }

    @Override
    public void onStop() {
        super.onStop();
       binding.receiverSearch.setError(null);
       binding.amountInput.setError(null);
    }

    /**
     * Returns an empty string before any location has arrived.
     */
    @Override
    public String getRequestJson() {
        if(requestJson!=null)
        return requestJson;
        else
        return "";
    }

    /**
     * The request is sent before the loader is shown.
     */
    @Override
    public void onProceed() {
        presenter.sendTransferRequest();
        loader.show();
    }

    /**
     * Before any check-balance click the list is the initial empty one, and Gson turns it into
     * "[]". The result is also kept in responseJson.
     */
    @Override
    public String getDownlineJson() {
        responseJson = new Gson().toJson(downlineMembers);
        return responseJson;
    }

    @Override
    public void showConfirmAmountError() {
        binding.confirmAmountInput.setError("Please enter confirm amount");
        binding.confirmAmountInput.requestFocus();
    }

    @Override
    public String getTransactionType() {
        return "TRANSFER";
    }

    /**
     * Mobile numbers match as case-sensitive substrings and names match case-insensitively, so the
     * query "ab" matches the name "Abc". An empty query matches every member. Nothing is shown
     * while resultAdapter is null.
     */
    void filterMembers(String query) {
        ArrayList<Member> filteredList = new ArrayList<>();
        for (Member item : memberList) {
            if (item.getMobile().contains(query) || item.getName().toLowerCase().contains(query.toLowerCase())) {
                filteredList.add(item);
            }
        }
        if (resultAdapter != null) {
            resultAdapter.updateItems(filteredList);
        }
    }

    /**
     * True when Double.parseDouble accepts the whole text, for example "12.5" but not "12a".
     */
    private boolean isNumeric(String text) {
        try {
            Double.parseDouble(text);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }
    /**
     * String form of AppState.dmrBalance as showBalances sets it.
     */
    @Override
    public String getSenderClosingBalance() {
        return String.valueOf(AppState.dmrBalance);
    }

    @Override
    public String getSecondaryRemark() {
        return "";
    }
}
