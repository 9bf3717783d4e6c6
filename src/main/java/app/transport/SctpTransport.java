/*
 * Runs an SCTP association carried as DTLS application data. start hooks the DTLS decrypted-data
 * callback into receive, which checks each packet's CRC32c and verification tag and passes each
 * chunk to process. process moves through the INIT, INIT ACK, COOKIE ECHO and COOKIE ACK handshake
 * and handles DATA, SACK and ABORT. A 500 ms timer resends the pending handshake chunk and every
 * unacknowledged DATA chunk, and fails the association if it is still Connecting after timeout.
 * The handshake and sequence state shared by these paths is guarded by syncRoot, and packets are
 * sent and handlers invoked after the lock is released.
 */
package app.transport;

import fm.lanvozo.IAction1;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;
import java.util.TreeMap;
import java.util.UUID;
import java.util.zip.CRC32C;

/**
 * An SCTP association over the DTLS transport of a connection entry. It holds its settings
 * (stream counts and the timeout the connection hands in) and its state, and raises each state
 * change to its state listeners.
 */
public class SctpTransport {
    public final Object syncRoot;
    public final TaskScheduler scheduler;
    public ConnectionEntry connectionEntry;
    public final ConnectionEntry bottomEntry;
    public final int outboundStreams;
    public final int inboundStreams;
    /**
     * Compared with elapsed System.currentTimeMillis in retransmit, so it is in milliseconds.
     */
    public final long timeout;

    /**
     * A random UUID with its hyphens removed: 32 hex characters.
     */
    public final String id = UUID.randomUUID().toString().replace("-", "");
    /** The key data streams are registered under; the same as the id. */
    public final String key = id;

    public SocketState state = SocketState.New;
    public fm.lanvozo.Error error;

    /**
     * Created on the first addStateListener; until then setState changes state without telling
     * anyone.
     */
    public SctpStateDispatcher stateDispatcher;
    public final ArrayList<IAction1> stateListeners = new ArrayList<IAction1>();

    public SctpTransport(Object syncRoot, TaskScheduler scheduler, ConnectionEntry topEntry, ConnectionEntry bottomEntry,
                         int outboundStreams, int inboundStreams, long timeout) {
        this.syncRoot = syncRoot;
        this.scheduler = scheduler;
        this.connectionEntry = topEntry;
        this.bottomEntry = bottomEntry;
        this.outboundStreams = outboundStreams;
        this.inboundStreams = inboundStreams;
        this.timeout = timeout;
    }

    public SocketState getState() {
        return state;
    }

    public void addListener(IAction1 listener) {
        addStateListener(listener);
    }

    public void addStateChangeListener(IAction1 listener) {
        addStateListener(listener);
    }

    public void addStateListener(IAction1 listener) {
        synchronized (stateListeners) {
            if (stateDispatcher == null) {
                stateDispatcher = new SctpStateDispatcher(this);
            }
            stateListeners.add(listener);
        }
    }

    /** Removes the state listener, or the one with the same id. */
    public void removeStateListener(IAction1 listener) {
        synchronized (stateListeners) {
            // When the instance itself is not listed, an ActionCallback falls back to removing the
            // first listener that Enums.findById finds with its id.
            if (!stateListeners.remove(listener) && listener instanceof ActionCallback) {
                IAction1 same = Enums.findById(stateListeners, ((ActionCallback<?>) listener).getId());
                if (same != null) {
                    stateListeners.remove(same);
                }
            }
        }
    }

