/*
 * Subclasses decide where the Random comes from; RandomHolder keeps one per thread.
 */
package unnamed;

import java.util.Random;

/** Gives the random source of a draw. */
public abstract class RandomProvider {
    public abstract Random getRandom();
}
