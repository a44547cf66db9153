/*
 * Links a finished task to the code that waits on it. onComplete reads the finished TaskSource
 * and, depending on kind, posts the matching callback to the executor, so no callback runs on the
 * thread that completed the task. Kinds 1 to 3 come from the convenience constructors and filter
 * by outcome. Any other kind is wrapped in a TaskRunnable together with this object and the task.
 * Acting as a SuccessCallback or FailureCallback itself, it forwards an outcome into resultSource.
 */
package unnamed;

import java.util.concurrent.Executor;

/**
 * A listener on a task. With a continuation function (TaskFunction or zzq) and a result source it runs the
 * function when the task finishes (TaskRunnable kinds 25 and 27) and completes the source with its
 * outcome; built around a SuccessCallback, FailureCallback or another continuation, it hands that
 * one the task's result, exception or cancellation.
 */
public final class TaskContinuation implements SuccessCallback, FailureCallback {
    public final Executor executor;
    public final Object function;
    public final Object resultSource;
    public final int kind;

    public TaskContinuation(Executor executor, Object function, TaskSource resultSource, int kind) {
        this.executor = executor;
        this.function = function;
        this.resultSource = resultSource;
        this.kind = kind;
    }

    public TaskContinuation(Executor executor, SuccessCallback callback) {
        this(executor, callback, null, 1);
    }

    public TaskContinuation(Executor executor, FailureCallback callback) {
        this(executor, callback, null, 2);
    }

    public TaskContinuation(Executor executor, TaskContinuation continuation) {
        this(executor, continuation, null, 3);
    }

    /** The task has finished. */
    public void onComplete(ResultTask task) {
        // The cast assumes every task passed here is a TaskSource; its canceled, exception and
        // result fields are then read directly.
        TaskSource source = (TaskSource) task;
        switch (kind) {
            case 1:
                // Success means neither canceled nor failed, e.g. a task that set a result and was
                // never canceled reaches onSuccess.
                if (!source.canceled && source.exception == null) {
                    executor.execute(() -> ((SuccessCallback) function).onSuccess(source.result));
                }
                break;
            case 2:
                if (source.exception != null) {
                    executor.execute(() -> ((FailureCallback) function).onFailure(source.exception));
                }
                break;
            case 3:
                if (source.canceled) {
                    executor.execute(() -> ((TaskSource) ((TaskContinuation) function).resultSource).setCanceled());
                }
                break;
            default:
                // Kinds such as 25 and 27 hand the work to TaskRunnable, which gets this
                // continuation so it can reach function and resultSource.
                executor.execute(new TaskRunnable(kind, this, task));
                break;
        }
    }

    @Override
    public void onSuccess(Object result) {
        ((TaskSource) resultSource).setResult(result);
    }

    @Override
    public void onFailure(Exception exception) {
        ((TaskSource) resultSource).setException(exception);
    }
}
