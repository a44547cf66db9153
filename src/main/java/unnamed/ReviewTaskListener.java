/*
 * Each listener owns one PlayTask, created with the listener and never replaced.
 */
package unnamed;

/** Completes its task with the answer of a review request. */
public final class ReviewTaskListener {
    public final PlayTask task = new PlayTask();
}
