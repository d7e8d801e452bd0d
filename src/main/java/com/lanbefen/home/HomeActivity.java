/*
 * Hosts the signed-in user's main screen: a toolbar with balances, a navigation drawer whose menu
 * titles are re-set in a custom font, a scrolling notification line, and a tab strip over a
 * ViewPager. The pager holds at most one fragment, chosen by AppState.userRole. onCreate wires the
 * views and starts a notification request and a balance load; results come back through
 * onNotificationsLoaded and showBalances, which write into text views found in onCreate. Each
 * onPostResume schedules another balance load two seconds later when connected. Back asks for
 * confirmation before sending the user to the home screen and finishing.
 */
package com.lanbefen.home;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.lanbefen.CustomTypefaceSpan;
import com.lanbefen.NetworkUtils;
import com.lanbefen.balance.BalanceListener;
import com.lanbefen.balance.BalancePresenter;
import com.lanbefen.balance.BalanceView;
import com.lanbefen.complaint2.ComplaintCallback;
import com.lanbefen.complaint2.ComplaintManager;
import com.lanbefen.complaint2.ComplaintService;
import com.lanbefen.model.BalanceInfo;
import com.lanbefen.report.pushNotificationReport.model.NotificationItem;
import com.lanbefen.userContent.AppState;
import com.lanbefen.userContent.Messages;
import com.lanbefen.userContent.UserRole;

