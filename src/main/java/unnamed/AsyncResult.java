/*
 * An abstract view of a finished task. Callers check isSuccessful before reading getResult, as
 * CompletionListener does.
 */
package unnamed;

/** The outcome of an asynchronous request (a location, a review): once complete, a result or a failure. */
public abstract class AsyncResult {
    public abstract boolean isSuccessful();

    public abstract Object getResult();

    public abstract Exception getException();
}
