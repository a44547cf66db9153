/*
 * Gson object constructor that always throws a JsonIOException with the stored message, so the
 * failure surfaces only when an instance is requested, not when the factory is built.
 */
package unnamed;

import com.google.gson.JsonIOException;
import com.google.gson.internal.ObjectConstructor;

/** Stands where no instance can be made: asking it for one throws with the reason. */
public final class FailingFactory implements ObjectConstructor<Object> {
    public final String message;
    public final int kind;

    public FailingFactory(String message, int kind) {
        this.message = message;
        this.kind = kind;
    }

    @Override
    public Object construct() {
        throw new JsonIOException(message);
    }
}
