/*
 * Label arrays for drop-down choices. The arrays are shared mutable instances, so changing an
 * element changes it for every user of the array.
 */
package com.lanbefen.userContent;

public class Options {

    public static String[] debitCredit={"Debit","Credit"};
    public static String[] transferReceive={"Transfer","Receive"};

    public static String[] receiveOnly={"Receive"};
    public static String[] transferOnly={"Transfer"};
    public static String[] requestStatuses={"Pending","Accepted","Rejected"};

    /**
     * Index 0 is a prompt rather than a choice; the same holds for transactionTypes, so real
     * choices start at index 1.
     */
    public static String[] paymodes={"Select Paymode","Cash","Bank Transfer","Cash Deposit in Bank","Credit"};

    public static String[] statuses={"Pending","Accepted","Rejected"};

    public static String[] transactionFilter={"All","Recharge","DMT"};
    public static String[] transactionTypes={"Select Transaction Type", "IMPS", "NEFT/RTGS"};

    public static String[] rechargeOnly={"Recharge"};

    static {
        String[] billOperators={"Select Operator","MSEB"};
        String[] days={"Select Day","Today","Two Days","Five Days","Ten Days"};
        String[] daysValue={"-1","0","1","5","9"};
        String[] creditPaymodes={"Cash","Bank Transfer","Cash Deposit in Bank"};
    }
}
