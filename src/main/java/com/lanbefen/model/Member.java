/*
 * Holds one downline member as Gson reads it from a member list, and gives screens ways to sort
 * and show it. Each value lives in one field, and every alias getter or setter of that value reads
 * or writes the same field. The three static comparators sort a member list by a balance, highest
 * first, treating a missing amount as zero. toString builds the text that suggestion lists match
 * against.
 */
package com.lanbefen.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Comparator;

/**
 * One downline member, as the member lists (a JSON array) send it. Screens name the same value
 * differently: getId/getUserId, getMobile/getMobileNumber, getDmrBalance/getDmtBalance,
 * getOsAmount/getOutstandingAmount, and setLabel/setDisplayName/setOutletName all fill the
 * firm name. toString is the text the suggestion lists filter on and show once picked.
 */
public class Member {

    /**
     * The boxed Integer stays null when the reply has no UserID. That null then shows as "null" in
     * toString.
     */
    @Expose
    @SerializedName("UserID")
    private Integer userId;
    @Expose
    @SerializedName("MemberID")
    private String memberId;
    @Expose
    @SerializedName("MemberCode")
    private String memberCode;
    @Expose
    @SerializedName("Name")
    private String name;
    @Expose
    @SerializedName("FirmName")
    private String firmName;
    @Expose
    @SerializedName("MobileNumber")
    private String mobileNumber;
    @Expose
    @SerializedName("Role")
    private String role;
    @Expose
    @SerializedName("RchBalance")
    private Double rchBalance;
    @Expose
    @SerializedName("DmrBalance")
    private Double dmrBalance;
    @Expose
    @SerializedName("OSAmount")
    private Double osAmount;

    public Integer getId() {
        return userId;
    }

    public void setId(Integer id) {
        this.userId = id;
    }

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public String getMemberId() {
        return memberId;
    }

    public String getMemberCode() {
        return memberCode;
    }

    public void setCode(String code) {
        this.memberCode = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFirmName() {
        return firmName;
    }

    /**
     * setOutletName, setLabel and setDisplayName all overwrite firmName, so the last call made
     * wins.
     */
    public void setOutletName(String outletName) {
        this.firmName = outletName;
    }

    public void setLabel(String label) {
        this.firmName = label;
    }

    public void setDisplayName(String displayName) {
        this.firmName = displayName;
    }

    public String getMobile() {
        return mobileNumber;
    }

    public void setMobile(String mobile) {
        this.mobileNumber = mobile;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public String getRole() {
        return role;
    }

    public Double getRchBalance() {
        return rchBalance;
    }

    public Double getDmrBalance() {
        return dmrBalance;
    }

    /**
     * This reads dmrBalance. DMT_BALANCE_COMPARATOR sorts on the same field.
     */
    public Double getDmtBalance() {
        return dmrBalance;
    }

    public Double getOsAmount() {
        return osAmount;
    }

    public Double getOutstandingAmount() {
        return osAmount;
    }

    public String getMobileNo() {
        return mobileNumber;
    }

    /** Orders the downline list by outstanding amount, highest first (a missing amount counts as 0). */
    public static final Comparator<Member> OUTSTANDING_COMPARATOR = new Comparator<Member>() {
        @Override
        public int compare(Member a, Member b) {
            // Comparing b before a reverses the natural order. With a = 50 and b = 120,
            // Double.compare(120, 50) is positive, so a sorts after b.
            return Double.compare(valueOf(b.osAmount), valueOf(a.osAmount));
        }
    };

    /** Orders the downline list by DMT balance, highest first. */
    public static final Comparator<Member> DMT_BALANCE_COMPARATOR = new Comparator<Member>() {
        @Override
        public int compare(Member a, Member b) {
            return Double.compare(valueOf(b.dmrBalance), valueOf(a.dmrBalance));
        }
    };

    /** Orders the downline list by RCH balance, highest first. */
    public static final Comparator<Member> RCH_BALANCE_COMPARATOR = new Comparator<Member>() {
        @Override
        public int compare(Member a, Member b) {
            return Double.compare(valueOf(b.rchBalance), valueOf(a.rchBalance));
        }
    };

    private static double valueOf(Double amount) {
        // A null amount maps to 0, so a member without it sorts with members at 0 and above any
        // negative amount.
        return amount == null ? 0 : amount;
    }

    @Override
    public String toString() {
        // Null parts print as "null". A member named "Shop" with userId 12 and no mobile gives
        // "Shop 12 null".
        return name + " " + userId + " " + mobileNumber;
    }
}
