package app.transport;

/**
 * Sets one property of a receive report (BufferPool2) from its JSON text.
 */
public final class ReportReader implements FieldAssigner {
    @Override
    public void invoke(Object target, Object key, Object value) {
        ((BufferPool2) target).setProperty((String) key, (String) value);
    }
}
