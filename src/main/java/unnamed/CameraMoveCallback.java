/*
 * A one-method interface, so a lambda can serve as the callback.
 */
package unnamed;

/** Told when an animated camera move has finished (like Maps' CancelableCallback). */
public interface CameraMoveCallback {
    void onFinished();
}
