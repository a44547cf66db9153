/*
 * Builds text for reflection failures: a readable form of a constructor, and a pointer to the
 * guide that is added only when module access was denied.
 */
package unnamed;

import com.google.gson.internal.TroubleshootingGuide;
import com.google.gson.internal.reflect.ReflectionHelper;

import java.lang.reflect.Constructor;

/** Texts and helpers for failures of reflective access. */
public final class ReflectionSupport {
    public static final Intercepted helper = new Intercepted();

    private ReflectionSupport() {
    }

    public static String describeConstructor(Constructor<?> constructor) {
        return ReflectionHelper.constructorToString(constructor);
    }

    /** A pointer to the troubleshooting guide when the module system denied the access. */
    public static String troubleshootingSuffix(Exception e) {
        // The exception class is matched by name, not by instanceof, so no compile-time reference
        // to that type is needed.
        if (e.getClass().getName().equals("java.lang.reflect.InaccessibleObjectException")) {
            return "\nSee " + TroubleshootingGuide.createUrl("reflection-inaccessible");
        }
        // Any other exception adds nothing, so callers can always append the result to a message.
        return "";
    }
}