import in.brironia.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class HomeActivity extends AppCompatActivity implements BalanceListener, ComplaintCallback, NavigationView.OnNavigationItemSelectedListener {
     /**
      * These are found in onCreate, the header ones inside the drawer header view, and the balance
      * and notification callbacks write into them.
      */
     TextView notificationText, toolbarBalanceText, headerBalanceText, headerMobileText, headerUsernameText, toolbarDmrText, headerDmrText;
     BalanceView balancePresenter;
    Context activityContext = this;
    NetworkUtils networkChecker = new NetworkUtils();
     Typeface tabTypeface;
    /**
     * These hold the latest values from showBalances; they are boxed, so a missing value stays
     * null.
     */
    Double rechargeBalance, dmrBalance;
    ComplaintService notificationPresenter;
    NavigationView navigationView;

    /**
     * Replaces tab 0's label with an inflated custom view carrying the role's title, typeface and
     * icon. It runs after setupWithViewPager so that tab 0 exists. Sub-agents and unmatched roles
     * return early and keep the plain tab built from the page title.
     */
    private void setupCustomTab() {

        TextView txtTabOne;

         if (AppState.userRole.equalsIgnoreCase(UserRole.retailerRole)) {
            txtTabOne = (TextView) LayoutInflater.from(this).inflate(R.layout.custom_tab, null);
             txtTabOne.setText("Recharge");
         }else if (AppState.userRole.equalsIgnoreCase(UserRole.distributorRole) ||AppState.userRole.equalsIgnoreCase(UserRole.masterDistributorRole)) {
             txtTabOne = (TextView) LayoutInflater.from(this).inflate(R.layout.custom_tab, null);
             txtTabOne.setText("Home");
         } else if (AppState.userRole.equalsIgnoreCase(UserRole.agentRole)) {
             txtTabOne = (TextView) LayoutInflater.from(this).inflate(R.layout.custom_tab, null);
             txtTabOne.setText("Balance Tx.");
        }else {
             return;
         }

        txtTabOne.setTypeface(tabTypeface);
        txtTabOne.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.airteltv, 0, 0);
        tabLayout.getTabAt(0).setCustomView(txtTabOne);
    }

     /**
      * Loads orkney_regular.ttf from the assets font folder on every call and spans it over the
      * whole title; onCreate calls this once per drawer item and sub-item.
      */
     private void applyMenuFont(MenuItem mi) {

        Typeface tf = Typeface.createFromAsset(activityContext.getApplicationContext().getAssets(), String.format(Locale.US, "font/%s", "orkney_regular.ttf"));
        SpannableString spannableString = new SpannableString(mi.getTitle());
        spannableString.setSpan(new CustomTypefaceSpan("", tf), 0, spannableString.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        mi.setTitle(spannableString);
    }

     /**
      * Adds one page per known role. Retailers get DashboardFragment; distributors and master
      * distributors get DistributorDashboardFragment titled Home; agents and sub-agents get the
      * same fragment titled Balance Tx. Any other role leaves the adapter empty. Role matching
      * ignores case.
      */
     private void setupViewPager(ViewPager viewPager) {

        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager());

         if (AppState.userRole.equalsIgnoreCase(UserRole.retailerRole)) {
             adapter.addFragment(new DashboardFragment(), "Recharge");
         }else if (AppState.userRole.equalsIgnoreCase(UserRole.distributorRole) || AppState.userRole.equalsIgnoreCase(UserRole.masterDistributorRole)) {
             adapter.addFragment(new DistributorDashboardFragment(), "Home");
         }else if (AppState.userRole.equalsIgnoreCase(UserRole.agentRole) ||AppState.userRole.equalsIgnoreCase(UserRole.subAgentRole)) {
             adapter.addFragment(new DistributorDashboardFragment(), "Balance Tx.");
        }

        // Stops the parent from saving and restoring the pager's view state, so it is rebuilt from
        // this adapter on recreation.
        viewPager.setSaveFromParentEnabled(false);
        viewPager.setAdapter(adapter);
    }

    /**
     * Does nothing when no view has focus, since the window token comes from the focused view.
     */
    public void hideKeyboard() {
        // Check if a view has focus:
        View view = this.getCurrentFocus();
        if (view != null) {
            InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Posts a check to a handler on the calling thread, two seconds ahead; at that moment it loads
     * balances if connected, or else shows a toast. onPostResume calls this, so every resume adds
     * one delayed check.
     */
    public void checkConnectionAndLoad() {

        Animation rotation = AnimationUtils.loadAnimation(this, R.anim.rotate);

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (networkChecker.isConnected(activityContext)) {
                    balancePresenter.loadBalance();
              } else {
                    Toast.makeText(activityContext, Messages.internetUnavailable, Toast.LENGTH_SHORT).show();
                }
            }

        }, 2000);
    }

    /**
     * The override has an empty body, so any message passed here is not shown.
     */
    @Override
    public void showMessage(String message) {

    }

    /**
     * Keeps parallel lists: addFragment appends to both, so index n of each describes the same
     * page and getCount equals both sizes.
     */
    class TabPagerAdapter extends androidx.fragment.app.FragmentPagerAdapter {

        private final List<Fragment> fragments = new ArrayList<>();
         private final List<String> fragmentTitles = new ArrayList<>();

        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        // Number of pages
        @Override
        public int getCount() {
            return fragments.size();
        }

        // Title of the page at the position
        @Override
        public CharSequence getPageTitle(int position) {
            return fragmentTitles.get(position);
        }

        public void addFragment(Fragment fragment, String title) {

            fragments.add(fragment);
            fragmentTitles.add(title);
        }

        // Fragment of the page at the position
        @Override
        public Fragment getItem(int position) {

            return fragments.get(position);
        }

    }

    /**
     * Every entry overwrites the fields and all four texts, so the last entry's values stay shown.
     * A recharge balance of 150.0 reads "RECH BAL :₹ 150.0". A null balance prints as null and
     * then makes toString throw; the catch logs it and the loop moves to the next entry.
     */
    @Override
    public void showBalances(ArrayList<BalanceInfo> balances) {


        for (BalanceInfo balanceInfo : balances) {
            try {
                rechargeBalance = balanceInfo.getRechargeBalance();
                dmrBalance = balanceInfo.getDmrBalance();
                toolbarBalanceText.setText("RECH BAL :₹ "+rechargeBalance);
                headerBalanceText.setText("RECH BAL :₹ "+rechargeBalance);
                headerDmrText.setText("DMR BAL :₹ "+dmrBalance);
                toolbarDmrText.setText("DMR BAL :₹ "+dmrBalance);
                rechargeBalance.toString();
                dmrBalance.toString();

            } catch (Exception ex) {

                ex.printStackTrace();
            }
        }
    }

    @Override
    public void onBackPressed() {

        // The dialog is not cancelable, so only Yes or No closes it.
        final Dialog dialog = new Dialog(this, R.style.transparentBackground);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);

        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.setContentView(R.layout.confirm_dialog);

        TextView txtDialog = (TextView) dialog.findViewById(R.id.text_dialog);
        txtDialog.setText(String.format("            Do you want to logout ?             "));

        // Button declarations
        Button yesButton = (Button) dialog.findViewById(R.id.btn_dialog);
        yesButton.setText("Yes");
        Button noButton = (Button) dialog.findViewById(R.id.btncancel);
        noButton.setText("No");

        // Yes goes to the launcher's home screen and closes this screen
        yesButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // NEW_TASK lets the home intent start the launcher in its own task. The transition
                // override comes after finish, so the closing screen uses the custom animations.
                Intent a = new Intent(Intent.ACTION_MAIN);
                a.addCategory(Intent.CATEGORY_HOME);
                a.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(a);
                finish();
                overridePendingTransition(R.anim.enter, R.anim.exit);
                dialog.dismiss();
            }

        });

        noButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    private TabLayout tabLayout;
    private ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);

        navigationView = (NavigationView) findViewById(R.id.nav_view);

        // Sub-menu items get the font before their parent item, and the parent item is styled too,
        // so both menu levels are covered.
        final Menu m = navigationView.getMenu();
        for (int j = 0; j < m.size(); j++) {
            MenuItem mi = m.getItem(j);
            SubMenu subMenu = mi.getSubMenu();
            if (subMenu != null && subMenu.size() > 0) {

                for (int i = 0; i < subMenu.size(); i++) {
                    MenuItem mic = subMenu.getItem(i);
                    applyMenuFont(mic);
                }
            }

            applyMenuFont(mi);
        }
        navigationView.setNavigationItemSelectedListener(this);

        // Header view 0 holds the balance, mobile and user name texts looked up below.
        View headerLayout = navigationView.getHeaderView(0);

        viewPager = (ViewPager) findViewById(R.id.viewpager);
        setupViewPager(viewPager);

        // Both requests start here, before the text views their callbacks fill are looked up
        // further down this method.
        balancePresenter = new BalancePresenter(this);
        notificationPresenter = new ComplaintManager(this);
        notificationPresenter.requestNotifications();
        balancePresenter.loadBalance();

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_menu_black_24dp);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        notificationText = (TextView) findViewById(R.id.txtNotification);

        // Marquee scrolling needs the view selected and on a single line; with all three set, long
        // notifications scroll instead of being cut.
        notificationText.setSelected(true);//Set marquee to start
        notificationText.setEllipsize(TextUtils.TruncateAt.MARQUEE);//Set marquee ellipsis
        notificationText.setSingleLine(true);

        toolbarBalanceText = (TextView) findViewById(R.id.txtToolbarBalance);
        toolbarDmrText = (TextView) findViewById(R.id.txtToolbarDMRBalance);

        headerBalanceText = (TextView) headerLayout.findViewById(R.id.txtHeaderBalance);
        headerDmrText = (TextView) headerLayout.findViewById(R.id.txtHeaderDmrBalance);


        headerMobileText = (TextView) headerLayout.findViewById(R.id.txtHeaderMobNo);
        // Concatenating with an empty string gives setText a String whatever type the stored
        // number has.
        headerMobileText.setText("" + AppState.mobileNumber);

        headerUsernameText = (TextView) headerLayout.findViewById(R.id.txtHeaderUsername);
        // Shows the user name followed by the role in parentheses.
        headerUsernameText.setText(AppState.userName+ "(" +AppState.userRole +")");

        tabLayout = (TabLayout) findViewById(R.id.tabs);

        // Tabs are created here from the adapter's page titles, which must happen before
        // setupCustomTab reads tab 0.
        tabLayout.setupWithViewPager(viewPager);

        setupCustomTab();

        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);

        // This toggle draws the menu icon and opens the drawer from the toolbar; syncState matches
        // the icon to the drawer's current state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.setDrawerListener(toggle);
        toggle.syncState();


        // A second toggle is added as an extra listener; its only added behaviour is hiding the
        // soft keyboard when the drawer opens.
        ActionBarDrawerToggle actionBarDrawerToggle = new ActionBarDrawerToggle(this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close) {
            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
                InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                View focusedView = HomeActivity.this.getCurrentFocus();
                if (focusedView != null) {
                    inputMethodManager.hideSoftInputFromWindow(focusedView.getWindowToken(), 0);
                }

            }

            @Override
            public void onDrawerClosed(View drawerView) {
                super.onDrawerClosed(drawerView);
            }
        };

        drawer.addDrawerListener(actionBarDrawerToggle);
        navigationView.setNavigationItemSelectedListener(this);
    }

    /**
     * Every item only closes the drawer from the start edge; returning true marks the item as
     * selected.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
            // Calling this on each resume refreshes the balances after a return to this screen,
            // not only at creation.
            checkConnectionAndLoad();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        hideKeyboard();
    }

    /**
     * onResume and onRestart both hide the keyboard. When the activity returns from the stopped
     * state, onRestart runs before onResume, so it is hidden twice.
     */
    @Override
    protected void onResume() {
        super.onResume();
        hideKeyboard();
    }

    /**
     * Each item replaces the text, so only the last notification's message stays in the marquee.
     * If the message is null, String.valueOf turns it into "null".
     */
    @Override
    public void onNotificationsLoaded(ArrayList<NotificationItem> notifications) {

        for (NotificationItem items : notifications) {
            try {
                String s = String.valueOf(items.getMessage());
                notificationText.setText(s);

            } catch (Exception ex) {

                ex.printStackTrace();
            }
        }
    }

}
