/*
 * Proxy invocation handler that, for every call except toString, stores the invoked Method in the
 * loader's field a, and returns null for every call.
 */
package unnamed;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

public final class MethodRecordingHandler implements InvocationHandler {
    public final com.facebook.ads.internal.dynamicloading.b loader;

    public MethodRecordingHandler(com.facebook.ads.internal.dynamicloading.b bVar) {
        this.loader = bVar;
    }

    @Override // java.lang.reflect.InvocationHandler
    public final Object invoke(Object obj, Method method, Object[] objArr) {
        if (!"toString".equals(method.getName())) {
            this.loader.a = method;
        }
        // Because null is the result of every call, a proxied method with a primitive return type
        // throws NullPointerException when it is called through the proxy.
        return null;
    }
}
