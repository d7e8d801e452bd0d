package com.lanbefen.currentLocationService;

import com.lanbefen.location.LocationData;

/** Receives the position that GetCurrentLocationService found. */
public interface LocationCallback {
    void onLocationReceived(LocationData locationData);

    /** Shows the caller's progress while a location is looked up (AEPSActivity overrides it). */
    void showProgress();
}
