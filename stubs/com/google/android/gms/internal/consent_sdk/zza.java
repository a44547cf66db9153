// Stand-in for the User Messaging Platform's consent component (Google consent SDK): forms dismiss at once.
package com.google.android.gms.internal.consent_sdk;

import android.app.Activity;
import android.content.Context;

import unnamed.ConsentCallback;

/** zza(context) gives the app's consent component; zzc() its consent form loader. */
public final class zza {
    private static zza instance;

    public static synchronized zza zza(Context context) {
        if (instance == null) {
            instance = new zza();
        }
        return instance;
    }

    private final zzj consentInformation = new zzj();

    /** The app's consent information. */
    public zzj zzb() {
        return consentInformation;
    }

    public zza zzc() {
        return this;
    }

    /** Shows the privacy options form: with no consent form to show, it is dismissed at once without error. */
    public void zze(Activity activity, ConsentCallback listener) {
        listener.onConsentFormDismissed(null);
    }
}
