/*
 * Handles the PAN verification response for KycFragment, writing directly into its views and
 * panValid. An error flag shows the server message and marks the PAN invalid; a verified result
 * marks it valid; otherwise the user is asked to accept the name the server returned, and
 * PanConfirmListener applies a Yes.
 */
package com.solnonia.minkspayaepslibrary;

import android.content.DialogInterface;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

class PanVerifyListener implements Response.Listener<NetworkResponse> {
    final KycFragment kycFragment;
    final String panNumber;

    PanVerifyListener(KycFragment kycFragment, String panNumber) {
        this.kycFragment = kycFragment;
        this.panNumber = panNumber;
    }

    @Override
    public void onResponse(NetworkResponse response) {
        kycFragment.progressBar.setVisibility(View.GONE);
        kycFragment.contentLayout.setVisibility(View.VISIBLE);
        if (response != null) {
            try {
                String result = new String(response.data);
                JSONObject object1 = new JSONObject(result);
                // Example: error true with message M puts M into errorMessage and on the PAN
                // field, shows the failure icon and clears panValid.
                if (object1.getBoolean("error")) {
                    String message = object1.getString("message");
                    kycFragment.errorMessage.setVisibility(View.VISIBLE);
                    kycFragment.errorMessage.setText("" + message);
                    kycFragment.panNumberField.setError(message);
                    kycFragment.panVerifyIcon.setImageResource(DrawableRes.ic_un_succesful);
                    kycFragment.panValid = false;
                } else {
                    JSONObject data = object1.getJSONObject("data");
                    // upstreamName is read before the verified check, so a response without it
                    // ends in the catch below even when verified is true.
                    String nameOnPan = data.getString("upstreamName");
                    if (data.getBoolean("verified")) {
                        kycFragment.panVerifyIcon.setImageResource(DrawableRes.ic_success);
                        kycFragment.panValid = true;
                    } else {
                        // Answering No only closes the dialog, leaving panValid, name and
                        // companyName as they were.
                        AlertDialog.Builder builder = new AlertDialog.Builder(kycFragment.getActivity());
                        builder.setCancelable(true);
                        builder.setTitle("Confirm");
                        builder.setMessage(nameOnPan + "\nDo you want to proceed with this name?");
                        builder.setPositiveButton("Yes", new PanConfirmListener(this, nameOnPan));
                        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        builder.show();
                    }
                }

            } catch (JSONException e) {
                // A malformed response marks the PAN invalid and shows the parse message as a
                // toast.
                kycFragment.panValid = false;
                Toast.makeText(kycFragment.getActivity(), "Failed " + e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }
}
