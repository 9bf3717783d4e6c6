package app.transport;

import java.util.Objects;

/**
 * Sets one counter from its text value. A null name or an unknown name is ignored, while null
 * stats throws NullPointerException.
 */
public final class StatsSetter  implements Action3 {
    @Override
    public void invoke(Object first, Object second, Object third) {
        TransportStats stats = (TransportStats)first;
        String name = (String)second;
        String value = (String)third;
        Objects.requireNonNull(stats);
        if (name != null) {
            if (!Equality.areEqual(name, "messagesSent")) {
                if (Equality.areEqual(name, "bytesSent")) {
                    stats.bytesSent = NumberParser.parse(value);
                } else if (Equality.areEqual(name, "messagesReceived")) {
                    stats.messagesReceived = NumberParser.parse(value);
                } else if (Equality.areEqual(name, "bytesReceived")) {
                    stats.bytesReceived = NumberParser.parse(value);
                }
            } else {
                stats.messagesSent = NumberParser.parse(value);
            }
        }
    }

    public StatsSetter(){
    }
}
