package com.selbetix.fingpay.data;

/**
 * The merchant record returned by the login. Its id is the merchant id that the bank list,
 * payment-type and transaction requests carry.
 */
public class MerchantMasterData {

    private int id;
    private String merchantName;

    public int getId() {
        return id;
    }

    public String getMerchantName() {
        return merchantName;
    }

    @Override
    public String toString() {
        return "MerchantMasterData{" + "id=" + id + ", merchantName='" + merchantName + '\'' + '}';
    }
}
