/*
 * Client side of the Hpoa binder interface. asBinder hands back the remote binder it was built
 * with, and the descriptor is kept alongside it.
 */
package unnamed;

import android.os.IBinder;

/** The Hpoa service in another process, reached through its binder. */
public final class HpoaProxy implements HpoaService {
    public final IBinder remote;
    public final String descriptor;

    public HpoaProxy(IBinder remote, String descriptor) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }
}
