/*
 * Receives a location record from LocationTracker once one is built.
 */
package com.lanbefen.location;

public interface LocationCallback {
    void onLocationFound(LocationData location);
}
