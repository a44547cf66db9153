/*
 * A constant holder with a private constructor, so it is never instantiated.
 */
package unnamed;

/** The Play services version the app needs. */
public final class ApiConstants {
    public static final int MIN_VERSION = 12451000;

    private ApiConstants() {
    }
}
