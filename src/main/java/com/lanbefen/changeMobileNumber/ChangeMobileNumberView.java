package com.lanbefen.changeMobileNumber;

/**
 * Operations the presenter calls on the change-number screen. Field values, the confirm dialog,
 * the loading state and all messages go through here.
 */
public interface ChangeMobileNumberView {

    /**
     * showConfirmDialog()-->show confirm dialog
     */
    public void showConfirmDialog();

    /**
     * showOldNumberError()-->show error
     */
    public void showOldNumberError();

    /**
     * showNewNumberError()-->show NewNumberError
     */
    public void showNewNumberError();

    /**
     * getOldNumber()-->get old mobile number
     */
    public String getOldNumber();

    /**
     * hideLoading()-->hide loading
     */
    public void hideLoading();

    /**
     * showError()-->show error messages
     */
    public void showError(String errorMessage);

    /**
     * showLoading()-->show loading
     */
    public void showLoading();

    /**
     * show success responses
     */
    public void showSuccess(String errorMessage);

    /**
     * getNewNumber()-->get new mobile number
     */
    public String getNewNumber();

    /**
     * showConfirmNumberError-->show confirm number error
     */
    public void showConfirmNumberError();

    /**
     * getConfirmNumber()-->get confirm number
     */
    public String getConfirmNumber();

}
