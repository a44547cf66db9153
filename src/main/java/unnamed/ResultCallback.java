/*
 * A single-method callback. The result arrives as an Object for the receiver to cast.
 */
package unnamed;

/** Receives the result of an activity started for a result. */
public interface ResultCallback {
    void onResult(Object result);
}
