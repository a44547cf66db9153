/*
 * Fetches review info synchronously on the thread that runs it. It completes the result task with
 * the info, or the failure task with the thrown exception.
 */
package unnamed;

/** Asks the review service for review information on its thread, then runs the follow-up. */
public final class ReviewRequestTask implements Runnable {
    public final ReviewService service;
    public final ReviewTaskListener resultListener;
    public final ReviewTaskListener failureListener;
    public final Runnable doAfter;

    public ReviewRequestTask(ReviewService service, ReviewTaskListener resultListener, ReviewTaskListener failureListener, Runnable doAfter) {
        this.service = service;
        this.resultListener = resultListener;
        this.failureListener = failureListener;
        this.doAfter = doAfter;
    }

    @Override
    public void run() {
        try {
            resultListener.task.setResult(service.requestReviewInfo());
        } catch (Exception e) {
            failureListener.task.setException(e);
        } finally {
            // doAfter runs in finally, so it follows success and failure alike, even when
            // completing a task throws.
            doAfter.run();
        }
    }
}
