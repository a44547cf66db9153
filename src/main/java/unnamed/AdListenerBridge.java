/*
 * Relays banner ad lifecycle callbacks to a mediation banner listener, attaching the owning
 * adapter to each event. The ads SDK calls these AdListener and AppEventListener methods, and each
 * one forwards directly with no state kept beyond the two final fields set at construction.
 */
package unnamed;

import com.google.ads.mediation.AbstractAdViewAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.admanager.AppEventListener;
import com.google.android.gms.ads.internal.client.zza;
import com.google.android.gms.ads.mediation.MediationBannerListener;

public final class AdListenerBridge extends AdListener implements AppEventListener, zza
{
    public final AbstractAdViewAdapter adapter;
    /**
     * Every callback dereferences this, so it must be non-null for the bridge to work.
     */
    public final MediationBannerListener listener;
    
    public AdListenerBridge(final AbstractAdViewAdapter adapter, final MediationBannerListener listener) {
        this.adapter = adapter;
        this.listener = listener;
    }
    
    @Override
    public final void onAdClicked() {
        this.listener.onAdClicked(this.adapter);
    }
    
    @Override
    public final void onAdClosed() {
        this.listener.onAdClosed(this.adapter);
    }
    
    @Override
    public final void onAdFailedToLoad(final LoadAdError loadAdError) {
        // The load error object is passed on unchanged, so the listener sees the SDK's own code
        // and message.
        this.listener.onAdFailedToLoad(this.adapter, loadAdError);
    }
    
    @Override
    public final void onAdLoaded() {
        this.listener.onAdLoaded(this.adapter);
    }
    
    @Override
    public final void onAdOpened() {
        this.listener.onAdOpened(this.adapter);
    }
    
    @Override
    public final void onAppEvent(final String s, final String s2) {
        // The two event strings are handed over as received, together with the adapter.
        this.listener.zza(this.adapter, s, s2);
    }
}
