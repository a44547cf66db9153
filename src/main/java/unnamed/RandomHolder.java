/*
 * Gives each thread its own Random. A thread's instance is created on its first getRandom call and
 * reused afterwards, so threads never share one.
 */
package unnamed;

import java.util.Random;

/** The default random source: one per thread. */
public final class RandomHolder extends RandomProvider {
    public static final RandomHolder DEFAULT = new RandomHolder();

    private final ThreadLocal<Random> random = ThreadLocal.withInitial(Random::new);

    @Override
    public Random getRandom() {
        return random.get();
    }
}
