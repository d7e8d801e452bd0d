/*
 * Marker interface with no methods, implemented by DeviceInfoProvider.
 */
package com.lanbefen.device;

public interface DeviceInfo {

}
