/*
 * Forwards proxy calls to target only while strict or enabled is true. Otherwise, or when there is
 * no target, every call returns null, and on a proxy that null makes methods returning a primitive
 * throw.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

public final class ProxyInvocationHandler<T extends ProxyTarget> implements InvocationHandler {
    public final T target;
    public final boolean strict;
    public boolean enabled;

    public ProxyInvocationHandler(T target, boolean strict) {
        this.target = target;
        this.strict = strict;
    }

    @Override
    public final Object invoke(@NonNull Object proxy, @NonNull Method method, Object[] args) throws Throwable {
        if (target == null) {
            return null;
        }
        else if (strict || enabled) {
            // Because Method.invoke is used, exceptions from the target arrive wrapped in
            // InvocationTargetException.
            return method.invoke(target, args);
        }
        return null;
    }

    public ProxyInvocationHandler() {
        throw null;
    }
}
