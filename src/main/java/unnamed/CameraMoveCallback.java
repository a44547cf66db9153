package unnamed;

/** Told when an animated camera move has finished (the CancelableCallback role). */
public interface CameraMoveCallback {
    void onFinished();
}
