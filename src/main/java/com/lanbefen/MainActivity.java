/*
 * Hosts the signed-in home screen: a drawer, a toolbar, balance labels and a set of tabs chosen by
 * role, plus dialogs for logout, the last transactions, complaints and server messages. onCreate
 * builds the pager from AppState.userRole and then decorates the tabs. It also wires the drawer
 * and click handlers, starts a balance fetch and a notification request, and registers two local
 * broadcast receivers that onDestroy removes. showBalances and the "BalanceReceive" broadcast
 * write AppState.rchBalance and dmrBalance as well as the labels, while updateBalances only
 * redraws the labels from AppState. The static loginPrefs editor records whether the user left by
 * logging out or by pressing back twice.
 */
package com.lanbefen;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.lanbefen.adapter.HistoryAdapter;
import com.lanbefen.balance.BalanceListener;
import com.lanbefen.balance.BalancePresenter;
import com.lanbefen.balance.BalanceView;
import com.lanbefen.bankDetails.BankDetailsActivity;
import com.lanbefen.changePassword.ChangePasswordActivity;
import com.lanbefen.changePassword.ChangePinActivity;
import com.lanbefen.complaint2.ComplaintCallback;
import com.lanbefen.complaint2.ComplaintManager;
import com.lanbefen.complaint2.ComplaintService;
import com.lanbefen.dashBoard.ROfferCommissionActivity;
import com.lanbefen.dmt.home.DmtFragment;
import com.lanbefen.fcmNotificationHistory.NotificationHistory;
import com.lanbefen.fragment.BalanceExtrasFragment;
import com.lanbefen.fragment.DistributorFragment;
import com.lanbefen.fragment.ExtrasFragment;
import com.lanbefen.fragment.RechargeFragment;
import com.lanbefen.fragment.UtilityExtrasFragment;
import com.lanbefen.model.BalanceInfo;
import com.lanbefen.report.pushNotificationReport.model.NotificationItem;
import com.lanbefen.model.TransactionItem;
import com.lanbefen.paytmUPI.PaytmTransactionActivity;
import com.lanbefen.progress.ProgressHelper;
import com.lanbefen.recharge.electricity.ElectricityFragment;
import com.lanbefen.home.DashboardFragment;
import com.lanbefen.report.lasttransaction.LastTransactionPresenter;
import com.lanbefen.report.lasttransaction.LastTransactionPresenterImpl;
import com.lanbefen.report.lasttransaction.LastTransactionView;
import com.lanbefen.report.pushNotificationReport.PushNotificationHistoryActivity;
import com.lanbefen.userContent.CustomerCareActivity;
import com.lanbefen.userContent.AppState;
import com.lanbefen.userContent.Messages;
import com.lanbefen.userContent.UserRole;
import com.lanbefen.userProfile.UserProfileActivity;

import in.brironia.R;
import in.shinepe.ScanAndPayActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The presenters, the complaint manager and the history adapter are each handed this activity, so
 * it is the object they hold when they report back through showMessage, showBalances,
 * showRechargeRecords, onNotificationsLoaded and showComplaintDialog.
 */
public class MainActivity extends AppCompatActivity implements ComplaintCallback, BalanceListener, LastTransactionView, HistoryAdapter.ComplaintHandler, NavigationView.OnNavigationItemSelectedListener {
    TextView userNameView, mobileNoView, userTypeView, headerDmrBalanceView, headerMobNoView;
    TextView headerEmailView, headerBalanceView, accountBalanceView, notificationView, dmrBalanceView, headerUsernameView;
    ImageView refreshButton, last10Button;
    /**
     * Gates showRechargeRecords. It is true only while the last-transactions dialog is open, so a
     * load that finishes after the dialog closed does not set an adapter on that dialog's list.
     */
    Boolean lastTransactionVisible = false;
    ViewPager viewPager;
    /**
     * Static, so the value is shared across instances and reachable as MainActivity.loginPrefs. It
     * is assigned in onCreate, so it stays null until the first MainActivity has been created.
     */
    public static SharedPreferences loginPrefs;
    /**
     * Both the logout dialog and the double-back exit write "logoutStatus" through this editor and
     * commit synchronously: true for logout, false for the back exit.
     */
    public static SharedPreferences.Editor loginPrefsEditor;
    RecyclerView transactionList;
    Typeface typeface;
    BalanceView balanceFetcher;
    LastTransactionPresenter lastTransactionLoader;
    ProgressHelper progressDialog;
    Animation rotateAnimation;
    ComplaintService complaintRaiser;
    private TabLayout tabLayout;
    /**
     * Field initializers run before onCreate, so this holds the activity itself. Dialogs built
     * with it get the activity context that they need to show a window.
     */
    Context appContext = this;

