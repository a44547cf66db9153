/*
 * Binder proxy that passes the remote binder and the interface descriptor straight to its zza base
 * and adds nothing of its own.
 */
package unnamed;

import android.os.IBinder;

import com.google.android.gms.internal.maps.zza;

/** Proxy for the remote map (IGoogleMapDelegate); ActionWrapper kind 19 sends the map calls through it. */
public final class MapDelegate extends zza {
    public MapDelegate(IBinder remote, String descriptor) {
        super(remote, descriptor);
    }
}
