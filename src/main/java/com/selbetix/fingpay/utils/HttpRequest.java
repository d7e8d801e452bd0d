/*
 * Sends HTTP requests to a backend and turns the outcome into shared error state. Every method
 * builds a request with the same device and session headers, mostly read from stored preferences,
 * runs it on a new DefaultHttpClient, and on any status other than 200 records a message in
 * Globals.lastErrMsg. The three POST methods encrypt the body with a newly generated session key,
 * send that key encrypted by EncrptionMethodV2 in an "eskey" header, and add a Base64 SHA-256 hash
 * of the plaintext. Two of them also turn a 200 response into an object of the caller's class
 * through Utils.parseResponse. Connection and other failures become a FingPayException.
 */
package com.selbetix.fingpay.utils;

import android.content.Context;

import com.google.gson.Gson;

import com.selbetix.fingpay.datacache.DataSource;

import org.apache.commons.codec.binary.Base64;

import java.net.UnknownHostException;
import java.util.Date;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.HttpHostConnectException;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;

/**
 * Holds only static helpers, so callers need no instance and no per-request state survives between
 * calls except Globals.lastErrMsg.
 */
public class HttpRequest {

    private static Gson gson = new Gson();
    /**
     * Sent as the Content-type of each POST; setHeader is used because the StringEntity carries
     * its own text content type, and HttpClient adds the entity's type only when no Content-type
     * header is already present.
     */
    private static final String CONTENT_TYPE = "application/json";

    /**
     * Sends a GET with the common headers and returns the response whatever its status; a 400, 500
     * or other code only records a message and still returns the response, so callers must check
     * the status or Globals.lastErrMsg themselves.
     */
    public static HttpResponse getInputStreamFromUrl(String url, Context context, String superMerchantId ) {

        Utils.logD(url);

        HttpClient httpclient = null;
        try {
            HttpGet request = new HttpGet(url);
            HttpResponse response = null;

            DataSource dataSource = new DataSource(context);
            // The IMEI stored in preferences takes priority and the device lookup is only a
            // fallback; if both give an invalid string the deviceIMEI header is left out rather
            // than sent empty.
            String imei = dataSource.shardPreferences.getValue("IMEI");

            if( Utils.isValidString(imei)== false){
                imei  = Utils.getImei(context);
            }
            if( Utils.isValidString(imei)) {
                request.addHeader("deviceIMEI", imei);
            }
            // Session id and token are each sent only when stored and valid, so a request made
            // before they are saved goes out without them.
            String sessionId = dataSource.shardPreferences.getValue("SESSION_ID");
            if(Utils.isValidString(sessionId) ){
                request.addHeader("JSESSIONID",sessionId);
            }
            String token = dataSource.shardPreferences.getValue("TOKEN");
            if(Utils.isValidString(token) ){
                request.addHeader("token",token);
            }
            // The timestamp marks when the request is built, not when it is executed.
            request.addHeader("trnTimestamp", Utils.getDate(new Date(), "dd/MM/yyyy HH:mm:ss"));

            String apkVersion = Utils.getVersion(context);
            if( Utils.isValidString(apkVersion) ){
                request.addHeader( "apkVersion", apkVersion);
            }

            // Added with no validity check, unlike the optional headers above, so whatever
            // superMerchantId holds is passed straight to addHeader.
            request.addHeader( "superMerchantId", superMerchantId);

            // A new client per call means no connection or cookie store carries over between
            // requests; session continuity rests on the JSESSIONID and token headers instead.
            httpclient = new DefaultHttpClient();
            response = httpclient.execute(request);

            int statusCode = response.getStatusLine().getStatusCode();
            Utils.logD("Status Code : " + statusCode);

            // Mapping example: a 404 fails both checks and reaches the last branch, so lastErrMsg
            // becomes SERVER_ISSUE; a 200 returns without touching lastErrMsg, so it may still
            // hold a message from an earlier failed call.
            if ( statusCode == 200) {
                return response;
            } else if ( statusCode == 400 ) {
                Globals.lastErrMsg = Constants.BAD_REQUEST;
            } else if ( statusCode == 500 ) {
                Globals.lastErrMsg = Constants.INTERNAL_ERROR;
            } else {
                Globals.lastErrMsg = Constants.SERVER_ISSUE;
            }

            return response;

        } catch(UnknownHostException e){
            // The two specific catches must come before catch(Exception), since both are
            // IOException subclasses and Java rejects a catch already covered by an earlier one;
            // an unresolvable host is reported as a device connectivity problem.
            Globals.lastErrMsg = Constants.DEVICE_CONNECTIVITY;
            throw new FingPayException(Constants.DEVICE_CONNECTIVITY, "");
        } catch(HttpHostConnectException e){
            Utils.logE( e.toString() );
            Globals.lastErrMsg = Constants.DEVICE_CONNECTIVITY;
            throw new FingPayException(Constants.DEVICE_CONNECTIVITY, "");
        } catch(Exception e) {
            // Every other failure in the try, including errors while reading preferences or
            // building the request, ends here as NETWORK_UNAVAILABLE with an empty detail string.
            Globals.lastErrMsg = Constants.NETWORK_UNAVAILABLE;
            throw new FingPayException(Constants.NETWORK_UNAVAILABLE, "");
        }
    }

