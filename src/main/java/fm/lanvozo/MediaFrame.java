package fm.lanvozo;

import app.transport.BufferCollection;
import app.transport.Booleans;
import app.transport.Frame;
import app.transport.TimeUnits;
import app.transport.IdGenerator2;
import app.transport.Log2;
import app.transport.Logger;
import app.transport.Message2;
import app.transport.Strings;
import app.timing.Sample;

/**
 * Base class for a media frame.
 *
 * @param <TBuffer>           The specific <see cref="MediaBuffer{TFormat, TBuffer}"/> type.
 * @param <TBufferCollection> The specific <see cref="BufferCollection{TBuffer, TBufferCollection, TFormat}"/> type.
 * @param <TFormat>           The specific <see cref="MediaFormat{TFormat}"/> type.
 * @param <TFrame>            The specific <see cref="MediaFrame{TBuffer, TBufferCollection, TFormat, TFrame}"/>
 *                            type.
 */
public abstract class MediaFrame<TBuffer extends MediaBuffer<TFormat, TBuffer>, TBufferCollection extends BufferCollection<TBuffer, TBufferCollection, TFormat>, TFormat extends MediaFormat<TFormat>, TFrame extends MediaFrame<TBuffer, TBufferCollection, TFormat, TFrame>> extends Message2 {

    static {
        // Touches the shared log and creates a logger named after this class.
        ILog log = Log2.log;
        String name = MediaFrame.class.getName();
        new Logger(name);
    }

    /**
     * Creates an empty instance of <see cref="MediaFrame{TBuffer, TBufferCollection, TFormat, TFrame}"/>.
     */
    public MediaFrame() {
        // initialize must run first: it creates the buffer collection and sets every time field
        // and the index to -1.
        initialize();
    }

    /**
     * Creates an instance of <see cref="MediaFrame{TBuffer, TBufferCollection, TFormat, TFrame}"/> with an initial
     * <see cref="MediaBuffer{TFormat, TBuffer}"/>.
     *
     * @param buffer The buffer to initially include in the media frame.
     */

    public MediaFrame(TBuffer buffer) {
        // The buffer collection is null until initialize runs, so this order is required before
        // the add.
        initialize();
        bufferCollection.add(buffer);
    }

    public TBufferCollection bufferCollection;


    /**
     * Gets the buffers of the underlying buffer collection.
     *
     * @return The buffers.
     */

    public TBuffer[] getBuffers() {
        // Returns the collection's own items array cast to the buffer type. Loops in this class
        // index straight into it.
        return (TBuffer[]) bufferCollection.items;
    }

    public int index;

    public boolean isComplete;

    public boolean keyFrame;

    public String label;

    public abstract TFrame createFrame();

    public abstract TBufferCollection createBufferCollection();

    public Sample bufferStore;


    /**
     * Gets the total length of all buffers in this frame.
     *
     * @return The byte count.
     */

    public int getByteCount() {
        // Sums the lengths of every pool in every buffer. For example, pools of 100 and 50 in one
        // buffer and 20 in another give 170.
        int byteCount = 0;

        for (TBuffer buffer : getBuffers()) {
            for (Frame pool : buffer.pools) {
                byteCount += pool.length;
            }
        }

        return byteCount;
    }

    public long captureTime;

    public long endTime;

    public long renderTime;

    public String sourceId;

    public long decodeTime;

    public long startTime;

    public long timestamp;
    /** The RTP sequence number the frame came in (-1 when it did not come over RTP). */
    public long sequenceNumber;

    public long[] timestamps;

    public String trackId;

    public long receiveTime;

    public final void initialize() {
        // Every time field and the index start at -1 here. Only copy or direct assignment changes
        // them.
        this.timestamp = -1;
        this.captureTime = -1;
        this.renderTime = -1;
        this.decodeTime = -1;
        this.receiveTime = -1;
        this.startTime = -1;
        this.sequenceNumber = -1;
        this.endTime = -1;
        index = -1;
        // This is an abstract call from a superclass constructor, so a subclass's own field
        // initializers have not run yet when it executes.
        bufferCollection = createBufferCollection();
    }

    /**
     * Gets a buffer from the underlying buffer collection.
     */

    public TBuffer takeBuffer() {
        return (TBuffer) bufferCollection.take();
    }

    /**
     * @param format The format the buffer has to be compatible with.
     */

    public TBuffer findBufferByFormat(TFormat format) {

        // Searches from the last buffer to the first, so the newest compatible buffer wins.
        // Returns null when none match or the frame has no buffers.
        for (int i = getBuffers().length - 1; i >= 0; i--) {
            TBuffer buffer = getBuffers()[i];
            if (buffer.format.isCompatible(format))
                return buffer;
        }

        return null;
    }

    /**
     * @param name The format name to look for.
     */

    public TBuffer findBufferByName(String name) {

        // Also searches newest first. Returns null when no buffer's format name matches.
        for (int j = getBuffers().length; --j >= 0;) {
            TBuffer buffer = getBuffers()[j];
            if (Strings.isEqual(buffer.format.getName(), name, 6)) {
                return buffer;
            }
        }

        return null;
    }

