/*
 * Picks the reflection factory once at class load: the full implementation when it is on the
 * classpath, otherwise the plain ReflectionFactory.
 */
package unnamed;

public abstract class ReflectionHelper {
    public static final ReflectionFactory factory;

    static {
        ReflectionFactory created = null;
        try {
            created = (ReflectionFactory) Class.forName("kotlin.reflect.jvm.internal.ReflectionFactoryImpl").newInstance();
        } catch (ClassCastException | ClassNotFoundException | InstantiationException | IllegalAccessException ignored) {
            // full reflection is optional; fall back to the basic factory
        }
        // A loaded class that is not a ReflectionFactory also falls back, since ClassCastException
        // is caught.
        factory = ((created == null) ? new ReflectionFactory() : created);
    }

    /**
     * Creates a new reference on each call without going through factory.
     */
    public static ClassReference kotlinClassOf(Class obj) {
        return new ClassReference(obj);
    }
}
