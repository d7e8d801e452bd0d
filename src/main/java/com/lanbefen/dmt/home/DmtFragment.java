/*
 * Every server call builds a JSONObject with request(), AES-encrypts it with encrypt() and sends
 * it with UserDataEncryptor's user data through BeneficiaryService, AddSenderBeneficiaryPresenter
 * or TransferApi. Most replies come back through the BeneficiaryListener, SenderView and
 * BeneficiaryView callbacks this fragment implements, which decrypt them before showing them;
 * registration replies instead come back through the Retrofit callback in send(). The shown sender
 * and the tapped beneficiary are passed to the transfer screen through static SessionData fields.
 * For that reason showSender must fill senderId before the list load, an addition or a transfer
 * reads it. A single beneficiaries list backs the adapter and is replaced whole on each load.
 */
package com.lanbefen.dmt.home;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lanbefen.aepsSettlement.aepsBankSettlement.addBankDetails.AddBankDetailsActivity;
import com.lanbefen.aepsSettlement.aepsBankSettlement.aepsBankSettlement.AEPSBankSettlementActivity;
import com.lanbefen.aepsSettlement.walletSettlement.WalletSettlementActivity;
import com.lanbefen.aepsTransaction.AEPSActivity;
import com.lanbefen.alert.AlertHelper;
import com.lanbefen.allEDMT.aAddSenderBeneficiary.model.BeneficiaryIdResponse;
import com.lanbefen.allEDMT.aAddSenderBeneficiary.presenter.AddSenderBeneficiaryPresenter;
import com.lanbefen.allEDMT.aAddSenderBeneficiary.presenter.BeneficiaryView;
import com.lanbefen.allEDMT.aAddSenderBeneficiary.presenter.SenderView;
import com.lanbefen.allEDMT.aMoneyTransfer.AMoneyTransferActivity;
import com.lanbefen.crypto.AesCipher;
import com.lanbefen.crypto.UserDataEncryptor;
import com.lanbefen.model.ApiResponse;
import com.lanbefen.money.transfer.BeneficiaryListener;
import com.lanbefen.transfer.model.Beneficiary;
import com.lanbefen.transfer.model.Sender;
import com.lanbefen.transfer.remote.BeneficiaryService;
import com.lanbefen.transfer.remote.TransferApi;
import com.lanbefen.userContent.Messages;
import com.lanbefen.userContent.SessionData;
import com.lanbefen.userContent.Validator;

import org.json.JSONObject;

import java.util.ArrayList;

