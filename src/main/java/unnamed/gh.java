package unnamed;

/** A continuation that turns a finished task into a result (TaskRunnable kind 25). */
public interface gh {
    Object then(vp0 task) throws Exception;
}
