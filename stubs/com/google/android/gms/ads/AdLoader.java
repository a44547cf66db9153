// Stand-in for the Google Mobile Ads SDK's ad loader: this host has no ad server, so no ad ever comes.
package com.google.android.gms.ads;

import android.content.Context;

public final class AdLoader {
    public final Context context;
    private int requests;

    public AdLoader(Context context) {
        this.context = context;
    }

    /** Asks for a new ad; none comes. */
    public synchronized void reload() {
        // Only increments the count; no request leaves the device.
        requests++;
    }

    public synchronized int getRequestCount() {
        return requests;
    }
}
