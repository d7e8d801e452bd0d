/*
 * Process-wide static state that screens and helpers read and write directly: user session
 * details, wallet balances, device id, pending request ids and counters. Values last only while
 * the process lives.
 */
package com.lanbefen.userContent;

import com.lanbefen.location.LocationData;

public class AppState {

    public static String userName,userId,deviceId,mobileNumber,userEmail,userRole,userToken,userPin,userAddress;
    /**
     * These start as null; String.format with %.2f then prints the word null rather than throwing.
     */
    public static Double rchBalance,dmrBalance,osBalance;
    public static Integer currentUserId,parentId;
    public static String sessionToken;
    public static int loginAttempts;
    public static int selectedIcon;
    public static String apiToken;

    public static String secretKey, operatorName;
    public static String lastMessage, lastStatus, lastError, lastOperator, lastReference;

    public static LocationData session =new LocationData();
    public static String currentPage="";

    public static String secretKey2="YOUR_SECRET_KEY";
    public static String pendingRequestId="";
    public static String pendingOrderId="";
    public static String pendingTxnId="";


    public static Integer unreadCount=0;
    public static Integer pageCount=0;
    public static Integer retryCount=0;

    public static LocationData locationService=new LocationData();
}
