/*
 * Holds one set of per-merchant feature switches, amount limits and two version strings as a
 * mutable bean. Values come in either through the full constructor or through the no-arg
 * constructor followed by setters, and they leave unchanged through the getters and toString. The
 * class does not interpret any value: it never tests a switch, checks an amount against a limit or
 * compares versions, so every such rule lives in the callers. Each field has exactly one getter
 * and one setter, and no field depends on another.
 */
package com.selbetix.fingpay.data;

public class MerchantPermissionData {
    /**
     * Switches are stored as int, not boolean, and no value is given a meaning here. The class
     * neither limits them to 0 and 1 nor rejects other values. After the no-arg constructor every
     * switch is 0.
     */
    private int aepsEnable;
    private int cashWithdrawEnable;
    private int upiEnable;
    private int upiQREnable;
    private int fundTransferEnable;
    private int cashDepositEnable;
    private int balanceEnquiryEnable;

    /**
     * Limits come in maximum and minimum pairs per feature, and nothing checks that the minimum
     * stays at or below the maximum. A caller that writes 500.0 as the maximum and 1000.0 as the
     * minimum gets both back as written. Negative values, NaN and infinities are also kept as
     * given.
     */
    private double aepsMaximumAmount;
    private double aepsMinimumAmount;
    /**
     * The cash pair and the cashWithdrawal pair at 19 are separate fields with no link between
     * them. Writing setCashMaximumAmount(10000.0) leaves getCashWithdrawalMaximumAmount() at its
     * previous value, so each pair must be set and read on its own.
     */
    private double cashMaximumAmount;
    private double cashMinimumAmount;
    private double cashDepositMaximumAmount;
    private double cashDepositMinimumAmount;
    private double cashWithdrawalMaximumAmount;
    private double cashWithdrawalMinimumAmount;
    private double fundTransferMaximumAmount;
    private double fundTransferMinimumAmount;
    private double upiMaximumAmount;
    private double upiMinimumAmount;


    /**
     * Both versions are kept as raw strings and never parsed. A caller that orders them with
     * String.compareTo gets text order, not numeric order: "1.10" sorts before "1.9" because '1'
     * is less than '9' at index 2.
     */
    private String minVersion;
    private String currVersion;

    /**
     * Leaves ints at 0, doubles at 0.0 and both version strings null, so a caller that reads
     * before setting gets those defaults rather than an error.
     */
    public MerchantPermissionData() {
    }

    /**
     * Arguments go in this order: the seven switches, then twelve limits as maximum-then-minimum
     * pairs, then minVersion and currVersion. The limits are all double, so swapping two of them
     * still compiles and silently stores the wrong bound.
     */
    public MerchantPermissionData(int aepsEnable, int cashWithdrawEnable, int upiEnable, int upiQREnable, int fundTransferEnable, int cashDepositEnable, int balanceEnquiryEnable, double aepsMaximumAmount, double aepsMinimumAmount, double cashMaximumAmount, double cashMinimumAmount, double cashDepositMaximumAmount, double cashDepositMinimumAmount, double cashWithdrawalMaximumAmount, double cashWithdrawalMinimumAmount, double fundTransferMaximumAmount, double fundTransferMinimumAmount, double upiMaximumAmount, double upiMinimumAmount, String minVersion, String currVersion) {
        this.aepsEnable = aepsEnable;
        this.cashWithdrawEnable = cashWithdrawEnable;
        this.upiEnable = upiEnable;
        this.upiQREnable = upiQREnable;
        this.fundTransferEnable = fundTransferEnable;
        this.cashDepositEnable = cashDepositEnable;
        this.balanceEnquiryEnable = balanceEnquiryEnable;
        this.aepsMaximumAmount = aepsMaximumAmount;
        this.aepsMinimumAmount = aepsMinimumAmount;
        this.cashMaximumAmount = cashMaximumAmount;
        this.cashMinimumAmount = cashMinimumAmount;
        this.cashDepositMaximumAmount = cashDepositMaximumAmount;
        this.cashDepositMinimumAmount = cashDepositMinimumAmount;
        this.cashWithdrawalMaximumAmount = cashWithdrawalMaximumAmount;
        this.cashWithdrawalMinimumAmount = cashWithdrawalMinimumAmount;
        this.fundTransferMaximumAmount = fundTransferMaximumAmount;
        this.fundTransferMinimumAmount = fundTransferMinimumAmount;
        this.upiMaximumAmount = upiMaximumAmount;
        this.upiMinimumAmount = upiMinimumAmount;
        this.minVersion = minVersion;
        this.currVersion = currVersion;
    }

    /**
     * Each getter returns its field exactly as stored, with no range check and no fallback value.
     */
    public int getAepsEnable() {
        return aepsEnable;
    }

    public double getAepsMaximumAmount() {
        return aepsMaximumAmount;
    }

    public double getAepsMinimumAmount() {
        return aepsMinimumAmount;
    }

    public int getBalanceEnquiryEnable() {
        return balanceEnquiryEnable;
    }

    public int getCashDepositEnable() {
        return cashDepositEnable;
    }

    public double getCashDepositMaximumAmount() {
        return cashDepositMaximumAmount;
    }

    public double getCashDepositMinimumAmount() {
        return cashDepositMinimumAmount;
    }

    public double getCashMaximumAmount() {
        return cashMaximumAmount;
    }

    public double getCashMinimumAmount() {
        return cashMinimumAmount;
    }

    public int getCashWithdrawEnable() {
        return cashWithdrawEnable;
    }

    public double getCashWithdrawalMaximumAmount() {
        return cashWithdrawalMaximumAmount;
    }

