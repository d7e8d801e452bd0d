/*
 * Pairs a MerchantMasterData and a MerchantPermissionData in a mutable holder. The no-argument
 * constructor leaves both null, the two-argument one sets them in declaration order, and toString
 * prints both through their own toString.
 */
package com.selbetix.fingpay.data;

public class MerchantLoginData {
    private MerchantMasterData merchantMasterData;
    private MerchantPermissionData merchantPermissionData;

    public MerchantLoginData() {
        this(null, null);
    }

    public MerchantLoginData(MerchantMasterData merchantMasterData, MerchantPermissionData merchantPermissionData) {
        this.merchantMasterData = merchantMasterData;
        this.merchantPermissionData = merchantPermissionData;
    }

    public MerchantMasterData getMerchantMasterData() {
        return this.merchantMasterData;
    }

    public MerchantPermissionData getMerchantPermissionData() {
        return this.merchantPermissionData;
    }

    public void setMerchantMasterData(MerchantMasterData merchantMasterData) {
        this.merchantMasterData = merchantMasterData;
    }

    public void setMerchantPermissionData(MerchantPermissionData merchantPermissionData) {
        this.merchantPermissionData = merchantPermissionData;
    }

    @Override
    public String toString() {
        // A part that was never set prints as null rather than throwing, since string
        // concatenation turns a null reference into that text.
        return "MerchantLoginData{merchantMasterData=" + this.merchantMasterData + ", merchantPermissionData=" + this.merchantPermissionData + '}';
    }
}
