/*
 * User-facing message texts shared by the app. The fields are public and non-final, so any class
 * can read or replace them.
 */
package com.lanbefen.userContent;

public class Messages {

    /**
     * RechargeRequester passes this to onError when Retrofit reports a transport failure.
     */
    public static String internetUnavailable="Internet connection is not available";

    public static String invalidLogin="Please enter valid username or password";
    /**
     * Template for String.format: String.format(enterFieldTemplate, "amount") gives "Please enter
     * amount". selectFieldTemplate works the same way.
     */
    public static String enterFieldTemplate="Please enter %s";
    public static String somethingWrong="Something wrong";
    public static String selectFieldTemplate="Please select %s";
    public static String dataNotFound="Data not found";
    public static String insufficientBalance="Insufficient balance to pay";
    public static String emptyText="";
    public static String sameUser = "User should be different";
    public static String pageNotFound="Page not found..!";
    public static String serverError="Internal Server Error, means that server cannot process the request for an unknown reason";
    public static String wrongResponse = "Wrong response";
    public static String invalidAmount="Please enter valid amount";
    public static String selectOperator="Please select operator";
    public static String enableLocation="Please enable your location";
    public static String dataNotReceived="Data not received from server";
    public static String unableToReceive="Unable to receive data from server";

    public static String unableToConnect="Unable to connect server";
}
