/*
 * Keeps one Volley RequestQueue per application context. getInstance builds it lazily and builds a
 * new one when a caller's application context is not the stored one, and callers then pass
 * requests to addToRequestQueue.
 */
package com.solnonia.minkspayaepslibrary;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/**
 * One Volley request queue for the library, bound to the application context.
 */
public class VolleyRequestManager {

    /**
     * Read and replaced only inside the synchronized getInstance, so two threads cannot each build
     * a queue.
     */
    private static VolleyRequestManager instance;
    private final Context appContext;
    private final RequestQueue requestQueue;

    private VolleyRequestManager(Context appContext) {
        this.appContext = appContext;
        requestQueue = Volley.newRequestQueue(appContext);
    }

    /**
     * One queue per application.
     */
    public static synchronized VolleyRequestManager getInstance(Context context) {
        Context appContext = context.getApplicationContext();
        // Compared by reference, so any context from the same application reuses the queue.
        if (instance == null || instance.appContext != appContext) {
            instance = new VolleyRequestManager(appContext);
        }
        return instance;
    }

    public <T> void addToRequestQueue(Request<T> request) {
        // Only queues the request; its result reaches the request's own listeners.
        requestQueue.add(request);
    }
}
