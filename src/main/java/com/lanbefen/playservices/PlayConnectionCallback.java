/*
 * Type with no members, passed to PlayConnectionListener's constructor.
 */
package com.lanbefen.playservices;

public interface PlayConnectionCallback {
}
