package com.lanbefen.browsPlan;

import android.content.Context;
import android.view.View;
import android.widget.TabHost;

/**
 * Content of the plan browser's tabs: an empty view, because the ViewPager below the tabs shows
 * the page.
 */
public class PlansTabContentFactory implements TabHost.TabContentFactory {
    private final Context context;

    public PlansTabContentFactory(Context context) {
        this.context = context;
    }

    @Override
    public View createTabContent(String tag) {
        View view = new View(context);
        view.setMinimumWidth(0);
        view.setMinimumHeight(0);
        return view;
    }
}
