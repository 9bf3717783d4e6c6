package app.transport;

import fm.lanvozo.ILog;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The RTP header extensions negotiated for a stream, by local id. Readers take lock.
 */
public class ExtensionMap {
    public static ILog log = new Logger(ExtensionMap.class.getName());

    public final Object lock = new Object();
    public HashMap<Integer, HeaderExtensionEntry> byId = new HashMap<Integer, HeaderExtensionEntry>();

    /** Registers an extension; an entry with the same id is replaced. */
    public void add(String uri, StreamDirection direction, String name, int id) {
        synchronized (lock) {
            byId.put(id, new HeaderExtensionEntry(uri, direction, name, id));
        }
    }

    public HeaderExtensionEntry[] getEntries() {
        synchronized (lock) {
            return new ArrayList<HeaderExtensionEntry>(byId.values()).toArray(new HeaderExtensionEntry[0]);
        }
    }

    public int size() {
        synchronized (lock) {
            return byId.size();
        }
    }

    /** The local id negotiated for the given extension type, or 0 when there is none. */
    public int getId(HeaderExtensionType type) {
        for (HeaderExtensionEntry entry : getEntries()) {
            if (entry.type == type) {
                return entry.id;
            }
        }
        return 0;
    }

    public int getAbsoluteSendTimeId() {
        return getId(HeaderExtensionType.AbsSendTime);
    }

    public int getRidId() {
        return getId(HeaderExtensionType.SdesRtpStreamId);
    }

    public int getRepairedRidId() {
        return getId(HeaderExtensionType.SdesRepairedRtpStreamId);
    }
}
