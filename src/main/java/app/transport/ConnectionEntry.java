package app.transport;

import java.util.HashMap;
import java.util.UUID;

/**
 * The entry of one ICE component (with its DTLS transport, when encrypted): the streams' event
 * sources carried on it, by media id, and the RTP header extensions negotiated on it.
 */
public class ConnectionEntry {
    public final String id = UUID.randomUUID().toString().replace("-", "");

    public final IceTransport iceTransport;

    public DtlsTransport dtlsTransport;

    public ExtensionMap extensionMap;

    /** The event sources (RTP listeners) of the streams on this entry, by media id. */
    public final HashMap<String, EventSource> entries = new HashMap<String, EventSource>();

    public boolean closed;

    public ConnectionEntry(IceTransport iceTransport, DtlsTransport dtlsTransport, ExtensionMap extensionMap) {
        this.iceTransport = iceTransport;
        this.dtlsTransport = dtlsTransport;
        this.extensionMap = extensionMap;
    }

    /** Registers the event source of the stream with the given media id; a later one replaces it. */
    public void addEntry(EventSource source, String mediaId) {
        synchronized (entries) {
            entries.put(mediaId, source);
        }
    }

    /** The event source of the stream with the given media id, or null. */
    public EventSource getEntry(String mediaId) {
        synchronized (entries) {
            return entries.get(mediaId);
        }
    }

    /** Forgets the streams' event sources; the transports are closed by their owner. */
    public void close() {
        synchronized (entries) {
            closed = true;
            entries.clear();
        }
    }
}
