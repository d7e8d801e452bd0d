/*
 * Runs the cash collection screen: it asks the presenter for the member list, lets the user pick a
 * member from autocomplete suggestions, and takes an amount and a remark before confirming and
 * submitting. The activity is the presenter's view, so the presenter reads the form through the
 * getter methods and answers through the show methods. memberName and memberId are set to a
 * member's values only when a suggestion is picked. Submitting goes through validateAndConfirm,
 * then the confirm dialog, then submitCollection.
 */
package com.lanbefen.cashCollection.cashCollection;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;

import com.lanbefen.NetworkUtils;
import com.lanbefen.adapter.MemberSuggestionAdapter;
import com.lanbefen.alert.AlertHelper;
import com.lanbefen.model.Member;
import com.lanbefen.progress.ProgressHelper;
import com.lanbefen.userContent.AppState;
import com.lanbefen.userContent.Messages;
import com.lanbefen.userContent.NumberToWords;

import es.dmoral.toasty.Toasty;

import in.brironia.R;
import in.brironia.databinding.ActivityCashCollectionBinding;

import java.util.ArrayList;

public class CashCollectionActivity extends AppCompatActivity implements CashCollectionView {

    ActivityCashCollectionBinding binding;
    ProgressHelper loadingDialog;
    AlertHelper messageDisplay;
    /**
     * These stay empty until a suggestion is picked, so the presenter's non-empty checks fail for
     * a name that was typed but never chosen from the list.
     */
    String memberName    = "";
    String memberId      = "";
    String memberCode;
    TextView balanceView;
    /**
     * The activity itself serves as the Context for toasts, dialogs and the suggestion adapter.
     */
    Context context      = this;
    CashCollectionPresenter presenter;
    NetworkUtils networkUtil = new NetworkUtils();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_cash_collection);

        loadingDialog  = new ProgressHelper(this);
        messageDisplay = new AlertHelper(this);
        presenter      = new CashCollectionPresenterImpl(this);

        // The member list is requested only here and only when a network is available. When
        // offline, a toast is shown and the suggestions stay empty until the activity is created
        // again.
        if(NetworkUtils.isNetworkAvailable(context)) {
            presenter.loadMembers();
        }
        else{
            Toast.makeText(context, Messages.internetUnavailable, Toast.LENGTH_LONG).show();
        }

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("Cash Collection");
        SpannableString text = new SpannableString("Cash Collection");
        // "Cash Collection" has 15 characters, so the span from 0 to 15 colours the whole title
        // white.
        text.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.white)), 0, 15, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        getSupportActionBar().setTitle(text);
        Drawable drawable = getResources().getDrawable(R.mipmap.ic_arroww);
        getSupportActionBar().setHomeAsUpIndicator(drawable);

        TextView textView  = (TextView) findViewById(R.id.txtHeader);
        textView.setText("Cash Collection");

        // The keyboard is shown as soon as the window takes focus.
        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);

        binding.memberInput.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The clicked item comes from the adapter set in showMembers, so it is a Member.
                // Its fields fill the selection and the details and balance lines.
                Member m = (Member) parent.getItemAtPosition(position);
                memberName = String.valueOf(m.getName());
                memberId = m.getMemberId().toString();
                memberCode = String.valueOf(m.getMemberCode());

                binding.memberDetailsText.setText(m.getName() + " - " +
                        m.getMobile() + " - " +
                        m.getFirmName());
                // Each balance line puts the member's value first; for example, an RCH balance of
                // 500 shows as "500 : Member RCH Bal".
                binding.rchBalanceText.setText(m.getRchBalance() + " : Member RCH Bal");
                binding.dmrBalanceText.setText(m.getDmtBalance() + " : Member DMT Bal");
                binding.osAmountText.setText(m.getOutstandingAmount() + " : Member OS Amount");
            }
        });

        binding.amountInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // When the field is cleared, the placeholder text replaces the old words.
                if(s.length() == 0) {
                    binding.amountWordsText.setText("Actual received amount in words");
                    return;
                }

                // A lone minus sign, typed while entering a negative number, leaves the previous
                // words text in place.
                if(s.toString().equalsIgnoreCase("-")) {
                    return;
                }

                int amount;
                // Text that is not an int, such as "3000000000", which is beyond the int range,
                // returns here and leaves the words text unchanged.
                try {
                    amount = Integer.parseInt(s.toString());
                } catch (NumberFormatException e) {
                    return;
                }
                // Typing "150" passes 150 to toWords, and " Only" is appended to the result.
                String word = NumberToWords.toWords(amount);
                binding.amountWordsText.setText(word + " Only");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        binding.submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // When offline, nothing is validated. When online, the presenter checks the fields
                // and opens the confirm dialog only if every check passes.
                if (!networkUtil.isNetworkAvailable(context)) {
                    Toasty.error(context, Messages.internetUnavailable, Toast.LENGTH_SHORT, true).show();
                    return;
                } else {
                    presenter.validateAndConfirm();
                }


            }
        });

        balanceView = (TextView) findViewById(R.id.txtToolbarBalance);

        // With an RCH balance of 1234.5, the first line reads "₹ 1234.50 :  RCH". Both values are
        // formatted to two decimals using the default locale.
        balanceView.setText("\u20B9 " + String.format("%.2f", AppState.rchBalance) + " :  RCH\n\u20B9 " +
                String.format("%.2f", AppState.dmrBalance) + " : DMT");

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow acts as back, with the enter and exit animations.
        switch (item.getItemId()) {
            case android.R.id.home: {
                super.onBackPressed();
                overridePendingTransition(
                        R.anim.enter,
                        R.anim.exit);
            }
        }

        // Every item reaches this default handling, including home after it has gone back.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public String getMemberName() {
        return memberName;
    }

    @Override
    public String getMemberId() {
        return memberId;
    }

    @Override
    public void showMemberError() {
        // String.format is given no arguments here, so the text is shown as it is.
        messageDisplay.showError(String.format("Please select member ID"));
        binding.memberInput.requestFocus();
    }

    @Override
    public String getAmount() {
        // The text is trimmed, so an amount made only of spaces reaches the presenter as an empty
        // string.
        return binding.amountInput.getText().toString().trim();
    }

    @Override
    public void showConfirmDialog() {
        final Dialog dialog = new Dialog(context);
        Button button;
        ImageView closeIcon;
        TextView message;

        dialog.requestWindowFeature(1);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        // The back key and touches outside do not close the dialog; only the confirm button, No or
        // the close icon can.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.warning_dialog);

        message = dialog.findViewById(R.id.text_dialog);
        // With a member X, ID 42 and amount 150, the dialog reads "Name : X", "Member ID: 42" and
        // "Amount: 150" on three lines.
        message.setText(String.format("Name : %s\nMember ID: %s\nAmount: %s",
                getMemberName(), getMemberId(), getAmount()));
        button = dialog.findViewById(R.id.btn_dialog);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When offline, the dialog stays open so the user can retry. The loader shown
                // before submitting is hidden by showToast, showSuccess or showError.
                if(networkUtil.isNetworkAvailable(context)) {
                    loadingDialog.show();
                    presenter.submitCollection();
                    dialog.dismiss();
                }
                else{
                    Toasty.error(context, Messages.internetUnavailable, Toast.LENGTH_SHORT, true).show();
                }
            }
        });

        // No and the close icon only dismiss the dialog. The form keeps its values, so the user
        // can edit them and submit again.
        dialog.findViewById(R.id.btnNo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        closeIcon = dialog.findViewById(R.id.btnClose);
        closeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });


        dialog.show();
    }

    @Override
    public void showAmountError() {
        binding.amountInput.setError("Please enter amount");
        binding.amountInput.requestFocus();
    }

    @Override
    public void showToast(String message) {
        // hide is skipped if the loader was never created.
        if(loadingDialog != null) {
            loadingDialog.hide();
        }
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showMembers(ArrayList<Member> members) {
        ArrayAdapter adapter = new MemberSuggestionAdapter(context, R.layout.adapter_autocomplete_text, members);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.memberInput.setAdapter(adapter);
        // A threshold of 1 makes suggestions appear from the first typed character.
        binding.memberInput.setThreshold(1);
    }

    @Override
    public void showSuccess(String message) {
        if(loadingDialog != null) {
            loadingDialog.hide();
        }
        // The fields are cleared before the success message, so the next collection needs a new
        // member pick, amount and remark.
        clearFields();
        messageDisplay.showSuccess(message);
    }

    @Override
    public void showError(String message) {
        if(loadingDialog != null) {
            loadingDialog.hide();
        }
        // The form is left untouched, so the user can correct it and retry.
        messageDisplay.showError(message);
    }

    @Override
    public void showRemarkError() {
        binding.remarkInput.setError("Please enter remark");
        binding.remarkInput.requestFocus();
    }

    @Override
    public String getRemark() {
        return binding.remarkInput.getText().toString().trim();
    }

    /**
     * Resetting memberId and memberName to "" makes validation fail until another suggestion is
     * picked, even though the member input text is also cleared.
     */
    private void clearFields() {
        memberId = "";
        memberName = "";
        binding.memberInput.setText("");
        binding.amountInput.setText("");
        binding.remarkInput.setText("");
    }
}
