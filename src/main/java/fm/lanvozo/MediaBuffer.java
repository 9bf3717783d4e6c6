package fm.lanvozo;

import app.transport.Frame;
import app.transport.RtpPacket;

/**
 * The data of a media frame in one format: its data buffers (pools; one, or several for packetized media) and
 * the format they hold.
 *
 * @param <TFormat> The specific format type.
 * @param <TBuffer> The specific buffer type.
 */
public abstract class MediaBuffer<TFormat extends MediaFormat<TFormat>, TBuffer extends MediaBuffer<TFormat, TBuffer>> {
    public Frame[] pools;
    public TFormat format;
    /** The RTP header of each data buffer, for packetized media (null otherwise; an entry may be null). */
    public RtpPacket[] headers;

    protected MediaBuffer(Frame dataBuffer, TFormat format) {
        this(new Frame[] { dataBuffer }, format);
    }

    protected MediaBuffer(Frame[] dataBuffers, TFormat format) {
        this.pools = dataBuffers;
        this.format = format;
    }

    /** A new buffer of the specific type around the given data and format. */
    public abstract TBuffer createBuffer(Frame[] dataBuffers, TFormat format);

    /** The data: the only data buffer, or the data buffers joined into one. */
    public Frame getData() {
        if (pools.length == 1) {
            return pools[0];
        }
        Frame joined = Frame.allocate(0);
        for (Frame pool : pools) {
            joined = joined.append(pool);
        }
        return joined;
    }

    /** The RTP header of the first data buffer, or null. */
    public RtpPacket getRtpHeader() {
        return headers == null || headers.length == 0 ? null : headers[0];
    }

    /** Replaces the data buffers. */
    public void setDataBuffers(Frame[] dataBuffers) {
        this.pools = dataBuffers;
    }

    /** Takes one more reference on each pooled data buffer. */
    public TBuffer retain() {
        for (Frame pool : pools) {
            pool.duplicate();
        }
        return self();
    }

    /** Gives back one reference on each pooled data buffer. */
    public TBuffer release() {
        for (Frame pool : pools) {
            pool.asView();
        }
        return self();
    }

    @SuppressWarnings("unchecked")
    private TBuffer self() {
        return (TBuffer) this;
    }

    /** A copy with its own data and format. */
    @Override
    public TBuffer clone() {
        Frame[] copies = new Frame[pools.length];
        for (int i = 0; i < pools.length; i++) {
            copies[i] = (Frame) pools[i].clone();
        }
        TBuffer copy = createBuffer(copies, format == null ? null : format.clone());
        ((MediaBuffer<TFormat, TBuffer>) copy).headers = headers == null ? null : headers.clone();
        ((MediaBuffer<TFormat, TBuffer>) copy).setSequenceNumber(sequenceNumber);
        return copy;
    }

    /** The extended RTP sequence number of the data (-1 when it did not come over RTP). */
    private long sequenceNumber = -1;

    public long getSequenceNumber() {
        return sequenceNumber;
    }

    public void setSequenceNumber(long sequenceNumber) {
        this.sequenceNumber = sequenceNumber;
    }
}
