/*
 * Caps how many tasks from one shared queue run at the same time on the wrapped dispatcher. h
 * always enqueues the runnable first. If fewer than parallelism workers are counted, it claims a
 * slot under lock and hands the next queued task, wrapped in a TaskRunnable, to the wrapped
 * dispatcher. takeTask hands out queued work and frees the slot once the queue is drained. The
 * worker count is read with volatile Unsafe loads at a precomputed offset and changed through an
 * AtomicIntegerFieldUpdater on the same field.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

import sun.misc.Unsafe;

/**
 * Runs tasks on the wrapped dispatcher with at most {@code parallelism} workers at a time.
 */
public final class LimitedDispatcher extends zh implements zk {
    public static final AtomicIntegerFieldUpdater runningWorkersUpdater = AtomicIntegerFieldUpdater.newUpdater(LimitedDispatcher.class, "runningWorkers$volatile");
    public static final long runningWorkersOffset;
    public final zh dispatcher;
    public final Object lock = new Object();
    public final int parallelism;
    public final TaskQueue taskQueue;
    /**
     * Number of claimed worker slots; h increments it under lock only while it is below
     * parallelism, and takeTask and a failed dispatch give slots back.
     */
    private volatile int runningWorkers$volatile = 0;

    static {
        try {
            // Resolves the field offset once so that h can read the counter with getIntVolatile; a
            // reflection failure is rethrown unchecked and fails class initialization.
            runningWorkersOffset = UnsafeAccess.unsafe.objectFieldOffset(LimitedDispatcher.class.getDeclaredField("runningWorkers$volatile"));
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    public LimitedDispatcher(zh coroutineDispatcher, int i) {
        this.dispatcher = coroutineDispatcher;
        this.parallelism = i;
        // Reads the shared fallback when the dispatcher does not provide one itself
        if (!(coroutineDispatcher instanceof zk)) {
            int fallback = Constants.fallback;
        }
        this.taskQueue = new TaskQueue();
    }

    @Override
    public final void h(wh coroutineContext, Runnable runnable) {
        this.taskQueue.add(runnable);
        AtomicIntegerFieldUpdater atomicIntegerFieldUpdater = runningWorkersUpdater;
        Unsafe unsafe = UnsafeAccess.unsafe;
        if (unsafe.getIntVolatile(this, runningWorkersOffset) < this.parallelism) {
            synchronized (this.lock) {
                // Rechecks under lock, because another caller may have taken the last slot since
                // the unlocked read; the runnable then just stays in the queue.
                if (unsafe.getIntVolatile(this, runningWorkersOffset) >= this.parallelism) {
                    return;
                }
                atomicIntegerFieldUpdater.incrementAndGet(this);
            }
            // May be null when another worker already drained the queue, and in that case takeTask
            // has already released the slot claimed above.
            Runnable takeTask = takeTask();
            if (takeTask != null) {
                try {
                    DispatchHelper.dispatchSafely(this.dispatcher, this, new TaskRunnable(6, this, takeTask));
                } catch (Throwable th) {
                    // The worker never started, so give its slot back
                    runningWorkersUpdater.decrementAndGet(this);
                    throw th;
                }
            }
        }
    }

    public final Runnable takeTask() {
        while (true) {
            Runnable runnable = (Runnable) this.taskQueue.poll();
            if (runnable != null) {
                return runnable;
            }
            synchronized (this.lock) {
                AtomicIntegerFieldUpdater atomicIntegerFieldUpdater = runningWorkersUpdater;
                // The slot is freed before the emptiness check, and both happen under the lock, so
                // a task added meanwhile is still seen; the slot is then reclaimed and the loop
                // polls again.
                atomicIntegerFieldUpdater.decrementAndGet(this);
                if (this.taskQueue.size() == 0) {
                    return null;
                }
                atomicIntegerFieldUpdater.incrementAndGet(this);
            }
        }
    }

    @Override
    public final String toString() {
        return this.dispatcher + ".limitedParallelism(" + this.parallelism + ')';
    }

    /**
     * Throws any Throwable, checked ones included, without declaring it, because the cast to T is
     * erased.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }
}
