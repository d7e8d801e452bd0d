/*
 * Holds one location fix: coordinates, accuracy, a street address and the time it was recorded.
 * Each setter swaps null for a default (zero, empty text or the current time), but every field
 * stays null until its setter runs.
 */
package com.lanbefen.location;

import java.util.Calendar;

public class LocationData {
    Double latitude;
    Double longitude;
    String address;
    Calendar timestamp;
    Float accuracy;

    public void setLatitude(Double lat) {
        // The int 0 and the unboxed lat are promoted to double here, so null stores 0.0.
        latitude = (lat == null ? 0 : lat);
    }

    public void setLongitude(Double lng) {
        longitude = (lng == null ? 0 : lng);
    }

    public void setAccuracy(Float acc) {
        accuracy = (acc == null ? 0 : acc);
    }

    public void setAddress(String addr) {
        address = (addr == null ? "" : addr);
    }

    public void setTimestamp(Calendar time) {
        timestamp = (time == null ? Calendar.getInstance() : time);
    }

    public Double getLatitude() {
        return latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public String getAddress() {
        return address;
    }
}
