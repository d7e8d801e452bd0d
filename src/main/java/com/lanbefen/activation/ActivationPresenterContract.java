/*
 * Lists the actions the activation screen asks of its presenter, and the callbacks through which
 * service replies reach it.
 */
package com.lanbefen.activation;

public interface ActivationPresenterContract {

    void onViewHidden();

    void onActivationError(String s);

    void submitActivation(String nameRaw, String mobileNo, String address, String parentId, String services, String name);

    void fetchStates();

    void logStateResponse(String response);

    void confirmSubmit();

    void onActivationResponse(String body);

    void onStateListResponse(String body);
}
