/*
 * Static helpers for an Android app, covering dialogs, toasts, the keyboard, notifications, device
 * and network checks, screen metrics, formatting, hashing, input validation and JSON/XML parsing.
 * Two pieces of state are shared between calls. One is a single static progress dialog that
 * getProgressDialog replaces and dismissProgressDialog closes. The other is the screen figures in
 * Globals, which checkScreenSize writes and getDisplaySize reads, so checkScreenSize must run
 * first. The preference-backed helpers build a fresh DataSource on each call: the timestamp
 * updaters store today's date under a key that the matching check method compares, and the amount
 * validators read min/max limits from stored strings.
 */
package com.selbetix.fingpay.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Color;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.util.Patterns;
import android.view.Display;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.google.gson.Gson;

import com.selbetix.fingpay.R;
import com.selbetix.fingpay.custom.CustomDialog;
import com.selbetix.fingpay.datacache.DataSource;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.StringReader;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

public class Utils {

    /**
     * The one progress dialog the class tracks; getProgressDialog overwrites it, so only the most
     * recently created dialog can be dismissed through dismissProgressDialog.
     */
    private static ProgressDialog dialog;

    /**
     * A single Gson instance shared by both parseResponse overloads.
     */
    private static Gson gson = new Gson();

    /*
     * Display alert when GPS is disabled.
     */
    public static void alertDialogNoGps(final Context activity) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(activity);
        alertDialog.setMessage("Your GPS seems to be disabled, please enable it!");
        // Not cancelable, so back or an outside tap cannot close the dialog; the only exit is the
        // button, which also closes it after opening the settings screen.
        alertDialog.setCancelable(false);
        alertDialog.setPositiveButton(activity.getString(R.string.ok_btn), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // Open the location settings screen
                activity.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
            }
        });

        alertDialog.create().show();
    }

    /*
     * Checks whether the package with the given name is installed.
     */
    public static boolean appInstalledOrNot(Context context, String uri) {
        PackageManager pm = context.getPackageManager();
        boolean app_installed;
        try {
            // Only success matters here; the returned info is discarded, and a missing package
            // surfaces as NameNotFoundException, which maps to false.
            pm.getPackageInfo(uri, PackageManager.GET_ACTIVITIES);
            app_installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            app_installed = false;
        }
        return app_installed;
    }

    /*
     * GPS availability check
     */
    public static boolean checkForGPS(Context context) {
        LocationManager service = (LocationManager) context.getSystemService(Activity.LOCATION_SERVICE);
        // Reports only whether the GPS provider is switched on, not whether a position fix is
        // available.
        return service.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    /**
     * Check to compare today's date and stored date.
     */
    public static boolean checkIfCalledTodayDate(Context context) {
        DataSource dataSource = new DataSource(context);
        String date = dataSource.shardPreferences.getValue("DATE_PREF");
        String currentDate = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        // Pairs with updateTimeStamp, which writes the same key in the same yyyy-MM-dd form, so
        // this is true only when the stored date was written on the current calendar day in the
        // default time zone.
        return date.equals(currentDate);

    }

    /**
     * Check to compare today's date and stored date.
     */
    public static boolean checkIfCalledTodayDatePType(Context context) {
        DataSource dataSource = new DataSource(context);
        String date = dataSource.shardPreferences.getValue("PTYPE_DATE_PREF");
        String currentDate = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        // Same comparison as checkIfCalledTodayDate, but against the key that updateTimeStampPType
        // writes.
        return date.equals(currentDate);

    }

    /**
     * Check for screen size of the current device.
     */
    public static void checkScreenSize(Context context) {

        int heightPixels, widthPixels;
        // The context must be an Activity, because the cast fails for any other kind of context.
        Display display = ((Activity) context).getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();

        display.getMetrics(outMetrics);
        widthPixels = outMetrics.widthPixels;
        heightPixels = outMetrics.heightPixels;
        Globals.screenWidth = widthPixels;
        Globals.screenHeight = heightPixels;

        float densityX = outMetrics.xdpi;
        float densityY = outMetrics.ydpi;
        // Pixels divided by dots per inch give physical inches per axis, despite the variable
        // names.
        float widthDpi = Globals.screenWidth / densityX;
        float heightDpi = Globals.screenHeight / densityY;
        // The diagonal comes from Pythagoras, e.g. 1080x1920 px at 400 dpi on both axes gives 2.7
        // and 4.8 inches, and sqrt(7.29 + 23.04) ≈ 5.51 inches.
        double screenInches = Math.sqrt(Math.pow(widthDpi, 2) + Math.pow(heightDpi, 2));
        Globals.screenInches = screenInches;
    }

    /**
     * Convert DP to pixel value.
     */
    public static Float convertDpToPixel(float pixel, Context context) {
        Resources resource = context.getResources();
        DisplayMetrics metrics = resource.getDisplayMetrics();
        // Scales by density relative to the 160 dpi baseline; at densityDpi 320 the factor is 2,
        // so an input of 10 returns 20.
        float dp = pixel * (metrics.densityDpi / 160f);
        return dp;
    }

    /**
     * Convert pixel to DP value.
     */
    public static Float convertPixelsToDp(float pixel, Context context) {
        Resources resource = context.getResources();
        DisplayMetrics metrics = resource.getDisplayMetrics();
        // Inverse of convertDpToPixel; at densityDpi 480 the factor is 3, so an input of 30
        // returns 10.
        float px = pixel / (metrics.densityDpi / 160f);
        return px;
    }

    /**
     * This function will dismiss the Progress bar.
     */
    public static void dismissProgressDialog() {
        try {
            // Guards against calls when no dialog has been created or it is already hidden; any
            // exception from dismiss, such as one from a window that has already gone, is passed
            // to the logE hook and ignored.
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        } catch (Exception e) {
            logE(e.toString());
        }
    }

    /**
     * This function will dismiss the keyboard if visible.
     */
    public static void dissmissKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Activity.INPUT_METHOD_SERVICE);
        // The view only supplies a window token, so any view in the window whose keyboard should
        // close will do.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Shows a notification and broadcasts the message as an extra.
     */
    public static void generateMessage(Context context, String message) {
        // The notification is posted first; the broadcast that follows carries the same text under
        // the extra "message", and any failure while sending it is swallowed.
        generateNotification(context, message);
        try {
            context.sendBroadcast(new Intent().setAction("com.selbetix.fingpay.HomeScreen").putExtra("message", message));
        } catch (Exception e) {
        }
    }

    /**
     * Common notification generator
     */
    public static void generateNotification(Context context, String message) {

        // A null context or message makes this a no-op rather than a crash.
        if (null == context || null == message) {
            return;
        }

        Notification notification;
        int icon = R.drawable.ic_launcher;
        long when = System.currentTimeMillis();
        String appName = context.getString(R.string.app_name);
        Intent notificationIntent = new Intent(context, null);
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        notificationIntent.putExtra("message", message);
        notificationIntent.putExtra("UPI_HISTORY", true);
        // Request code 0 with FLAG_UPDATE_CURRENT means each call reuses the same pending intent
        // and replaces its extras with the newest message.
        PendingIntent intent = PendingIntent.getActivity(context, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        Notification.Builder builder = new Notification.Builder(context);
        builder.setContentTitle(appName + " sent you a message");
        builder.setSmallIcon(icon);
        builder.setWhen(when);
        builder.setContentIntent(intent);
        notification = builder.getNotification();
        // DEFAULT_ALL enables the default sound, vibration and lights, and AUTO_CANCEL removes the
        // notification once the user taps it.
        notification.defaults = Notification.DEFAULT_ALL;
        notification.flags |= Notification.FLAG_AUTO_CANCEL;
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // The fixed id 0 makes every new notification replace the previous one rather than stack.
        notificationManager.notify(0, notification);
    }

    /**
     * Getter for the Aadhaar number from the Aadhaar card XML. The attribute read is uid.
     */
    public static String getAadhaar(String str) {
        String aadhaar = null;
        try {
            DocumentBuilderFactory dbFactory = DocumentBuilderFactory.newInstance();
            DocumentBuilder dBuilder = dbFactory.newDocumentBuilder();
            Document doc = dBuilder.parse(new InputSource(new StringReader(str)));
            doc.getDocumentElement().normalize();
            // Only the first PrintLetterBarcodeData element is read; if there is none, node is
            // null and getAttribute throws, which the catch turns into a null result.
            NodeList nodeList = doc.getElementsByTagName("PrintLetterBarcodeData");
            Node node = nodeList.item(0);
            Element element = (Element) node;
            // Under DOM rules a missing uid attribute yields an empty string rather than null.
            aadhaar = element.getAttribute("uid");
        } catch (Exception e) {

        }
        // Stays null when parsing fails for any reason, because the catch block swallows every
        // exception.
        return aadhaar;
    }

    /**
     * Checks whether an active network connection is available.
     */
    public static boolean getConnectivityStatus(Context applicationContext) {
        ConnectivityManager cm = (ConnectivityManager) applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The active network is null when the device has no network at all, which falls through to
        // false.
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        if (null != activeNetwork) {
            if (activeNetwork.isConnected()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Common method to generate current time in milli seconds
     */
    public static String getCurrentTime() {
        // Epoch milliseconds rendered as a decimal string.
        String timeStamp = "" + System.currentTimeMillis();
        return timeStamp;
    }

    /**
     * Formats the given date with the given pattern.
     */
    public static String getDate(Date date, String format) {
        // Uses the default locale, so month and day names in the pattern follow the device
        // language.
        return new SimpleDateFormat(format).format(date);
    }

    /**
     * This will return the lesser value between the height and width
     */
    public static int getDisplaySize() {
        // Reads the figures that checkScreenSize stored, and returns the shorter side, e.g. 1080
        // for a 1080x1920 screen.
        if (Globals.screenHeight > Globals.screenWidth) {
            return Globals.screenWidth;
        } else {
            return Globals.screenHeight;
        }
    }

    /**
     * Method to format the price for display.
     */
    public static String getFormattedPrice(double price) {
        // Always shows two decimals with grouping, e.g. 1234567.891 becomes 1,234,567.89; the
        // grouping and decimal symbols follow the default locale.
        return new DecimalFormat("#,##0.00").format(price);
    }

    /**
     * Method to get device IMEI number
     */
    public static String getImei(Context context) {
        DataSource dataSource = new DataSource(context);
        String deviceId = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
        // A null or blank telephony id falls back to the secure ANDROID_ID setting.
        if (!isValidString(deviceId)) {
            deviceId = android.provider.Settings.Secure.getString(context.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID);
        }

        // Only a non-blank id is stored under the "IMEI" preference; the id is returned either
        // way, possibly null.
        if (isValidString(deviceId)) {
            dataSource.shardPreferences.set("IMEI", deviceId);
        }
        return deviceId;
    }

    /**
     * Method to do MD5 Hash.
     */
    public static String getMDHash(String key) {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            md.reset();
            md.update(key.getBytes());
            byte[] mdbytes = md.digest();
            // Signum 1 makes the digest read as positive, but leading zero nibbles vanish in the
            // hex string, hence the padding loop below.
            BigInteger number = new BigInteger(1, mdbytes);
            String md5 = number.toString(16);

            // Restores the full 32 hex digits, e.g. a digest whose first byte is 0x0A gives 31
            // characters and gets one '0' prepended.
            while (md5.length() < 32) {
                md5 = "0" + md5;
            }

            return md5.toUpperCase();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }

        // Reached only if the MD5 algorithm is unavailable; a null key throws earlier instead.
        return null;
    }

    /**
     * This API is used to get the progressDialog which can dismissed with the dismissProgressDialog() API
     */
    public static ProgressDialog getProgressDialog(Context context) {
        // Closes any dialog this class is already tracking before replacing the field, so a dialog
        // shown earlier through this method is not left on screen.
        dismissProgressDialog();
        dialog = new ProgressDialog(context, R.style.StyledDialog);
        try {
            SpannableString message = new SpannableString("Loading. Please wait...");
            // The span covers the whole message so the text renders black whatever the
            // StyledDialog theme sets.
            message.setSpan(new ForegroundColorSpan(Color.BLACK), 0, message.length(), 0);
            dialog.setMessage(message);
            // Not cancelable, so the caller must later call dismissProgressDialog.
            dialog.setCancelable(false);
            dialog.show();
        } catch (Exception e) {
            logE(e.toString());
        }
        return dialog;
    }

    /**
     * Method to get device Unique ID
     */
    public static String getUniqueDeviceId(Context context) {
        String wifiMacAddress = ((WifiManager) context.getSystemService(Context.WIFI_SERVICE)).getConnectionInfo().getMacAddress();
        String uniqueDeviceId = null;
        // Falls back to an empty string, so the result is never null.
        if (wifiMacAddress != null) {
            uniqueDeviceId = wifiMacAddress;
        } else {
            uniqueDeviceId = "";
        }
        android.provider.Settings.Secure.getString(context.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID);
        return uniqueDeviceId;
    }

    /**
     * This Method will return the version code of the app.
     */
    public static String getVersion(Context context) {
        String versionName = "";
        try {
            PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // Returns the integer versionCode as a string, not versionName; the result stays empty
            // if the package lookup fails.
            versionName = String.valueOf(pInfo.versionCode);
        } catch (PackageManager.NameNotFoundException e1) {
            e1.printStackTrace();
        }
        return versionName;
    }

    /**
     * Common validation for AEPS amount.
     */
    public static boolean isAEPSAmountValid(Context context, String amount) {
        DataSource dataSource = new DataSource(context);
        // A non-numeric amount throws NumberFormatException here, which is not caught.
        double currentAmount = Double.valueOf(amount);
        String value = dataSource.shardPreferences.getValue("AEPS_MAX_PREF");
        double maxAmt = 0;
        try {
            // A missing, blank or unparsable limit becomes 0.
            maxAmt = isValidString(value) ? Double.valueOf(value) : 0;
        } catch (NumberFormatException e) {
        }

        value = dataSource.shardPreferences.getValue("AEPS_MIN_PREF");
        double minAmt = 0;
        try {
            minAmt = isValidString(value) ? Double.valueOf(value) : 0;
        } catch (NumberFormatException e) {
        }
        // Both bounds are inclusive, e.g. min 100 and max 10000 accept "100" and "10000" but
        // reject "99.5"; with no stored max, any positive amount fails.
        return ((currentAmount >= minAmt) && (currentAmount <= maxAmt));
    }

    /**
     * Checks if the date is before or equal to the other date.
     */
    public static boolean isBefore(String date1, String date2) {
        try {
            String pattern = "dd-MM-yyyy";
            SimpleDateFormat simpleDateformat = new SimpleDateFormat(pattern);
            // Both strings must be in dd-MM-yyyy form; a parse failure is printed and the method
            // returns false.
            Date d1 = simpleDateformat.parse(date1);
            Date d2 = simpleDateformat.parse(date2);

            // The net result is true when the first date is on or before the second.
            if (d1.after(d2)) {
                return false;
            } else {

                if (d1.before(d2) || d1.equals(d2)) {
                    return true;
                } else {
                    return false;
                }
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Common validation for CashDeposit amount.
     */
    public static boolean isCdAmountValid(Context context, String amount) {
        DataSource dataSource = new DataSource(context);
        // Follows the same rules as isAEPSAmountValid, using the cash-deposit limit keys.
        double currentAmount = Double.valueOf(amount);
        String value = dataSource.shardPreferences.getValue("CASHDEPOSIT_MAX_PREF");
        double maxAmt = 0;
        try {
            maxAmt = isValidString(value) ? Double.valueOf(value) : 0;
        } catch (NumberFormatException e) {
        }

        value = dataSource.shardPreferences.getValue("CASHDEPOSIT_MIN_PREF");
        double minAmt = 0;
        try {
            minAmt = isValidString(value) ? Double.valueOf(value) : 0;
        } catch (NumberFormatException e) {
        }
        return ((currentAmount >= minAmt) && (currentAmount <= maxAmt));
    }

    /**
     * Common validation for CashWithdrawal amount.
     */
    public static boolean isCwAmountValid(Context context, String amount) {
        DataSource dataSource = new DataSource(context);
        // Follows the same rules as isAEPSAmountValid, using the cash-withdrawal limit keys.
        double currentAmount = Double.valueOf(amount);
        String value = dataSource.shardPreferences.getValue("CASHWITHDRAWAL_MAX_PREF");
        double maxAmt = 0;
        try {
            maxAmt = isValidString(value) ? Double.valueOf(value) : 0;
        } catch (NumberFormatException e) {
        }

        value = dataSource.shardPreferences.getValue("CASHWITHDRAWAL_MIN_PREF");
        double minAmt = 0;
        try {
            minAmt = isValidString(value) ? Double.valueOf(value) : 0;
        } catch (NumberFormatException e) {
        }
        return ((currentAmount >= minAmt) && (currentAmount <= maxAmt));
    }

    /**
     * Method to check if given CharSequence is a valid email address
     */
    public static boolean isEmailValid(CharSequence target) {
        // matches() requires the whole sequence to fit the platform's email pattern, so
        // surrounding spaces fail.
        return Patterns.EMAIL_ADDRESS.matcher(target).matches();
    }

    /**
     * Common validation for UPI amount.
     */
    public static boolean isUPIAmountValid(Context context, String amount) {
        DataSource dataSource = new DataSource(context);
        // Follows the same rules as isAEPSAmountValid, using the UPI limit keys.
        double currentAmount = Double.valueOf(amount);
        String value = dataSource.shardPreferences.getValue("UPI_MAX_PREF");
        double maxAmt = 0;
        try {
            maxAmt = isValidString(value) ? Double.valueOf(value) : 0;
        } catch (NumberFormatException e) {
        }

        value = dataSource.shardPreferences.getValue("UPI_MIN_PREF");
        double minAmt = 0;
        try {
            minAmt = isValidString(value) ? Double.valueOf(value) : 0;
        } catch (NumberFormatException e) {
        }
        return ((currentAmount >= minAmt) && (currentAmount <= maxAmt));
    }

    /**
     * This will check that is the list is not null and has members
     */
    public static boolean isValidArrayList(ArrayList<?> arrayList) {
        if (null != arrayList && arrayList.size() > 0) {
            return true;
        }
        return false;
    }

    /**
     * common function used in the application
     *
     * @param targetString
     * @return true if it is valid string
     */
    public static boolean isValidString(String targetString) {
        // Whitespace-only strings count as invalid, as do null and empty ones.
        if ((targetString != null) && (targetString.trim().length() > 0)) {
            return true;
        }
        return false;
    }

    /**
     * Debug log hook; currently does nothing.
     */
    public static void logD(String message) {
    }

    /**
     * Error log hook; currently does nothing.
     */
    public static void logE(String message) {
    }

    /**
     * Information log hook; currently does nothing.
     */
    public static void logI(String message) {
    }

    /**
     * Gets the json response data as from InputStream.
     */
    public static Object parseResponse(InputStream responseStream, Class<?> classOfT) throws FingPayException {
        Object responseString = null;
        try {
            InputStreamReader inputStreamReader = new InputStreamReader(responseStream);
            // Any failure, whether bad JSON, a type mismatch or a read error, is recorded in
            // Globals.lastErrMsg and rethrown as the checked FingPayException carrying the fixed
            // parse messages.
            responseString = gson.fromJson(inputStreamReader, classOfT);
        } catch (Exception e) {
            Globals.lastErrMsg = e.toString();
            throw new FingPayException(Constants.PARSEDISPMSG, Constants.PARSEDETMSG);
        }
        return responseString;
    }

    /**
     * Gets the json response data as a object.
     */
    public static Object parseResponse(HttpResponse result, Class<?> classOfT) {
        Object responseString = null;
        try {
            HttpEntity responseEntity = result.getEntity();
            InputStream jsonResponse = responseEntity.getContent();
            InputStreamReader inputStreamReader = new InputStreamReader(jsonResponse);
            responseString = gson.fromJson(inputStreamReader, classOfT);
        } catch (Exception e) {
            logE(e.toString());
            Globals.lastErrMsg = e.toString();
            // The method does not declare FingPayException, so sneakyThrow raises the checked
            // exception unchecked; the throw keyword only satisfies the compiler, since
            // sneakyThrow never returns.
            throw sneakyThrow(new FingPayException(Constants.PARSEDISPMSG, Constants.PARSEDETMSG));
        }

        return responseString;
    }

    /**
     * This function will round the double value to two decimals specified.
     */
    public static double roundTwoDecimals(double grandTotalDouble) {
        // Locale.US forces a '.' decimal separator so that Double.valueOf can parse the formatted
        // text; e.g. 3.14159 becomes "3.14" and then 3.14.
        DecimalFormat twoDForm = new DecimalFormat("#.##", new DecimalFormatSymbols(Locale.US));
        return Double.valueOf(twoDForm.format(grandTotalDouble));
    }

    /**
     * This will display keyboard on Editable fields.
     */
    public static void showKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Activity.INPUT_METHOD_SERVICE);
        // SHOW_IMPLICIT is a soft request that the system may ignore; the view normally needs
        // focus to receive input.
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * This function will show the message for longer duration in the screen
     *
     * @param context The context to use
     * @param msg     The text to show.  Can be formatted text.
     */
    public static void showLongToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
    }

    /**
     * Common method to show alert dialogue
     */
    public static void showSimpleAlert(Activity activity, String message) {
        // The two boolean flags differ from showUpiAlert, which passes true as the first one.
        CustomDialog dialog = new CustomDialog(activity, message, false, false);
        dialog.setTitle(activity.getResources().getString(R.string.alert_dialog_title));
        dialog.show();
    }

    /**
     * This function will show the message for shorter duration in the screen
     *
     * @param context The context to use
     * @param msg     The text to show.  Can be formatted text.
     */
    public static void showToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Common method to show alert dialogue for UPI
     */
    public static void showUpiAlert(Activity activity, String message) {
        CustomDialog dialog = new CustomDialog(activity, message, true, false);
        dialog.setTitle(activity.getResources().getString(R.string.alert_dialog_title));
        dialog.show();
    }

    /**
     * Update the latest TimeStamp.
     */
    public static void updateTimeStamp(Context context) {
        String currentDate = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        DataSource dataSource = new DataSource(context);
        dataSource.shardPreferences.set("DATE_PREF", currentDate);
    }

    /**
     * Update the latest TimeStamp.
     */
    public static void updateTimeStampPType(Context context) {
        String currentDate = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        DataSource dataSource = new DataSource(context);
        dataSource.shardPreferences.set("PTYPE_DATE_PREF", currentDate);
    }

    /**
     * This API will validate the IFSC Code
     */
    public static boolean validIfsc(String editTextString) {
        // Needs four letters in either case, a literal 0 and six digits, with matches() covering
        // the whole string, e.g. "ABCD0123456" passes and "ABCD1123456" fails.
        Pattern pattern = Pattern.compile("[A-Za-z]{4}[0][\\d]{6}$");
        Matcher matcher = pattern.matcher(editTextString);
        return matcher.matches();
    }

    /**
     * This will validate the PAN number
     */
    public static boolean validPan(String editTextString) {
        // Needs five uppercase letters, four digits and one uppercase letter, e.g. "ABCDE1234F";
        // lowercase input fails.
        Pattern pattern = Pattern.compile("[A-Z]{5}[0-9]{4}[A-Z]{1}");
        Matcher matcher = pattern.matcher(editTextString);
        return matcher.matches();
    }

    /**
     * Checks that the password has at least 6 characters and contains a digit,
     * an uppercase and a lowercase letter.
     */
    public static boolean validPassword(String s) {
        char ch;
        boolean capitalFlag = false;
        boolean lowerCaseFlag = false;
        boolean numberFlag = false;
        // Characters that are neither digits nor letters still count toward the length but set no
        // flag.
        for (int i = 0; i < s.length(); i++) {
            ch = s.charAt(i);
            if (Character.isDigit(ch)) {
                numberFlag = true;
            } else if (Character.isUpperCase(ch)) {
                capitalFlag = true;
            } else if (Character.isLowerCase(ch)) {
                lowerCaseFlag = true;
            }
            // Returns as soon as all three kinds have been seen and the length is at least 6, e.g.
            // "Abc123" passes at its last character while "Ab1" never does; a null string throws.
            if (numberFlag && capitalFlag && lowerCaseFlag && s.length() >= 6)
                return true;
        }
        return false;
    }

    /**
     * Throws the given exception without it being declared by the caller.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generic erasure makes the cast unchecked, so the original throwable propagates
        // unchanged; the RuntimeException return type only lets callers write throw
        // sneakyThrow(...).
        throw (T) thrown;
    }
}
