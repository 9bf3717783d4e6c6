package app.transport;

import app.dtmf.DtmfOptions;
import fm.lanvozo.AudioFormat;
import fm.lanvozo.AudioFrame;
import fm.lanvozo.IAction1;
import fm.lanvozo.ILog;
import fm.lanvozo.MediaBuffer;
import fm.lanvozo.MediaFormat;
import fm.lanvozo.MediaFrame;

import java.util.ArrayList;

/**
 * Collects frames and returns them in correct order.
 */
public class JitterBuffer<
        TFrame extends MediaFrame<TBuffer, TBufferCollection, TFormat, TFrame>,
        TBuffer extends MediaBuffer<TFormat, TBuffer>,
        TBufferCollection extends BufferCollection<TBuffer, TBufferCollection, TFormat>,
        TFormat extends MediaFormat<TFormat>> {
    /**
     * Every instance logs through this one shared static log.
     */
    public static ILog log;

    static {
        ILog defaultLog = LogManager.defaultLog;
        log = new Logger(JitterBuffer.class.getName());
    }

    // Configuration
    public int capacity;
    /**
     * Called when a frame is dequeued.
     */
    public IAction1<TFrame> onFrame;

    // State
    /**
     * Currently pending frames.
     */
    public ArrayList<TFrame> frames = new ArrayList<TFrame>();
    /**
     * True once an audio frame has been dequeued.
     */
    public boolean hasAudio;
    /**
     * Sequence number of the last dequeued frame.
     */
    public long lastSequence = -1L;
    public long lastTimestamp = -1L;
    public long jitterDelay;
    public long maxDelay = 5000;

    public String rid;
    public long ssrc;

    public long offset;
    public long initialTimestamp;
    public long timestamp;
    public boolean initialized;
    public boolean discontinuous;
    public long playoutTime;

    public long targetDelay = -1;
    public long removedCount;
    public long frameCount;
    public long lastEmitted = -1;
    public ArrayList<MissingSeq> pending = new ArrayList<MissingSeq>();
    public RtpPacket lastFrameInfo;
    public long lastSeenTime;
    public Frame previousState;

    /**
     * Create a jitter buffer.
     *
     * @param capacity Capacity.
     * @param onFrame  Called when a frame is dequeued.
     */
    public JitterBuffer(int capacity, IAction1<TFrame> onFrame) {
        this.capacity = capacity;
        this.onFrame = onFrame;
    }

    /**
     * Peeks at head frame.
     */
    public final TFrame peek() {
        if (this.frames.size() == 0)
            return null; // empty
        else
            return this.frames.get(0);
    }

    public final String describe() {
        String rid = this.rid;
        long ssrc = this.ssrc;
        // An ssrc of -1 counts as unset, so with no rid this returns an empty string rather than a
        // bare label.
        if (rid == null && ssrc == -1) {
            return "";
        }
        else if (rid == null) {
            return Strings.format("SSRC:{0}", Long.toString(ssrc));
        }
        else if (ssrc == -1) {
            return Strings.format("RID:{0}", rid);
        }
        else {
            return Strings.format("RID:{0}|SSRC:{1}", rid, Long.toString(ssrc));
        }
    }

    /**
     * Peeks at last frame.
     */
    public final TFrame peekLast() {
        if (this.frames.size() == 0)
            return null; // empty
        else
            return this.frames.get(this.frames.size() - 1);
    }

    /**
     * Gets the adjusted timestamp.
     *
     * @param frame Frame.
     * @return Adjusted timestamp.
     */
    public final long getAdjustedTimestamp(TFrame frame) {

        // For DTMF-format frames the parsed duration is added on top of the timestamp; if parsing
        // yields null, the timestamp is returned unchanged.
        long timestamp = frame.timestamp;
        if (Booleans.matches(frame.getLastBuffer().format.getName(), AudioFormat.getDtmfName())) {
            // DTMF frames are offset by the parsed duration
            DtmfOptions options = DtmfOptions.parse(frame.getLastBuffer().getData());
            if (options != null) {
                timestamp = timestamp + options.duration;
            }
        }
        return timestamp;
    }

    /**
     * Called when a frame is dequeued.
     *
     * @param frame Frame.
     */
    public final void processFrame(TFrame frame) {
        // Remember last dequeued frame
        this.lastSequence = frame.sequenceNumber;
        // This stores the DTMF-adjusted value, not the raw timestamp, so later comparisons against it see the
        // shifted value.
        this.lastTimestamp = this.getAdjustedTimestamp(frame);
        this.lastFrameInfo = frame.getLastBuffer().getRtpHeader();
        // A duplicate is kept; the previously held state gets asView called before it is replaced.
        Frame current = frame.getLastBuffer().getData().duplicate();
        if (this.previousState != null)
  {
      this.previousState.asView();
  }

        this.previousState = current;
        // The handler runs before the first-frame checks below, so on the first frame it still
        // sees hasAudio false.
        this.onFrame.invoke(frame);

        // Only the first dequeued frame is inspected; if it is not audio, hasAudio stays false for
        // every later frame.
        if (!this.initialized) {
            // Check for audio
            AudioFrame audioFrame = Booleans.cast(frame, AudioFrame.class);
            if (audioFrame != null) {
                // Update stats
                this.hasAudio = true;
                // Update jitter
                if (audioFrame.duration > 0) {
                    // The jitter is taken once, and only when the duration is positive; zero or negative
                    // leaves jitterDelay unchanged.
                    this.setJitterDelay((int) audioFrame.duration);
                }
            }
            // Mark as initialized
            this.initialized = true;
        }
    }

    /**
     * Sets the jitter delay.
     *
     * @param jitterMs Jitter.
     */
    public void setJitterDelay(int jitterMs) {
        // Milliseconds times 10000, e.g. 20 becomes 200000; the product is int, so inputs above
        // 214748 wrap before widening to long.
        this.jitterDelay = jitterMs * 10000;
    }

    /**
     * Removes a pending entry.
     *
     * @param startTime Start time to match.
     */
    public final boolean removePending(long startTime) {
        // With no pending entries this returns false.
        if (this.pending.size() == 0) {
            return false; // No pending entries
        }
        for (int i = 0; i < this.pending.size(); i++) {
            MissingSeq item = this.pending.get(i);
            // Only the first entry with this start time is removed, and removedCount rises by one
            // per removal.
            if (item.startTime == startTime) {
                // Found, remove it
                this.pending.remove(i);
                this.removedCount++;
                return true;
            }
        }
        return false;
    }

    /**
     * Attempts to dequeue the next item.
     *
     * @return True if success.
     */
    public final boolean tryDequeue() {
        // Get the head frame
        TFrame frame = this.peek();
        if (frame == null) {
            return false; // empty
        }
        else if (frame.sequenceNumber - this.lastSequence != 1) {
            return false; // non-sequential
        }
        else {
            // Remove it from queue
            this.removeFrame(frame.sequenceNumber);

            // Process it
            this.processFrame(frame);
            // release() runs only after processFrame and onFrame have finished with the frame.
            frame.getLastBuffer().release();
            return true;
        }
    }

    /**
     * Removes a frame.
     *
     * @param sequenceNumber Sequence number to remove.
     * @return True if successful.
     */
    public final boolean removeFrame(long sequenceNumber) {
        // Linear scan; only the first frame with this sequence number is removed.
        for (int i = 0; i < this.frames.size(); i++) {
            TFrame frame = this.frames.get(i);
            if (frame.sequenceNumber == sequenceNumber) {
                // Found, remove it
                this.frames.remove(i);
                return true;
            }
        }
        return false;
    }

    /** Whether missing packets are asked for again (NACK). */
    public boolean nackEnabled;
    /** Whether a jump of the remote timestamps is detected and evened out. */
    public boolean detectTimestampReset;
    /** The duration of one packet, in ticks, and in samples once computed (-1 before). */
    public long baseDelay;
    public long baseDelaySamples = -1;
    /** The timestamp drift taken as a reset, in milliseconds, and in samples once computed (-1 before). */
    public int resetThresholdMs;
    public long resetThreshold = -1;
    /** Packets given up as lost, arrived too late, and arrived twice. */
    public long lostCount;
    public long lateCount;
    public long duplicateCount;
}
