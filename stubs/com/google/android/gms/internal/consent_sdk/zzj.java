// Stand-in for the User Messaging Platform's consent information (Google consent SDK): updates at once, nothing required.
package com.google.android.gms.internal.consent_sdk;

import android.app.Activity;

import unnamed.ConsentUpdateListener;

/**
 * Consent status 0 is unknown and 1 not required; privacy options requirement 1 is not required.
 * With no consent form in this host, an update completes at once and requires nothing.
 */
public final class zzj {
    public interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    private int consentStatus;

    public void requestConsentInfoUpdate(Activity activity, Object params, OnConsentInfoUpdateSuccessListener success,
            ConsentUpdateListener failure) {
        // Ignores params and never calls failure; success runs before returning, unlike the UMP
        // SDK's asynchronous update.
        synchronized (this) {
            consentStatus = 1;
        }
        success.onConsentInfoUpdateSuccess();
    }

    public synchronized int getConsentStatus() {
        return consentStatus;
    }

    public int getPrivacyOptionsRequirementStatus() {
        return 1;
    }
}
