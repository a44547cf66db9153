/*
 * Single-method factory interface returning any Object; LazyInitializer implements it.
 */
package unnamed;

/** Computes the value of a SafeLazy. */
public interface Initializer {
    Object invoke();
}
