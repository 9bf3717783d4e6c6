package app.transport;

/**
 * Forwards one name/value pair to SinkAndReportStats.load; all three arguments are cast, so they must be
 * a SinkAndReportStats and two strings.
 */
public final class AttributeApplier implements Action3 {
    @Override
    public void invoke(Object target, Object name, Object value) {
        ((SinkAndReportStats) target).load((String) name, (String) value);
    }
}
