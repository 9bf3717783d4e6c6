package app.transport.tracing;

/**
 * Creates the trace context of a named operation.
 */
public final class TraceContextFactory {
    private TraceContextFactory() {
    }

    public static TraceContext create(String name) {
        return new TraceContext(name);
    }
}
