package com.lanbefen.changeMobileNumber;

/**
 * Contract between the change-number screen and its presenter. The implementation decrypts the
 * response strings it receives before showing them.
 */
public interface ChangeMobileNumberPresenter {
    /**
     * submitChange()-->submit inputs
     */
    public void submitChange();

    /**
     * hideLoading()-->hide a loading view
     */
    void hideLoading();

    /**
     * showError()-->show error messages
     *
     * @param errorMessage-->variable of String
     */
    void showError(String errorMessage);

    /**
     * validateAndSubmit()-->validate and submit inputs
     */
    public void validateAndSubmit();

    /**
     * onFailureResponse()-->receive the error response
     *
     * @param response-->variable of String
     */
    public void onFailureResponse(String response);

    /**
     * onSuccessResponse()-->receive the success responses
     *
     * @param response-->variable of String
     */
    public void onSuccessResponse(String response);

}
