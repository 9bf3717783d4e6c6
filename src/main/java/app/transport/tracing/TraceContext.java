package app.transport.tracing;

/**
 * The context of a traced operation, known by its name.
 */
public class TraceContext {
    public final String name;

    public TraceContext(String name) {
        this.name = name;
    }
}
