/*
 * Handles the Yes button of the PAN name confirmation dialog: it dismisses the dialog, marks the
 * fragment's PAN as valid and stores the server-returned name as the person or business name.
 */
package com.solnonia.minkspayaepslibrary;

import android.content.DialogInterface;

class PanConfirmListener implements DialogInterface.OnClickListener{
    final PanVerifyListener verifyListener;
    final String upstreamName;

    PanConfirmListener(PanVerifyListener verifyListener, String upstreamName) {
        this.verifyListener = verifyListener;
        this.upstreamName = upstreamName;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        verifyListener.kycFragment.panVerifyIcon.setImageResource(DrawableRes.ic_success);
        verifyListener.kycFragment.panValid = true;
        // Only ten-character numbers store a name. Example: panType individualPan with a number
        // whose fourth character is C fills both name and companyName.
        if (verifyListener.panNumber != null && verifyListener.panNumber.length() == 10) {
            if (verifyListener.kycFragment.panType.equalsIgnoreCase("individualPan") ||
                    verifyListener.panNumber.charAt(3) == 'P' ) {
                verifyListener.kycFragment.name = upstreamName;
            }
            if (verifyListener.kycFragment.panType.equalsIgnoreCase("businessPan") ||
                    verifyListener.panNumber.charAt(3) == 'C' ||
                    verifyListener.panNumber.charAt(3) == 'H') {
                verifyListener.kycFragment.companyName = upstreamName;
            }
        }
    }
}
