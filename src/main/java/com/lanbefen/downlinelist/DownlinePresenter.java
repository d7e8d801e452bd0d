/*
 * Contract for the downline screen's presenter: fetching, progress, messages and handling replies.
 */
package com.lanbefen.downlinelist;

public interface DownlinePresenter {
    void showProgress();
    void showMessage(String message);
    void fetchDownlines();
    void showParsedMessage(String message);
    void handleDownlineList(String data);
}
