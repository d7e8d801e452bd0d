package com.selbetix.fingpay;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.util.Base64;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowPackageManager;

import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.xml.sax.InputSource;

/**
 * Test support: the fingerprint and iris RD-service device stand-in of DECISIONS §11
 * (gaps-D-fingpay.md §8.3), through Robolectric's shadows. {@link #install()} makes the package
 * manager know the RD-service apps' packages (ScannerScreen's install check for the Mantra choice,
 * IrisScannerScreen's and FingerPrintScreen's for Biomatiques) and resolve the intents
 * FingerPrintScreen sends, in.gov.uidai.rdservice.fp.INFO (device info),
 * in.gov.uidai.rdservice.fp.CAPTURE and in.gov.uidai.rdservice.iris.CAPTURE. {@link
 * #answer(Activity)} answers the screen's pending startActivityForResult with the extras the app
 * reads (SplitXML, or FingerPrintScreen's own reading of an iris capture): INFO with
 * RD_SERVICE_INFO (status READY) and DEVICE_INFO; a capture with PID_DATA built from the
 * request's PID_OPTIONS (its fCount and fType, or iCount and iType, format and posh). Nothing is
 * checked biometrically: the session key, PID block and HMAC are placeholders the app only passes
 * on to the server.
 */
public final class RdServiceStandIn {

    public static final String PACKAGE = "com.mantra.rdservice";
    static final String IRIS_PACKAGE = "com.biomatiques.rdservice.iris";
    static final String INFO = "in.gov.uidai.rdservice.fp.INFO";
    static final String CAPTURE = "in.gov.uidai.rdservice.fp.CAPTURE";
    static final String IRIS_CAPTURE = "in.gov.uidai.rdservice.iris.CAPTURE";
    private static final String DEVICE_INFO = "<DeviceInfo dpId=\"STANDIN.DP\" rdsId=\"STANDIN.RD.001\" rdsVer=\"1.0.0\""
            + " dc=\"standin-dc-0001\" mi=\"STANDIN100\" mc=\"c3RhbmRpbg==\"/>";

    private RdServiceStandIn() {
    }

    /**
     * Installs the fingerprint RD-service package with one activity that handles INFO and
     * CAPTURE, and the iris one with one that handles the iris CAPTURE.
     */
    public static void install() {
        ShadowPackageManager packages = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        String[][] devices = {{PACKAGE, INFO, CAPTURE}, {IRIS_PACKAGE, IRIS_CAPTURE}};
        for (String[] actions : devices) {
            PackageInfo info = new PackageInfo();
            info.packageName = actions[0];
            packages.installPackage(info);
            ComponentName device = new ComponentName(actions[0], actions[0] + ".RdServiceActivity");
            packages.addActivityIfNotPresent(device);
            for (int i = 1; i < actions.length; i++) {
                IntentFilter filter = new IntentFilter(actions[i]);
                filter.addCategory(Intent.CATEGORY_DEFAULT);
                packages.addIntentFilterForActivity(device, filter);
            }
        }
    }

    /**
     * Answers the RD-service request the screen started last, as the device app would, and returns
     * its action (INFO, CAPTURE or the iris CAPTURE).
     */
    public static String answer(Activity screen) {
        ShadowActivity.IntentForResult request = shadowOf(screen).getNextStartedActivityForResult();
        if (request == null || RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(request.intent, 0) == null) {
            throw new AssertionError("no RD-service request pending: " + (request == null ? null : request.intent));
        }
        Intent result = new Intent();
        String action = request.intent.getAction();
        if (INFO.equals(action)) {
            result.putExtra("RD_SERVICE_INFO", "<RDService status=\"READY\" info=\"RD service stand-in\">"
                    + "<Interface id=\"CAPTURE\" path=\"" + CAPTURE + "\"/><Interface id=\"DEVICEINFO\" path=\"" + INFO + "\"/></RDService>");
            result.putExtra("DEVICE_INFO", DEVICE_INFO);
        } else {
            result.putExtra("PID_DATA", pidData(request.intent.getStringExtra("PID_OPTIONS"), IRIS_CAPTURE.equals(action)));
        }
        shadowOf(screen).receiveResult(request.intent, Activity.RESULT_OK, result);
        return action;
    }

    /** The PID block a capture with these options gives: Resp echoes the counts asked for. */
    static String pidData(String pidOptions, boolean iris) {
        Element opts;
        try {
            opts = (Element) DocumentBuilderFactory.newInstance().newDocumentBuilder()
                    .parse(new InputSource(new StringReader(pidOptions.trim()))).getElementsByTagName("Opts").item(0);
        } catch (Exception e) {
            throw new AssertionError("unreadable PID_OPTIONS: " + pidOptions, e);
        }
        String kind = iris ? "i" : "f";
        String count = opts.getAttribute(kind + "Count").isEmpty() ? "1" : opts.getAttribute(kind + "Count");
        String type = opts.getAttribute(kind + "Type").isEmpty() ? "0" : opts.getAttribute(kind + "Type");
        String ts = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).format(new Date());
        String pid = "<Pid ts=\"" + ts + "\" ver=\"" + opts.getAttribute("pidVer") + "\"><Bios><Bio type=\"FMR\" posh=\""
                + opts.getAttribute("posh") + "\">c3RhbmRpbi1maW5nZXI=</Bio></Bios></Pid>";
        byte[] sessionKey = new byte[32];
        new SecureRandom().nextBytes(sessionKey);
        String hmac;
        try {
            hmac = base64(MessageDigest.getInstance("SHA-256").digest(pid.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        return "<PidData><Resp errCode=\"0\" errInfo=\"Capture Success\" " + kind + "Count=\"" + count + "\" " + kind + "Type=\"" + type
                + "\" nmPoints=\"30\" qScore=\"80\"/>" + DEVICE_INFO + "<Skey ci=\"20301231\">" + base64(sessionKey) + "</Skey><Hmac>"
                + hmac + "</Hmac><Data type=\"" + ("1".equals(opts.getAttribute("format")) ? "P" : "X") + "\">"
                + base64(pid.getBytes(StandardCharsets.UTF_8)) + "</Data></PidData>";
    }

    private static String base64(byte[] bytes) {
        return Base64.encodeToString(bytes, Base64.NO_WRAP);
    }
}
