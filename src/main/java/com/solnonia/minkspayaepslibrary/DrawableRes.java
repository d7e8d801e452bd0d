package com.solnonia.minkspayaepslibrary;

/**
 * The verification icons of the KYC page, under the names of R.drawable.
 */
final class DrawableRes {
    static final int ic_success = R.drawable.ic_success;
    static final int ic_un_succesful = R.drawable.ic_un_succesful;

    private DrawableRes() {
    }
}