    /**
     * Encrypts and posts data and returns the raw response; unlike the other POST methods it takes
     * the IMEI from its parameter and falls back to the device lookup, never to the stored
     * preference.
     */
    public static HttpResponse postData(String url, String data, Context context, String imei, String superMerchantId ){

        Utils.logD(url);
        Utils.logD(data);

        HttpClient httpClient = null;
        HttpResponse response = null;

        try {

            httpClient = new DefaultHttpClient();

            HttpPost postRequest= new HttpPost(url);

            // A fresh session key is made for each call; the same bytes are passed to the body
            // encryption here and to the eskey header below, so the body and that header stay
            // paired.
            byte[] sesskey = EncrptionMethodV2.generateSessionKey();
            String hashvalue = EncrptionMethodV2.encryptUsingSessionKey(sesskey, data.getBytes());

            // The encrypted text becomes the request body; the plaintext data is never sent as the
            // body.
            StringEntity requestEntity = new StringEntity( hashvalue,"UTF8");

            postRequest.setEntity(requestEntity);

            DataSource dataSource = new DataSource( context );

            HashGenerator hashGenerator = new HashGenerator();

            // The hash covers the plaintext bytes, not the encrypted body, so a receiver has to
            // decrypt before it can compare the two.
            byte[] hashmessage = hashGenerator.generateSha256Hash(data.getBytes());
            byte[] hash = Base64.encodeBase64(hashmessage);

            String hashString = new String( hash );
            postRequest.addHeader("hash", hashString);
            data = data  + "\nHash : " + hashString;

            String encryptHeader = EncrptionMethodV2.encryptUsingPublicKey(sesskey, context);

            postRequest.addHeader("eskey" ,encryptHeader);

            postRequest.addHeader("trnTimestamp", Utils.getDate(new Date(), "dd/MM/yyyy HH:mm:ss"));
            // deviceMac is added without a validity check, unlike deviceIMEI just below.
            String deviceMac = Utils.getUniqueDeviceId(context);
            postRequest.addHeader("deviceMac", deviceMac);

            if( Utils.isValidString(imei )== false){
                imei  = Utils.getImei(context);
            }
            if( Utils.isValidString(imei ) ) {
                postRequest.addHeader("deviceIMEI", imei);
            }

            // setHeader replaces any earlier Content-type instead of adding a second one.
            postRequest.setHeader("Content-type", CONTENT_TYPE);

            String sessionId = dataSource.shardPreferences.getValue("SESSION_ID");
            if( Utils.isValidString(sessionId) ){
                postRequest.addHeader("JSESSIONID",sessionId );
            }
            String tokenValue = dataSource.shardPreferences.getValue("TOKEN");
            if( Utils.isValidString(tokenValue) ){
                postRequest.addHeader("token", tokenValue );
            }


            String apkVersion = Utils.getVersion(context);
            if( Utils.isValidString(apkVersion) ){
                postRequest.addHeader( "apkVersion", apkVersion);
            }

            postRequest.addHeader( "superMerchantId", superMerchantId);

            // execute throws on connection problems rather than returning null, so those failures
            // are handled by the catch blocks below.
            response = httpClient.execute(postRequest);

            if( response != null ){

                int statusCode = response.getStatusLine().getStatusCode();

                Utils.logD("Status Code " + statusCode);

                if ( statusCode == 200 ) {
                    return response;
                } else if ( statusCode == 400 ) {
                    Globals.lastErrMsg = Constants.BAD_REQUEST;
                } else if ( statusCode == 500 ) {
                    Globals.lastErrMsg = Constants.INTERNAL_ERROR;
                } else {
                    Globals.lastErrMsg = Constants.SERVER_ISSUE;
                }

            }


        } catch (UnknownHostException e) {
            Utils.logE(e.toString());
            throw new FingPayException(Constants.DEVICE_CONNECTIVITY, "");
        } catch(HttpHostConnectException e){
            Utils.logE( e.toString() );
            Globals.lastErrMsg = Constants.DEVICE_CONNECTIVITY;
            throw new FingPayException(Constants.DEVICE_CONNECTIVITY, "");
        } catch( Exception e ){

            Utils.logE( e.toString() );

            Globals.lastErrMsg = Constants.NETWORK_UNAVAILABLE;

            throw new FingPayException(Constants.NETWORK_UNAVAILABLE, "");

        }

        // Reached for a non-200 status after lastErrMsg has been set, or for a null response, so
        // callers get the error response back alongside the message.
        return response;

    }

