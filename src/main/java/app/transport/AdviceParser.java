package app.transport;

/**
 * Reads the parts of a Bayeux advice.
 */
public final class AdviceParser {
    private AdviceParser() {
    }

    /** The reconnect advice: "retry" gives Retry; anything else leaves it NotSet. */
    public static AdviceType parseReconnect(String json) {
        return Booleans.areEqual(IdGenerator2.deserializeString(json), "retry") ? AdviceType.Retry : AdviceType.NotSet;
    }

    /** The advice for one transport, read like the advice itself; null for JSON null. */
    public static AdviceTerm parseTransport(String json) {
        return IdGenerator2.deserializeObject(json, new AdviceFactory(), new AdviceSetter());
    }
}
