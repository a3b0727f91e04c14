package unnamed;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Stands in front of the system's notification service for ToastUtils when the app may not post
 * notifications: a toast is queued as the system's own ("android"), so it still shows; every other
 * call goes to the real service unchanged.
 */
public class NotificationManagerHandler implements InvocationHandler {
    public final Object service;

    public NotificationManagerHandler(Object service) {
        this.service = service;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        if (method.getName().startsWith("enqueue") && args != null && args.length > 0 && args[0] instanceof String) {
            args[0] = "android";
        }
        try {
            return method.invoke(service, args);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
    }
}
