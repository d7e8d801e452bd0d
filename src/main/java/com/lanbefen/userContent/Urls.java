/*
 * Address constants for the app's web endpoints and its app-store listing, kept as public statics
 * that callers concatenate paths onto.
 */
package com.lanbefen.userContent;

public class Urls {

    public static String webservicesUrl="https://rechargeportal.example/webservices/";

    public static String playStoreUrl="https://play.google.com/store/apps/details?id=YOUR_APP_ID";

    public static String billingUrl="http://billing.vendor.example/";

    public static String dmrUrl="https://rechargeportal.example/AlleDMR/";
    /**
     * Same as siteUrl without the trailing slash.
     */
    public static String baseUrl="https://rechargeportal.example";
    public static String siteUrl="https://rechargeportal.example/";

    public static String aepsSettleUrl="https://rechargeportal.example/AEPS/AEPSSettle/";
    public static String pgUrl="https://rechargeportal.example/PG/";

}
