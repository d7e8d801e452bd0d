package com.lanbefen.currentLocationService;

import com.lanbefen.location.LocationData;

/** Receives the position that GetCurrentLocationService found. */
public interface LocationCallback {
    void onLocationReceived(LocationData locationData);
}
