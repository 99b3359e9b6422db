/*
 * Builds dynamic proxies from this class's loader and returns null when there is no handler to
 * call.
 */
package unnamed;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;

/** Gives a WebView provider object, reached through its invocation handler, the support library's interface. */
public final class BoundaryProxies {
    public static Object createProxy(Class type, InvocationHandler handler) {
        if (handler == null) {
            return null;
        }
        // The proxy implements only type and routes every method call, equals and hashCode
        // included, to handler.
        return Proxy.newProxyInstance(BoundaryProxies.class.getClassLoader(), new Class[] {type}, handler);
    }
}
