package unnamed;

/** A unit of work to schedule: the worker class that runs it. */
public final class kz0 {
    public final String workerClassName;

    public kz0(String workerClassName) {
        this.workerClassName = workerClassName;
    }
}
