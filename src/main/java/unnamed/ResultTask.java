package unnamed;

/** A task whose result comes later (TaskSource completes it). */
public abstract class ResultTask {
}
