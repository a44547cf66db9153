// Stand-in for the Google Mobile Ads SDK's entry point: initialises at once and keeps the app's ad volume.
package com.google.android.gms.ads;

import android.content.Context;

public final class MobileAds {
    private static boolean initialized;
    private static float appVolume = 1.0F;

    private MobileAds() {
    }

    public static synchronized void initialize(Context context) {
        // The context is ignored and initialisation completes at once, where the SDK initialises
        // asynchronously.
        initialized = true;
    }

    public static synchronized boolean isInitialized() {
        return initialized;
    }

    public static synchronized void setAppVolume(float volume) {
        if (volume < 0.0F || volume > 1.0F) {
            throw new IllegalArgumentException("The app volume must be a value between 0 and 1 inclusive.");
        }
        appVolume = volume;
    }

    public static synchronized float getAppVolume() {
        return appVolume;
    }
}
