/*
 * A single-method sink that takes any value as an Object; each implementation decides what to do
 * with it.
 */
package unnamed;

/** Takes a value handed to it. */
public interface ResultConsumer {
    void accept(Object value);
}
