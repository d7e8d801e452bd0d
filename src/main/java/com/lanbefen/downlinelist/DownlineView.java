/*
 * Screen side driven by the downline presenter: progress on and off, alerts, and the fetched
 * member list.
 */
package com.lanbefen.downlinelist;

import com.lanbefen.model.Member;

import java.util.ArrayList;

public interface DownlineView {
    void showProgress();
    void showMessage(String message);
    void hideProgress();
    void showDownlines(ArrayList<Member> memberRecords);
}
