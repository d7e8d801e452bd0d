package com.lanbefen.allEDMT.aAddSenderBeneficiary.model;

import c.a.a.x.a_2;

/**
 * Bank name and default IFSC as plain strings, null until set.
 */
public class BankDetails {
    @c.a.a.x.c_2("DefaultIFSC")
    @a_2
    private String defaultIfsc;

    @c.a.a.x.c_2("BankName")
    @a_2
    private String bankName;

    public String getBankName() {
        return bankName;
    }

    public String getDefaultIfsc() {
        return defaultIfsc;
    }
}
