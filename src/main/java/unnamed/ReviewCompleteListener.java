/*
 * A safety net run after a review request. If the task has neither a result nor an exception, it
 * sets an IllegalStateException that names the session's package.
 */
package unnamed;

/**
 * Runs after a review request: a request that ended without an answer fails its task, so that its
 * listeners hear of it.
 */
public final class ReviewCompleteListener implements Runnable {
    public final InAppReviewSession session;
    public final ReviewTaskListener resultListener;
    public final ReviewTaskListener failureListener;

    public ReviewCompleteListener(InAppReviewSession session, ReviewTaskListener resultListener, ReviewTaskListener failureListener) {
        this.session = session;
        this.resultListener = resultListener;
        this.failureListener = failureListener;
    }

    @Override
    public void run() {
        // Only the failure listener's task is inspected and completed here.
        PlayTask task = failureListener.task;
        // The check holds the task's lock, so success and exception are read as one consistent
        // state.
        synchronized (task) {
            if (task.isSuccessful() || task.getException() != null) {
                return;
            }
        }
        task.setException(new IllegalStateException("Review request for " + session.packageName + " got no answer"));
    }
}