import in.brironia.R;
import in.brironia.databinding.BeneficiaryBinding;
import in.brironia.databinding.SenderSearchBinding;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The DMT tab of the retailer's home. The sender search (activity_search_number_amoney_transfer):
 * a 10-digit mobile number looks the sender up (BeneficiaryService, SelectSenderDetails); an
 * unknown one is registered (SenderRegistration, then the OTP, which a wrong one asks for again and
 * Resend sends anew: SenderRegistrationResendOTP). A found sender shows with the limits and the
 * beneficiary list (ViewBeneficiaryList); "Add Beneficiary" opens the form of
 * activity_add_benefiary (AddSenderBeneficiaryPresenter.addBeneficiary), whose reply asks for the
 * OTP that verifies the beneficiary (verifyBeneficiary, AddBeneficiarySubmitOTP). A tapped
 * beneficiary fills SessionData and opens AMoneyTransferActivity, whose result (code 3, with the
 * sender's number) looks the sender up again; a long-pressed one offers Delete (DeleteBeneficiary)
 * and Verify (VerifyBeneficiaryAccount: the name the bank holds). The AEPS tiles open the AEPS
 * transaction, the AEPS wallet and bank settlements and the settlement bank account form.
 */
public class DmtFragment extends Fragment implements BeneficiaryListener, SenderView, BeneficiaryView {

    SenderSearchBinding binding;
    /**
     * The service's replies reach this fragment only after onCreateView assigns its listener
     * fields.
     */
    BeneficiaryService service = new BeneficiaryService();
    AddSenderBeneficiaryPresenter presenter = new AddSenderBeneficiaryPresenter();
    AlertHelper alertHelper;
    /**
     * Backs BeneficiaryAdapter; every load, failure and new sender clears it before notifying the
     * adapter, so rows of two senders never mix.
     */
    ArrayList<Beneficiary> beneficiaries = new ArrayList<>();
    /** The beneficiary whose OTP is asked for. */
    String addedBeneficiaryId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_dmt, container, false);
        open(rootView, R.id.btnAeps, AEPSActivity.class);
        open(rootView, R.id.btnWalletSettlement, WalletSettlementActivity.class);
        open(rootView, R.id.btnBankSettlement, AEPSBankSettlementActivity.class);
        open(rootView, R.id.btnAddBank, AddBankDetailsActivity.class);

        // The search layout is attached inside the fragment_dmt root, so the tiles and the sender
        // search share one view tree; rootView, not binding.getRoot(), is what onCreateView
        // returns.
        binding = DataBindingUtil.inflate(inflater, R.layout.activity_search_number_amoney_transfer, (ViewGroup) rootView, true);
        alertHelper = new AlertHelper(getActivity());
        // Both listener slots point here, so every BeneficiaryService reply lands in this
        // fragment's callbacks.
        service.listener = this;
        service.altListener = this;
        presenter.senderView = this;
        binding.beneficiaryList.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter has to be set before showSender(null), which calls
        // getAdapter().notifyDataSetChanged().
        binding.beneficiaryList.setAdapter(new BeneficiaryAdapter());
        showSender(null);
        binding.editSearchNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit first hides the last sender and empties its list, so a half-typed
                // number never shows stale details. Only a number that Validator accepts starts a
                // lookup, so keystrokes before that only hide.
                showSender(null);
                if (new Validator().isValidMobileNumber(s.toString().trim())) {
                    searchSender(s.toString().trim());
                }
            }
        });
        binding.txtAddBeneficiary.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showAddBeneficiary();
            }
        });
        return rootView;
    }

    /** The AEPS and settlement tiles: each opens its screen. */
    private void open(View rootView, int tileId, final Class<?> screen) {
        rootView.findViewById(tileId).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getContext(), screen));
            }
        });
    }

    /**
     * If the cipher throws, the stack trace is printed and "" is returned, and that empty string
     * is what the request then carries.
     */
    private static String encrypt(JSONObject request) {
        try {
            return new AesCipher().encrypt(request.toString());
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * If decryption throws, the input comes back unchanged, so a reply that is already plain text
     * is still shown as it is.
     */
    private static String decrypt(String message) {
        try {
            return new AesCipher().decrypt(message);
        } catch (Exception e) {
            e.printStackTrace();
            return message;
        }
    }

    /**
     * Arguments pair up as key, value, key, value, and a repeated key keeps its last value. For
     * example ("MobileNumber", m, "OTP", o) gives {"MobileNumber": m, "OTP": o}. With an odd count
     * the last key has no value index, the exception is caught, and that key is left out.
     */
    private static JSONObject request(String... keysAndValues) {
        JSONObject request = new JSONObject();
        try {
            for (int i = 0; i < keysAndValues.length; i += 2) {
                request.put(keysAndValues[i], keysAndValues[i + 1]);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return request;
    }

    void searchSender(String mobileNumber) {
        // The answer arrives in onSenderDetails for a known number and in onSenderDetailsFailure
        // otherwise.
        service.selectSenderDetails(encrypt(request("MobileNumber", mobileNumber)), new UserDataEncryptor().getEncryptedUserData());
    }

    /** Shows the found sender and fills the sender half of SessionData; null hides the details and the list. */
    void showSender(Sender sender) {
        binding.layoutSenderDetails.setVisibility(sender == null ? View.GONE : View.VISIBLE);
        binding.txtAddBeneficiary.setVisibility(sender == null ? View.GONE : View.VISIBLE);
        // The list is emptied even for a found sender, so the previous sender's beneficiaries are
        // gone while the new list loads.
        beneficiaries.clear();
        binding.beneficiaryList.getAdapter().notifyDataSetChanged();
        if (sender == null) {
            return;
        }
        // SessionData is filled before loadBeneficiaries, which reads senderId; adding, deleting
        // and transferring read these same fields later.
        SessionData.senderMobileNumber = sender.getMobileNumber();
        SessionData.senderId = sender.getSenderId();
        SessionData.senderName = sender.getFirstName();
        binding.txtSenderName.setText(sender.getFirstName());
        binding.txtSenderMobileNumber.setText(sender.getMobileNumber());
        binding.txtRemainingLimit.setText("Remaining Limit : \u20B9 " + sender.getRemainingFund());
        binding.txtConsumeLimit.setText("Consumed Limit : \u20B9 " + sender.getUtilisedFund());
        loadBeneficiaries();
    }

    void loadBeneficiaries() {
        service.viewBeneficiaryList(encrypt(request("SenderId", SessionData.senderId)), new UserDataEncryptor().getEncryptedUserData());
    }

    @Override
    public void onSenderDetails(String message) {
        // Only the first sender of the decrypted list is shown.
        ArrayList<Sender> senders = new Gson().fromJson(decrypt(message), new TypeToken<ArrayList<Sender>>() {
        }.getType());
        showSender(senders.get(0));
    }

    /** An unknown sender: asks for the name and registers the number. */
    @Override
    public void onSenderDetailsFailure(String message) {
        // The number is read back from the search field, so it is the one that was looked up
        // unless the field was edited since.
        final String mobileNumber = binding.editSearchNumber.getText().toString().trim();
        ask(decrypt(message) + "\nRegister " + mobileNumber + " as a new sender.", "Sender Name", "Register", new Answer() {
            @Override
            public void answered(String name) {
                // Appending a space always yields two parts. "first second third" becomes
                // FirstName "first" and LastName "second third", a single word gives an empty
                // LastName, and an empty answer leaves both empty.
                String[] names = (name + " ").split(" ", 2);
                // askOtp is true here, so a SUCCESS leads to the OTP dialog and a refusal only
                // shows its message.
                send(TransferApi.retrofit.create(TransferApi.class).senderRegistration(
                        encrypt(request("MobileNumber", mobileNumber, "FirstName", names[0], "LastName", names[1].trim())),
                        new UserDataEncryptor().getEncryptedUserData()), mobileNumber, true);
            }
        }).show();
    }

    /**
     * Registration and its OTP: a SUCCESS of the registration asks for the OTP, one of the OTP looks
     * the sender up again; a refused OTP is asked for again.
     */
    void send(Call<ApiResponse> call, final String mobileNumber, final boolean askOtp) {
        call.enqueue(new Callback<ApiResponse>() {
            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                // A reply whose body Validator.isNull rejects is reported with the same message as
                // a failed connection.
                if (new Validator().isNull(response.body())) {
                    alertHelper.showAlert(Messages.internetUnavailable);
                    return;
                }
                // The four cases work as follows. A refused registration shows the message, and an
                // accepted one asks for the OTP. An accepted OTP looks the number up again, which
                // now finds the sender. A refused OTP falls to the last branch and asks for it
                // again with the server's message.
                boolean success = response.body().getStatus().equalsIgnoreCase("SUCCESS");
                if (askOtp && !success) {
                    alertHelper.showAlert(decrypt(response.body().getMessage()));
                } else if (!askOtp && success) {
                    searchSender(mobileNumber);
                } else {
                    askSenderOtp(decrypt(response.body().getMessage()), mobileNumber);
                }
            }

            @Override
            public void onFailure(Call<ApiResponse> call, Throwable t) {
                alertHelper.showAlert(Messages.internetUnavailable);
            }
        });
    }

    /** The sender's registration OTP, with Resend (SenderRegistrationResendOTP) beside Submit. */
    void askSenderOtp(String message, final String mobileNumber) {
        // ask returns its builder, so the Resend button can be added before show().
        ask(message, "OTP", "Submit", new Answer() {
            @Override
            public void answered(String otp) {
                send(TransferApi.retrofit.create(TransferApi.class).senderRegistrationSubmitOtp(
                        encrypt(request("MobileNumber", mobileNumber, "OTP", otp)),
                        new UserDataEncryptor().getEncryptedUserData()), mobileNumber, false);
            }
        }).setNeutralButton("Resend", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // Resend goes through the service, not send(), so its answer comes back through
                // the service's listener callbacks.
                service.resendSenderOtp(encrypt(request("MobileNumber", mobileNumber)), new UserDataEncryptor().getEncryptedUserData());
            }
        }).show();
    }

    /**
     * Called with the trimmed text only when the positive button is pressed; Cancel never calls
     * it.
     */
    interface Answer {
        void answered(String text);
    }

    /** A dialog with the message and one field; the button hands over what was typed. Show it with show(). */
    AlertDialog.Builder ask(String message, String hint, String button, final Answer answer) {
        // A new field is made for each dialog, so no typed text carries over between prompts.
        final EditText field = new EditText(getContext());
        field.setHint(hint);
        return new AlertDialog.Builder(getContext()).setMessage(message).setView(field)
                .setNegativeButton("Cancel", null)
                .setPositiveButton(button, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // The text may be empty; nothing here checks it before the request is
                        // built.
                        answer.answered(field.getText().toString().trim());
                    }
                });
    }

    @Override
    public void onBeneficiaryList(String message) {
        // The list is replaced, not appended to, so a reload after an add, delete or verify shows
        // only what the server returned.
        beneficiaries.clear();
        beneficiaries.addAll((ArrayList<Beneficiary>) new Gson().fromJson(decrypt(message), new TypeToken<ArrayList<Beneficiary>>() {
        }.getType()));
        binding.beneficiaryList.getAdapter().notifyDataSetChanged();
    }

    @Override
    public void onBeneficiaryListFailure(String message) {
        beneficiaries.clear();
        binding.beneficiaryList.getAdapter().notifyDataSetChanged();
        // The failure message stays in the add label until showAddSuccess sets it back to "Add
        // Beneficiary".
        binding.txtAddBeneficiary.setText(decrypt(message) + "\nAdd Beneficiary");
    }

    /** The add form (activity_add_benefiary): name, account number, IFSC and bank of the shown sender's new beneficiary. */
    void showAddBeneficiary() {
        // Inflated with no parent, because the form becomes the dialog's view.
        final BeneficiaryBinding form = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_add_benefiary, null, false);
        final View root = form.getRoot();
        // The sender sections are hidden because the beneficiary is added to the sender already
        // shown, whose id SessionData holds.
        root.findViewById(R.id.LaySender).setVisibility(View.GONE);
        root.findViewById(R.id.DetailLayout).setVisibility(View.GONE);
        // show() returns the dialog, which is kept so that Clear and a valid Add can dismiss it.
        final AlertDialog dialog = new AlertDialog.Builder(getContext()).setTitle("Add Beneficiary").setView(root).show();
        root.findViewById(R.id.btnClear).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        root.findViewById(R.id.btnAdd).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Validator validator = new Validator();
                EditText name = root.findViewById(R.id.editBenifName), account = root.findViewById(R.id.editAccNo);
                EditText ifsc = root.findViewById(R.id.editIFSC), bank = root.findViewById(R.id.editBankName);
                // Fields are checked in the order name, account, IFSC, bank, and only the first
                // failing one gets an error while the dialog stays open. For example, a blank name
                // together with a bad IFSC flags only the name. Only when all four pass is the
                // dialog closed and the request sent.
                if (!validator.isNonEmpty(name.getText().toString().trim())) {
                    name.setError(String.format(Messages.enterFieldTemplate, "beneficiary name"));
                } else if (!validator.isValidAccountNumber(account.getText().toString().trim())) {
                    account.setError(String.format(Messages.enterFieldTemplate, "valid account number"));
                } else if (!validator.isValidIfsc(ifsc.getText().toString().trim())) {
                    ifsc.setError(String.format(Messages.enterFieldTemplate, "valid IFSC"));
                } else if (!validator.isNonEmpty(bank.getText().toString().trim())) {
                    bank.setError(String.format(Messages.enterFieldTemplate, "bank name"));
                } else {
                    dialog.dismiss();
                    // The values are sent trimmed, exactly as they were checked.
                    presenter.addBeneficiary(encrypt(request("SenderId", SessionData.senderId, "FirstName", name.getText().toString().trim(),
                            "AccountNumber", account.getText().toString().trim(), "Bank", bank.getText().toString().trim(),
                            "IFSC", ifsc.getText().toString().trim())), new UserDataEncryptor().getEncryptedUserData());
                }
            }
        });
    }

    /** The added beneficiary is listed; the reply asks for the OTP that verifies it. */
    @Override
    public void showAddSuccess(String message) {
        BeneficiaryIdResponse added = new Gson().fromJson(decrypt(message), BeneficiaryIdResponse.class);
        // The id is stored before the OTP dialog opens, because that dialog's Submit reads
        // addedBeneficiaryId.
        addedBeneficiaryId = added.getBeneficiaryId();
        askBeneficiaryOtp(added.getMessage());
        binding.txtAddBeneficiary.setText("Add Beneficiary");
        // The list reloads at once and does not wait for the OTP to be entered.
        loadBeneficiaries();
    }

    void askBeneficiaryOtp(String message) {
        ask(message, "OTP", "Submit", new Answer() {
            @Override
            public void answered(String otp) {
                // addedBeneficiaryId is read when Submit is pressed, so it belongs to the latest
                // beneficiary added.
                presenter.verifyBeneficiary(encrypt(request("BeneficiaryId", addedBeneficiaryId, "OTP", otp)),
                        new UserDataEncryptor().getEncryptedUserData());
            }
        }).show();
    }

    @Override
    public void showAddFailure(String errorMessage) {
        alertHelper.showAlert(decrypt(errorMessage));
    }

    /** A tapped beneficiary: the rest of SessionData, then the transfer screen. */
    void transferTo(Beneficiary beneficiary) {
        // These fields, together with the sender fields set in showSender, are all the transfer
        // screen receives; the Intent carries no extras.
        SessionData.beneficiaryId = beneficiary.getBeneficiaryId();
        SessionData.beneficiaryName = beneficiary.getFirstName();
        SessionData.beneficiaryBank = beneficiary.getBank();
        SessionData.accountNumber = beneficiary.getAccountNumber();
        SessionData.ifsc = beneficiary.getIfsc();
        // onActivityResult tests the result code, not this request code.
        startActivityForResult(new Intent(getContext(), AMoneyTransferActivity.class), 3);
    }

    /** A long-pressed beneficiary: Delete it from the sender's list, or Verify its account. */
    void offerActions(final Beneficiary beneficiary) {
        new AlertDialog.Builder(getContext()).setTitle(beneficiary.getFirstName())
                .setItems(new String[]{"Delete", "Verify"}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        // Built once, whichever item is chosen.
                        String keyData = new UserDataEncryptor().getEncryptedUserData();
                        // which is the item's index in the array above: 0 is Delete and 1 is
                        // Verify.
                        if (which == 0) {
                            service.deleteBeneficiary(encrypt(request("SenderId", SessionData.senderId, "BeneficiaryId", beneficiary.getBeneficiaryId())), keyData);
                        } else {
                            service.verifyBeneficiaryAccount(encrypt(request("AccountNumber", beneficiary.getAccountNumber(), "IFSC", beneficiary.getIfsc())), keyData);
                        }
                    }
                }).show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 3 with data triggers a fresh lookup of the sender's number, which redraws
        // the limits and the list; any other result changes nothing.
        if (resultCode == 3 && data != null) {
            searchSender(data.getStringExtra("SenderMobileNumber"));
        }
    }

    class BeneficiaryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // ViewHolder is abstract, hence the empty subclass; the root of simple_list_item_1 is
            // a TextView, which onBindViewHolder casts to.
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            final Beneficiary beneficiary = beneficiaries.get(position);
            ((TextView) holder.itemView).setText(beneficiary.getFirstName() + "\n" + beneficiary.getBank() + " A/C " + beneficiary.getAccountNumber() + " " + beneficiary.getIfsc());
            // Listeners are set again on every bind, so a recycled row acts on the beneficiary it
            // now shows.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    transferTo(beneficiary);
                }
            });
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    offerActions(beneficiary);
                    // Returning true consumes the long press, so no tap follows it.
                    return true;
                }
            });
        }

        @Override
        public int getItemCount() {
            return beneficiaries.size();
        }
    }

    @Override
    public void onError(String message) {
        // onError and showError show the message as given, without decrypting it.
        alertHelper.showAlert(message);
    }

    @Override
    public void showError(String errorMessage) {
        alertHelper.showAlert(errorMessage);
    }

    @Override
    public void onDeleteSuccess(String message) {
        alertHelper.showAlert(decrypt(message));
        // The list reloads so that the deleted beneficiary leaves it.
        loadBeneficiaries();
    }

    @Override
    public void onDeleteFailure(String message) {
        alertHelper.showAlert(decrypt(message));
    }

    /** A refused beneficiary OTP is asked for again. */
    @Override
    public void showVerifyFailure(String errorMessage) {
        // Each refusal opens a new OTP dialog for the same addedBeneficiaryId.
        askBeneficiaryOtp(decrypt(errorMessage));
    }

    @Override
    public void showVerifySuccess(String OTPmessage) {
        alertHelper.showAlert(decrypt(OTPmessage));
        // The list reloads so that the verified beneficiary shows as the server now lists it.
        loadBeneficiaries();
    }

    /** A resent registration OTP: asked for again. */
    @Override
    public void showVerified(String returnedMessage) {
        // The number is read from the search field, as in onSenderDetailsFailure.
        askSenderOtp(decrypt(returnedMessage), binding.editSearchNumber.getText().toString().trim());
    }

    /** The account verification's answer (the name the bank holds); also the presenter's delete, not started here. */
    @Override
    public void showRemoveSuccess(String errorMessage) {
        alertHelper.showAlert(decrypt(errorMessage));
    }

    /** The account verification refused. */
    @Override
    public void showUpdateFailure(String returnedMessage) {
        alertHelper.showAlert(decrypt(returnedMessage));
    }

    /** The resend refused. */
    @Override
    public void showAddSuccessAlt(String returnedMessage) {
        alertHelper.showAlert(decrypt(returnedMessage));
    }

    // The presenter's own sender and list look-ups (not started here) show as the service's do.
    @Override
    public void showSenderFound(String message) {
        onSenderDetails(message);
    }

    @Override
    public void showBeneficiariesFound(String tableData) {
        // The table data goes through the same parsing and list replacement as a service reply.
        onBeneficiaryList(tableData);
    }

    @Override
    public void showBeneficiariesFailure(String errorMessage) {
        onBeneficiaryListFailure(errorMessage);
    }

    @Override
    public void showDetailFound(String clickedRowSenderData) {
        // The clicked row's data is parsed as a sender list, and its first entry is shown.
        onSenderDetails(clickedRowSenderData);
    }

    @Override
    public void showDetailFailure(String returnedMessage) {
        // A failed detail lookup leads, like the service's, to the registration prompt.
        onSenderDetailsFailure(returnedMessage);
    }

    @Override
    public void showRemoveFailure(String errorMessage) {
        alertHelper.showAlert(decrypt(errorMessage));
    }
}
