/*
 * An immutable bundle of a ConnectionOwner, a ClientConnection and a scope set. The set is stored
 * as passed, not copied.
 */
package unnamed;

import java.util.Set;

/** The connection a sign-in serves, its sign-in client and the scopes asked for. */
public final class SignInCallbacks {
    public final ConnectionOwner owner;
    public final ClientConnection client;
    public final Set scopes;

    public SignInCallbacks(ConnectionOwner owner, ClientConnection client, Set scopes) {
        this.owner = owner;
        this.client = client;
        this.scopes = scopes;
    }
}
