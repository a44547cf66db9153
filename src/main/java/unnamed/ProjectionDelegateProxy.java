/*
 * Holds the remote binder and interface descriptor of the map's projection and passes both
 * unchanged to its base class.
 */
package unnamed;

import android.os.IBinder;

import com.google.android.gms.internal.maps.zza;

/** Proxy for the remote map's projection (IProjectionDelegate). */
public final class ProjectionDelegateProxy extends zza {
    public ProjectionDelegateProxy(IBinder remote, String descriptor) {
        super(remote, descriptor);
    }
}
