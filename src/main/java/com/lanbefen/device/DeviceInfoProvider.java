/*
 * Asks for runtime permissions and reads handset and SIM details through the Android telephony
 * services, using the Context passed to the constructor. checkPermissions either requests the
 * missing permissions or, when all are already granted, stores a device identifier in
 * AppState.deviceId through loadDeviceId. getSimInfoList and buildBasicInfo produce DeviceModel
 * entries, using SubscriptionManager on API 22 and later and TelephonyManager otherwise. Each
 * method that reads telephony data checks READ_PHONE_STATE first.
 */
package com.lanbefen.device;

import static android.Manifest.permission.ACCESS_COARSE_LOCATION;
import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.READ_PHONE_STATE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.lanbefen.userContent.AppState;

import java.util.ArrayList;
import java.util.List;

public class DeviceInfoProvider implements DeviceInfo {

    /**
     * Must be an Activity for the permission requests, which cast it; the read methods accept any
     * Context.
     */
    private Context context;

    public DeviceInfoProvider(Context context) {
        this.context = context;
    }

    /**
     * Checks five permissions; if any is missing, it asks for them plus READ_EXTERNAL_STORAGE. The
     * grant result is delivered to the Activity's onRequestPermissionsResult, not to this class,
     * so loadDeviceId runs here only when everything was granted beforehand.
     */
    public void checkPermissions() {
        if (ContextCompat.checkSelfPermission(context,
                READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(context,
                        WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(context,
                        CAMERA) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(context,
                        ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(context,
                        ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
        ) {
            requestPhonePermissions();
        } else {
            loadDeviceId();
        }

    }

    private void requestPhonePermissions() {
        String requiredPermissions[] = {READ_PHONE_STATE, WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE, CAMERA, ACCESS_COARSE_LOCATION, ACCESS_FINE_LOCATION};
        // Request code 0 is shared with requestLocationPermission, so the Activity cannot tell the
        // two requests apart by code.
        ActivityCompat.requestPermissions((Activity) context, requiredPermissions, 0);
    }


    /**
     * Returns one entry per active subscription on API 22 and later. It returns a single
     * buildBasicInfo entry when the subscription list is null or empty, or when the API is older.
     * Without READ_PHONE_STATE the list comes back empty.
     */
    public ArrayList<DeviceModel> getSimInfoList() {
        ArrayList<DeviceModel> simSlotInfos = new ArrayList<DeviceModel>();

        DeviceModel model = new DeviceModel();

        String manufacturer = android.os.Build.MANUFACTURER;
        String model1 = Build.MODEL;

        model.setManufacturer(manufacturer);
        model.setMobileModel(model1);


        if (ContextCompat.checkSelfPermission(context, READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {

        } else {
            if (Build.VERSION.SDK_INT >= 22) {
                SubscriptionManager subManager = SubscriptionManager.from(context);
                List<SubscriptionInfo> subInfoList = subManager.getActiveSubscriptionInfoList();

                if (subInfoList == null) {
                    DeviceModel deviceModel = buildBasicInfo();
                    simSlotInfos.add(deviceModel);
                    return simSlotInfos;
                }

                if (subInfoList.size() <= 0) {
                    DeviceModel deviceModel = buildBasicInfo();
                    simSlotInfos.add(deviceModel);
                    return simSlotInfos;
                }

                for (int i = 0; i < subInfoList.size(); i++) {

                    SubscriptionInfo subscriptionInfo = subInfoList.get(i);

                    if(subscriptionInfo!=null) {

                        model.setOperator(subscriptionInfo.getCarrierName().toString());
                        model.setCountryIso(subscriptionInfo.getCountryIso());
                        model.setPhoneNumber(subscriptionInfo.getNumber());
                        model.setSimSerial(subscriptionInfo.getIccId());
                        // SubscriptionInfo slot indexes start at 0, so the first slot is stored as
                        // 1 and the second as 2.
                        model.setSimSlot(subscriptionInfo.getSimSlotIndex() + 1);

                        simSlotInfos.add(model);
                    }
                }

                return simSlotInfos;

            } else {
                DeviceModel deviceModel = buildBasicInfo();
                simSlotInfos.add(0, deviceModel);
                return simSlotInfos;
            }
        }

        return simSlotInfos;
    }

    /**
     * Builds a one-SIM entry from TelephonyManager. Without READ_PHONE_STATE, or when no SIM
     * serial can be read, only manufacturer and model are set; otherwise the slot is fixed at 1.
     */
    private DeviceModel buildBasicInfo() {
        DeviceModel singleSimModel = new DeviceModel();
        singleSimModel.setManufacturer(Build.MANUFACTURER);
        singleSimModel.setMobileModel(Build.MODEL);

        if (ContextCompat.checkSelfPermission(context, READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED)
            return singleSimModel;

        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

        if (tm.getSimSerialNumber() == null)
        {
            return singleSimModel;
        }

        singleSimModel.setOperator(tm.getNetworkOperatorName());
        singleSimModel.setCountryIso(tm.getSimCountryIso());
        singleSimModel.setSimSerial(tm.getSimSerialNumber());
        singleSimModel.setSimSlot(1);
        singleSimModel.setPhoneNumber(tm.getLine1Number());
        return singleSimModel;
    }

    public void requestLocationPermission() {
        String requiredPermissions[] = {ACCESS_COARSE_LOCATION, ACCESS_FINE_LOCATION};
        ActivityCompat.requestPermissions((Activity) context, requiredPermissions, 0);
    }


    /**
     * Picks an identifier by API level: Build.ID on API 28 and later, the IMEI or else
     * Build.getSerial on 26 and 27, and getDeviceId or else Build.ID below that. A null result is
     * replaced by Build.ID. Without READ_PHONE_STATE, AppState.deviceId is left unchanged.
     */
    public void loadDeviceId() {
        try {

            if (ContextCompat.checkSelfPermission(context,
                    READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    AppState.deviceId = android.os.Build.ID;
                } else {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        AppState.deviceId = telephonyManager.getImei() != null ? telephonyManager.getImei() : android.os.Build.getSerial();
                    } else {
                        AppState.deviceId = telephonyManager.getDeviceId() != null ? telephonyManager.getDeviceId() : Build.ID;
                    }
                }

                if(AppState.deviceId==null)
                    AppState.deviceId= android.os.Build.ID;

                String manufacturer1 = android.os.Build.MANUFACTURER;
                String model1 = Build.MODEL;
                String deviceId1 = AppState.deviceId;
            }
        }catch (Exception ex)
        {
            // Exceptions from the telephony calls, such as a SecurityException, are printed. They
            // are raised before any assignment, so AppState.deviceId keeps its earlier value.
            ex.printStackTrace();
        }
    }

    /**
     * True when either coarse or fine location is granted; both are not required.
     */
    public boolean hasLocationPermission() {
        if (ContextCompat.checkSelfPermission(context,
                ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(context,
                ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED)
            return true;
        else
            return false;
    }
}