    /**
     * Starts the association over the connection entry's DTLS transport (RFC 4960, carried as
     * DTLS application data, RFC 8261): New moves to Connecting, and the side that is the DTLS
     * client sends INIT; the other answers with INIT ACK and a state cookie, the cookie comes back
     * in COOKIE ECHO, and COOKIE ACK makes both sides Connected. INIT and COOKIE ECHO are sent
     * again until answered; with no answer within the timeout the association fails.
     */
    public void start() {
        final DtlsTransport dtls = connectionEntry == null ? null : connectionEntry.dtlsTransport;
        synchronized (syncRoot) {
            // Only a New transport starts, so a second call does nothing.
            if (state != SocketState.New) {
                return;
            }
            setState(SocketState.Connecting);
        }
        // The state is already Connecting here, so fail can still raise Failing and Failed.
        if (dtls == null) {
            fail(new Exception("SCTP transport " + id + " has no DTLS transport."));
            return;
        }
        this.dtls = dtls;
        dtls.onDataDecrypted = new IAction1<Frame>() {
            @Override
            public void invoke(Frame packet) {
                receive(packet.toArray());
            }
        };
        startedAt = System.currentTimeMillis();
        // A daemon timer, so it does not keep the JVM alive. fail and stop cancel it.
        timer = new Timer("sctp-" + id, true);
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                retransmit();
            }
        }, RETRANSMIT_MILLIS, RETRANSMIT_MILLIS);
        // Only the DTLS client sends INIT. The server waits for one, and meanwhile retransmit
        // still checks it against the timeout.
        if (dtls.getParameters().role == ConnectionRole.Client) {
            SctpInitChunk2 init = new SctpInitChunk2(localTag, RECEIVER_WINDOW, outboundStreams, inboundStreams, nextTsn);
            pendingHandshake = init.serialize();
            // Tag 0 marks the pending chunk as INIT, which has no peer tag yet. The INIT ACK
            // branch of process relies on this.
            pendingTag = 0;
            sendPacket(0, pendingHandshake);
        }
    }

    /** The SCTP port both sides use (the SDP's sctp-port). */
    public static final int PORT = 5000;
    /**
     * Advertised in INIT, INIT ACK and every SACK. Incoming SACK windows are not read.
     */
    private static final long RECEIVER_WINDOW = 131072;
    private static final long RETRANSMIT_MILLIS = 500;

    private DtlsTransport dtls;
    private Timer timer;
    private long startedAt;
    /**
     * Masking with 0x7FFFFFFE and adding 1 keeps the tag between 1 and 0x7FFFFFFF, so it is never
     * 0.
     */
    private final long localTag = 1 + (new SecureRandom().nextInt() & 0x7FFFFFFEL);
    private long remoteTag;
    private long nextTsn = new SecureRandom().nextInt() & 0xFFFFFFFFL;
    /** The last TSN received in order. */
    private long remoteTsn;
    private final byte[] cookie = new byte[32];

    {
        // Filled once per instance. A COOKIE ECHO must carry exactly these 32 bytes.
        RandomSource.nextBytes(cookie);
    }
    /** INIT or COOKIE ECHO, sent again until it is answered, and the tag it goes with. */
    private byte[] pendingHandshake;
    private long pendingTag;
    /** The DATA chunks not acknowledged yet, by TSN. */
    private final TreeMap<Long, byte[]> unacknowledged = new TreeMap<Long, byte[]>();
    /**
     * The next stream sequence number of each outgoing stream, modulo 65536.
     */
    private final HashMap<Integer, Integer> sequenceNumbers = new HashMap<Integer, Integer>();
    /**
     * The partial inbound message of each stream, until its end fragment arrives.
     */
    private final HashMap<Integer, ByteArrayOutputStream> fragments = new HashMap<Integer, ByteArrayOutputStream>();

    /** Gets each user message that arrives: its stream id, payload protocol id and data. */
    public IAction1<DataChunk> onMessage;

    /**
     * Sends one user message on a stream, in order and reliably, split into DATA chunks that fit
     * the DTLS transport's datagrams; false before the association is Connected.
     */
    public boolean send(int streamId, long protocolId, byte[] data) {
        ArrayList<byte[]> chunks = new ArrayList<byte[]>();
        synchronized (syncRoot) {
            if (state != SocketState.Connected) {
                return false;
            }
            Integer sequence = sequenceNumbers.get(streamId);
            // Each fragment of one message carries the same stream sequence number. The number
            // then advances by 1, so 65535 wraps to 0.
            int ssn = sequence == null ? 0 : sequence;
            sequenceNumbers.put(streamId, (ssn + 1) & 0xFFFF);
            int limit = 1024;
            int offset = 0;
            // The do-while sends an empty message as one zero-length chunk. A 2500-byte message
            // becomes chunks of 1024, 1024 and 452 bytes on three consecutive TSNs.
            do {
                int length = Math.min(limit, data.length - offset);
                byte[] part = Arrays.copyOfRange(data, offset, offset + length);
                // The first flag argument is true on the last fragment and the second on the first
                // fragment.
                DataChunk chunk = new DataChunk(offset + length == data.length, offset == 0, false, nextTsn, streamId, ssn, protocolId, part, false);
                byte[] encoded = chunk.serialize();
                // Kept until a SACK covers its TSN, and resent by retransmit on every tick until
                // then.
                unacknowledged.put(nextTsn, encoded);
                nextTsn = (nextTsn + 1) & 0xFFFFFFFFL;
                chunks.add(encoded);
                offset += length;
            } while (offset < data.length);
        }
        // Sent after the lock is released, so the DTLS send does not run under syncRoot.
        for (byte[] chunk : chunks) {
            sendPacket(remoteTag, chunk);
        }
        return true;
    }

    private void receive(byte[] packet) {
        synchronized (syncRoot) {
            if (state != SocketState.Connecting && state != SocketState.Connected) {
                return;
            }
        }
        // 16 bytes is the 12-byte common header plus one 4-byte chunk header. A packet with a bad
        // checksum is dropped whole.
        if (packet.length < 16 || !checksumMatches(packet)) {
            return;
        }
        long tag = ByteCodec.readUInt32(packet, 4, false);
        int index = 12;
        while (index + 4 <= packet.length) {
            ParseState consumed = new ParseState(0);
            ByteLengths chunk = ByteLengths.parse(packet, index, consumed);
            int type = packet[index] & 0xFF;
            int length = ByteCodec.readUInt16(packet, index + 2, false);
            // Chunks are padded to 4 bytes. The step is at least 4, so a length field of 0 cannot
            // stall the loop.
            index += Math.max(4, length + ByteLengths.getPadding(length));
            // Only INIT (type 1) may arrive without the local verification tag, because the peer
            // does not know that tag yet. Other chunks with the wrong tag are skipped.
            if (type != 1 && tag != localTag) {
                continue;
            }
            try {
                process(type, chunk);
            } catch (RuntimeException ex) {
                // A RuntimeException while handling a chunk fails the association and drops the
                // rest of the packet.
                fail(ex);
                return;
            }
        }
    }

    private void process(int type, ByteLengths chunk) {
        // INIT: the answer is an INIT ACK carrying the cookie, addressed with the peer's initiate
        // tag. Its stream counts are passed inbound first, the reverse of the INIT that start
        // sends.
        if (type == 1 && chunk instanceof SctpInitChunk2) {
            SctpInitChunk2 init = (SctpInitChunk2) chunk;
            synchronized (syncRoot) {
                remoteTag = init.initiateTag;
                remoteTsn = (init.initialTsn - 1) & 0xFFFFFFFFL;
            }
            SctpInitChunk ack = new SctpInitChunk(localTag, RECEIVER_WINDOW, inboundStreams, outboundStreams, nextTsn,
                    new StateCookieParameter(cookie), null, null);
            sendPacket(init.initiateTag, ack.serialize());
        } else if (type == 2 && chunk instanceof SctpInitChunk) {
            SctpInitChunk ack = (SctpInitChunk) chunk;
            synchronized (syncRoot) {
                // Accepted only while Connecting with INIT still pending (pendingTag 0), so a
                // repeated INIT ACK after COOKIE ECHO is ignored.
                if (state != SocketState.Connecting || pendingTag != 0 || ack.addressParams == null) {
                    return;
                }
                remoteTag = ack.initiateTag;
                remoteTsn = (ack.initialTsn - 1) & 0xFFFFFFFFL;
                // COOKIE ECHO replaces INIT as the pending chunk and returns the peer's cookie.
                // The timer resends it under pendingTag.
                pendingHandshake = new ControlPacket(ack.addressParams.cookie).serialize();
                pendingTag = remoteTag;
            }
            sendPacket(remoteTag, pendingHandshake);
        } else if (type == 10 && chunk instanceof ControlPacket) {
            // COOKIE ECHO (type 10) connects only if it returns this side's own cookie. COOKIE ACK
            // is sent before the state change.
            if (Arrays.equals(cookie, ((ControlPacket) chunk).payload)) {
                sendPacket(remoteTag, new CookieAckChunk().serialize());
                connected();
            }
        } else if (type == 11) {
            connected();
        } else if (type == 0 && chunk instanceof DataChunk) {
            receiveData((DataChunk) chunk);
        } else if (type == 3 && chunk instanceof SackChunk) {
            long acknowledged = ((SackChunk) chunk).tsn;
            synchronized (syncRoot) {
                // Drops TSNs from the lowest key for as long as compareTsn does not return 1 for
                // the cumulative TSN. Gap blocks are not read.
                while (!unacknowledged.isEmpty() && DataChunk.compareTsn(unacknowledged.firstKey(), acknowledged) != 1) {
                    unacknowledged.remove(unacknowledged.firstKey());
                }
            }
        } else if (type == 6) {
            // ABORT is chunk type 6.
            fail(new Exception("SCTP association aborted by the peer."));
        }
    }

    private void connected() {
        synchronized (syncRoot) {
            // Clearing the pending chunk stops the timer from resending it. Only Connecting moves
            // to Connected, so repeated COOKIE ACKs do nothing more.
            pendingHandshake = null;
            if (state == SocketState.Connecting) {
                setState(SocketState.Connected);
            }
        }
    }

    /** Takes in-order DATA (a duplicate is acknowledged again), joins fragments and acknowledges. */
    private void receiveData(DataChunk chunk) {
        DataChunk message = null;
        long acknowledged;
        synchronized (syncRoot) {
            // Only the TSN right after remoteTsn is taken. If remoteTsn is 41, TSN 42 is accepted,
            // while 41 or 44 are dropped and acknowledged as 41.
            if (chunk.tsn == ((remoteTsn + 1) & 0xFFFFFFFFL)) {
                remoteTsn = chunk.tsn;
                // A begin fragment starts a new buffer and replaces any unfinished one. A middle
                // or end fragment with no buffer is dropped, though its TSN still counts as
                // received.
                ByteArrayOutputStream buffer = chunk.begin ? new ByteArrayOutputStream() : fragments.get(chunk.streamId);
                if (buffer != null) {
                    buffer.write(chunk.userData, 0, chunk.userData.length);
                    if (chunk.end) {
                        fragments.remove(chunk.streamId);
                        message = new DataChunk(true, true, chunk.unordered, chunk.tsn, chunk.streamId, chunk.streamSequenceNumber,
                                chunk.payloadProtocolId, buffer.toByteArray(), false);
                    } else {
                        fragments.put(chunk.streamId, buffer);
                    }
                }
            }
            acknowledged = remoteTsn;
        }
        // A SACK is sent for every DATA chunk, including dropped ones, carrying only the
        // cumulative TSN.
        sendPacket(remoteTag, new SackChunk(acknowledged, RECEIVER_WINDOW, null, null).serialize());
        // The handler runs outside syncRoot and gets the whole message as one chunk with both
        // begin and end set.
        IAction1<DataChunk> handler = onMessage;
        if (message != null && handler != null) {
            handler.invoke(message);
        }
    }

    private void retransmit() {
        byte[] handshake;
        long tag;
        ArrayList<byte[]> data;
        boolean timedOut;
        synchronized (syncRoot) {
            // The timeout counts only while Connecting. With a timeout of 30000, the first tick
            // past 30 seconds after start fails the association.
            timedOut = state == SocketState.Connecting && System.currentTimeMillis() - startedAt > timeout;
            if (timedOut) {
                handshake = null;
            } else if (state != SocketState.Connecting && state != SocketState.Connected) {
                return;
            } else {
                handshake = pendingHandshake;
            }
            tag = pendingTag;
            // A snapshot taken under the lock, so resending happens outside it while send and SACK
            // handling go on.
            data = new ArrayList<byte[]>(unacknowledged.values());
        }
        if (timedOut) {
            fail(new Exception("SCTP association timed out."));
            return;
        }
        if (handshake != null) {
            sendPacket(tag, handshake);
        }
        for (byte[] chunk : data) {
            sendPacket(remoteTag, chunk);
        }
    }

    /** Wraps chunks in a packet (common header, CRC32c checksum) and sends it through DTLS. */
    private void sendPacket(long tag, byte[] chunks) {
        DtlsTransport transport = dtls;
        if (transport == null) {
            return;
        }
        ByteBuffer packet = ByteBuffer.allocate(12 + chunks.length);
        // The checksum field is zeroed while the CRC is computed, as the receiver does in
        // checksumMatches.
        packet.putShort((short) PORT).putShort((short) PORT).putInt((int) tag).putInt(0).put(chunks);
        byte[] bytes = packet.array();
        CRC32C crc = new CRC32C();
        crc.update(bytes, 0, bytes.length);
        long value = crc.getValue();
        // the checksum goes out least significant byte first (RFC 4960 appendix B)
        for (int i = 0; i < 4; i++) {
            // A CRC of 0x11223344 goes out as the bytes 44 33 22 11.
            bytes[8 + i] = (byte) (value >>> (8 * i));
        }
        transport.send(Frame.wrap(bytes));
    }

    private static boolean checksumMatches(byte[] packet) {
        long expected = 0;
        for (int i = 0; i < 4; i++) {
            expected |= (long) (packet[8 + i] & 0xFF) << (8 * i);
        }
        // Zeroes the checksum field in a copy, so the packet passed to process keeps its received
        // bytes.
        byte[] copy = packet.clone();
        Arrays.fill(copy, 8, 12, (byte) 0);
        CRC32C crc = new CRC32C();
        crc.update(copy, 0, copy.length);
        return crc.getValue() == expected;
    }

    private void fail(Exception ex) {
        synchronized (syncRoot) {
            // Closed and Failed are final. Later calls to fail or stop change nothing and keep the
            // first error.
            if (state == SocketState.Closed || state == SocketState.Failed) {
                return;
            }
            error = new fm.lanvozo.Error(ErrorCode.ConnectionTransportClosed, ex);
            stopTimer();
            // Listeners see Failing and then Failed, both raised on the calling thread while
            // syncRoot is held.
            setState(SocketState.Failing);
            setState(SocketState.Failed);
        }
    }

    private void stopTimer() {
        if (timer != null) {
            timer.cancel();
        }
    }

    /** Shuts the association down: Closing, then Closed. */
    public void stop() {
        synchronized (syncRoot) {
            if (state == SocketState.Closed || state == SocketState.Failed) {
                return;
            }
            stopTimer();
            setState(SocketState.Closing);
            setState(SocketState.Closed);
        }
    }

    public void setState(SocketState newState) {
        // The same state twice raises nothing. The callers in this class hold syncRoot, so
        // listeners run inside that lock.
        if (state == newState) {
            return;
        }
        state = newState;
        SctpStateDispatcher dispatcher = stateDispatcher;
        if (dispatcher != null) {
            dispatcher.invoke(this);
        }
    }
}
