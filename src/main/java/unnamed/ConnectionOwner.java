/*
 * A mutable per-client connection record. handleFailure stores the failure, marks the client
 * disconnected and, if the manager holds a state for this API key, records the failure there as
 * well with no exception.
 */
package unnamed;

import java.util.Set;

/** One API client's connection within the manager, with what sign-in gave it. */
public final class ConnectionOwner {
    public final ApiManager manager;
    public final ClientConnection client;
    public final Object apiKey;
    public boolean connected;
    public AccountAccessor accountAccessor;
    public Set scopes;
    public ConnectionResult lastFailure;

    public ConnectionOwner(ApiManager manager, ClientConnection client, Object apiKey) {
        this.manager = manager;
        this.client = client;
        this.apiKey = apiKey;
    }

    public void handleFailure(ConnectionResult result) {
        lastFailure = result;
        connected = false;
        // A key with no registered state is skipped, but the failure is still kept here on the
        // owner.
        ApiState state = manager.apiStates.get(apiKey);
        if (state != null) {
            state.handleFailure(result, null);
        }
    }
}