    /**
     * Builds the same encrypted request as postData, but reads the IMEI from stored preferences
     * first, and parses a 200 response into an instance of cls. The return type is Object because
     * two different things come back: the parsed object on 200, or the raw HttpResponse otherwise,
     * so callers have to test the type before casting.
     */
    public static Object postTransactionData( String url, String data, Context context,
                                              Class cls, String superMerchantId ){

        Utils.logD(url);
        Utils.logD(data);

        try {

            Utils.logD( url);
            Utils.logD( data);

            HttpClient httpClient = new DefaultHttpClient();

            HttpPost postRequest = new HttpPost( url );

            byte[] sesskey = EncrptionMethodV2.generateSessionKey();
            String hashvalue  = EncrptionMethodV2.encryptUsingSessionKey( sesskey,
                    data.getBytes() );

            StringEntity requestEntity = new StringEntity( hashvalue, "UTF8" );

            postRequest.setEntity(requestEntity);

            String encryptHeader = EncrptionMethodV2.encryptUsingPublicKey( sesskey, context );

            postRequest.addHeader("eskey" , encryptHeader );

            HashGenerator hashGenerator = new HashGenerator();

            byte[] hashmessage = hashGenerator.generateSha256Hash(data.getBytes());
            byte[] hash = Base64.encodeBase64( hashmessage );

            String hashString = new String( hash );

            postRequest.addHeader( "hash", hashString);
            data = data  + "\nHash : " + hashString;

            String timestamp = Utils.getDate(new Date(), "dd/MM/yyyy HH:mm:ss");
            postRequest.addHeader("trnTimestamp",timestamp );

            String deviceMac = Utils.getUniqueDeviceId( context );
            postRequest.addHeader( "deviceMac", deviceMac );

            DataSource dataSource = new DataSource( context );

            String imei = dataSource.shardPreferences.getValue("IMEI");
            Utils.logD("imei :"+imei);
            if(Utils.isValidString(imei)==false){
                imei  = Utils.getImei(context);
            }

            if( Utils.isValidString( imei) ) {
                postRequest.addHeader("deviceIMEI", imei);
            }

            postRequest.setHeader("Content-type", CONTENT_TYPE);

            String sessionId = dataSource.shardPreferences.getValue("SESSION_ID");
            if( Utils.isValidString(sessionId) ){
                postRequest.addHeader("JSESSIONID",sessionId );
            }
            String token = dataSource.shardPreferences.getValue("TOKEN");
            if( Utils.isValidString(token) ){
                postRequest.addHeader("token", token );
            }

            String apkVersion = Utils.getVersion(context);
            if( Utils.isValidString(apkVersion) ){
                postRequest.addHeader( "apkVersion", apkVersion);
            }

            postRequest.addHeader( "superMerchantId", superMerchantId);

            Utils.logD( "Before execute");

            HttpResponse response = httpClient.execute(postRequest);

            Utils.logD( "After execute");

            if( response != null ){

                int statusCode = response.getStatusLine().getStatusCode();

                Utils.logD( "Status Code " + statusCode);

                if ( statusCode == 200 ) {

                    // Parsing runs inside the try, so any exception it throws is reported as
                    // NETWORK_UNAVAILABLE rather than as a parse problem.
                    Object object = Utils.parseResponse( response,cls );

                    return object;

                } else if ( statusCode == 400 ) {
                    Globals.lastErrMsg = Constants.BAD_REQUEST;
                } else if ( statusCode == 500 ) {
                    Globals.lastErrMsg = Constants.INTERNAL_ERROR;
                } else {
                    Globals.lastErrMsg = Constants.SERVER_ISSUE;
                }

            }

            // Example: a 500 sets INTERNAL_ERROR and returns the HttpResponse itself, not an
            // instance of cls.
            return response;

        } catch (UnknownHostException e) {
            Utils.logE(e.toString());
            throw new FingPayException(Constants.DEVICE_CONNECTIVITY, "");
        } catch(HttpHostConnectException e){
            Utils.logE( e.toString() );
            Globals.lastErrMsg = Constants.DEVICE_CONNECTIVITY;
            throw new FingPayException(Constants.DEVICE_CONNECTIVITY, "");
        } catch( Exception e ){
            Utils.logE( e.toString() );
            Globals.lastErrMsg = Constants.NETWORK_UNAVAILABLE;
            throw new FingPayException(Constants.NETWORK_UNAVAILABLE, "");
        }

    }

