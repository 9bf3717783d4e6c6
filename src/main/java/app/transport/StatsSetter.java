/*
 * Sets one counter of a TransportStats by name, acting as a three-argument callback that takes the
 * stats object, a field name and a string value. Four names are recognised: messagesSent,
 * bytesSent, messagesReceived and bytesReceived. Each maps to the field of the same name, parsed
 * with deserializeLong.
 */
package app.transport;

import java.util.Objects;

public final class StatsSetter  implements Action3 {
    @Override
    public void invoke(Object first, Object second, Object third) {
        TransportStats stats = (TransportStats)first;
        String name = (String)second;
        String value = (String)third;
        // A null stats object throws NullPointerException here, before the name is looked at.
        Objects.requireNonNull(stats);
        // A null name, or any name other than the four, leaves stats unchanged.
        if (name != null) {
            if (!Booleans.areEqual(name, "messagesSent")) {
                if (Booleans.areEqual(name, "bytesSent")) {
                    stats.bytesSent = IdGenerator2.deserializeLong(value);
                } else if (Booleans.areEqual(name, "messagesReceived")) {
                    stats.messagesReceived = IdGenerator2.deserializeLong(value);
                } else if (Booleans.areEqual(name, "bytesReceived")) {
                    stats.bytesReceived = IdGenerator2.deserializeLong(value);
                }
            } else {
                stats.messagesSent = IdGenerator2.deserializeLong(value);
            }
        }
    }

    public StatsSetter(){
    }
}
