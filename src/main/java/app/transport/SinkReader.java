package app.transport;

/**
 * Sets one property of a sink's stats (DefaultValue) from its JSON text.
 */
public final class SinkReader implements FieldAssigner {
    @Override
    public void invoke(Object target, Object key, Object value) {
        ((DefaultValue) target).setProperty((String) key, (String) value);
    }
}
