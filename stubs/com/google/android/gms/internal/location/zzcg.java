// Stand-in for Google Play services' fused location client: hands on to the platform LocationManager.
package com.google.android.gms.internal.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import unnamed.AsyncResult;
import unnamed.PlayTask;

public final class zzcg {
    private final LocationManager locationManager;

    public zzcg(Context context) {
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    /** The newest last known location of the enabled providers, or null when none has one. */
    public AsyncResult getLastLocation() {
        PlayTask task = new PlayTask();
        Location best = null;
        try {
            // Unlike Play services' fused provider, which blends its own fixes, this takes only
            // the platform providers' cached fixes and keeps the one with the latest time.
            for (String provider : locationManager.getProviders(true)) {
                Location location = locationManager.getLastKnownLocation(provider);
                if (location != null && (best == null || location.getTime() > best.getTime())) {
                    best = location;
                }
            }
        } catch (SecurityException e) {
            task.setException(e);
            return task;
        }
        task.setResult(best);
        return task;
    }
}
