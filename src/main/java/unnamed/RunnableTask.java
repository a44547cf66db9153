/*
 * Runs a plain Runnable as a ScheduledTask. Its toString reports the runnable's class name, its
 * hexAddress, the submissionTime and the blocking flag.
 */
package unnamed;

public final class RunnableTask extends ScheduledTask {

    public final Runnable runnable;

    public RunnableTask(Runnable runnable, long when, boolean isAlarm) {
        super(when, isAlarm);
        this.runnable = runnable;
    }

    @Override
    public final void run() {
        this.runnable.run();
    }

    @Override
    public final String toString() {
        return "Task[" + this.runnable.getClass().getSimpleName() + '@' + ViewUtils.hexAddress(this.runnable) + ", " + this.submissionTime + ", " + (this.blocking ? "Blocking" : "Non-blocking") + ']';
    }
}
