/*
 * Client side of the Hsdp binder interface. asBinder hands back the remote binder it was built
 * with, and the descriptor is kept alongside it.
 */
package unnamed;

import android.os.IBinder;

/** The Hsdp service in another process, reached through its binder. */
public final class HsdpProxy implements HsdpService {
    public final IBinder remote;
    public final String descriptor;

    public HsdpProxy(IBinder remote, String descriptor) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }
}
