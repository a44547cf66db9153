/*
 * Names a worker class by a string; nothing here checks that the class exists.
 */
package unnamed;

/** A unit of work to schedule: the worker class that runs it. */
public final class WorkSpec {
    public final String workerClassName;

    public WorkSpec(String workerClassName) {
        this.workerClassName = workerClassName;
    }
}
