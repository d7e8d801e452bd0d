/*
 * Declares what the presenter needs from the electricity screen: getters for the current form
 * values, operator and service ids, location, SIM data and balance. It also declares callbacks to
 * show field errors, progress, messages, bill details, payment success and the confirmation
 * dialog.
 */
package com.lanbefen.recharge.electricity;

public interface ElectricityView {
    public String getConsumerNumber();

    public void showConsumerNumberError();

    public void showMobileNumberError();

    public String getMobileNumber();

    public String getOptional3();

    public String getServiceId();

    public double getAvailableBalance();

    public String getOptional2();

    public String getOptional1();

    public String getOperatorId();

    public void hideProgress();

    public void showBillDetails(BillDetails billDetails);

    void showMessage(String msg);

    void showProgress();

    void onPaymentSuccess(String successMessage);

    String getMpin();

    void showAmountError();

    String getAmount();

    String getSelectedOperatorId();

    void showMpinError();

    String getLocation();

    String getSimCardDetails();

    void showConfirmDialog();
}
