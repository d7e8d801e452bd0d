/*
 * Runs one screen for paying prepaid, postpaid or DTH recharges: the user picks a service tile,
 * picks an operator from a popup grid, types a number and amount, confirms, and the recharge
 * presenter is asked to submit. The activity is the view for three presenters: the RechargeView
 * getters expose the form and its show* methods are the callbacks, BalancePresenter fills the
 * toolbar balance, and LastTransactionPresenterImpl fills the history list. Mode state is split
 * between paymentType, the string that validation and getServiceId read, and the static
 * currentMode, the number that showConsumerNumberError reads. The chosen operator lives in the
 * static operatorCode and operatorName. Balance and history reload on creation, on resume, on mode
 * switches, on pull-to-refresh and after a plan message.
 */
package com.lanbefen.recharge;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputFilter;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lanbefen.progress.ProgressHelper;
import com.lanbefen.NetworkUtils;
import com.lanbefen.adapter.HistoryAdapter;
import com.lanbefen.alert.AlertHelper;
import com.lanbefen.balance.BalanceListener;
import com.lanbefen.balance.BalancePresenter;
import com.lanbefen.balance.BalanceView;
import com.lanbefen.model.BalanceInfo;
import com.lanbefen.model.TransactionItem;
import com.lanbefen.report.lasttransaction.LastTransactionPresenterImpl;
import com.lanbefen.report.lasttransaction.LastTransactionView;
import com.lanbefen.userContent.AppState;
import com.lanbefen.userContent.Messages;

import in.brironia.R;
import in.brironia.databinding.RecyclerBase;

import java.util.ArrayList;

public class NewRechargeActivity extends AppCompatActivity implements RechargeView, BalanceListener, LastTransactionView, HistoryAdapter.ComplaintHandler {
    /**
     * Numbered mode: 1 prepaid, 2 postpaid, 3 DTH. It is set in onCreate and by the proceed checks
     * just before an error is shown, and only showConsumerNumberError reads it. Being static, it
     * is shared by every instance of the activity.
     */
    public static int currentMode;
    LastTransactionPresenterImpl lastTransactionPresenter;
    private ProgressHelper progressDialog;
    private Handler handler;
    RechargePresenter rechargePresenter;
    /**
     * Dismisses the progress dialog if it is still up. hideLoading removes any pending post of
     * this runnable before it dismisses the dialog directly.
     */
    private Runnable hideProgressRunnable;
    Context context = this;
    /**
     * Last balance read in showBalances; the same value is copied into AppState.rchBalance, which
     * getBalance returns.
     */
    Double amount;
    NetworkUtils connectionChecker = new NetworkUtils();
    String serviceName;
    String paymentType;
    /**
     * Static selection state that every operator tile writes. operatorCode is what getOperatorId
     * returns and what getCircleId tests, and resetFormFields sets it back to an empty string;
     * operatorName is only written here.
     */
    public static String operatorName;
    public static String operatorCode;
    HistoryAdapter operatorAdapter;
    /**
     * Holds the most recently built operator popup. The tile listeners read this field when
     * clicked, so each show method assigns it before wiring them.
     */
    Dialog operatorDialog;
    TextView headerText;
    TextView balanceText;
    RecyclerBase binding;
    SwipeRefreshLayout swipeRefresh;
    Animation blinkAnimation;
    RecyclerView operatorList;
    AlertHelper messageHelper;
    /**
     * One-slot filter array shared by all mode switches. Replacing slot 0 and calling setFilters
     * swaps the length cap: 10 characters for prepaid and postpaid, 14 for DTH.
     */
    InputFilter[] inputFilters = new InputFilter[1];
    BalanceView balancePresenter;

