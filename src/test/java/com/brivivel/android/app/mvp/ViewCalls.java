/*
 * Records each call a presenter makes on its view through a dynamic proxy, and lets tests wait for
 * or look up those calls by method name. view makes the proxy, which appends each call as an array
 * of the method name followed by its arguments to one list shared by all proxies of this object.
 * await, latest and got read that list under the same lock; await and got first run the main
 * looper's pending tasks so that view calls posted there get recorded.
 */
package com.brivivel.android.app.mvp;

import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

/** Test helper: a presenter's view interface that records each call the presenter makes on it. */
public final class ViewCalls {

    /**
     * Each entry holds the method name at index 0 and the call's arguments after it.
     */
    private final List<Object[]> calls = new ArrayList<>();

    /** A view of this interface whose calls are recorded here. */
    public <V> V view(Class<V> type) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            // Calls of Object's methods are answered here and not recorded: equals by identity,
            // hashCode by identity hash, and toString as the interface name.
            if (method.getDeclaringClass() == Object.class) {
                return method.getName().equals("equals") ? proxy == args[0]
                        : method.getName().equals("hashCode") ? System.identityHashCode(proxy) : type.getName();
            }
            Object[] call = new Object[(args == null ? 0 : args.length) + 1];
            call[0] = method.getName();
            if (args != null) {
                System.arraycopy(args, 0, call, 1, args.length);
            }
            synchronized (calls) {
                calls.add(call);
            }
            // Methods returning boolean get false, and all others get null.
            return method.getReturnType() == boolean.class ? Boolean.FALSE : null;
        }));
    }

    /** The arguments of the latest call of this method that passes the check, waiting up to 20 s for it. */
    public Object[] await(String method, java.util.function.Predicate<Object[]> check) throws InterruptedException {
        // The deadline is 20 seconds, expressed in nanoseconds.
        long end = System.nanoTime() + 20_000_000_000L;
        do {
            ShadowLooper.idleMainLooper();
            synchronized (calls) {
                // The list is scanned newest first, so the latest matching call wins; older calls
                // stay in the list, and without a check a later await may match one of them.
                for (int i = calls.size() - 1; i >= 0; i--) {
                    Object[] call = calls.get(i);
                    Object[] args = java.util.Arrays.copyOfRange(call, 1, call.length);
                    if (call[0].equals(method) && check.test(args)) {
                        return args;
                    }
                }
            }
            // The loop sleeps 50 ms between scans, and the last scan runs at or just after the
            // deadline.
            Thread.sleep(50);
        } while (System.nanoTime() < end);
        throw new AssertionError("the view got no fitting " + method + "; it got " + names());
    }

    public Object[] await(String method) throws InterruptedException {
        return await(method, args -> true);
    }

    /** The arguments of the latest call of this method, or null. */
    public Object[] latest(String method) {
        // Unlike await, this method neither idles the looper nor waits.
        synchronized (calls) {
            for (int i = calls.size() - 1; i >= 0; i--) {
                if (calls.get(i)[0].equals(method)) {
                    return java.util.Arrays.copyOfRange(calls.get(i), 1, calls.get(i).length);
                }
            }
        }
        return null;
    }

    public boolean got(String method) {
        // The looper is idled once, and then any recorded call of that name counts, with no
        // waiting.
        ShadowLooper.idleMainLooper();
        return names().contains(method);
    }

    private List<String> names() {
        List<String> names = new ArrayList<>();
        synchronized (calls) {
            for (Object[] call : calls) {
                names.add((String) call[0]);
            }
        }
        return names;
    }
}
