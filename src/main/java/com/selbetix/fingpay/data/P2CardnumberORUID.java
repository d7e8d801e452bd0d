package com.selbetix.fingpay.data;

/**
 * The customer identity of a transaction request: the Aadhaar number, the bank's IIN (empty when
 * no bank was picked) and the UID indicator (0 for an Aadhaar number). Sent as "cardnumberORUID".
 */
public class P2CardnumberORUID {

    private String nationalBankIdentificationNumber;
    private int indicatorforUID;
    private String adhaarNumber;

    public P2CardnumberORUID() {
    }

    public P2CardnumberORUID(String nationalBankIdentificationNumber, int indicatorforUID, String adhaarNumber) {
        this.nationalBankIdentificationNumber = nationalBankIdentificationNumber;
        this.indicatorforUID = indicatorforUID;
        this.adhaarNumber = adhaarNumber;
    }

    public void setNationalBankIdentificationNumber(String nationalBankIdentificationNumber) {
        this.nationalBankIdentificationNumber = nationalBankIdentificationNumber;
    }

    public void setIndicatorforUID(int indicatorforUID) {
        this.indicatorforUID = indicatorforUID;
    }

    public void setAdhaarNumber(String adhaarNumber) {
        this.adhaarNumber = adhaarNumber;
    }
}
