/*
 * Stores received frames in a fixed ring and answers requests for a sequence number. A stored
 * frame goes to a copy callback. A missing frame produces a NACK entry that also flags which of
 * the next 16 sequence numbers are absent. nackSent throttles repeated NACKs by timestamp, and
 * pendingSeqs stops the same pending request from being queued twice.
 */
package app.transport;

import fm.lanvozo.IAction1;
import fm.lanvozo.MediaBuffer;
import fm.lanvozo.MediaFormat;
import fm.lanvozo.MediaFrame;

import java.util.ArrayList;
import java.util.HashMap;

public class NackBuffer<TFrame extends MediaFrame<TBuffer, TBufferCollection, TFormat, TFrame>, TBuffer extends MediaBuffer<TFormat, TBuffer>, TBufferCollection extends BufferCollection<TBuffer, TBufferCollection, TFormat>, TFormat extends MediaFormat<TFormat>>
{
	/**
	 * The slot is seq modulo frames.length: with 64 slots, seq 130 maps to slot 2. The stored
	 * frame is returned only if its sequenceNumber matches, so a slot since overwritten by a later
	 * frame yields null.
	 */
	public final TFrame getFrame(long seq) {
        TFrame frame = this.frames[(int)(seq % (long)this.frames.length)];
		if (frame != null) {
			if (frame.sequenceNumber == seq) {
				return frame;
			}
		}
		return null;
	}
    public int capacity;
    public TFrame[] frames;
    public ArrayList<Long> pendingSeqs;
    public HashMap<Long, Long> nackSent;
	public long highestSeq = 0;

    public int threshold = 50;


    public NackBuffer(String timing, int capacity, Callback2<Integer, TFrame[]> createFrames) {
        this.capacity = capacity;

        // The callback builds the array, and its length, not capacity, is the modulus used by
        // getFrame.
        this.frames = createFrames.invoke(capacity);
        this.pendingSeqs = new ArrayList<Long>();
        this.nackSent = new HashMap<Long, Long>();
    }

    public boolean requestFrames(long seq, int channel, long pendingSeq, long currTimestamp, IAction1<TFrame> onCopyFrame, IAction1<NackEntry2> onSendNack)
	{
		// Sequence numbers above highestSeq do nothing and fall through to return false.
		if (seq <= this.highestSeq) {
			TFrame frame = this.getFrame(seq);
			if (frame != null) {
				// A found frame clears its pending and NACK bookkeeping. Its last buffer is
				// released only after onCopyFrame runs, so the callback still sees live data.
				this.pendingSeqs.remove(Long.valueOf(frame.timestamp));
				AsciiDecoder.removeKey(this.nackSent, seq);
				TBuffer buffer = frame.getLastBuffer();
				{
					onCopyFrame.invoke(frame);
				}
				buffer.release();
				return true;
			}
			long lastSent;
			// This throttles resends. With threshold 50 and lastSent 1,000,000, a call at
			// 1,400,000 gives 40 and returns false, while one at 1,500,000 gives 50 and sends
			// again.
			if (this.nackSent.containsKey(seq) && (lastSent = this.nackSent.get(seq)) > 0L && (currTimestamp - lastSent) / 10000L < (long)this.threshold) {
				return false;
			}
			// A pendingSeq of -1 means no pending id. An id already queued returns false without
			// sending.
			if (pendingSeq != -1L) {
				if (this.pendingSeqs.contains(pendingSeq)) {
					return false;
				}
				this.pendingSeqs.add(pendingSeq);
			}


            // Slot i is checked only while diff > i, so the 16-entry mask covers only numbers
            // below highestSeq. For example, highestSeq 10 and seq 5 give diff 5, so seqs 6 to 9
            // are checked.
            long diff = this.highestSeq - seq;
			NackEntry2 entry = new NackEntry2();
			// The channel goes into the entry's buffer as a short at offset 0, ahead of the slot
			// marks.
			entry.buffer.writeShort(channel, 0);
			for (int i = 1; i <= 16; i++) {
				if (diff > i) {
					entry.markSlot(i, this.getFrame(seq + i) == null);
				}
			}
			// Only the first send time is recorded, so the throttle counts from the first NACK,
			// not the latest.
			if (!this.nackSent.containsKey(seq)) {
				this.nackSent.put(seq, currTimestamp);
			}
			// onSendNack may be null. The method returns false even after a NACK is sent.
			if (onSendNack != null) {
				onSendNack.invoke(entry);
			}
		}
		return false;
	}

    /** How many sequence numbers may go by before the missing ones are looked for. */
    public int window;
    /** The receive delay, in milliseconds. */
    public int delayMs;
}
