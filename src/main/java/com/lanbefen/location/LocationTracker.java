/*
 * Turns a device location into a LocationData with a geocoded address, stores it in
 * AppState.session and hands it to a LocationCallback. publishLastLocation feeds the first enabled
 * provider's last known fix into onLocationChanged, which builds the record. The callback field is
 * cleared after onLocationChanged first delivers, so later fixes only refresh AppState.session.
 * The remaining methods report whether location is switched on, whether either location permission
 * is granted, and ask the hosting activity for both permissions.
 */
package com.lanbefen.location;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.lanbefen.userContent.AppState;

import java.io.IOException;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class LocationTracker implements LocationListener {

    private Context context;
    private LocationCallback callback;

    /**
     * callback may be null, in which case both notifying paths skip it. requestLocationPermission
     * needs context to be an Activity.
     */
    public LocationTracker(Context context, LocationCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    public void publishLastLocation() {
        Calendar cal = Calendar.getInstance();
        // Nothing registers this listener, so the last fix of an enabled provider is taken here.
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // getProviders(true) lists only enabled providers, and the loop stops at the first one
        // with a stored fix, so provider order decides which fix is used.
        for (String provider : manager.getProviders(true)) {
            Location last = manager.getLastKnownLocation(provider);
            if (last != null) {
                onLocationChanged(last);
                break;
            }
        }
        // Reached whether or not a fix was found. If onLocationChanged already delivered, callback
        // is null and this is skipped. Otherwise the callback gets whatever AppState.session
        // holds, which may be a record from an earlier fix.
        if (callback != null)
        callback.onLocationFound(AppState.session);
    }

    public void requestLocationPermission() {
        String permission1 = android.Manifest.permission.ACCESS_COARSE_LOCATION;
        String permission2 = android.Manifest.permission.ACCESS_FINE_LOCATION;

        // The cast throws ClassCastException unless context is an Activity, and request code 0 is
        // what the permission result will carry.
        ActivityCompat.requestPermissions((Activity) context, new String[]{permission1, permission2}, 0);
    }

    public boolean isLocationEnabled() {
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            int locationMode = 0;
            try {
                // If reading the setting fails, locationMode stays 0, the value of
                // LOCATION_MODE_OFF, so the method reports location as disabled.
                locationMode = Settings.Secure.getInt(context.getContentResolver(), Settings.Secure.LOCATION_MODE);

            } catch (Exception e) {
                e.printStackTrace();
            }

            return locationMode != Settings.Secure.LOCATION_MODE_OFF;

        } else {
            String locationProviders = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.LOCATION_PROVIDERS_ALLOWED);
            // Before KitKat, location counts as enabled when the allowed-providers string is
            // non-empty; a null string counts as disabled.
            return !TextUtils.isEmpty(locationProviders);
        }
    }

    public boolean hasLocationPermission() {
        // Either permission is enough, so a coarse-only grant returns true.
        return ContextCompat.checkSelfPermission(context,
                android.Manifest.permission.ACCESS_COARSE_LOCATION)
                == PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(context,
                        android.Manifest.permission.ACCESS_FINE_LOCATION)
                        == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public void onLocationChanged(Location location) {
        Double latitude = location.getLatitude();
        Double longitude = location.getLongitude();
        Float accuracy = location.getAccuracy();

        try {
            Geocoder geocoder = new Geocoder(context, Locale.getDefault());
            List<Address> addresses = null;
            try {
                // Only one result is asked for, so only the first address is read below.
                addresses = geocoder.getFromLocation(latitude, longitude, 1);
            } catch (IOException e) {
                // No network for the geocoder: the fix is kept without an address.
                e.printStackTrace();
            }
            if (addresses == null)
                addresses = Collections.emptyList();

            String addressString = "";

            // No address (no geocoder or none found) leaves it empty instead of dropping the fix.
            if (!addresses.isEmpty() && addresses.get(0).getAddressLine(0) != null)
                addressString = "" + addresses.get(0).getAddressLine(0);

            // Up to three address lines are joined with a comma and a space, so "12 Main St",
            // "Springfield" and a null third line give "12 Main St, Springfield".
            if (!addresses.isEmpty() && addresses.get(0).getAddressLine(1) != null)
                addressString += ", " + addresses.get(0).getAddressLine(1);

            if (!addresses.isEmpty() && addresses.get(0).getAddressLine(2) != null)
                addressString += ", " + addresses.get(0).getAddressLine(2);

            LocationData locationData = new LocationData();
            locationData.setLatitude(latitude);
            locationData.setLongitude(longitude);
            locationData.setAccuracy(accuracy);
            locationData.setAddress(addressString);
            // The timestamp is when this record was built, not the time the fix itself was taken.
            locationData.setTimestamp(Calendar.getInstance());

            // Replaced on every fix, even after the callback has been cleared.
            AppState.session = locationData;

            // The callback is notified only once
            if (callback != null) {
                callback.onLocationFound(locationData);
                callback = null;
            }
        } catch (Exception e) {
            // A failure before AppState.session is assigned leaves both it and callback unchanged,
            // so publishLastLocation then passes on the older session.
            e.printStackTrace();
        }
    }

    /**
     * Status and provider on/off events are ignored; only onLocationChanged does work.
     */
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
