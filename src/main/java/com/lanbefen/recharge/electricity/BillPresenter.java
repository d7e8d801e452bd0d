/*
 * Declares what the electricity screen calls on its presenter: checking the form, looking up a
 * bill, submitting a payment, and handling each kind of encrypted server reply.
 */
package com.lanbefen.recharge.electricity;

public interface BillPresenter {
    public void hideProgress();

    public void showMessage(String msg);

    public void validateAndProceed();

    public void handleBillResponse(String response);

    public void validateAndFetchBill();

    public void handlePaymentResponse(String response);

    public void submitPayment();

    public void handleBillDetailsResponse(String response);

    public void handleErrorResponse(String response);
}
