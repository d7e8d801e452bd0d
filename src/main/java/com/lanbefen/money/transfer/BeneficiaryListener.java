package com.lanbefen.money.transfer;

/**
 * Outcomes of transfer.remote.BeneficiaryService. Each success and failure method gets the
 * still-encrypted Message payload of its call; onError gets a text to show (a status or a
 * transport error).
 */
public interface BeneficiaryListener {
    void onDeleteSuccess(String message);

    void onDeleteFailure(String message);

    void onSenderDetails(String message);

    void onSenderDetailsFailure(String message);

    void onBeneficiaryList(String message);

    void onBeneficiaryListFailure(String message);

    void onError(String message);
}
