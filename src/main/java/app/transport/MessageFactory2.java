package app.transport;

/**
 * Supplies a new, empty send report (ReportStats) on every call.
 */
public final class MessageFactory2 implements ValueFactory {
    @Override
    public Object invoke() {
        return new ReportStats();
    }
}
