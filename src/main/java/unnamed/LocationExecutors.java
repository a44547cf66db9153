/*
 * One shared MainThreadExecutor, created when the class is first used; the private constructor
 * blocks instances.
 */
package unnamed;

/** The executor that task listeners and the server answers of the screens run on. */
public final class LocationExecutors {
    public static final MainThreadExecutor MAIN_EXECUTOR = new MainThreadExecutor();

    private LocationExecutors() {
    }
}
