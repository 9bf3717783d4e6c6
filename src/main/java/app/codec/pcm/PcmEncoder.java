/*
 * Encodes raw audio into L16 PCM frames by cutting each input buffer into chunks of at most
 * maxChunkSize bytes and raising one output frame per chunk. splitBuffer fills outputQueue through
 * a stack of pieces, and emitFrames drains that queue. Each chunk is stamped with a timestamp
 * advanced by the samples of the chunks before it. doProcessFrame calls the two in that order for
 * each frame. Bitrate and target bitrate are set to the format's maximum, which PcmFormat makes
 * equal to its minimum.
 */
package app.codec.pcm;

import fm.lanvozo.AudioBuffer;
import fm.lanvozo.AudioConfig;
import fm.lanvozo.AudioEncoder;
import fm.lanvozo.AudioFrame;
import fm.lanvozo.MediaBuffer;
import fm.lanvozo.MediaFrame;

import app.transport.Frame;
import app.transport.ItemList;
import app.transport.OutputQueue;
import app.transport.SplitStack;
import app.transport.StackList;
import app.media.format.PcmAudioFormat;

public class PcmEncoder extends AudioEncoder {
    /**
     * Chunk limit in bytes; a buffer of exactly this size is not split.
     */
    public int maxChunkSize = 1000;
    public SplitStack<Frame> splitStack;
    public OutputQueue<Frame> outputQueue;

    public PcmEncoder(AudioConfig audioConfig) {
        super(new PcmAudioFormat(audioConfig), new PcmFormat(audioConfig));
        this.splitStack = new SplitStack<Frame>();
        this.outputQueue = new OutputQueue<Frame>();
        setTargetBitrate(getOutputFormat().getMaxBitrate());
        setBitrate(getOutputFormat().getMaxBitrate());
    }

    @Override
    public void doProcessFrame(MediaFrame mediaFrame, MediaBuffer mediaBuffer) {
        AudioFrame audioFrame = (AudioFrame) mediaFrame;
        Frame input = ((AudioBuffer) mediaBuffer).getData().duplicate();
        try {
            splitBuffer(input);
            emitFrames(audioFrame);
        } finally {
            input.asView();
        }
    }

    @Override
    public void doDestroy() {
    }

    // Halves buffers until none exceeds maxChunkSize, queueing the pieces in order.
    public final void splitBuffer(Frame input) {
        splitStack.push(input);
        StackList<Frame> pending = splitStack.items;
        while (true) {
            Frame buffer;
            boolean found;
            // Pops from the top under the list's lock; splitting happens outside it.
            synchronized (pending.list) {
                if (pending.list.size() == 0) {
                    buffer = null;
                    found = false;
                } else {
                    buffer = pending.list.get(pending.list.size() - 1);
                    pending.list.remove(pending.list.size() - 1);
                    found = true;
                }
            }
            if (!found) {
                break;
            }
            if (buffer.length > maxChunkSize) {
                // An odd length gives the extra byte to the second half, so 1001 becomes 500 and
                // 501.
                int offset = buffer.length / 2;
                Frame first = buffer.slice(0, offset);
                Frame second = buffer.slice(offset, buffer.length - offset);
                // Both halves take the output byte order.
                first.littleEndian = getOutputFormat().getLittleEndian();
                second.littleEndian = getOutputFormat().getLittleEndian();
                // Pushing second before first means first is popped next, so chunks reach the
                // queue in their original order. For example, 2500 bytes splits into 1250 and
                // 1250, then each into 625 and 625, queuing four 625-byte chunks.
                splitStack.push(second);
                splitStack.push(first);
            } else {
                outputQueue.enqueue(buffer);
            }
        }
    }

    public final void emitFrames(AudioFrame audioFrame) {
        // Timestamps start from the input frame's timestamp and grow per chunk.
        long renderTime = audioFrame.timestamp;
        ItemList<Frame> queued = this.outputQueue.items;
        while (true) {
            Frame buffer;
            boolean found;
            // Takes from the front so frames are raised in the order they were queued.
            synchronized (queued.items) {
                if (queued.isEmpty()) {
                    buffer = null;
                    found = false;
                } else {
                    buffer = queued.items.get(0);
                    queued.items.remove(0);
                    found = true;
                }
            }
            if (!found) {
                break;
            }
            AudioFrame newAudioFrame = new AudioFrame(-1, new AudioBuffer(buffer, getOutputFormat()));
            newAudioFrame.timestamp = renderTime;
            raiseFrame(newAudioFrame);
            // For example, 640 bytes with two channels advances by 640/4 = 160. Integer division
            // drops any partial sample.
            int length = buffer.length;
            int channelCount = getConfig().channelCount;
            // advance by the number of 16-bit samples per channel
            renderTime += (long) (length / (channelCount * 2));
        }
    }

    @Override
    public String getLabel() {
        return "PCM Uncompressed (L16) Encoder";
    }
}
