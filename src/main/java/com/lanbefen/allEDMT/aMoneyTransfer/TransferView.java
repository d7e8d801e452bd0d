/*
 * Callbacks a transfer presenter uses to read the amount and transfer type from the screen and to
 * show errors, the confirm dialog and results.
 */
package com.lanbefen.allEDMT.aMoneyTransfer;

import com.lanbefen.allEDMT.aAddSenderBeneficiary.model.TransferResponse;

public interface TransferView
{
	void showFetchError();

	void showRestartError(String data);

	void showError(String errorMessage);

	void showTransferResult(TransferResponse transferResponse);

	void showResultMessage(String message);

	String getAmount();

	void showAmountError();

	void showTransferTypeError();

	String getTransferType();

	void showConfirmDialog();
}
