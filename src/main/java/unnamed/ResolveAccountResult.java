/*
 * An immutable pair of a ConnectionResult and the account accessor's IBinder. Both are stored as
 * given; neither is checked for null.
 */
package unnamed;

import android.os.IBinder;

/** The account found at sign-in: its outcome and the accessor's binder. */
public final class ResolveAccountResult {
    public final ConnectionResult connectionResult;
    public final IBinder accountAccessorBinder;

    public ResolveAccountResult(ConnectionResult connectionResult, IBinder accountAccessorBinder) {
        this.connectionResult = connectionResult;
        this.accountAccessorBinder = accountAccessorBinder;
    }
}
