/*
 * Abstract MarkerBase subclass that adds only a public no-argument constructor.
 */
package unnamed;

public abstract class AbstractMarker extends MarkerBase {
    public AbstractMarker() {
    }
}
