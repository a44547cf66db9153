/*
 * A binder proxy; UiSettingsHolder uses its inherited zza and zzc to send settings across the
 * binder.
 */
package unnamed;

import android.os.IBinder;

import com.google.android.gms.internal.maps.zza;

/** Proxy for the remote map's UI settings (IUiSettingsDelegate). */
public final class UiSettingsProxy extends zza {
    public UiSettingsProxy(IBinder remote, String descriptor) {
        super(remote, descriptor);
    }
}