    /**
     * Builds the DTH operator popup. Each tile listener records its code and name in the static
     * fields and its icon in AppState.selectedIcon, writes the label and left icon into
     * txtOperator, then closes the popup. A non-empty label is what the proceed handler checks, so
     * a tile click is what lets the form pass its operator check.
     */
    private void showDthOperatorDialog() {
        operatorDialog = new Dialog(context, R.style.ThemeWithCorners);

        // requestWindowFeature has to run before setContentView, because a window rejects feature
        // requests once content has been added.
        operatorDialog.requestWindowFeature(Window.FEATURE_LEFT_ICON);
        operatorDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Transparent window background, so only the layout's own background is drawn.
        operatorDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        operatorDialog.setContentView(R.layout.dth_operator_dialog);
        // Taps outside do not close the popup; only the close icon, an operator tile or back does.
        operatorDialog.setCanceledOnTouchOutside(false);

        // The close icon dismisses without touching operatorCode or the label, so an earlier
        // choice stays in effect.
        ImageView btnCancel = operatorDialog.findViewById(R.id.btnClose);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                operatorDialog.dismiss();
            }
        });

        ImageView airtelDTH = operatorDialog.findViewById(R.id.imgAirtelDTH);
        airtelDTH.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The code string is what getOperatorId hands out; the label text below is only
                // for display and for the non-empty check.
                operatorCode = "4";
                AppState.selectedIcon = R.mipmap.airteltv;
                operatorName = OperatorCodes.airtelDth;
                // The label must be non-empty: the proceed handler treats an empty label as no
                // operator chosen and calls showCircleError.
                binding.txtOperator.setText("AirtelDTH");
                binding.txtOperator.setCompoundDrawablesWithIntrinsicBounds(AppState.selectedIcon, 0, 0, 0);
                operatorDialog.dismiss();
            }
        });

        ImageView tataSky = operatorDialog.findViewById(R.id.imgTATASky);
        tataSky.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                operatorCode = "5";
                AppState.selectedIcon = R.mipmap.tatasky;
                operatorName = OperatorCodes.tataSky;
                binding.txtOperator.setText("TATA Sky");
                binding.txtOperator.setCompoundDrawablesWithIntrinsicBounds(AppState.selectedIcon, 0, 0, 0);
                operatorDialog.dismiss();
            }
        });


        ImageView dishTV = operatorDialog.findViewById(R.id.imgDishTV);
        dishTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                operatorCode = "28";
                AppState.selectedIcon = R.mipmap.dishtv;
                operatorName = OperatorCodes.dishTv;
                binding.txtOperator.setText("Dish TV");
                binding.txtOperator.setCompoundDrawablesWithIntrinsicBounds(AppState.selectedIcon, 0, 0, 0);
                operatorDialog.dismiss();
            }
        });

        ImageView videoconDTH = operatorDialog.findViewById(R.id.imgVideocon);
        videoconDTH.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                operatorCode = "8";
                AppState.selectedIcon = R.mipmap.videocondth;
                operatorName = OperatorCodes.videoconD2h;
                binding.txtOperator.setText("Videocon D2H");
                binding.txtOperator.setCompoundDrawablesWithIntrinsicBounds(AppState.selectedIcon, 0, 0, 0);
                operatorDialog.dismiss();
            }
        });

        ImageView sundirect = operatorDialog.findViewById(R.id.imgSunDirect);
        sundirect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                operatorCode = "30";
                AppState.selectedIcon = R.mipmap.sundirect;
                operatorName = OperatorCodes.sunDirect;
                binding.txtOperator.setText("SunDirect");
                binding.txtOperator.setCompoundDrawablesWithIntrinsicBounds(AppState.selectedIcon, 0, 0, 0);
                operatorDialog.dismiss();
            }
        });

        ImageView imgBigTV = operatorDialog.findViewById(R.id.imgBigTv);
        imgBigTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                operatorCode = "29";
                AppState.selectedIcon = R.mipmap.bigtv;
                operatorName = OperatorCodes.bigTv;
                binding.txtOperator.setText("Big TV");
                binding.txtOperator.setCompoundDrawablesWithIntrinsicBounds(AppState.selectedIcon, 0, 0, 0);
                operatorDialog.dismiss();
            }
        });
        // show() comes last, after every listener is attached.
        operatorDialog.show();
    }

    /**
     * Same construction as the DTH popup, with the postpaid layout and its own code table. Several
     * operator names here reuse the same OperatorCodes constants as the prepaid popup but with
     * different code strings, so the code string, not operatorName, tells postpaid and prepaid
     * choices apart.
     */
    private void showPostpaidOperatorDialog() {
        operatorDialog = new Dialog(context, R.style.ThemeWithCorners);

        operatorDialog.requestWindowFeature(Window.FEATURE_LEFT_ICON);
        operatorDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        operatorDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        operatorDialog.setContentView(R.layout.fragment_postpaid_operator);
        operatorDialog.setCanceledOnTouchOutside(false);

        ImageView btnCancel = operatorDialog.findViewById(R.id.btnClose);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                operatorDialog.dismiss();
            }
        });

        ImageView airTel = operatorDialog.findViewById(R.id.imgAirtel);
        airTel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                operatorCode = "34";
                // Every postpaid tile stores the same icon resource, so the label text is the only
                // per-operator difference shown in txtOperator.
                AppState.selectedIcon = R.mipmap.airteltv;
                operatorName = OperatorCodes.airtel;
                binding.txtOperator.setText("Airtel");
                binding.txtOperator.setCompoundDrawablesWithIntrinsicBounds(AppState.selectedIcon, 0, 0, 0);
                operatorDialog.dismiss();
            }
        });

        ImageView idea = operatorDialog.findViewById(R.id.imgIdea);
        idea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                operatorCode = "32";
                AppState.selectedIcon = R.mipmap.airteltv;
                operatorName = OperatorCodes.idea;
                binding.txtOperator.setText("Idea");
                binding.txtOperator.setCompoundDrawablesWithIntrinsicBounds(AppState.selectedIcon, 0, 0, 0);
                operatorDialog.dismiss();
            }
        });

        ImageView vodafone = operatorDialog.findViewById(R.id.imgVodafone);
        vodafone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                operatorCode = "27";
                AppState.selectedIcon = R.mipmap.airteltv;
                operatorName = OperatorCodes.vodafone;
                binding.txtOperator.setText("Vodafone");
                binding.txtOperator.setCompoundDrawablesWithIntrinsicBounds(AppState.selectedIcon, 0, 0, 0);
                operatorDialog.dismiss();
            }
        });

        ImageView bsnl = operatorDialog.findViewById(R.id.imgBSNL);
        bsnl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                operatorCode = "19";
                AppState.selectedIcon = R.mipmap.airteltv;
                operatorName = OperatorCodes.bsnl;
                binding.txtOperator.setText("BSNL");
                binding.txtOperator.setCompoundDrawablesWithIntrinsicBounds(AppState.selectedIcon, 0, 0, 0);
                operatorDialog.dismiss();
            }
        });

        ImageView docomo = operatorDialog.findViewById(R.id.imgDocomo);
        docomo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                operatorCode = "31";
                AppState.selectedIcon = R.mipmap.airteltv;
                operatorName = OperatorCodes.docomo;
                binding.txtOperator.setText("DOCOMO");
                binding.txtOperator.setCompoundDrawablesWithIntrinsicBounds(AppState.selectedIcon, 0, 0, 0);
                operatorDialog.dismiss();
            }
        });

        ImageView aircel = operatorDialog.findViewById(R.id.imgAircel);
        aircel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                operatorCode = "33";
                AppState.selectedIcon = R.mipmap.airteltv;
                operatorName = OperatorCodes.aircel;
                binding.txtOperator.setText("Aircel");
                binding.txtOperator.setCompoundDrawablesWithIntrinsicBounds(AppState.selectedIcon, 0, 0, 0);
                operatorDialog.dismiss();
            }
        });

        ImageView jio = operatorDialog.findViewById(R.id.imgJio);
        jio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                operatorCode = "15";
                AppState.selectedIcon = R.mipmap.airteltv;
                operatorName = OperatorCodes.jio;
                binding.txtOperator.setText("Jio");
                binding.txtOperator.setCompoundDrawablesWithIntrinsicBounds(AppState.selectedIcon, 0, 0, 0);
                operatorDialog.dismiss();
            }
        });

        operatorDialog.show();
    }

    /**
     * Prepaid popup, built like the other two. It has more tiles, including top-up and special
     * variants of the same operator, and each variant writes its own code string and OperatorCodes
     * name.
     */
    private void showPrepaidOperatorDialog() {
        operatorDialog = new Dialog(context, R.style.ThemeWithCorners);

        operatorDialog.requestWindowFeature(Window.FEATURE_LEFT_ICON);
        operatorDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        operatorDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        operatorDialog.setContentView(R.layout.fragment_operator);
        operatorDialog.setCanceledOnTouchOutside(false);

        ImageView btnCancel = operatorDialog.findViewById(R.id.btnClose);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                operatorDialog.dismiss();
            }
        });

        ImageView airTel = operatorDialog.findViewById(R.id.imgAirtel);
        airTel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                operatorCode = "2";
                AppState.selectedIcon = R.mipmap.airteltv;
                operatorName = OperatorCodes.airtel;
                binding.txtOperator.setText("Airtel");
                binding.txtOperator.setCompoundDrawablesWithIntrinsicBounds(AppState.selectedIcon, 0, 0, 0);
                operatorDialog.dismiss();
            }
        });

        ImageView idea = operatorDialog.findViewById(R.id.imgIdea);
        idea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                operatorCode = "6";
                AppState.selectedIcon = R.mipmap.airteltv;
                operatorName = OperatorCodes.idea;
                binding.txtOperator.setText("Idea");
                binding.txtOperator.setCompoundDrawablesWithIntrinsicBounds(AppState.selectedIcon, 0, 0, 0);
                operatorDialog.dismiss();
            }
        });

        ImageView vodafone = operatorDialog.findViewById(R.id.imgVodafone);
        vodafone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                operatorCode = "21";
                AppState.selectedIcon = R.mipmap.airteltv;
                operatorName = OperatorCodes.vodafone;
                binding.txtOperator.setText("Vodafone");
                binding.txtOperator.setCompoundDrawablesWithIntrinsicBounds(AppState.selectedIcon, 0, 0, 0);
                operatorDialog.dismiss();
            }
        });

        // This tile writes the plain OperatorCodes name and its own code, while the tile read from
        // R.id.imgBSNL below writes the special variant; the view id, not the local variable name,
        // decides which one a tap selects.
        ImageView bsnlTopup = operatorDialog.findViewById(R.id.imgBSNLToppup);
        bsnlTopup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                operatorCode = "7";
                AppState.selectedIcon = R.mipmap.airteltv;
                operatorName = OperatorCodes.bsnl;
                binding.txtOperator.setText("BSNL");
                binding.txtOperator.setCompoundDrawablesWithIntrinsicBounds(AppState.selectedIcon, 0, 0, 0);
                operatorDialog.dismiss();
            }
        });

        ImageView docomo = operatorDialog.findViewById(R.id.imgDocomo);
        docomo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                operatorCode = "1";
                AppState.selectedIcon = R.mipmap.airteltv;
                operatorName = OperatorCodes.docomo;
                binding.txtOperator.setText("DOCOMO");
                binding.txtOperator.setCompoundDrawablesWithIntrinsicBounds(AppState.selectedIcon, 0, 0, 0);
                operatorDialog.dismiss();
            }
        });

        ImageView bsnl = operatorDialog.findViewById(R.id.imgBSNL);
        bsnl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                operatorCode = "37";
                AppState.selectedIcon = R.mipmap.airteltv;
                operatorName = OperatorCodes.bsnlSpecial;
                binding.txtOperator.setText("BSNL Special");
                binding.txtOperator.setCompoundDrawablesWithIntrinsicBounds(AppState.selectedIcon, 0, 0, 0);
                operatorDialog.dismiss();
            }
        });

        ImageView docomoSpecial = operatorDialog.findViewById(R.id.imgDocomoSpecial);
        docomoSpecial.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                operatorCode = "39";
                AppState.selectedIcon = R.mipmap.airteltv;
                operatorName = OperatorCodes.docomoSpecial;
                binding.txtOperator.setText("Docomo Special");
                binding.txtOperator.setCompoundDrawablesWithIntrinsicBounds(AppState.selectedIcon, 0, 0, 0);
                operatorDialog.dismiss();
            }
        });

        ImageView telenorTopUp = operatorDialog.findViewById(R.id.imgTelenorTopup);
        telenorTopUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                operatorCode = "3";
                AppState.selectedIcon = R.mipmap.airteltv;
                operatorName = OperatorCodes.telenorTopup;
                binding.txtOperator.setText("TelenorTopup");
                binding.txtOperator.setCompoundDrawablesWithIntrinsicBounds(AppState.selectedIcon, 0, 0, 0);
                operatorDialog.dismiss();
            }
        });

        ImageView telenorSpecial = operatorDialog.findViewById(R.id.imgTelenorSpecial);
        telenorSpecial.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                operatorCode = "20";
                AppState.selectedIcon = R.mipmap.airteltv;
                operatorName = OperatorCodes.telenorSpecial;
                binding.txtOperator.setText("TelenorSpecial");
                binding.txtOperator.setCompoundDrawablesWithIntrinsicBounds(AppState.selectedIcon, 0, 0, 0);
                operatorDialog.dismiss();
            }
        });

        ImageView jio = operatorDialog.findViewById(R.id.imgJio);
        jio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                operatorCode = "15";
                AppState.selectedIcon = R.mipmap.airteltv;
                operatorName = OperatorCodes.jio;
                binding.txtOperator.setText("JIO");
                binding.txtOperator.setCompoundDrawablesWithIntrinsicBounds(AppState.selectedIcon, 0, 0, 0);
                operatorDialog.dismiss();
            }
        });

        ImageView mtnl = operatorDialog.findViewById(R.id.imgMtnl);
        mtnl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                operatorCode = "26";
                AppState.selectedIcon = R.mipmap.airteltv;
                operatorName = OperatorCodes.mtnlTopup;
                binding.txtOperator.setText("MTNL Topup");
                binding.txtOperator.setCompoundDrawablesWithIntrinsicBounds(AppState.selectedIcon, 0, 0, 0);
                operatorDialog.dismiss();
            }
        });

        operatorDialog.show();

    }

    /**
     * Picks the popup from paymentType using case-insensitive matching; any value other than the
     * three known ones opens nothing.
     */
    private void showOperatorDialogForType() {
        if (paymentType.equalsIgnoreCase("Prepaid")) {
            showPrepaidOperatorDialog();
        } else if (paymentType.equalsIgnoreCase("DTH")) {
            showDthOperatorDialog();
        } else if (paymentType.equalsIgnoreCase("Postpaid")) {
            showPostpaidOperatorDialog();
        }
    }

    @Override
    public void onDthConsumerValid() {

    }

    /**
     * Cancels any pending post of hideProgressRunnable so it cannot fire later, then dismisses
     * only if the dialog is showing, so calling this with no dialog up does nothing.
     */
    @Override
    public void hideLoading() {
        handler.removeCallbacks(hideProgressRunnable);
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Complaint form for one history row. It fills read-only fields from the TransactionItem and
     * takes a remark that may be left empty. Raise dismisses first, then passes the item and the
     * trimmed remark to rechargePresenter.submitComplaint. It is not cancelable by back or by an
     * outside tap; only its two buttons close it.
     */
    public void showComplaintDialog(final TransactionItem transaction) {
        int width = context.getResources().getDisplayMetrics().widthPixels;
        final Dialog autoComplaintDialog = new Dialog(context);
        autoComplaintDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        autoComplaintDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        autoComplaintDialog.setCancelable(false);
        autoComplaintDialog.setContentView(R.layout.dialog_auto_complaint);

        // Initialize dialog fields
        TextView subjectTextView = (TextView) autoComplaintDialog.findViewById(R.id.txtSubject);
        TextView operatorTextView = (TextView) autoComplaintDialog.findViewById(R.id.txtOperator);
        TextView customerNumberTextView = (TextView) autoComplaintDialog.findViewById(R.id.txtCustomerNumber);
        TextView transactionIDTextView = (TextView) autoComplaintDialog.findViewById(R.id.txtTransactionID);
        final EditText remarkEditText = (EditText) autoComplaintDialog.findViewById(R.id.editRemark);

        // Fill in dialog fields
        subjectTextView.setText(transaction.getSubject());
        operatorTextView.setText(transaction.getOperator());
        customerNumberTextView.setText(transaction.getCustomerNumber());
        // String.valueOf keeps the id as text whatever its type; a bare int passed to setText
        // would be read as a string resource id.
        transactionIDTextView.setText(String.valueOf(transaction.getTransactionId()));

        // Initialize buttons
        Button cancelButton = (Button) autoComplaintDialog.findViewById(R.id.btnCancel);
        Button raiseComplaintButton = (Button) autoComplaintDialog.findViewById(R.id.btnRaiseComplaint);

        // Cancel button click listener
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                autoComplaintDialog.dismiss();
            }
        });

        // Raise Complaint button click listener
        raiseComplaintButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                autoComplaintDialog.dismiss();

                // Raise the complaint through the presenter
                rechargePresenter.submitComplaint(transaction, remarkEditText.getText().toString().trim());
            }
        });

        if (autoComplaintDialog.getWindow() != null) {
            // Size the dialog to six sevenths of the screen width
            autoComplaintDialog.getWindow().setLayout(6 * width / 7, -2);
        }

        autoComplaintDialog.show();
    }

    @Override
    public void showMessage(String message) {
        // hideLoading runs first so the spinner started by showLoading does not stay up behind the
        // error.
        hideLoading();
        messageHelper.showError(message);

    }

    @Override
    public void showLoading() {
// Started after a confirmed recharge and left up until hideLoading or showMessage closes it.
progressDialog.show();    }

    @Override
    public void showOfferPlan(String message) {
        // Reports the message, clears the form and reloads balance and history at once. It then
        // reloads them a second time 30000 ms later through a new Handler, whatever the user has
        // done in between.
        messageHelper.showInfo(message);
        resetFormFields();
        refreshData();
        // Refresh data after 30 seconds
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                refreshData();
            }
        }, 30000);
    }

    @Override
    public void showRechargeRecords(ArrayList<TransactionItem> transactions) {
        // A new adapter is built on every call. The activity is passed both as the context and as
        // the HistoryAdapter.ComplaintHandler it implements.
        operatorAdapter = new HistoryAdapter(NewRechargeActivity.this, NewRechargeActivity.this, transactions);
        operatorList.setAdapter(operatorAdapter);
    }

    @Override
    public void showOperatorError() {

    }

    /**
     * Before any tile is picked, or after resetFormFields stores an empty string, this yields 0;
     * any non-empty code yields 1.
     */
    @Override
    public Integer getCircleId() {
        // There is no circle picker; a picked operator counts as a chosen circle.
        return operatorCode == null || operatorCode.isEmpty() ? 0 : 1;
    }

    @Override
    public String getAmount() {
        // Trimmed amount text; it is empty when nothing has been typed.
        return binding.editAmount.getText().toString().trim();
    }

    @Override
    public Integer getAmountInteger() {
        return null;
    }

    @Override
    public String getSimCardDetails() {
        return null;
    }

    /**
     * Never returns null: a missing stored PIN becomes an empty string.
     */
    @Override
    public String getRechargePin() {
        // The screen has no PIN field: the value the login stored in AppState.userPin is sent.
        return AppState.userPin == null ? "" : AppState.userPin;
    }

    /**
     * Maps paymentType to a service id string, case-insensitively: Prepaid gives "1", DTH gives
     * "2", Postpaid gives "4", and any other value gives an empty string.
     */
    @Override
    public String getServiceId() {
        if (paymentType.equalsIgnoreCase("Prepaid")) {
            return "1";
        } else if (paymentType.equalsIgnoreCase("DTH")) {
            return "2";
        } else if (paymentType.equalsIgnoreCase("Postpaid")) {
            return "4";
        }
        return "";
    }

    @Override
    public String getLocation() {
        return "";
    }

    @Override
    public void showPlanDetails(String response) {

    }

    @Override
    public void showConsumerDetails(String response) {

    }

    @Override
    public void showPinError() {
    }

    @Override
    public String getConsumerNumber() {
        // All three plan types share this one number field; only the hint and the length cap set
        // by the mode methods tell them apart.
        return binding.editNumber.getText().toString().trim();
    }

    @Override
    public void showConsumerNumberError() {
        // Focus moves to the field first. Modes 1 and 2 share the mobile-number text, mode 3 gets
        // the DTH text, and any other value only moves the focus.
        binding.editNumber.requestFocus();
        if (currentMode == 1) {
            binding.editNumber.setError("Please enter valid mobile number");
            binding.editNumber.requestFocus();
        } else if (currentMode == 2) {
            binding.editNumber.setError("Please enter valid mobile number");
            binding.editNumber.requestFocus();
        } else if (currentMode == 3) {
            binding.editNumber.setError("Please enter valid DTH number");
            binding.editNumber.requestFocus();
        }
    }

    @Override
    public String getOperatorName() {
        return null;
    }

    @Override
    public String getOperatorId() {
        // Returns whatever the last tile or resetFormFields wrote: a code string, an empty string,
        // or null if neither has run yet.
        return operatorCode;
    }

    @Override
    public void showCircleError() {
        // The message goes through AlertHelper, and focus moves to the operator label so the user
        // can tap it.
        messageHelper.showError(Messages.selectOperator);
        binding.txtOperator.requestFocus();
    }

    @Override
    public void showAmountError() {
        // Inline error on the amount field, with focus moved there.
        binding.editAmount.setError(Messages.invalidAmount);
        binding.editAmount.requestFocus();
    }

    @Override
    public void showRechargeResult(String response) {

    }

    @Override
    public void showOperators(ArrayList<Object> dataList) {

    }

    /**
     * Confirmation dialog that shows the number and amount read back through the getters. On
     * confirm it checks the number length again for the current paymentType; only when that passes
     * does it call submitRecharge, dismiss and start the spinner. A failed check shows a toast and
     * keeps the dialog open. The dialog cannot be cancelled; No closes it without submitting.
     */
    @Override
    public void showRechargeConfirm() {
        final Dialog warningDialog = new Dialog(context);
        warningDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        warningDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        warningDialog.setCancelable(false);
        warningDialog.setContentView(R.layout.warning_dialog);

        TextView textWarning = warningDialog.findViewById(R.id.text_dialog);
        textWarning.setText(String.format("Number: %s\nAmount: %s", getConsumerNumber(), getAmount()));
        Button confirm = warningDialog.findViewById(R.id.btn_dialog);
        Button no = warningDialog.findViewById(R.id.btnNo);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Prepaid and postpaid need exactly 10 characters here and DTH at least 4. For
                // example, a 9-digit prepaid number shows a toast and leaves the dialog open.
                if (paymentType.equalsIgnoreCase("Prepaid") && binding.editNumber.getText().length() != 10) {
                    Toast.makeText(context, "Please enter 10 digit mobile number", Toast.LENGTH_SHORT).show();
                } else if (paymentType.equalsIgnoreCase("DTH") && binding.editNumber.getText().length() < 4) {
                    Toast.makeText(context, "Please enter valid DTH number", Toast.LENGTH_SHORT).show();
                } else if (paymentType.equalsIgnoreCase("Postpaid") && binding.editNumber.getText().length() != 10) {
                    Toast.makeText(context, "Please enter 10 digit postpaid bill number", Toast.LENGTH_SHORT).show();
                } else {
                    // submitRecharge is called before the dialog closes and the spinner starts.
                    rechargePresenter.submitRecharge();
                    warningDialog.dismiss();
                    showLoading();
                }
            }
        });
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                warningDialog.dismiss();
            }
        });

        warningDialog.show();
    }

    @Override
    public void navigateToPrepaid() {

    }

    @Override
    public void navigateToPostpaid() {

    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.enter, R.anim.exit);
    }

    /**
     * Switches to DTH. It clears the form, sets paymentType, the hint, the button text and a
     * 14-character cap, then gives the DTH tile the second background resource and the other two
     * tiles the first. Because the proceed check needs at least 10 characters, DTH numbers of 10
     * to 14 characters pass. currentMode is not changed here.
     */
    public void selectDthMode() {
        resetFormFields();
        paymentType = "DTH";
        binding.editNumber.setHint(R.string.DTHNumber);
        binding.txtOperator.setText("");
        binding.btnProceed.setText("Proceed To Recharge");
        binding.txtOperator.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        inputFilters[0] = new InputFilter.LengthFilter(14);
        binding.editNumber.setFilters(inputFilters);
        binding.imgMobile.setBackground(ContextCompat.getDrawable(context, IconResources.firstIconResId));
        // getDrawable(int, Theme) exists from API 21 on; older devices fall back to the
        // single-argument form.
        if (Build.VERSION.SDK_INT >= 21) {
            binding.imgDth.setImageDrawable(getResources().getDrawable(R.mipmap.airteltv, getApplicationContext().getTheme()));
        } else {
            binding.imgDth.setImageDrawable(getResources().getDrawable(R.mipmap.airteltv));
        }
        binding.imgDth.setBackground(ContextCompat.getDrawable(context, IconResources.secondIconResId));
        binding.imgPostpaid.setBackground(ContextCompat.getDrawable(context, IconResources.firstIconResId));
        paymentType = "DTH";
        binding.imgMobile.setBackground(ContextCompat.getDrawable(context, IconResources.firstIconResId));
        if (Build.VERSION.SDK_INT >= 21) {
            binding.imgMobile.setImageDrawable(getResources().getDrawable(R.mipmap.mobile_icon, getApplicationContext().getTheme()));
        } else {
            binding.imgMobile.setImageDrawable(getResources().getDrawable(R.mipmap.mobile_icon));
        }
        binding.imgDth.setBackground(ContextCompat.getDrawable(context, IconResources.secondIconResId));
        if (Build.VERSION.SDK_INT >= 21) {
            binding.imgDth.setImageDrawable(getResources().getDrawable(R.mipmap.airteltv, getApplicationContext().getTheme()));
        } else {
            binding.imgDth.setImageDrawable(getResources().getDrawable(R.mipmap.airteltv));
        }
        binding.imgPostpaid.setBackground(ContextCompat.getDrawable(context, IconResources.firstIconResId));
        if (Build.VERSION.SDK_INT >= 21) {
            binding.imgPostpaid.setImageDrawable(getResources().getDrawable(R.mipmap.airteltv, getApplicationContext().getTheme()));
        } else {
            binding.imgPostpaid.setImageDrawable(getResources().getDrawable(R.mipmap.airteltv));

        }

    }

    /**
     * Postpaid mode: clears the form, sets the postpaid hint and button text, and sets a
     * 10-character cap that matches the exact-10 check in the proceed handler. The postpaid tile
     * gets the second background and the other two the first.
     */
    public void selectPostpaidMode() {
        resetFormFields();
        paymentType = "Postpaid";
        binding.editNumber.setHint(R.string.PostpaidNumber);
        binding.txtOperator.setText("");
        binding.btnProceed.setText("Proceed To Payment");
        binding.txtOperator.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        inputFilters[0] = new InputFilter.LengthFilter(10);
        binding.editNumber.setFilters(inputFilters);
        binding.imgMobile.setBackground(ContextCompat.getDrawable(context, IconResources.firstIconResId));
        binding.imgDth.setBackground(ContextCompat.getDrawable(context, IconResources.firstIconResId));
        if (Build.VERSION.SDK_INT >= 21) {
            binding.imgPostpaid.setImageDrawable(getResources().getDrawable(R.mipmap.airteltv, getApplicationContext().getTheme()));
        } else {
            binding.imgPostpaid.setImageDrawable(getResources().getDrawable(R.mipmap.airteltv));
        }
        binding.imgPostpaid.setBackground(ContextCompat.getDrawable(context, IconResources.secondIconResId));
        binding.imgMobile.setBackground(ContextCompat.getDrawable(context, IconResources.firstIconResId));
        if (Build.VERSION.SDK_INT >= 21) {
            binding.imgMobile.setImageDrawable(getResources().getDrawable(R.mipmap.mobile_icon, getApplicationContext().getTheme()));
        } else {
            binding.imgMobile.setImageDrawable(getResources().getDrawable(R.mipmap.mobile_icon));
        }
        binding.imgDth.setBackground(ContextCompat.getDrawable(context, IconResources.firstIconResId));
        if (Build.VERSION.SDK_INT >= 21) {
            binding.imgDth.setImageDrawable(getResources().getDrawable(R.mipmap.airteltv, getApplicationContext().getTheme()));
        } else {
            binding.imgDth.setImageDrawable(getResources().getDrawable(R.mipmap.airteltv));
        }
        binding.imgPostpaid.setBackground(ContextCompat.getDrawable(context, IconResources.secondIconResId));
        if (Build.VERSION.SDK_INT >= 21) {
            binding.imgPostpaid.setImageDrawable(getResources().getDrawable(R.mipmap.airteltv, getApplicationContext().getTheme()));
        } else {
            binding.imgPostpaid.setImageDrawable(getResources().getDrawable(R.mipmap.airteltv));
        }
    }

    /**
     * Prepaid mode: same pattern as the other two, with the mobile tile highlighted and a
     * 10-character cap. currentMode is left unchanged; the proceed handler sets it before it
     * reports a number error.
     */
    public void selectPrepaidMode() {
        resetFormFields();
        paymentType = "Prepaid";
        binding.editNumber.setHint(R.string.MobileNumber);
        binding.txtOperator.setText("");
        binding.btnProceed.setText("Proceed To Recharge");
        binding.txtOperator.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        inputFilters[0] = new InputFilter.LengthFilter(10);
        binding.editNumber.setFilters(inputFilters);
        if (Build.VERSION.SDK_INT >= 21) {
            binding.imgMobile.setImageDrawable(getResources().getDrawable(R.mipmap.airteltv, getApplicationContext().getTheme()));
        } else {
            binding.imgMobile.setImageDrawable(getResources().getDrawable(R.mipmap.airteltv));
        }
        binding.imgMobile.setBackground(ContextCompat.getDrawable(context, IconResources.secondIconResId));
        binding.imgDth.setBackground(ContextCompat.getDrawable(context, IconResources.firstIconResId));
        binding.imgPostpaid.setBackground(ContextCompat.getDrawable(context, IconResources.firstIconResId));
        paymentType = "Prepaid";
        if (Build.VERSION.SDK_INT >= 21) {
            binding.imgMobile.setImageDrawable(getResources().getDrawable(R.mipmap.airteltv, getApplicationContext().getTheme()));
        } else {
            binding.imgMobile.setImageDrawable(getResources().getDrawable(R.mipmap.airteltv));
        }
        binding.imgMobile.setBackground(ContextCompat.getDrawable(context, IconResources.secondIconResId));
        binding.imgDth.setBackground(ContextCompat.getDrawable(context, IconResources.firstIconResId));
        if (Build.VERSION.SDK_INT >= 21) {
            binding.imgDth.setImageDrawable(getResources().getDrawable(R.mipmap.airteltv, getApplicationContext().getTheme()));
        } else {
            binding.imgDth.setImageDrawable(getResources().getDrawable(R.mipmap.airteltv));
        }
        binding.imgPostpaid.setBackground(ContextCompat.getDrawable(context, IconResources.firstIconResId));
        if (Build.VERSION.SDK_INT >= 21) {
            binding.imgPostpaid.setImageDrawable(getResources().getDrawable(R.mipmap.airteltv, getApplicationContext().getTheme()));
        } else {
            binding.imgPostpaid.setImageDrawable(getResources().getDrawable(R.mipmap.airteltv));
        }
    }

    /**
     * Clears the amount, number, label and label icon, and sets operatorCode to an empty string.
     * That makes getCircleId return 0 and makes the proceed label check fail until a new tile is
     * picked. operatorName and AppState.selectedIcon keep their old values. Every mode switch and
     * showOfferPlan call this first.
     */
    public void resetFormFields() {
        operatorCode = "";
        binding.txtOperator.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        binding.editAmount.setText("");
        binding.txtOperator.setText("");
        binding.editNumber.setText("");
    }

    @Override
    public void showBalances(ArrayList<BalanceInfo> balances) {
        // Each entry overwrites the last, so with several balances the final one is what stays
        // shown and stored; an empty list changes nothing. An exception in one entry is printed
        // and the loop moves on to the next.
        for (BalanceInfo balanceInfo : balances) {
            try {
                amount = balanceInfo.getAmount();
                AppState.rchBalance = amount;
                // Uses Double's default text form; for example, an amount of 250.5 shows as "₹
                // 250.5".
                balanceText.setText("₹ " + amount);
                amount.toString();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Read from AppState, where showBalances also stores the amount it shows.
     */
    @Override
    public Double getBalance() {
        return AppState.rchBalance;
    }

    /**
     * Reloads balance and history only when NetworkUtils reports a connection. Otherwise it shows
     * an error toast with Messages.internetUnavailable and loads nothing.
     */
    public void refreshData() {
        // Check if network is available
        if (NetworkUtils.isNetworkAvailable(context)) {
            balancePresenter.loadBalance();
            lastTransactionPresenter.loadTransactions();
        } else {
            // Show network unavailable message
            es.dmoral.toasty.Toasty.error(context, Messages.internetUnavailable, Toast.LENGTH_SHORT, true).show();
        }
    }
    /**
     * Blinks the clear button and reloads only the history after 5000 ms; the balance is not
     * reloaded here.
     */
    public void animateAndRefresh() {
        binding.btnClear.startAnimation(blinkAnimation);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                lastTransactionPresenter.loadTransactions();
            }
        }, 5000); // 5000 milliseconds = 5 seconds
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding has to exist before the mode methods and listeners below, which all go
        // through it.
        binding = DataBindingUtil.setContentView(this, R.layout.new_recharge_screen);
        blinkAnimation = AnimationUtils.loadAnimation(this, R.anim.blinkbutton);
        // The "btnPress" extra is read straight from the extras bundle, so the launching intent
        // must carry extras. Its value becomes the header and title and picks the starting mode.
        serviceName = getIntent().getExtras().getString("btnPress");
        headerText = findViewById(R.id.txtHeader);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        headerText.setText(serviceName);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setTitle(serviceName);
        SpannableString s = new SpannableString(serviceName);
        // The title is set again as a span that colours the whole text white, replacing the plain
        // title set just above.
        s.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.white)), 0, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        getSupportActionBar().setTitle(s);
        Drawable upArrow = getResources().getDrawable(R.mipmap.ic_arroww);
        getSupportActionBar().setHomeAsUpIndicator(upArrow);

        // Initialize handler and progress dialog
        handler = new Handler();
        progressDialog = new ProgressHelper(context, R.drawable.progress);

        // Define the hideProgressRunnable to dismiss the progress dialog
        hideProgressRunnable = new Runnable() {
            @Override
            public void run() {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }
        };


        // Each presenter is built with this activity as its view. refreshData below calls
        // balancePresenter and lastTransactionPresenter, so it must come after these lines.
        balancePresenter = new BalancePresenter(this);
        lastTransactionPresenter = new LastTransactionPresenterImpl(this);
        rechargePresenter = new RechargePresenter(this);
        messageHelper = new AlertHelper(this);

        // Initialize RecyclerView
        operatorList = findViewById(R.id.listViewInPrepaid);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        operatorList.setLayoutManager(linearLayoutManager);
        operatorList.setItemAnimator(new DefaultItemAnimator());

        headerText = findViewById(R.id.txtHeader);
        balanceText = findViewById(R.id.txtToolbarBalance);
        // serviceName is matched case-insensitively: "Mobile" sets currentMode 1 and prepaid,
        // "Postpaid" sets 2 and postpaid, "DTH" sets 3 and DTH. Any other value selects no mode
        // and leaves paymentType unset.
        if (serviceName.equalsIgnoreCase("Mobile")) {
            currentMode = 1;
            selectPrepaidMode();
        } else if (serviceName.equalsIgnoreCase("Postpaid")) {
            currentMode = 2;
            selectPostpaidMode();
        } else if (serviceName.equalsIgnoreCase("DTH")) {
            currentMode = 3;
            selectDthMode();
        }
        // Each tile click switches mode, starts the delayed history reload and retitles the
        // header; currentMode keeps its old value.
        binding.imgMobile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectPrepaidMode();
                animateAndRefresh();
                headerText.setText("Mobile");
            }
        });

        // Switch to DTH mode
        binding.imgDth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectDthMode();
                animateAndRefresh();
                headerText.setText("DTH");
            }
        });

        // Switch to postpaid mode
        binding.imgPostpaid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectPostpaidMode();
                animateAndRefresh();
                headerText.setText("Postpaid");
            }
        });


        // Tapping the label opens the popup for the current paymentType.
        binding.txtOperator.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showOperatorDialogForType();
            }
        });
        // First load of balance and history; it needs the presenters built above.
        refreshData();

        swipeRefresh = findViewById(R.id.swipeRefresh);
        swipeRefresh.setColorSchemeColors(Color.RED, Color.YELLOW, Color.GREEN, Color.BLUE);
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The spinner turns on and is turned off after 3000 ms, and then only the history
                // reloads.
                swipeRefresh.setRefreshing(true);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        swipeRefresh.setRefreshing(false);
                        lastTransactionPresenter.loadTransactions();
                    }
                }, 3000);
            }
        });

        binding.btnProceed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in a fixed order: network, number length for the current type,
                // operator label, then amount. The first failure is reported and stops the click.
                // Each number failure sets currentMode first so showConsumerNumberError picks the
                // matching text.
                if (!connectionChecker.isNetworkAvailable(context)) {
                    es.dmoral.toasty.Toasty.error(context, Messages.internetUnavailable, Toast.LENGTH_SHORT, true).show();
                    return;
                }
                if (paymentType.equalsIgnoreCase("Prepaid")) {
                    // Prepaid needs exactly 10 trimmed characters; for example, 9 characters sets
                    // mode 1 and shows the mobile-number error.
                    if (binding.editNumber.getText().toString().trim().isEmpty() || binding.editNumber.getText().toString().trim().length() != 10) {
                        currentMode = 1;
                        showConsumerNumberError();
                        return;
                    }
                }
                if (paymentType.toLowerCase().equalsIgnoreCase("DTH".toLowerCase())) {
                    // DTH needs at least 10 characters here, while the filter caps input at 14.
                    // For example, 12 characters pass and 9 fail with the DTH message.
                    if (binding.editNumber.getText().toString().trim().isEmpty() || binding.editNumber.getText().toString().trim().length() < 10) {
                        currentMode = 3;
                        showConsumerNumberError();
                        return;
                    }
                }
                if (paymentType.equalsIgnoreCase("Postpaid")) {
                    if (binding.editNumber.getText().toString().trim().isEmpty() || binding.editNumber.getText().toString().trim().length() != 10) {
                        currentMode = 2;
                        showConsumerNumberError();
                        return;
                    }
                }

                // The operator is checked by its label text, not by operatorCode; a tile click
                // fills both and resetFormFields clears both.
                if (binding.txtOperator.getText().toString().trim().isEmpty() || binding.txtOperator.getText().toString().trim().length() <= 0) {
                    showCircleError();
                    return;
                }
                if (binding.editAmount.getText().toString().trim().isEmpty() || binding.editAmount.getText().toString().trim().length() <= 0) {
                    showAmountError();
                } else {
                    // Once number, operator and amount are all present, the amount is passed on
                    // through rechargePresenter.checkAmount.
                    rechargePresenter.checkAmount();
                }
            }
        });

        // Clear only resets the form fields; the mode, paymentType and tile highlight stay as they
        // are.
        binding.btnClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetFormFields();
            }
        });

    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow acts like back, with the same transition; the result of
        // super.onOptionsItemSelected is still returned.
        if (item.getItemId() == android.R.id.home) {
            // Handle the up button click
            super.onBackPressed();
            overridePendingTransition(R.anim.enter, R.anim.exit);
        }
        return super.onOptionsItemSelected(item);
    }   @Override
    protected void onPostResume() {
        // Runs on every resume, including the first one after onCreate, so each return to the
        // screen blinks the clear button and reloads the history 5 seconds later.
        super.onPostResume();
        animateAndRefresh();
    }

}
