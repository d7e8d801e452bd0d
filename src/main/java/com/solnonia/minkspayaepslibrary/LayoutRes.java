package com.solnonia.minkspayaepslibrary;

/**
 * The layouts KycFragment inflates, under the names of R.layout.
 */
final class LayoutRes {
    static final int fragment_kyc = R.layout.fragment_kyc;

    private LayoutRes() {
    }
}