    /**
     * Works like postTransactionData: encrypted body, same headers, parsed object on 200 and raw
     * response otherwise; the visible difference is fewer log lines.
     */
    public static Object postUpiData( String url, String data, Context context,
                                              Class cls, String superMerchantId ){

        Utils.logD(url);
        Utils.logD(data);

        Object object= null;

        try{

            HttpClient httpClient = new DefaultHttpClient();

            HttpPost postRequest= new HttpPost( url);

            byte[] sesskey = EncrptionMethodV2.generateSessionKey();
            String hashvalue  = EncrptionMethodV2.encryptUsingSessionKey( sesskey,
                    data.getBytes() );

            StringEntity requestEntity = new StringEntity( hashvalue, "UTF8" );

            postRequest.setEntity(requestEntity);

            String encryptHeader = EncrptionMethodV2.encryptUsingPublicKey( sesskey, context );

            postRequest.addHeader("eskey" , encryptHeader );

            HashGenerator hashGenerator = new HashGenerator();

            byte[] hashmessage = hashGenerator.generateSha256Hash( data.getBytes() );
            byte[] hash = Base64.encodeBase64( hashmessage );

            String hashString = new String( hash );

            postRequest.addHeader( "hash", hashString);
            data = data  + "\nHash : " + hashString;

            String timestamp = Utils.getDate(new Date(), "dd/MM/yyyy HH:mm:ss");
            postRequest.addHeader("trnTimestamp",timestamp );

            String deviceMac = Utils.getUniqueDeviceId( context );
            postRequest.addHeader( "deviceMac", deviceMac );

            DataSource dataSource = new DataSource( context );

            String imei = dataSource.shardPreferences.getValue("IMEI");
            if(Utils.isValidString(imei)==false){
                imei  = Utils.getImei(context);
            }
            if( Utils.isValidString( imei) ) {
                postRequest.addHeader("deviceIMEI", imei);
            }

            postRequest.setHeader("Content-type", CONTENT_TYPE);

            String sessionId = dataSource.shardPreferences.getValue("SESSION_ID");
            if( Utils.isValidString(sessionId) ){
                postRequest.addHeader("JSESSIONID",sessionId );
            }
            String token = dataSource.shardPreferences.getValue("TOKEN");
            if( Utils.isValidString(token) ){
                postRequest.addHeader("token", token );
            }

            String apkVersion = Utils.getVersion(context);
            if( Utils.isValidString(apkVersion) ){
                postRequest.addHeader( "apkVersion", apkVersion);
            }

            postRequest.addHeader( "superMerchantId", superMerchantId);


            HttpResponse response = httpClient.execute(postRequest);

            if( response != null ){

                int statusCode = response.getStatusLine().getStatusCode();

                if ( statusCode == 200 ) {

                    object = Utils.parseResponse( response,cls );

                    return object;

                } else if ( statusCode == 400 ) {
                    Globals.lastErrMsg = Constants.BAD_REQUEST;
                } else if ( statusCode == 500 ) {
                    Globals.lastErrMsg = Constants.INTERNAL_ERROR;
                } else {
                    Globals.lastErrMsg = Constants.SERVER_ISSUE;
                }

            }

            // Non-200 path: lastErrMsg now holds BAD_REQUEST, INTERNAL_ERROR or SERVER_ISSUE, and
            // the caller gets the HttpResponse back.
            return response;


        }catch( UnknownHostException e ){
            throw new FingPayException(Constants.DEVICE_CONNECTIVITY, "");
        } catch( HttpHostConnectException e ){
            Utils.logE( e.toString() );
            Globals.lastErrMsg = Constants.DEVICE_CONNECTIVITY;
            throw new FingPayException(Constants.DEVICE_CONNECTIVITY, "");
        }catch( Exception e ){
            Globals.lastErrMsg = Constants.NETWORK_UNAVAILABLE;
            throw new FingPayException(Constants.NETWORK_UNAVAILABLE, "");
        }
    }

}
