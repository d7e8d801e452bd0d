/*
 * Result pair of a bank RRN string and a balance amount. It is built empty and filled by setters,
 * or filled in one step by the two-argument constructor.
 */
package com.selbetix.fingpay.data;

public class BalanceInquiryResponseModel {

    private double balanceAmount;
    private String bankRRN;

    public BalanceInquiryResponseModel() {
        //default constructor
    }

    public BalanceInquiryResponseModel(String bankRRN, double balanceAmount) {
        this.bankRRN = bankRRN;
        this.balanceAmount = balanceAmount;
    }

    public double getBalanceAmount() {
        return this.balanceAmount;
    }

    public String getBankRRN() {
        return this.bankRRN;
    }

    public void setBalanceAmount(double balanceAmount) {
        this.balanceAmount = balanceAmount;
    }

    public void setBankRRN(String bankRRN) {
        this.bankRRN = bankRRN;
    }

    @Override
    public String toString() {
        // With bankRRN "123" and balance 50.0 this prints
        // BalanceInquiryResponseModel{bankRRN='123', balanceAmount=50.0}.
        return "BalanceInquiryResponseModel{" +
                "bankRRN='" + bankRRN + '\'' +
                ", balanceAmount=" + balanceAmount +
                '}';
    }
}
