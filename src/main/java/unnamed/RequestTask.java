package unnamed;

/** A unit of work being run: its spec, its result once known, and what to do when it ends. */
public class RequestTask {
    public static final int tagCode = 0;
    public final kz0 spec;
    public ResultData result;
    public boolean finished;

    public RequestTask(kz0 spec) {
        this.spec = spec;
    }

    public void finish() {
        finished = true;
    }
}
