/*
 * Actions the add-bank screen triggers, plus the three callbacks that report the request's result.
 */
package com.lanbefen.aepsSettlement.aepsBankSettlement.addBankDetails;

public interface AddBankDetailsPresenter {
    void validateAndSubmit();

    void onError(String message);

    void submit();

    void onSuccess(String response);

    void onFailure(String response);
}
