package com.lanbefen.report.commissionStructure;

/**
 * Presenter of the commission screen. ServiceCaller reports the "CommmissionStructure" call through
 * onCommissionsResponse (SUCCESS body), onMessageResponse (FAILURE body), hideLoader (call ended)
 * and showMessage (plain text).
 */
public interface CommissionPresenter {
    void loadCommissions();

    void showMessage(String message);

    void hideLoader();

    void requestCommissions();

    void loadOrPromptMember();

    void onCommissionsResponse(String responseBody);

    void onMessageResponse(String responseBody);
}
