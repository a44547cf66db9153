/*
 * Tracks one WorkSpec run. result stays null until it is set, and finish only raises the finished
 * flag.
 */
package unnamed;

/** A unit of work being run: its spec, its result once known, and what to do when it ends. */
public class RequestTask {
    public final WorkSpec spec;
    public ResultData result;
    public boolean finished;

    public RequestTask(WorkSpec spec) {
        this.spec = spec;
    }

    public void finish() {
        finished = true;
    }
}
