package com.lanbefen.userContent;

/**
 * Process-wide static state of the money-transfer (DMT) session: the sender found by mobile number
 * and the beneficiary picked for the transfer. Null until the sender and beneficiary screens fill
 * them; AMoneyTransferActivity shows them and MoneyTransferPresenter checks and sends them.
 */
public class SessionData {

    public static String senderMobileNumber, senderId, senderName;
    public static String beneficiaryId, beneficiaryName, beneficiaryBank, accountNumber, ifsc;
}
