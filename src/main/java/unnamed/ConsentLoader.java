/*
 * Builds the consent state for a context at construction time. It fetches consent information
 * through zza.zza(context).zzb(), copies its current status into a ConsentStatus, and keeps the
 * context for the screen-size check. The status is read only once, so a later change in consent
 * does not show in status.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;

import com.google.android.gms.internal.consent_sdk.zza;
import com.google.android.gms.internal.consent_sdk.zzj;

/**
 * The app's consent information and its status, and a probe of the device's screen: large screens
 * (large and extra large layouts) get the longer start delay.
 */
public final class ConsentLoader {
    public final Context context;
    public final zzj consentInformation;
    public final ConsentStatus status;

    public ConsentLoader(Context context) {
        this.context = context;
        this.consentInformation = zza.zza(context).zzb();
        this.status = new ConsentStatus(consentInformation.getConsentStatus());
    }

    public final boolean isLargeScreen() {
        // Masking screenLayout keeps only the size bits; sizes rise small, normal, large, xlarge,
        // so >= LARGE accepts both large and xlarge.
        int size = context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        return size >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }
}
