/*
 * The calls a connection task makes on an API client: whether sign-in is needed, getting the
 * remote service with an account and scopes, and disconnecting.
 */
package unnamed;

import java.util.Set;

/** A client of a Play services API, as the connection tasks (TaskRunnable kinds 13, 15) drive it. */
public interface ClientConnection {
    boolean requiresSignIn();

    void getRemoteService(AccountAccessor accountAccessor, Set scopes);

    Set getScopesForConnectionlessNonSignIn();

    void disconnect(String reason);

    void disconnect();
}
