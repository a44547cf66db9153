/*
 * Builds the registration service once, in the constructor, from the host's preference store and a
 * fixed base address, so host.getPrefStore() must already work when a UserRegistrar is created.
 */
package unnamed;

import eu.ralnenex.airtraffic.MapsActivity;
import eu.ralnenex.airtraffic.io.AuthRkraftIO;

/** The client of the app server's device registration and clock. */
public final class UserRegistrar {
    public final MapsActivity host;
    public final AuthRkraftIO.Service service;

    public UserRegistrar(MapsActivity host) {
        this.host = host;
        service = PreferencesInterceptor.create(host.getPrefStore(), "https://traffic-api.example", AuthRkraftIO.Service.class);
    }
}
