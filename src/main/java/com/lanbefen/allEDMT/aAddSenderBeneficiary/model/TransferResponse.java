package com.lanbefen.allEDMT.aAddSenderBeneficiary.model;

import c.a.a.x.a_2;

/**
 * Result of a transfer. AMoneyTransferActivity builds its result dialog from every getter here
 * except getMessage.
 */
public class TransferResponse {

    @c.a.a.x.c_2(value = "Status", alternate = {"STATUS", "status"})
    @a_2
    private String status;

    @c.a.a.x.c_2("Message")
    @a_2
    private String message;

    /**
     * Boxed Double, so a missing amount is null, and string concatenation prints it as "null".
     */
    @c.a.a.x.c_2("NetAmount")
    @a_2
    private Double netAmount;

    @c.a.a.x.c_2("BeneficiaryName")
    @a_2
    private String beneficiaryName;

    @c.a.a.x.c_2("AccountNumber")
    @a_2
    private String accountNumber;

    @c.a.a.x.c_2("TransactionType")
    @a_2
    private String transactionType;


    @c.a.a.x.c_2("TransactionId")
    @a_2
    private String transactionId;

    public String getAccountNumber() {
        return accountNumber;
    }

    public String getBeneficiaryName() {
        return beneficiaryName;
    }

    public String getMessage() {
        return message;
    }

    public Double getNetAmount() {
        return netAmount;
    }

    public String getStatus() {
        return status;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public String getTransactionType() {
        return transactionType;
    }

}
