package com.lanbefen.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One entry of the CheckAvailableBalance reply (a JSON array). getRechargeBalance, getAmount and
 * getBalance are other names of getRchBalance used by other screens.
 */
public class BalanceInfo {

    @Expose
    @SerializedName("RchBalance")
    private Double rchBalance;
    @Expose
    @SerializedName("DmrBalance")
    private Double dmrBalance;

    public Double getRchBalance() {
        return rchBalance;
    }

    public Double getRechargeBalance() {
        return rchBalance;
    }

    public Double getAmount() {
        return rchBalance;
    }

    public Double getBalance() {
        return rchBalance;
    }

    public Double getDmrBalance() {
        return dmrBalance;
    }
}
