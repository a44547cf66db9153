/*
 * A Task whose onError passes every error to CameraUtils.handleException with the task's context,
 * then returns true.
 */
package unnamed;

public class ErrorLoggingCallback extends Task {

    @Override
    public final boolean onError(Throwable error) {
        CameraUtils.handleException(this.context, error);
        return true;
    }

    public ErrorLoggingCallback(ExecutionContext coroutineContext, boolean handleException) {
        super(coroutineContext, handleException);
    }

}
