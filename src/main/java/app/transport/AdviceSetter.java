/*
 * Applies one key/value pair to an Advice, decoding the string value with a parser chosen by key;
 * null or unrecognized keys change nothing.
 */
package app.transport;

public final class AdviceSetter implements Action3 {
    @Override
    public void invoke(Object target, Object key, Object value) {
        Advice advice = (Advice) target;

        // Both key and value must be strings or null, or these casts throw.
        String k = (String) key;
        String v = (String) value;

        if (k != null) {
            if (Enums.areEqual(k, "hosts")) {
                advice.hosts = IdGenerator2.deserializeStringArray(v);
                advice.setIsDirty(true);
            } else if (Enums.areEqual(k, "interval")) {
                advice.interval = IdGenerator2.deserializeInteger(v);
                advice.setIsDirty(true);
            } else if (Enums.areEqual(k, "reconnect")) {
                advice.reconnect = AdviceParser.parseReconnect(v);
                advice.setIsDirty(true);
            } else if (Enums.areEqual(k, "websocket")) {
                // The three transport keys set their fields without calling setIsDirty, unlike
                // hosts, interval and reconnect.
                advice.webSocket = AdviceParser.parseTransport(v);
            } else if (Enums.areEqual(k, "long-polling")) {
                advice.longPolling = AdviceParser.parseTransport(v);
            } else if (Enums.areEqual(k, "callback-polling")) {
                advice.callbackPolling = AdviceParser.parseTransport(v);
            }
        }
    }
}
