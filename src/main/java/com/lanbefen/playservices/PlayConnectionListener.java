/*
 * Implements the Google API client connection and connection-failure listener callbacks. Each
 * callback works only with its own arguments and local values.
 */
package com.lanbefen.playservices;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;

public class PlayConnectionListener implements GoogleApiClient.OnConnectionFailedListener, GoogleApiClient.ConnectionCallbacks{

    /**
     * The constructor stores none of its arguments, so instances hold no state.
     */
    public PlayConnectionListener(View rootView, Activity activity, Context context, PlayConnectionCallback callback){
    }

    @Override
    public void onConnected(Bundle bundle) {

    }

    @Override
    public void onConnectionSuspended(int i) {
        String s = "onConnectionSuspended()"+i;
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        String s = connectionResult.getErrorMessage();
    }

}
