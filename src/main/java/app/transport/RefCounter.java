package app.transport;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * A thread-safe reference count.
 */
public class RefCounter {
    public final AtomicInteger count = new AtomicInteger();
}
