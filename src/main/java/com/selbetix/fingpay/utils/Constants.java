package com.selbetix.fingpay.utils;

/**
 * Error texts shown to the user when a request fails.
 */
public class Constants {

    public static final String BAD_REQUEST = "Bad request. Please check the details and try again.";
    public static final String INTERNAL_ERROR = "The server had an internal error. Please try again later.";
    public static final String SERVER_ISSUE = "The server is not responding properly. Please try again later.";
    public static final String DEVICE_CONNECTIVITY = "Unable to connect to the server. Please check your internet connection.";
    public static final String NETWORK_UNAVAILABLE = "Network unavailable. Please try again.";
    public static final String PARSEDISPMSG = "Unable to read the server response.";
    public static final String PARSEDETMSG = "The response could not be parsed.";
}
