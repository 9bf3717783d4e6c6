// Stand-in for Reductor (com.yheriatovych:reductor), which no registry serves: written from this app's callers.
package com.yheriatovych.reductor;

import com.yheriatovych.reductor.annotations.ActionCreator;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

/** Gives an instance of an @ActionCreator interface. */
public final class Actions {
    private Actions() {
    }

    /**
     * Uses the generated {@code <Interface>_AutoImpl} class where there is one; otherwise a proxy
     * makes each annotated method return an Action of its type with the call's arguments as values.
     */
    @SuppressWarnings("unchecked")
    public static <T> T from(Class<T> actionCreator) {
        try {
            return (T) Class.forName(actionCreator.getName() + "_AutoImpl", true, actionCreator.getClassLoader())
                    .getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException noImpl) {
            // no generated class: build the actions from the annotations
        }
        return (T) Proxy.newProxyInstance(actionCreator.getClassLoader(), new Class<?>[]{actionCreator},
                (proxy, method, args) -> {
                    if (method.getDeclaringClass() == Object.class) {
                        return objectMethod(proxy, method, args);
                    }
                    ActionCreator.Action annotation = method.getAnnotation(ActionCreator.Action.class);
                    if (annotation == null) {
                        throw new IllegalStateException(method + " is not annotated with @ActionCreator.Action");
                    }
                    return new Action(annotation.value(), args == null ? new Object[0] : args);
                });
    }

    private static Object objectMethod(Object proxy, Method method, Object[] args) {
        switch (method.getName()) {
            case "equals":
                return proxy == args[0];
            case "hashCode":
                return System.identityHashCode(proxy);
            default:
                return proxy.getClass().getInterfaces()[0].getName() + " actions";
        }
    }
}
