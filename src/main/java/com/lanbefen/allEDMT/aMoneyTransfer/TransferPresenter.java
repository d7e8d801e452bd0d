/*
 * Actions the transfer screen calls: loadDetails on tapping Transfer, submitTransfer after
 * confirmation.
 */
package com.lanbefen.allEDMT.aMoneyTransfer;

public interface TransferPresenter
{
	void loadDetails();

	void submitTransfer();
}
