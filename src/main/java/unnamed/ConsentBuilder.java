/*
 * One class serving as two callbacks chosen by kind: a Retrofit callback for registration and a
 * consent-update listener for ads. Each method casts target to the type its kind expects. A
 * mismatch throws ClassCastException, which onResponse swallows and onConsentInfoUpdateSuccess
 * does not.
 */
package unnamed;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.internal.consent_sdk.zzj;

import eu.ralnenex.airtraffic.MapsActivity;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Kind 5 answers the device registration of a UserRegistrar: the id the server returns, as plain
 * text, is kept as the `uuid` preference so that later starts do not register again. Kind 9 hears
 * that the ads manager's consent information (its holder's third) is up to date: unless consent is
 * still required, the ads start with the stored ad volume and a first ad is asked.
 */
public final class ConsentBuilder implements Callback, zzj.OnConsentInfoUpdateSuccessListener {
    public final Object target;
    public final int kind;

    public ConsentBuilder(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onResponse(Call call, Response response) {
        try {
            if (!response.isSuccessful()) {
                return;
            }
            // The body is read once as text and trimmed. A null body throws inside the try and is
            // ignored like any other failure.
            String uuid = ((ResponseBody) response.body()).string().trim();
            // An empty id is not stored, so an earlier uuid is never replaced by blank text.
            if (!uuid.isEmpty()) {
                ((UserRegistrar) target).host.getPrefStore().editor.putString("uuid", uuid).apply();
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {
    }

    @Override
    public void onConsentInfoUpdateSuccess() {
        MapsHolder holder = (MapsHolder) target;
        MapsActivity activity = (MapsActivity) holder.second;
        AdsManager ads = activity.adsManager;
        // The activity may not have made its ads manager yet; in that case this update is ignored
        // and nothing starts.
        if (ads == null) {
            return;
        }
        // initialized is set even when consent is still required, unlike adsReady and started.
        ads.initialized = true;
        // 2 is REQUIRED: no ads until the user has answered the consent form.
        if (((zzj) holder.third).getConsentStatus() == 2) {
            return;
        }
        MobileAds.initialize(activity);
        // The volume comes from the ad-volume preference, or 0.7 if it was never set.
        MobileAds.setAppVolume(ads.prefStore.preferences.getFloat("ad-volume", 0.7F));
        ads.adsReady = true;
        // started gates AdsManager.onMarkerClick, so reloads driven by marker selections begin
        // only from here.
        ads.started = true;
        // The first ad is requested at once instead of waiting for a counted selection.
        ads.adLoader.reload();
    }
}