    {
        new NetworkUtils();
    }

    /**
     * Armed for 2000 ms by a first back press with the drawer closed; a second press inside that
     * window exits.
     */
    boolean exitPending = false;

    /**
     * Builds the logout confirmation. Because it is not cancelable, back and outside taps are
     * ignored and only Yes or No closes it.
     */
    private void showLogoutDialog() {
        final Dialog dialog = new Dialog(appContext, R.style.transparentBackground);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.confirm_dialog);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        TextView text = (TextView) dialog.findViewById(R.id.text_dialog);
        TextView title = (TextView) dialog.findViewById(R.id.a);
        title.setText("Please confirm");
        text.setText("                    Are you sure to logout?                    ");
        Button dialogButton = (Button) dialog.findViewById(R.id.btn_dialog);
        Button dialogCancelButton = (Button) dialog.findViewById(R.id.btncancel);
        dialogButton.setText("Yes");
        dialogCancelButton.setText("No");
        dialogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Yes marks the session as logged out and commits before leaving, so the flag is
                // on disk when the activity finishes. It then clears the in-memory session token.
                loginPrefsEditor.putBoolean("logoutStatus", true);
                loginPrefsEditor.commit();
                dialog.dismiss();
                AppState.sessionToken = "";
                // ACTION_MAIN with CATEGORY_HOME resolves to the device home screen, and NEW_TASK
                // lets it start outside this task before this activity finishes.
                Intent startMain = new Intent(Intent.ACTION_MAIN);
                startMain.addCategory(Intent.CATEGORY_HOME);
                startMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                MainActivity.this.startActivity(startMain);
                MainActivity.this.finish();
            }
        });
        dialogCancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Replaces each tab created by setupWithViewPager with an inflated custom view that carries
     * the label, the font, white text and a top icon. The indices used for each role must match
     * the fragments that setupViewPager added for the same role: four tabs for the recharge role,
     * two for the distributor, balance-extras and utility groups, and one for the extras role. A
     * role that matches none leaves the tabs untouched. Any exception, such as getTabAt returning
     * null, is printed and onCreate carries on.
     */
    private void setupTabs() {
        try {
            if (AppState.userRole.equalsIgnoreCase(UserRole.rechargeRole)) {
                // Inflated with a null parent because the view is handed to the tab, which
                // attaches it itself.
                TextView v = (TextView) LayoutInflater.from(MainActivity.this).inflate(R.layout.custom_tab, null);
                v.setText("Mobile");
                v.setTypeface(typeface);
                v.setTextColor(getResources().getColor(R.color.white));
                v.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.mobile_icon, 0, 0);
                tabLayout.getTabAt(0).setCustomView(v);

                v = (TextView) LayoutInflater.from(MainActivity.this).inflate(R.layout.custom_tab, null);
                v.setText("DMT");
                v.setTypeface(typeface);
                v.setTextColor(getResources().getColor(R.color.white));
                v.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.dmt_icon, 0, 0);
                tabLayout.getTabAt(1).setCustomView(v);

                v = (TextView) LayoutInflater.from(MainActivity.this).inflate(R.layout.custom_tab, null);
                v.setText("Electricity");
                v.setTypeface(typeface);
                v.setTextColor(getResources().getColor(R.color.white));
                v.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.utility_icon, 0, 0);
                tabLayout.getTabAt(2).setCustomView(v);

                v = (TextView) LayoutInflater.from(MainActivity.this).inflate(R.layout.custom_tab, null);
                v.setText("Extras");
                v.setTypeface(typeface);
                v.setTextColor(getResources().getColor(R.color.white));
                v.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.extra, 0, 0);
                tabLayout.getTabAt(3).setCustomView(v);

            } else if (AppState.userRole.equalsIgnoreCase(UserRole.distributorRole) || AppState.userRole.equalsIgnoreCase(UserRole.secondDistributorRole)) {

                TextView v = (TextView) LayoutInflater.from(MainActivity.this).inflate(R.layout.custom_tab, null);
                v.setText("Balance Tx");
                v.setTypeface(typeface);
                v.setTextColor(getResources().getColor(R.color.white));
                v.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.balance_transfertop, 0, 0);
                tabLayout.getTabAt(0).setCustomView(v);


                v = (TextView) LayoutInflater.from(MainActivity.this).inflate(R.layout.custom_tab, null);
                v.setText("Extras");
                v.setTypeface(typeface);
                v.setTextColor(getResources().getColor(R.color.white));
                v.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.extra, 0, 0);
                tabLayout.getTabAt(1).setCustomView(v);
            } else if (AppState.userRole.equalsIgnoreCase(UserRole.balanceExtrasRole)) {

                TextView v = (TextView) LayoutInflater.from(MainActivity.this).inflate(R.layout.custom_tab, null);
                v.setText("Balance Tx.");
                v.setTypeface(typeface);
                v.setTextColor(getResources().getColor(R.color.white));
                v.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.balance_transfertop, 0, 0);
                tabLayout.getTabAt(0).setCustomView(v);

                v = (TextView) LayoutInflater.from(MainActivity.this).inflate(R.layout.custom_tab, null);
                v.setText("Extras");
                v.setTypeface(typeface);
                v.setTextColor(getResources().getColor(R.color.white));
                v.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.extra, 0, 0);
                tabLayout.getTabAt(1).setCustomView(v);
            } else if (AppState.userRole.equalsIgnoreCase(UserRole.utilityRole) || AppState.userRole.equalsIgnoreCase(UserRole.secondUtilityRole) || AppState.userRole.equalsIgnoreCase(UserRole.thirdUtilityRole)) {

                TextView v = (TextView) LayoutInflater.from(MainActivity.this).inflate(R.layout.custom_tab, null);
                v.setText("Balance Tx.");
                v.setTypeface(typeface);
                v.setTextColor(getResources().getColor(R.color.white));
                v.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.balance_transfertop, 0, 0);
                tabLayout.getTabAt(0).setCustomView(v);
                v = (TextView) LayoutInflater.from(MainActivity.this).inflate(R.layout.custom_tab, null);
                v.setText("Extras");
                v.setTypeface(typeface);
                v.setTextColor(getResources().getColor(R.color.white));
                v.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.extra, 0, 0);
                tabLayout.getTabAt(1).setCustomView(v);

            } else if (AppState.userRole.equalsIgnoreCase(UserRole.extrasRole)) {

                TextView v = (TextView) LayoutInflater.from(MainActivity.this).inflate(R.layout.custom_tab, null);
                v.setText("Extras");
                v.setTypeface(typeface);
                v.setTextColor(getResources().getColor(R.color.white));
                v.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.extra, 0, 0);
                tabLayout.getTabAt(0).setCustomView(v);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the last-transactions dialog. It points transactionList at the dialog's RecyclerView
     * and raises lastTransactionVisible before the first load, so the records land in a live list
     * through showRechargeRecords.
     */
    private void showLastTransactionDialog() {
        final Dialog dialog = new Dialog(appContext, R.style.transparentBackground);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_lastten_history);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        final TextView mCloseButton = (TextView) dialog.findViewById(R.id.txtClose);
        final SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) dialog.findViewById(R.id.swipeRefresh);
        refreshLayout.setColorSchemeColors(Color.RED, Color.YELLOW, Color.GREEN, Color.BLUE);
        transactionList = (RecyclerView) dialog.findViewById(R.id.listView);
        lastTransactionVisible = true;
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(appContext);
        transactionList.setLayoutManager(mLayoutManager);
        transactionList.setItemAnimator(new DefaultItemAnimator());
        // Pull to refresh keeps the spinner visible for 3000 ms, then hides it and asks the
        // presenter again. The new records replace the adapter when they arrive.
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshLayout.setRefreshing(true);
                Handler mHandler = new Handler();
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshLayout.setRefreshing(false);
                        lastTransactionLoader.loadTransactions();
                    }
                }, 3000);
            }
        });
        mCloseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The flag is cleared before dismissing, so a load still in flight is dropped by
                // showRechargeRecords instead of filling a closed dialog.
                lastTransactionVisible = false;
                dialog.dismiss();
            }
        });

        lastTransactionLoader.loadTransactions();
        dialog.show();
    }

    /**
     * Wraps the whole title of one menu item in a CustomTypefaceSpan, so the drawer shows the font
     * without a custom item layout. The font is loaded from assets again on every call, once per
     * item. Example: a seven-character title gets one span over 0 to 7. INCLUSIVE_INCLUSIVE means
     * text later inserted at either end also takes the font.
     */
    private void applyMenuFont(MenuItem item) {
        // With Locale.US the format yields "font/sf_pro_display_regular.otf", the same asset path
        // that onCreate loads into typeface.
        Typeface menuFont = Typeface.createFromAsset(appContext.getApplicationContext().getAssets(), String.format(Locale.US, "font/%s", "sf_pro_display_regular.otf"));
        SpannableString spanString = new SpannableString(item.getTitle());
        spanString.setSpan(new CustomTypefaceSpan("", menuFont), 0,
                spanString.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        item.setTitle(spanString);
    }

    /**
     * Chooses the fragments and titles by AppState.userRole, using the same role groups and order
     * as setupTabs. A role outside these groups gives an empty adapter, and so no pages or tabs.
     * AppState.userRole must be non-null here: unlike setupTabs, this method catches nothing, so
     * equalsIgnoreCase on a null role would throw out of onCreate.
     */
    private void setupViewPager(ViewPager viewPager) {
        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager());
        if (AppState.userRole.equalsIgnoreCase(UserRole.rechargeRole)) {
            adapter.addFragment(new DashboardFragment(), "Mobile");
            adapter.addFragment(new DmtFragment(), "DMT");
            adapter.addFragment(new ElectricityFragment(), "Electricity");
            adapter.addFragment(new ExtrasFragment(), "Extras");


        } else if (AppState.userRole.equalsIgnoreCase(UserRole.distributorRole) || AppState.userRole.equalsIgnoreCase(UserRole.secondDistributorRole)) {
            adapter.addFragment(new RechargeFragment(), "Balance Tx.");
            adapter.addFragment(new DistributorFragment(), "Extras");
        } else if (AppState.userRole.equalsIgnoreCase(UserRole.balanceExtrasRole)) {
            adapter.addFragment(new RechargeFragment(), "Balance Tx.");
            adapter.addFragment(new BalanceExtrasFragment(), "Extras");
        } else if (AppState.userRole.equalsIgnoreCase(UserRole.utilityRole) || AppState.userRole.equalsIgnoreCase(UserRole.secondUtilityRole) || AppState.userRole.equalsIgnoreCase(UserRole.thirdUtilityRole)) {
            adapter.addFragment(new RechargeFragment(), "Balance Tx.");
            adapter.addFragment(new UtilityExtrasFragment(), "Extras");
        } else if (AppState.userRole.equalsIgnoreCase(UserRole.extrasRole)) {
            adapter.addFragment(new ExtrasFragment(), "Extras");
        }
        // The pager's own state is left out when the view hierarchy is saved. After recreation it
        // starts at its first page with the new adapter instead of restoring a position into it.
        viewPager.setSaveFromParentEnabled(false);
        viewPager.setAdapter(adapter);
    }

    /**
     * Redraws the four balance labels from AppState without fetching. %.2f rounds to two decimals
     * in the default locale, so an rchBalance of 1234.5 shows as "₹ 1234.50 :  RCH". The spacing
     * (two spaces before RCH, one before DMT) matches the placeholders written elsewhere.
     */
    public void updateBalances() {
        String actualRchBalance = String.format("%.2f", AppState.rchBalance);
        String actualDmrBalance = String.format("%.2f", AppState.dmrBalance);
        accountBalanceView.setText("\u20B9 " + actualRchBalance + " :  RCH");
        dmrBalanceView.setText("\u20B9 " + actualDmrBalance + " : DMT");
        headerBalanceView.setText("\u20B9 " + actualRchBalance + " :  RCH");
        headerDmrBalanceView.setText("\u20B9 " + actualDmrBalance + " : DMT");
    }

    /**
     * Shows placeholders on the two main labels and spins the refresh icon. After 2000 ms it
     * fetches if a network is available, otherwise it shows a toast and the placeholders stay. It
     * runs from onPostResume, so it repeats each time the activity comes back to the foreground.
     * The header labels keep their old values until new balances arrive.
     */
    public void refreshBalance() {
        accountBalanceView.setText("\u20B9 __.__ :  RCH");
        dmrBalanceView.setText("\u20B9 __.__ : DMT");
        rotateAnimation = AnimationUtils.loadAnimation(MainActivity.this, R.anim.rotate);
        refreshButton.startAnimation(rotateAnimation);
        // A Handler built without a Looper binds to the calling thread's looper, here the main
        // thread, so the delayed runnable can touch views.
        Handler mHandler = new Handler();
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (NetworkUtils.isNetworkAvailable(appContext)) {
                    // refresh balance
                    balanceFetcher.fetchBalance();
                } else {
                    Toast.makeText(appContext, Messages.internetUnavailable, Toast.LENGTH_SHORT).show();
                }
            }
        }, 2000);
    }

    /**
     * Fills a non-cancelable dialog with the chosen transaction's subject, operator, customer
     * number, id and amount. Raise hands the item and the remark to complaintRaiser, and Cancel
     * only closes the dialog.
     */
    public void showComplaintDialog(final TransactionItem item) {
        final int screenWidth = appContext.getResources().getDisplayMetrics().widthPixels;
        final Dialog dialog = new Dialog(appContext);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_auto_complaint);
        TextView subject = (TextView) dialog.findViewById(R.id.txtSubject);
        TextView operator = (TextView) dialog.findViewById(R.id.txtOperator);
        TextView customerNumber = (TextView) dialog.findViewById(R.id.txtCustomerNumber);
        TextView transactionID = (TextView) dialog.findViewById(R.id.txtTransactionID);
        TextView amount = (TextView) dialog.findViewById(R.id.txtAmount);
        final EditText remark = (EditText) dialog.findViewById(R.id.editRemark);
        subject.setText(item.getSubject());
        operator.setText(item.getOperator());
        customerNumber.setText(item.getCustomerNumber());
        // String.valueOf turns the value into text; passing a plain int to setText would make it
        // look up a string resource with that id.
        transactionID.setText(String.valueOf(item.getTransactionId()));
        amount.setText(String.valueOf(item.getAmount()));
        final Button cancelButton = (Button) dialog.findViewById(R.id.btnCancel);
        final Button raiseComplaintButton = (Button) dialog.findViewById(R.id.btnRaiseComplaint);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        raiseComplaintButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog closes before the request starts. Because the remark is trimmed, a
                // remark of only spaces is sent as an empty string.
                dialog.dismiss();
                complaintRaiser.submitComplaint(item, remark.getText().toString().trim());
            }
        });
        // The width is six sevenths of the screen in whole pixels. Multiplying first means the
        // division truncates only once: 1080 px gives 6480 / 7 = 925.
        if (dialog.getWindow() != null)
            dialog.getWindow().setLayout((screenWidth * 6) / 7, LinearLayout.LayoutParams.WRAP_CONTENT);
        dialog.show();
    }

    /**
     * Hides any progress indicator first, then shows the text in a non-cancelable popup. Either
     * the close icon or the button dismisses it.
     */
    @Override
    public void showMessage(String message) {
        if (progressDialog != null) {
            progressDialog.hide();
        }
        if (appContext != null) {
            final Dialog dialog = new Dialog(appContext);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setCancelable(false);
            dialog.setContentView(R.layout.custome_pops);
            TextView messageView = dialog.findViewById(R.id.text_dialog);
            messageView.setText(message);
            ImageView closeButton = dialog.findViewById(R.id.btnClose);
            closeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
            Button button = dialog.findViewById(R.id.btn_dialog);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
            dialog.show();
        }

    }

    /**
     * Builds a new HistoryAdapter over the full list on every load and passes this activity as its
     * complaint handler. Nothing is shown unless the last-transactions dialog is open.
     */
    @Override
    public void showRechargeRecords(ArrayList<TransactionItem> recordslist) {
        if (!lastTransactionVisible) return;
        HistoryAdapter historyAdapter = new HistoryAdapter(appContext, this, recordslist);
        transactionList.setAdapter(historyAdapter);
    }

    /**
     * Each entry overwrites AppState and all four labels. With several entries the last one wins,
     * and an empty list leaves everything unchanged. A failure on one entry is printed and the
     * loop moves on to the next.
     */
    @Override
    public void showBalances(ArrayList<BalanceInfo> balancelist) {
        for (BalanceInfo bi : balancelist) {
            try {
                AppState.rchBalance = bi.getRchBalance();
                AppState.dmrBalance = bi.getDmrBalance();
                String actualRchBalance = String.format("%.2f", bi.getRchBalance());
                String actualDmrBalance = String.format("%.2f", bi.getDmrBalance());
                accountBalanceView.setText("\u20B9 " + actualRchBalance + " :  RCH");
                dmrBalanceView.setText("\u20B9 " + actualDmrBalance + " : DMT");
                headerBalanceView.setText("\u20B9 " + actualRchBalance + " :  RCH");
                headerDmrBalanceView.setText("\u20B9 " + actualDmrBalance + " : DMT");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Back first closes an open drawer. Otherwise the first press arms exitPending and shows a
     * hint. A second press within 2000 ms runs the default back handling and records logoutStatus
     * false, so the exit is not taken for a logout. It then opens the home screen and finishes.
     */
    @Override
    public void onBackPressed() {
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(Gravity.START)) {
            drawer.closeDrawer(Gravity.START);
        } else {
            if (exitPending) {
                super.onBackPressed();
                loginPrefsEditor.putBoolean("logoutStatus", false);
                loginPrefsEditor.commit();
                Intent startMain = new Intent(Intent.ACTION_MAIN);
                startMain.addCategory(Intent.CATEGORY_HOME);
                startMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(startMain);
                finish();
            } else {
                exitPending = true;
                Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();
                // Disarms the exit after 2000 ms if no second press came, so a later single press
                // only shows the hint again.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        exitPending = false;
                    }
                }, 2000);
            }
        }
    }

    NavigationView navigationView;

    /**
     * Order matters in this setup. The pager adapter is set before tabLayout.setupWithViewPager,
     * so tabs exist when setupTabs runs. The typeface is loaded before setupTabs uses it, and both
     * presenters are built before the first fetchBalance call. Views named header* are looked up
     * in navigationView's first header, not in the activity layout.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        navigationView = (NavigationView) findViewById(R.id.nav_view);
        MainActivity.this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        // Fills the static preferences and editor that the logout dialog and the back handling
        // write through.
        loginPrefs = getSharedPreferences("loginPrefs", MODE_PRIVATE);
        loginPrefsEditor = loginPrefs.edit();
        Menu m = navigationView.getMenu();
        // Each top-level item gets the font, and so does every item of its submenu when it has
        // one. An item whose submenu is empty is styled on its own.
        for (int i = 0; i < m.size(); i++) {
            MenuItem mi = m.getItem(i);
            SubMenu subMenu = mi.getSubMenu();
            if (subMenu != null && subMenu.size() > 0) {
                for (int j = 0; j < subMenu.size(); j++) {
                    applyMenuFont(subMenu.getItem(j));
                }
            }
            applyMenuFont(mi);
        }
        navigationView.setNavigationItemSelectedListener(this);
        View header = navigationView.getHeaderView(0);
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        setupViewPager(viewPager);
        balanceFetcher = new BalancePresenter(this);
        lastTransactionLoader = new LastTransactionPresenterImpl(this);
        // First balance fetch, made at once and without a network check. onPostResume then
        // schedules another one 2000 ms later.
        balanceFetcher.fetchBalance();
        complaintRaiser = new ComplaintManager(this);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_menu_black_24dp);
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        typeface = Typeface.createFromAsset(getAssets(), "font/sf_pro_display_regular.otf");
        userNameView = (TextView) findViewById(R.id.txtUserName);
        mobileNoView = (TextView) findViewById(R.id.txtMobileNo);
        accountBalanceView = (TextView) findViewById(R.id.txtAccountBalance);
        dmrBalanceView = (TextView) findViewById(R.id.txtDMRBalance);
        headerBalanceView = (TextView) header.findViewById(R.id.txtHeaderBalance);
        headerDmrBalanceView = (TextView) header.findViewById(R.id.txtHeaderDmrBalance);
        headerEmailView = (TextView) header.findViewById(R.id.txtHeaderEMailID);

        userTypeView = (TextView) findViewById(R.id.txtUserType);
        refreshButton = (ImageView) findViewById(R.id.btnRefresh);
        last10Button = (ImageView) findViewById(R.id.btnLast10);
        // Both username labels show the name followed by the role in parentheses.
        userNameView.setText(AppState.userName + "(" + AppState.userRole + ")");
        headerMobNoView = (TextView) header.findViewById(R.id.txtHeaderMobNo);
        // Concatenating with "" turns any value into text, so a null mobile number shows as
        // "null".
        headerMobNoView.setText("" + AppState.mobileNumber);
        headerUsernameView = header.findViewById(R.id.txtHeaderUsername);
        headerUsernameView.setText(AppState.userName + "(" + AppState.userRole + ")");
        // Marquee scrolling needs the view selected, single-line and ellipsized with MARQUEE; the
        // header label and notificationView are set up the same way below.
        userNameView.setSelected(true);
        userNameView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        userNameView.setSingleLine(true);
        headerUsernameView.setSelected(true);
        headerUsernameView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        headerUsernameView.setSingleLine(true);
        headerEmailView.setText(AppState.userEmail);
        complaintRaiser = new ComplaintManager(this);
        notificationView = (TextView) findViewById(R.id.txtNotification);
        notificationView.setSelected(true);
        notificationView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        notificationView.setSingleLine(true);
        // notificationView, set up just above, is written later by onNotificationsLoaded and by
        // the "ScrollNotification" broadcast.
        complaintRaiser.requestNotifications();
        mobileNoView.setText(AppState.mobileNumber);
        userTypeView.setText("(" + AppState.userRole + ")");
        userNameView.setTypeface(typeface);
        userTypeView.setTypeface(typeface);
        mobileNoView.setTypeface(typeface);
        tabLayout = (TabLayout) findViewById(R.id.tabs);
        // Creates one tab per adapter page, with the page titles; setupTabs then swaps in the
        // custom views.
        tabLayout.setupWithViewPager(viewPager);
        setupTabs();

        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        // The toggle keeps the toolbar icon in step with the drawer state and opens or closes the
        // drawer when the icon is tapped.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.setDrawerListener(toggle);
        toggle.syncState();
        drawer.addDrawerListener(new ActionBarDrawerToggle(this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close) {
            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                super.onDrawerClosed(drawerView);
            }
        });
        navigationView.setNavigationItemSelectedListener(this);
        // Tapping either balance label resets both main labels to placeholders and fetches at
        // once. It skips the network check and the delay that refreshBalance uses.
        accountBalanceView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                accountBalanceView.setText("\u20B9 __.__ :  RCH");
                dmrBalanceView.setText("\u20B9 __.__ : DMT");
                balanceFetcher.fetchBalance();
            }
        });
        dmrBalanceView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                accountBalanceView.setText("\u20B9 __.__ :  RCH");
                dmrBalanceView.setText("\u20B9 __.__ : DMT");
                balanceFetcher.fetchBalance();
            }
        });
        // The refresh icon blanks both labels, spins, and fetches after 2000 ms. Unlike
        // refreshBalance, it does not check the network first.
        refreshButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                accountBalanceView.setText("");
                dmrBalanceView.setText("");
                Animation rotate = AnimationUtils.loadAnimation(MainActivity.this, R.anim.rotate);
                refreshButton.startAnimation(rotate);
                Handler mHandler = new Handler();
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        balanceFetcher.fetchBalance();
                    }
                }, 2000);
            }
        });
        // The network is checked before the dialog is built. Without a connection no dialog opens
        // and lastTransactionVisible stays false.
        last10Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!NetworkUtils.isNetworkAvailable(appContext)) {
                    Toast.makeText(appContext, Messages.internetUnavailable, Toast.LENGTH_LONG).show();
                    return;
                }
                showLastTransactionDialog();
            }
        });
        // Both receivers use the app-local broadcaster, so only intents sent through
        // LocalBroadcastManager in this process reach them. onDestroy unregisters the same two
        // objects.
        LocalBroadcastManager.getInstance(this).registerReceiver(balanceReceiver, new IntentFilter("BalanceReceive"));
        LocalBroadcastManager.getInstance(this).registerReceiver(notificationReceiver, new IntentFilter("ScrollNotification"));

    }

    /**
     * Reads both balances as strings from the "balance" and "dmrBalance" extras. A missing or
     * non-numeric extra makes parseDouble throw, which is caught, and labels and AppState stay as
     * they were. On success the labels use a different layout from updateBalances: a "balance" of
     * "150" shows as "RCH : ₹ 150.00". AppState is set only after all four labels are written.
     */
    private BroadcastReceiver balanceReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String rchBalance = intent.getStringExtra("balance");
            String dmrBalance = intent.getStringExtra("dmrBalance");
            String outStandingAmount = intent.getStringExtra("outstandingAmount");
            try {
                Double rchAmount = Double.parseDouble(rchBalance);
                Double dmrAmount = Double.parseDouble(dmrBalance);
                // the extras arrive as text, so they are formatted after parsing
                accountBalanceView.setText("RCH : \u20B9 " + String.format("%.2f", rchAmount));
                dmrBalanceView.setText("DMR : \u20B9 " + String.format("%.2f", dmrAmount));
                headerBalanceView.setText("RCH : \u20B9 " + String.format("%.2f", rchAmount));
                headerDmrBalanceView.setText("DMR : \u20B9 " + String.format("%.2f", dmrAmount));
                AppState.rchBalance = rchAmount;
                AppState.dmrBalance = dmrAmount;
            } catch (Exception ex) {
                ex.printStackTrace();
            }

        }
    };
    /**
     * Copies the "ScrollNotification" extra into the marquee line. A missing extra yields null,
     * which setText shows as empty text.
     */
    private BroadcastReceiver notificationReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                String notification = intent.getStringExtra("ScrollNotification");
                if (notificationView != null) {
                    notificationView.setText(notification);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    };


    /**
     * Returning true makes the inflated main menu appear in the toolbar.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    /**
     * Clears the checked mark on top-level drawer items (submenu items keep theirs), maps the
     * chosen id to an activity, and starts it with the enter and exit animations. Logout opens the
     * confirmation dialog instead, and an unknown id starts nothing. The drawer closes in every
     * case, and returning true shows the item as selected.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        int id = item.getItemId();

        final int menuSize = navigationView.getMenu().size();
        for (int i = 0; i < menuSize; i++) {
            navigationView.getMenu().getItem(i).setChecked(false);
        }

        Intent intent = null;
        if (id == R.id.nav_home) {
            intent = new Intent(appContext, ROfferCommissionActivity.class);
        } else if (id == R.id.nav_myProfile) {
            intent = new Intent(appContext, UserProfileActivity.class);
        } else if (id == R.id.nav_bankAccounts) {
            intent = new Intent(appContext, BankDetailsActivity.class);
        } else if (id == R.id.nav_changePassword) {
            intent = new Intent(appContext, ChangePasswordActivity.class);
        } else if (id == R.id.nav_changePin) {
            intent = new Intent(appContext, ChangePinActivity.class);
        } else if (id == R.id.nav_inbox) {
            intent = new Intent(appContext, PushNotificationHistoryActivity.class);
        } else if (id == R.id.nav_notification_inbox) {
            intent = new Intent(appContext, NotificationHistory.class);
        } else if (id == R.id.nav_help) {
            intent = new Intent(appContext, HelpActivity.class);
        } else if (id == R.id.nav_customer_care) {
            intent = new Intent(appContext, CustomerCareActivity.class);
        } else if (id == R.id.nav_addBalance) {
            intent = new Intent(appContext, PaytmTransactionActivity.class);
        } else if (id == R.id.nav_scanAndPay) {
            intent = new Intent(appContext, ScanAndPayActivity.class);
        } else if (id == R.id.nav_logout) {
            showLogoutDialog();
        }

        if (intent != null) {
            startActivity(intent);
            overridePendingTransition(R.anim.enter, R.anim.exit);
        }
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawer.closeDrawer(Gravity.START);
        return true;
    }


    /**
     * onPause, onRestart and onResume only pass through to the superclass; the balance refresh on
     * return happens in onPostResume.
     */
    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Unregisters before super.onDestroy, so no later broadcast reaches receivers that write to
     * this activity's views.
     */
    @Override
    protected void onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(balanceReceiver);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(notificationReceiver);
        super.onDestroy();
    }



    /**
     * Runs once onResume has completed, on first display and on every return. Each time,
     * refreshBalance shows placeholders and fetches 2000 ms later.
     */
    @Override
    protected void onPostResume() {
        super.onPostResume();
        refreshBalance();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Writes each message in turn, so the last item stays visible. An empty list leaves the
     * previous text, and a failing item is printed and skipped.
     */
    @Override
    public void onNotificationsLoaded(ArrayList<NotificationItem> itemsList) {
        for (NotificationItem notification : itemsList) {
            try {
                String message = String.valueOf(notification.getMessage());
                notificationView.setText(message);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Keeps fragments and titles in two parallel lists, so position i in getItem and getPageTitle
     * refers to the same addFragment call, and getCount is the fragment count. The fragments are
     * built up front in setupViewPager. getItem returns the stored instance whenever the pager
     * asks for a page, rather than building a new one.
     */
    class TabPagerAdapter extends androidx.fragment.app.FragmentStatePagerAdapter {
        private final List<Fragment> fragmentList = new ArrayList<>();
        private final List<String> titleList = new ArrayList<>();

        public TabPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);
        }

        @Override
        public int getCount() {
            return fragmentList.size();
        }

        /**
         * Appends to both lists together, which keeps their sizes equal; the call order fixes the
         * tab order that setupTabs indexes.
         */
        public void addFragment(Fragment fragment, String title) {
            fragmentList.add(fragment);
            titleList.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titleList.get(position);
        }
    }
}
