/*
 * Holds the Launcher that receives arrays of WorkSpec to start; the scheduler has no methods of
 * its own.
 */
package unnamed;

/** Schedules units of work through its launcher (TaskRunnable kind 5). */
public final class WorkScheduler {
    public final Launcher launcher;

    public WorkScheduler(Launcher launcher) {
        this.launcher = launcher;
    }

    /** Starts units of work. */
    public interface Launcher {
        void start(WorkSpec[] specs);
    }
}
