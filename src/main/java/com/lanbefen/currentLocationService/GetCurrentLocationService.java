/*
 * Supplies one location per requestLocation call. After the permission check it either reports a
 * cached GPS or network fix straight through onLocationChanged, or registers itself for one update
 * on the main looper. onLocationChanged builds a LocationData, fills in the first geocoded address
 * line, stores it in AppState.session and passes it to the callback.
 */
package com.lanbefen.currentLocationService;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.lanbefen.location.LocationData;
import com.lanbefen.userContent.AppState;

import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Finds the device's current position once per requestLocation() and hands it to the callback.
 * A last known fix of the GPS or network provider is used at once; otherwise one update is
 * requested. Without the location permission the permission is asked for and nothing is reported.
 */
public class GetCurrentLocationService implements LocationListener {

    private Context context;
    private LocationCallback callback;

    public GetCurrentLocationService(Context context, LocationCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    public void requestLocation() {
        // Either fine or coarse permission is enough; the permission request is made only when
        // both are missing.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            // The request code is 0, and this class does not handle the answer, so nothing is
            // reported until requestLocation is called again. With a non-Activity context nothing
            // is asked either.
            if (context instanceof Activity)
                ActivityCompat.requestPermissions((Activity) context, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION}, 0);
            return;
        }
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        try {
            // GPS is tried before network, and the first cached fix is used whatever its age.
            for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
                Location last = manager.getLastKnownLocation(provider);
                if (last != null) {
                    onLocationChanged(last);
                    return;
                }
            }
            // GPS is used when enabled, otherwise network, without checking that network is
            // enabled. Exceptions from these calls are only printed, and the callback is not
            // called.
            String provider = manager.isProviderEnabled(LocationManager.GPS_PROVIDER) ? LocationManager.GPS_PROVIDER : LocationManager.NETWORK_PROVIDER;
            // Because of the main looper, onLocationChanged runs on the UI thread.
            manager.requestSingleUpdate(provider, this, Looper.getMainLooper());
        } catch (SecurityException | IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onLocationChanged(Location location) {
        LocationData locationData = new LocationData();
        locationData.setLatitude(location.getLatitude());
        locationData.setLongitude(location.getLongitude());
        locationData.setAccuracy(location.getAccuracy());
        // The timestamp is when the fix is handled here, not the time stored in the Location.
        locationData.setTimestamp(Calendar.getInstance());
        String addressString = "";
        try {
            // At most one result is asked for; any geocoder failure or missing line leaves the
            // address empty.
            List<Address> addresses = new Geocoder(context, Locale.getDefault()).getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            if (addresses != null && !addresses.isEmpty() && addresses.get(0).getAddressLine(0) != null)
                addressString = addresses.get(0).getAddressLine(0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        locationData.setAddress(addressString);
        // Each fix replaces the shared AppState.session, even when no callback is set.
        AppState.session = locationData;
        if (callback != null)
            callback.onLocationReceived(locationData);
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }
}
