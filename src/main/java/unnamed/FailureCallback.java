package unnamed;

/** Told a task's exception when it fails. */
public interface FailureCallback {
    void onFailure(Exception exception);
}