    public double getCashWithdrawalMinimumAmount() {
        return cashWithdrawalMinimumAmount;
    }

    public String getCurrVersion() {
        return currVersion;
    }

    public int getFundTransferEnable() {
        return fundTransferEnable;
    }

    public double getFundTransferMaximumAmount() {
        return fundTransferMaximumAmount;
    }

    public double getFundTransferMinimumAmount() {
        return fundTransferMinimumAmount;
    }

    public String getMinVersion() {
        return minVersion;
    }

    public int getUpiEnable() {
        return upiEnable;
    }

    public double getUpiMaximumAmount() {
        return upiMaximumAmount;
    }

    public double getUpiMinimumAmount() {
        return upiMinimumAmount;
    }

    public int getUpiQREnable() {
        return upiQREnable;
    }

    /**
     * Each setter overwrites one field only. It is not checked against the paired limit or against
     * any switch.
     */
    public void setAepsEnable(int aepsEnable) {
        this.aepsEnable = aepsEnable;
    }

    public void setAepsMaximumAmount(double aepsMaximumAmount) {
        this.aepsMaximumAmount = aepsMaximumAmount;
    }

    public void setAepsMinimumAmount(double aepsMinimumAmount) {
        this.aepsMinimumAmount = aepsMinimumAmount;
    }

    public void setBalanceEnquiryEnable(int balanceEnquiryEnable) {
        this.balanceEnquiryEnable = balanceEnquiryEnable;
    }

    public void setCashDepositEnable(int cashDepositEnable) {
        this.cashDepositEnable = cashDepositEnable;
    }

    public void setCashDepositMaximumAmount(double cashDepositMaximumAmount) {
        this.cashDepositMaximumAmount = cashDepositMaximumAmount;
    }

    public void setCashDepositMinimumAmount(double cashDepositMinimumAmount) {
        this.cashDepositMinimumAmount = cashDepositMinimumAmount;
    }

    public void setCashMaximumAmount(double cashMaximumAmount) {
        this.cashMaximumAmount = cashMaximumAmount;
    }

    public void setCashMinimumAmount(double cashMinimumAmount) {
        this.cashMinimumAmount = cashMinimumAmount;
    }

    public void setCashWithdrawEnable(int cashWithdrawEnable) {
        this.cashWithdrawEnable = cashWithdrawEnable;
    }

    public void setCashWithdrawalMaximumAmount(double cashWithdrawalMaximumAmount) {
        this.cashWithdrawalMaximumAmount = cashWithdrawalMaximumAmount;
    }

    public void setCashWithdrawalMinimumAmount(double cashWithdrawalMinimumAmount) {
        this.cashWithdrawalMinimumAmount = cashWithdrawalMinimumAmount;
    }

    public void setCurrVersion(String currVersion) {
        this.currVersion = currVersion;
    }

    public void setFundTransferEnable(int fundTransferEnable) {
        this.fundTransferEnable = fundTransferEnable;
    }

    public void setFundTransferMaximumAmount(double fundTransferMaximumAmount) {
        this.fundTransferMaximumAmount = fundTransferMaximumAmount;
    }

    public void setFundTransferMinimumAmount(double fundTransferMinimumAmount) {
        this.fundTransferMinimumAmount = fundTransferMinimumAmount;
    }

    public void setMinVersion(String minVersion) {
        this.minVersion = minVersion;
    }

    public void setUpiEnable(int upiEnable) {
        this.upiEnable = upiEnable;
    }

    public void setUpiMaximumAmount(double upiMaximumAmount) {
        this.upiMaximumAmount = upiMaximumAmount;
    }

    public void setUpiMinimumAmount(double upiMinimumAmount) {
        this.upiMinimumAmount = upiMinimumAmount;
    }

    public void setUpiQREnable(int upiQREnable) {
        this.upiQREnable = upiQREnable;
    }

    /**
     * Numbers print unquoted and the two versions print in single quotes, so a null version
     * appears as 'null'. The output follows the field declaration order, not the constructor
     * argument order.
     */
    @Override
    public String toString() {
        return "MerchantPermissionData{" +
                "aepsEnable=" + aepsEnable +
                ", cashWithdrawEnable=" + cashWithdrawEnable +
                ", upiEnable=" + upiEnable +
                ", upiQREnable=" + upiQREnable +
                ", fundTransferEnable=" + fundTransferEnable +
                ", cashDepositEnable=" + cashDepositEnable +
                ", balanceEnquiryEnable=" + balanceEnquiryEnable +
                ", aepsMaximumAmount=" + aepsMaximumAmount +
                ", aepsMinimumAmount=" + aepsMinimumAmount +
                ", cashMaximumAmount=" + cashMaximumAmount +
                ", cashMinimumAmount=" + cashMinimumAmount +
                ", cashDepositMaximumAmount=" + cashDepositMaximumAmount +
                ", cashDepositMinimumAmount=" + cashDepositMinimumAmount +
                ", cashWithdrawalMaximumAmount=" + cashWithdrawalMaximumAmount +
                ", cashWithdrawalMinimumAmount=" + cashWithdrawalMinimumAmount +
                ", fundTransferMaximumAmount=" + fundTransferMaximumAmount +
                ", fundTransferMinimumAmount=" + fundTransferMinimumAmount +
                ", upiMaximumAmount=" + upiMaximumAmount +
                ", upiMinimumAmount=" + upiMinimumAmount +
                ", minVersion='" + minVersion + '\'' +
                ", currVersion='" + currVersion + '\'' +
                '}';
    }
}
