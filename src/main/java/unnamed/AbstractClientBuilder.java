/*
 * Declares the client-building hook that subclasses must override; the six-argument overload
 * throws until then, and the deprecated overload funnels legacy listener types into it.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;

public abstract class AbstractClientBuilder extends ClientBuilderBase
{
    /**
     * Subclasses are expected to override this; calling it unchanged always ends in an
     * UnsupportedOperationException.
     */
    public ConnectionClient buildClient(final Context context, final Looper looper, final FilterSet set, final Object o, final ConnectionListener connectionListener, final ConnectionFailureListener failureListener) {
        throw new UnsupportedOperationException("buildClient must be implemented");
    }

    @Deprecated
    public ConnectionClient buildClient(final Context context, final Looper looper, final FilterSet set, final Object o, final LegacyConnectionListener legacyListener, final LegacyConnectionFailureListener legacyFailureListener) {
        return this.buildClient(context, looper, set, o, (ConnectionListener)legacyListener, (ConnectionFailureListener)legacyFailureListener);
    }
}
