package com.selbetix.fingpay;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

/**
 * Activates the Samsung tablet's iris scanner for this app: it asks for the iris recognition
 * permission and finishes with RESULT_OK once it is granted, RESULT_CANCELED otherwise.
 * FingerPrintScreen checks the permission again when this screen returns.
 */
public class Activation extends Activity {

    private static final String IRIS_PERMISSION = "com.sec.enterprise.biometric.permission.IRIS_RECOGNITION";
    private static final int PERMISSION_CODE = 7;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= 23
                && checkSelfPermission(IRIS_PERMISSION) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{IRIS_PERMISSION}, PERMISSION_CODE);
        } else {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == PERMISSION_CODE) {
            boolean granted = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
            setResult(granted ? RESULT_OK : RESULT_CANCELED);
            finish();
        }
    }
}
