/*
 * Lets the presenter read the activation form's values and show field errors, the state list, the
 * confirm dialog, loading state and messages. ActivationFragment implements it.
 */
package com.lanbefen.activation;

import com.lanbefen.model.StateItem;

import java.util.ArrayList;

public interface ActivationView {

    String getEmail();
    void showShopNameError();

    String getAddress();

    void showMobileError();

    void hideLoading();

    void showErrorMessage(String s);

    void showFailureMessage(String s);

    void showEmailError();

    void showStateList(ArrayList<StateItem> states);

    String getName();

    void showInvalidEmailError();

    void showConfirmDialog();

    String getShopName();

    Integer getStateId();

    String getUserType();

    void showNameError();

    void showStateError();

    void showAddressError();

    String getMobileNo();
}
