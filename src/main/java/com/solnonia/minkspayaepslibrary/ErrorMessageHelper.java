package com.solnonia.minkspayaepslibrary;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;

import org.json.JSONObject;

/**
 * Turns a failed Volley request into the text shown to the agent and returned to the caller as
 * callback_message. A reply body with a JSON "message" is shown as the server wrote it.
 */
public class ErrorMessageHelper {

    private static Context appContext;

    /**
     * Keeps the application context, which lets a connection failure say whether the device is
     * offline.
     */
    public static void initialize(Context context) {
        appContext = context.getApplicationContext();
    }

    public static String getErrorMessage(VolleyError error) {
        if (error == null) {
            return "Something went wrong. Please try again.";
        }
        NetworkResponse response = error.networkResponse;
        if (response != null && response.data != null) {
            try {
                JSONObject body = new JSONObject(new String(response.data, "UTF-8"));
                if (isNotEmpty(body.optString("message"))) {
                    return body.getString("message");
                }
            } catch (Exception e) {
                // not a JSON body; the status decides below
            }
        }
        if (error instanceof TimeoutError) {
            return "The server took too long to respond. Please try again.";
        }
        if (error instanceof NoConnectionError) {
            if (appContext != null && !isOnline(appContext)) {
                return "No internet connection. Please check your network.";
            }
            return "Unable to reach the server. Please try again.";
        }
        if (error instanceof AuthFailureError) {
            return "Authentication failed. Please check the developer credentials.";
        }
        if (error instanceof ParseError) {
            return "Unable to read the server response.";
        }
        if (response != null) {
            return "Server error (" + response.statusCode + "). Please try again.";
        }
        return isNotEmpty(error.getMessage()) ? error.getMessage() : "Something went wrong. Please try again.";
    }

    public static boolean isNotEmpty(String s) {
        return s != null && s.trim().length() > 0;
    }

    private static boolean isOnline(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
