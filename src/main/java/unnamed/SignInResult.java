/*
 * An immutable pair of the sign-in ConnectionResult and the ResolveAccountResult. Either may be
 * null, since nothing checks them.
 */
package unnamed;

/** The outcome of a sign-in and the account it resolved. */
public final class SignInResult {
    public final ConnectionResult connectionResult;
    public final ResolveAccountResult accountResult;

    public SignInResult(ConnectionResult connectionResult, ResolveAccountResult accountResult) {
        this.connectionResult = connectionResult;
        this.accountResult = accountResult;
    }
}
