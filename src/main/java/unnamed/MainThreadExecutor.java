/*
 * Executor backed by a Handler on the main looper.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/** Runs each task on the main thread. */
public final class MainThreadExecutor implements Executor {
    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void execute(Runnable task) {
        // post queues the task behind earlier ones, so tasks run in submission order and never
        // inline, even when called from the main thread.
        handler.post(task);
    }
}
