/*
 * An ObjectConstructor that makes one new instance per construct call from a stored source. Kind 1
 * calls a no-argument Constructor; any other kind allocates a Class without running a constructor.
 * Every failure becomes an unchecked exception that describes the constructor or the source.
 */
package unnamed;

import com.google.gson.JsonIOException;
import com.google.gson.internal.ObjectConstructor;
import com.google.gson.internal.UnsafeAllocator;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

/**
 * Makes instances by reflection: kind 1 through a no-argument constructor, kind 2 by allocating the
 * class without running any constructor.
 */
public final class ReflectiveFactory implements ObjectConstructor<Object> {
    /**
     * source must be a Constructor when kind is 1 and a Class for any other kind, because the
     * casts in construct depend on it.
     */
    public final int kind;
    public final Object source;

    public ReflectiveFactory(Object source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public Object construct() {
        try {
            if (kind == 1) {
                return ((Constructor<?>) source).newInstance();
            }
            // Every kind other than 1 ends up here, so field initializers and constructors are
            // skipped for all of them.
            return UnsafeAllocator.INSTANCE.newInstance((Class<?>) source);
        } catch (InvocationTargetException e) {
            // The message casts source to Constructor, which matches kind 1. The exception thrown
            // inside the constructor becomes the cause in place of the reflective wrapper.
            throw new RuntimeException("Failed to invoke constructor '" + ReflectionSupport.describeConstructor((Constructor<?>) source) + "' with no args", e.getCause());
        } catch (Exception e) {
            throw new JsonIOException("Unable to create instance of " + source + ".", e);
        }
    }
}