    /**
     * @param isPacketized Whether the buffer format has to be packetized.
     */

    public TBuffer findBufferByPacketized(boolean isPacketized) {

        // Newest first; returns null when no buffer has the requested packetized flag.
        for (int i = getBuffers().length - 1; i >= 0; i--) {
            TBuffer buffer = getBuffers()[i];
            if (Booleans.areEqual(buffer.format.getIsPacketized(), isPacketized))
                return buffer;
        }

        return null;
    }

    /**
     * Gets the last <see cref="MediaBuffer{TFormat, TBuffer}"/> of the collection.
     *
     * @return A media buffer.
     */

    public TBuffer getLastBuffer() {
        // Requires at least one buffer. With an empty collection, the index -1 throws
        // ArrayIndexOutOfBoundsException.
        return (TBuffer) ((MediaBuffer[]) this.bufferCollection.items)[this.bufferCollection.items.length - 1];
    }

    /**
     * Returns a deep copy clone of the <see cref="MediaFrame{TBuffer, TBufferCollection, TFormat, TFrame}"/>.
     * <para>
     * The <see cref="MediaBuffer{TFormat, TBuffer}"/> objects contained within the collection will also be cloned.
     * </para>
     *
     * @return A deep copy of this instance.
     */
    @Override

    public Object clone() {


        // Delegates to copy, so clone and copy always give the same result.
        return this.copy();
    }

    /**
     * Returns a deep copy clone of the <see cref="MediaFrame{TBuffer, TBufferCollection, TFormat, TFrame}"/>.
     * <para>
     * The <see cref="MediaBuffer{TFormat, TBuffer}"/> objects contained within the collection will also be cloned.
     * </para>
     *
     * @return A deep copy of this instance.
     */

    public TFrame copy() {
        // Each buffer is cloned on its own, and timestamps go through cloneArray. bufferStore is
        // assigned as-is, so both frames refer to the same Sample.
        TFrame frame = createFrame();
        frame.setDynamicProperties(super.getDynamicProperties());
        for (int j = 0; j < getBuffers().length; j++) {
            TBuffer buffer = getBuffers()[j];
            TBuffer clonedBuffer = buffer.clone();
            frame.bufferCollection.add(clonedBuffer);
        }
        frame.timestamp = this.timestamp;
        frame.sequenceNumber = this.sequenceNumber;
        frame.timestamps = IdGenerator2.cloneArray(this.timestamps);
        frame.captureTime = this.captureTime;
        frame.renderTime = this.renderTime;
        frame.decodeTime = this.decodeTime;
        frame.receiveTime = this.receiveTime;
        frame.startTime = this.startTime;
        frame.endTime = this.endTime;
        frame.index = this.index;
        frame.isComplete = this.isComplete;
        frame.label = this.label;
        frame.trackId = this.trackId;
        frame.sourceId = this.sourceId;
        frame.bufferStore = this.bufferStore;
        frame.keyFrame = this.keyFrame;
        return frame;
    }

    /**
     * Retains each <see cref="MediaBuffer{TFormat, TBuffer}"/> held by this frame.
     *
     * @return The instance.
     */

    public TFrame retainBuffers() {
        // Retains every buffer once. This pairs with releaseBuffers, which releases each buffer
        // once.
        for (TBuffer buffer : getBuffers()) {
            buffer.retain();
        }
        return (TFrame) this;
    }

    /**
     * Releases each <see cref="MediaBuffer{TFormat, TBuffer}"/> held by this frame.
     *
     * @return The instance.
     */

    public TFrame releaseBuffers() {
        for (TBuffer buffer : getBuffers()) {
            buffer.release();
        }
        return (TFrame) this;
    }

    public static long scaleTimestamp(long baseTimestamp, long timestamp, int rate, long timebase) {
        // Converts a rate-unit timestamp into ticks relative to timebase, offset by baseTimestamp.
        // If timestamp - timebase equals rate, exactly ticksPerSecond is added. The multiply comes
        // before the divide to keep precision; the division truncates.
        return baseTimestamp + (((timestamp - timebase) * TimeUnits.ticksPerSecond) / rate);
    }


    public static long durationToTicks(long start, long end, int rate) {
        // This is the inverse of scaleTimestamp: it turns a tick span into rate units. A span of
        // ticksPerSecond at rate 90000 gives 90000. The division truncates toward zero.
        return 0 + (((end - start) * rate) / TimeUnits.ticksPerSecond);
    }

    /** The RTP timestamp the frame came with (32 bits). */
    public long rtpTimestamp;

    /** The RTP sequence number the frame came with (16 bits). */
    public int rtpSequenceNumber;

    /** The SSRC of the RTP stream the frame came in. */
    public long ssrc;

    /** The media id (SDES MID header extension) the frame came with. */
    public String mid;

    /** The RTP stream id (SDES RID header extension) the frame came with. */
    public String rid;

    /** The repaired RTP stream id (SDES repaired RID header extension) the frame came with. */
    public String repairedRid;

    /** The system time of the frame in milliseconds, mapped from its RTP timestamp. */
    public long systemTimestamp;

    /** The system time in milliseconds at which the frame arrived. */
    public long arrivalTimestamp;
}
