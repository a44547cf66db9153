/*
 * No-argument callback that returns an Object when invoked.
 */
package unnamed;

/** A callback without arguments (the zoomable image's tap listeners). */
public interface ThunkSupplier {
    Object invoke();
}
