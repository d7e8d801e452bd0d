/*
 * Callbacks for AddSenderBeneficiaryPresenter's beneficiary list and detail lookups; the argument
 * is the server's Message, or the Status when the reply is not recognised.
 */
package com.lanbefen.allEDMT.aAddSenderBeneficiary.presenter;

public interface BeneficiaryView {
    void showError(String errorMessage);

    void showBeneficiariesFound(String tableData);

    void showBeneficiariesFailure(String errorMessage);

    void showDetailFound(String clickedRowSenderData);

    void showDetailFailure(String returnedMessage);

    void showVerified(String returnedMessage);

    void showRemoveSuccess(String errorMessage);

    void showAddSuccessAlt(String returnedMessage);

    void showUpdateFailure(String returnedMessage);
}
