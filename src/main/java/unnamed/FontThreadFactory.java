/*
 * Supplies BackgroundThread instances to an executor, with kind picking which constructor is used.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;

/**
 * Creates named font-loading threads (kind 0) or unnamed background threads.
 */
public final class FontThreadFactory implements ThreadFactory {

    public final int kind;

    public FontThreadFactory(int i) {
        kind = i;
    }

    @Override
    public final Thread newThread(Runnable r) {
        // Any kind other than 0, including negatives, takes the one-argument constructor.
        switch (kind) {
            default:
                return new BackgroundThread(r);
            case 0:
                return new BackgroundThread(r, "fonts-androidx");
        }
    }
}
