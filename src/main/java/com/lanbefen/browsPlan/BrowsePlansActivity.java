/*
 * Shows the plans for the operator named in AppState, as mobile or DTH pages chosen by the
 * "btnClick" intent extra. A ViewPager holds the pages and a TabHost holds one tab per page, and
 * the two are kept in step both ways. A tab change moves the pager to the same index. A page
 * scroll selects the matching tab and recolours every tab title, grey for the rest and red for the
 * current one. The toolbar shows the title and both balances from AppState.
 */
package com.lanbefen.browsPlan;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.MenuItem;
import android.widget.TabHost;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.lanbefen.adapter.MobilePagerAdapter;
import com.lanbefen.userContent.AppState;

import in.brironia.R;

public class BrowsePlansActivity extends AppCompatActivity implements TabHost.OnTabChangeListener, ViewPager.OnPageChangeListener {
    /**
     * Only "Mobile" or "DTH" set up an adapter and tabs; any other value leaves the pager empty
     * and tabHost null.
     */
    String clickType;
    private PlansPagerAdapter dthAdapter;
    private MobilePagerAdapter mobileAdapter;
    private TabHost tabHost;
    TextView txtToolbarBalance;
    private ViewPager viewPager;

    @Override
    public void onPageScrollStateChanged(int arg0) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // The position argument is replaced by the pager's current item, so the tab follows the
        // selected page rather than the page partly scrolled into view.
        position = this.viewPager.getCurrentItem();
        this.tabHost.setCurrentTab(position);
        // Every tab is first reset to a white background and a grey title, so only the current tab
        // keeps the red title set below.
        for (int i = 0; i < this.tabHost.getTabWidget().getChildCount(); i++) {
            this.tabHost.getTabWidget().getChildAt(i).setBackgroundColor(Color.parseColor("#ffffff"));
            ((TextView) this.tabHost.getTabWidget().getChildAt(i).findViewById(android.R.id.title)).setTextColor(Color.parseColor("#6e6e6e"));
        }
        this.tabHost.getTabWidget().getChildAt(this.tabHost.getCurrentTab()).setBackgroundColor(Color.parseColor("#ffffff"));
        ((TextView) this.tabHost.getCurrentTabView().findViewById(android.R.id.title)).setTextColor(Color.parseColor("#ed1b24"));
    }

    @Override
    public void onPageSelected(int arg0) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_browse_plans);
        // The launching intent must carry extras with "btnClick"; without it clickType is null and
        // the equals check below throws.
        this.clickType = getIntent().getExtras().getString("btnClick");
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        String title = AppState.operatorName + " Plans";
        this.txtToolbarBalance = (TextView) findViewById(R.id.txtToolbarBalance);
        // For example, balances 150.5 and 20 show as "₹ 150.50 :  RCH" on the first line and "₹
        // 20.00 : DMT" on the second.
        this.txtToolbarBalance.setText("₹ " + String.format("%.2f", AppState.rchBalance) + " :  RCH\n₹ " + String.format("%.2f", AppState.dmrBalance) + " : DMT");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setTitle(title);
        SpannableString s = new SpannableString(title);
        Drawable mDrawable = getResources().getDrawable(R.mipmap.ic_arroww);
        getSupportActionBar().setHomeAsUpIndicator(mDrawable);
        // Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE; the span colours the whole title white.
        s.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.white)), 0, title.length(), 33);
        // Replaces the plain title set above with the white-coloured one.
        getSupportActionBar().setTitle(s);
        ((TextView) findViewById(R.id.txtHeader)).setText(title);
        this.viewPager = (ViewPager) findViewById(R.id.viewpager);
        // Tab i and pager page i must mean the same plan type, since each listener passes the
        // index straight to the other.
        if (this.clickType.equals("Mobile")) {
            this.mobileAdapter = new MobilePagerAdapter(getSupportFragmentManager());
            this.viewPager.setAdapter(this.mobileAdapter);
            setupMobileTabs();
        } else if (this.clickType.equals("DTH")) {
            this.dthAdapter = new PlansPagerAdapter(getSupportFragmentManager());
            this.viewPager.setAdapter(this.dthAdapter);
            setupDthTabs();
        }
        // Added after the adapter and tabs exist, because onPageScrolled uses tabHost.
        this.viewPager.addOnPageChangeListener(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Calls the superclass directly, because this class's own onBackPressed does nothing;
            // the toolbar arrow is the way out.
            super.onBackPressed();
            overridePendingTransition(R.anim.enter, R.anim.exit);
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Adds nine tabs, each using its label as its tag; their order must match the page order of
     * MobilePagerAdapter.
     */
    private void setupMobileTabs() {
        this.tabHost = (TabHost) findViewById(android.R.id.tabhost);
        this.tabHost.setup();
        addTab(this, this.tabHost, this.tabHost.newTabSpec("Full").setIndicator("Full"));
        addTab(this, this.tabHost, this.tabHost.newTabSpec("TalkTime").setIndicator("TalkTime"));
        addTab(this, this.tabHost, this.tabHost.newTabSpec("2G").setIndicator("2G"));
        addTab(this, this.tabHost, this.tabHost.newTabSpec("3G/4G").setIndicator("3G/4G"));
        addTab(this, this.tabHost, this.tabHost.newTabSpec("RATECUTTER").setIndicator("RATECUTTER"));
        addTab(this, this.tabHost, this.tabHost.newTabSpec("SMS").setIndicator("SMS"));
        addTab(this, this.tabHost, this.tabHost.newTabSpec("Romaing").setIndicator("Romaing"));
        addTab(this, this.tabHost, this.tabHost.newTabSpec("COMBO").setIndicator("COMBO"));
        addTab(this, this.tabHost, this.tabHost.newTabSpec("FRC").setIndicator("FRC"));
        this.tabHost.setOnTabChangedListener(this);
    }

    /**
     * Left empty, so the system back key is consumed without leaving the screen.
     */
    @Override
    public void onBackPressed() {
    }

    private void setupDthTabs() {
        this.tabHost = (TabHost) findViewById(android.R.id.tabhost);
        this.tabHost.setup();
        // Index 0 "Add-On Pack" and index 1 "Plans" match positions 0 and 1 in PlansPagerAdapter.
        addTab(this, this.tabHost, this.tabHost.newTabSpec("Add-On Pack").setIndicator("Add-On Pack"));
        addTab(this, this.tabHost, this.tabHost.newTabSpec("Plans").setIndicator("Plans"));
        this.tabHost.setOnTabChangedListener(this);
    }

    /**
     * Gives each tab a PlansTabContentFactory for its content; the visible lists come from the
     * pager's fragments.
     */
    private static void addTab(BrowsePlansActivity activity, TabHost tabHost, TabHost.TabSpec tabSpec) {
        tabSpec.setContent(new PlansTabContentFactory(activity));
        tabHost.addTab(tabSpec);
    }

    @Override
    public void onTabChanged(String tabId) {
        // Tab to pager; the reverse direction is handled in onPageScrolled.
        this.viewPager.setCurrentItem(this.tabHost.getCurrentTab());
    }
}
