/*
 * Wraps an IBinder so it can be passed wherever RemoteInterface or IInterface is expected, with
 * asBinder returning it.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public final class BinderProxy implements RemoteInterface, IInterface
{
    public final IBinder remote;
    
    public BinderProxy(final IBinder remote) {
        this.remote = remote;
    }
    
    @Override
    public final IBinder asBinder() {
        return this.remote;
    }
}
