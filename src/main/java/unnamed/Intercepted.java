/*
 * Builds dynamic proxies over invocation handlers.
 */
package unnamed;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;

/** Reflection help: presents an invocation handler as an implementation of an interface. */
public final class Intercepted {

    public static Object castTo(Class<?> type, InvocationHandler handler) {
        // A null handler yields null. Otherwise every call on the proxy goes to handler.invoke,
        // and type must be an interface or Proxy throws IllegalArgumentException.
        return handler == null ? null : Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, handler);
    }
}
